/*
 * Backs the list of followed car washes; each row shows a CarWashBean's name, address and logo.
 * The logo is loaded asynchronously by Universal Image Loader. Row views are cached in a
 * CarWashFollowViewHolder kept in the view tag. Unlike CarWashListAdapter, these rows get no click
 * listener.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 我的收藏列表
 */
public class CarWashFollowAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts each element to CarWashBean.
     */
    private ArrayList carWashes;

    public CarWashFollowAdapter(Context context, ArrayList carWashes){
        this.context=context;
        this.carWashes=carWashes;
    }

    @Override
    public int getCount() {
        return carWashes.size();
    }

    @Override
    public Object getItem(int position) {
        return carWashes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarWashFollowViewHolder viewHolder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(
                    R.layout.activity_carwash_follow_item, null);
            viewHolder=new CarWashFollowViewHolder();
            viewHolder.logoImage=(ImageView)convertView.findViewById(R.id.iv_list_seller_logo);
            viewHolder.titleText=(TextView)convertView.findViewById(R.id.tv_item_title);
            viewHolder.addressText=(TextView) convertView.findViewById(R.id.tv_item_address);

            // Set once at inflation, since a recycled view keeps this two-line wrapping.
            viewHolder.titleText.setSingleLine(false);
            viewHolder.titleText.setMaxLines(2);

            convertView.setTag(viewHolder);
        }else{
            viewHolder=(CarWashFollowViewHolder)convertView.getTag();
        }

        CarWashBean model=(CarWashBean)carWashes.get(position);

        viewHolder.titleText.setText(model.getSellerName());
        viewHolder.addressText.setText(model.getSellerAddress());

        //加载图片
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .displayer(new RoundedBitmapDisplayer(8))
                .cacheInMemory(true)
                .build();

        ImageLoader.getInstance().displayImage(model.getSellerLogoImg(), viewHolder.logoImage, options);


        return convertView;
    }
}
