/*
 * Binds ParkBean entries to parking list rows that show the seller name, address, distance and a
 * rounded logo. Each row keeps a ParkHolder as its view tag, so inflation and findViewById happen
 * only once per row view. The logo is loaded asynchronously through ImageLoader, with the
 * default_list image as placeholder, empty-URI image and failure image.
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
import com.valvaria.carbaby.bean.ParkBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 停车适配器
 */

public class ParkAdapter extends BaseAdapter{
    private Context context;
    private ArrayList items;


    public ParkAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParkHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_park_item, null);
            holder = new ParkHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_list_seller_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_item_address);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_item_km);
            convertView.setTag(holder);
        } else {
            holder = (ParkHolder) convertView.getTag();
        }

        // Elements are cast to ParkBean, so the list must hold only that type.
        ParkBean parkBean = (ParkBean) items.get(position);
        holder.titleView.setText(parkBean.getSellerName());
        holder.addressView.setText(parkBean.getSellerAddress());
        holder.distanceView.setText(parkBean.getDistance());
        // RoundedBitmapDisplayer(8) draws the logo with corners rounded to a radius of 8 pixels.
        // Caching is in memory only.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .displayer(new RoundedBitmapDisplayer(8))
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(parkBean.getSellerLogoImg(), holder.logoView, options);
        return convertView;
    }
}
