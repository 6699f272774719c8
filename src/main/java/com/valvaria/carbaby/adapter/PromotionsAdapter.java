/*
 * Binds PromotionsBean entries to list rows that show a title, content, sold count, price and
 * picture. Rows reuse a PromotionsHolder stored as the view tag. Because a recycled row may come
 * from an entry with a different price, the price view's visibility is set explicitly on every
 * bind. The picture is loaded through ImageLoader, with default_list as placeholder and fallback.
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
import com.valvaria.carbaby.bean.PromotionsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 营销活动适配器
 */

public class PromotionsAdapter extends BaseAdapter{
    private Context context;
    private ArrayList items;


    public PromotionsAdapter(Context context, ArrayList items) {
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
        PromotionsHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_promotions_item, null);
            holder = new PromotionsHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_list_promotions_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_item_content);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_price);
            holder.sellNumView = (TextView) convertView.findViewById(R.id.tv_item_sellNum);
            convertView.setTag(holder);
        } else {
            holder = (PromotionsHolder) convertView.getTag();
        }

        PromotionsBean promotionsBean = (PromotionsBean) items.get(position);
        holder.titleView.setText(promotionsBean.getTitle());
        holder.contentView.setText(promotionsBean.getContent());
        // The sold count is wrapped in fixed text. For example, a sellNum of 12 gives "已售12份".
        holder.sellNumView.setText("已售"+promotionsBean.getSellNum()+"份");
        // A zero price hides the price view. Any other value is shown with a currency sign, so 30
        // gives "￥ 30".
        if (promotionsBean.getPrices() == 0) {
            holder.priceView.setVisibility(View.GONE);
        } else {
            // recycled rows may still have the price hidden
            holder.priceView.setVisibility(View.VISIBLE);
        }
        holder.priceView.setText("￥ "+promotionsBean.getPrices());
        // Caching is in memory only, and the same fallback image covers the loading, empty-URI and
        // failure cases.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_list)
                .showImageForEmptyUri(R.mipmap.default_list)
                .showImageOnFail(R.mipmap.default_list)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(promotionsBean.getActivityPic(), holder.logoView, options);
        return convertView;
    }
}
