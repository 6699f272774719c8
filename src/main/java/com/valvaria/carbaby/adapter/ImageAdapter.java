/*
 * Feeds a list of image URLs to ImageView items, loading each one through Universal Image Loader's
 * shared instance. The display options are built once in the constructor. They show a default
 * picture while loading, for an empty URI or on failure, round the corners, and cache bitmaps in
 * memory. Views are recycled by reusing the convertView as the ImageView itself.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 
 * @Description 图片适配器
 */
public class ImageAdapter extends BaseAdapter {

	/**
	 * Holds URL strings; getView casts each element to String.
	 */
	private ArrayList urls; //图片
	
	private Context context;
	protected ImageLoader imageLoader; //加载图片
    DisplayImageOptions displayOptions;

	public ImageAdapter(Context context, ArrayList sellerImages) {
		this.context = context;
		this.urls = sellerImages;
		//设置缓冲图片
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_list) //加载图片中显示
        .showImageForEmptyUri(R.mipmap.default_list)
        .showImageOnFail(R.mipmap.default_list) 
        .displayer(new RoundedBitmapDisplayer(8)) //图片圆角
        .cacheInMemory(true)
        .build();
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
        if (convertView == null) {
        	// The item layout's root must itself be an ImageView, since the inflated view is cast
        	// directly; passing parent with false applies its layout params without attaching it.
        	imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.activity_seller_image_item, parent, false);
        } else {
        	imageView = (ImageView) convertView;
        }
		String url = (String)urls.get(position);
		Logger.info(url);
		// Each call points the loader at the recycled ImageView again, so it shows the image for
		// this position's URL.
		imageLoader.displayImage(url,imageView,displayOptions);
        return imageView;
	}
}
