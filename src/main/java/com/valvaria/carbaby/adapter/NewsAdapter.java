/*
 * Shows news rows using the partner-seller row layout and its CooperateHolder, mapping title,
 * summary and source onto the title, description and distance views, and loading the thumbnail
 * asynchronously through the image loader.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.NewsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * News rows: thumbnail, title, summary and source, in the partner-seller row layout.
 */
public class NewsAdapter extends CooperateAdapter {

    public NewsAdapter(Context context, ArrayList newsList) {
        super(context, newsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CooperateHolder holder;
        // The holder is built when the row is first inflated and taken back from the tag when a
        // row is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list_cooperate_item, null);
            holder = new CooperateHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_list_seller_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_item_description);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_item_km);
            convertView.setTag(holder);
        } else {
            holder = (CooperateHolder) convertView.getTag();
        }
        // The list given to the constructor must hold NewsBean objects, or this cast fails.
        NewsBean news = (NewsBean) getItem(position);
        holder.titleView.setText(news.getTitle());
        holder.descriptionView.setText(news.getSummary());
        // The distance view shows the news source.
        holder.distanceView.setText(news.getNewSource());
        // The options are rebuilt for each row: the default_list image appears while loading, for
        // an empty address and after a failed load, and loaded images are kept in memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(news.getThumbnailImagePath(), holder.logoView, options);
        return convertView;
    }
}
