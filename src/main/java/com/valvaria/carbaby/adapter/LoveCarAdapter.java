/*
 * Binds CarBean entries to list rows that show a nickname, car number, model and car image. A
 * LoveCarHolder stored as the view tag lets recycled rows skip inflation and view lookups.
 * getItems exposes the backing list, and the image is loaded through ImageLoader with the options
 * described inside getView.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 爱车列表适配器
 */

public class LoveCarAdapter extends BaseAdapter {
    private List items; //item数据集
    private Context context;

    public LoveCarAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the very list the adapter reads, not a copy. Changes made through it alter what the
     * rows show the next time the list is redrawn.
     */
    public List getItems() {
        return items;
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
        LoveCarHolder holder;
        if (convertView == null) {
            holder = new LoveCarHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_lovecar_item, null);
            holder.carIconView = (ImageView) convertView.findViewById(R.id.ic_car);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_right);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.carNumberView = (TextView) convertView.findViewById(R.id.tv_carnumber);
            holder.modelView = (TextView) convertView.findViewById(R.id.tv_car_model);

            convertView.setTag(holder);
        } else {
            holder = (LoveCarHolder) convertView.getTag();
        }
        // Each element is cast to CarBean, so a different element type throws ClassCastException
        // at bind time.
        CarBean carBean = (CarBean) items.get(position);
        holder.nicknameView.setText(carBean.getFavCarNickName());
        holder.carNumberView.setText(carBean.getFavCarNumber());
        holder.modelView.setText(carBean.getFavCarModel());
        // Cached in memory and on disk. RGB_565 uses half the memory of ARGB_8888. A missing or
        // failed image falls back to the car icon, which also shows while the image loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_car)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.ic_car)
                .showImageForEmptyUri(R.mipmap.ic_car)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().displayImage(carBean.getFavCarImg(), holder.carIconView, options);
        return convertView;
    }
}
