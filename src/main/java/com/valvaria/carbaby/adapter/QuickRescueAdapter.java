/*
 * Binds QuickRescueBean entries to general list rows that show the seller name, address, distance,
 * work time, a type label and a logo with rounded corners. Rows reuse a QuickRescueHolder stored
 * as the view tag. Every bind also attaches a QuickRescueClickListener that carries this adapter
 * and the row's bean. The listener reads the adapter's context to open the detail screen for that
 * seller.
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
import com.valvaria.carbaby.bean.QuickRescueBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class QuickRescueAdapter extends BaseAdapter {
    private ArrayList items;
    /**
     * Package-private rather than private, because QuickRescueClickListener reads it to build and
     * start the detail Intent.
     */
    Context context;

    public QuickRescueAdapter(Context context, ArrayList items) {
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
        QuickRescueHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_general_item,null);
            holder = new QuickRescueHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_list_general);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_item_address);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_item_km);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_item_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_time);
            convertView.setTag(holder);
        }else {
            holder = (QuickRescueHolder) convertView.getTag();
        }
        // Elements are cast to QuickRescueBean, so the list must hold only that type.
        QuickRescueBean quickRescueBean = (QuickRescueBean) items.get(position);
        holder.titleView.setText(quickRescueBean.getSellerName());
        holder.addressView.setText(quickRescueBean.getSellerAddress());
        holder.distanceView.setText(quickRescueBean.getDistance());
        holder.timeView.setText(quickRescueBean.getSellerWorkTime());
        // qrType is a string code. "0", "1" and "2" map to labels, and other codes show none.
        String qrType = quickRescueBean.getQrType();
        if ("0".equals(qrType)) {
            holder.typeView.setText("简修");
        }else if ("1".equals(qrType)) {
            holder.typeView.setText("4s店");
        }else if ("2".equals(qrType)) {
            holder.typeView.setText("综合维修");
        }else {
            // Clearing the label keeps a recycled row from still showing the previous entry's
            // type.
            holder.typeView.setText("");
        }
        // RoundedBitmapDisplayer(4) rounds the logo's corners with a radius of 4 pixels. Caching
        // is in memory only.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .displayer(new RoundedBitmapDisplayer(4))
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(quickRescueBean.getSellerLogoImg(), holder.logoView, options);
        // A new listener replaces the one set for the row's previous position, so a click opens
        // the bean the row shows now.
        convertView.setOnClickListener(new QuickRescueClickListener(this, quickRescueBean));
        return convertView;
    }
}
