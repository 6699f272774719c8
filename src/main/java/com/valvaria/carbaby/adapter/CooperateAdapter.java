/*
 * Binds CooperateBean entries to list rows that show the seller name, distance, description and
 * logo. Each row keeps a CooperateHolder as its view tag, so findViewById runs only when a row is
 * first inflated. The logo is loaded through ImageLoader, and the default_list image is shown
 * while it loads, for an empty URI and on failure.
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
import com.valvaria.carbaby.bean.CooperateBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商家合作信息适配器
 */

public class CooperateAdapter extends BaseAdapter{
    private Context context;
    /**
     * The caller's list is used directly. Each element is cast to CooperateBean in getView, so
     * only that type may be added.
     */
    private ArrayList items;


    public CooperateAdapter(Context context, ArrayList items) {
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
        // The position serves as the id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CooperateHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_cooperate_item, null);
            holder = new CooperateHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_list_seller_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_item_description);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_item_km);
            convertView.setTag(holder);
        } else {
            holder = (CooperateHolder) convertView.getTag();
        }

        CooperateBean cooperateBean = (CooperateBean) items.get(position);
        holder.titleView.setText(cooperateBean.getSellerName());
        holder.distanceView.setText(cooperateBean.getDistance());
        holder.descriptionView.setText(cooperateBean.getContent());
        // The image is cached in memory only; no disk caching is requested. The same fallback
        // image covers loading, empty-URI and failure cases.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(cooperateBean.getSellerLogoImg(), holder.logoView, options);
        return convertView;
    }
}
