package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.AccBean;
import com.valvaria.carbaby.view.stickylistheaders.StickyListHeadersAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class AccBookAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    /**
     * The constructor stores the caller's list itself rather than a copy, so later changes to that
     * list reach this adapter.
     */
    private ArrayList items;

    public AccBookAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A recycled row reuses its AccBookItemHolder tag, so inflation and view lookups happen once
     * per row view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccBookItemHolder holder;
        if (convertView == null) {
            holder = new AccBookItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_accbook_item,null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_accType);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (AccBookItemHolder) convertView.getTag();
        }
        AccBean accBean = (AccBean) items.get(position);
        // A new options object is built for every bound row. It caches the icon in memory,
        // stretches it to the view's exact size and decodes it as RGB_565.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        String uri = "drawable://" + getCategoryIconRes(accBean.getType());
        ImageLoader.getInstance().displayImage(uri, holder.iconView, options);
        holder.typeView.setText(getCategoryName(accBean.getType()));
        // payType 0 prefixes a minus sign in #ff630a, and payType 1 prefixes a plus sign in
        // #565a5d. Any other payType leaves the text empty. For example, payType 0 with money 50
        // becomes "-50" in #ff630a.
        String content = "";
        if (accBean.getPayType() == 0) {
            content = "<font color='#ff630a'>-" + accBean.getMoney() + "</font>";
        } else if (accBean.getPayType() == 1) {
            content = "<font color='#565a5d'>+" + accBean.getMoney() + "</font>";
        }
        // Html.fromHtml turns the font tag into styled text, so the TextView shows the color
        // instead of the raw markup.
        holder.moneyView.setText(Html.fromHtml(content));
        return convertView;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        AccBookHeaderHolder holder;
        if (convertView == null) {
            holder = new AccBookHeaderHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_accbook_head_item,null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (AccBookHeaderHolder) convertView.getTag();
        }
        holder.label.setText(((AccBean)items.get(position)).getParentName());
        return convertView;
    }

    /**
     * The header id is the entry's parent id. With StickyListHeaders, adjacent rows with equal ids
     * share one header, so entries of the same parent must sit next to each other to form one
     * group.
     */
    @Override
    public long getHeaderId(int position) {
        return ((AccBean) items.get(position)).getParentId();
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
        // The position doubles as the row id, so an id follows the position and not the entry when
        // the list changes.
        return position;
    }

    /**
     * Starts from R.mipmap.bookkeeping_other_pressed. Codes 0 to 8, 10 and 11 each pick their own
     * icon, and codes 9 and 12 keep the starting icon. Any code outside 0 to 12 returns 0. For
     * example, 12 returns R.mipmap.bookkeeping_other_pressed, and 13 returns 0.
     */
    private int getCategoryIconRes(int category) {
        int iconRes = R.mipmap.bookkeeping_other_pressed;
        switch (category) {
            case 0:
                iconRes = R.mipmap.bookkeeping_carwash_pressed;
                break;
            case 1:
                iconRes = R.mipmap.bookkeeping_park_pressed;
                break;
            case 2:
                iconRes = R.mipmap.bookkeeping_quickrescue_pressed;
                break;
            case 3:
                iconRes = R.mipmap.bookkeeping_oil_pressed;
                break;
            case 4:
                iconRes = R.mipmap.bookkeeping_weizhang_pressed;
                break;
            case 5:
                iconRes = R.mipmap.bookkeeping_baoyang_pressed;
                break;
            case 6:
                iconRes = R.mipmap.bookkeeping_guolu_pressed;
                break;
            case 7:
                iconRes = R.mipmap.bookkeeping_chexian_pressed;
                break;
            case 8:
                iconRes = R.mipmap.bookkeeping_chuxian_pressed;
                break;
            case 9:
            case 12:
                break;
            case 10:
                iconRes = R.mipmap.bookkeeping_pinche_pressed;
                break;
            case 11:
                iconRes = R.mipmap.bookkeeping_chuzu_pressed;
                break;
            default:
                iconRes = 0;
                break;
        }
        return iconRes;
    }

    /**
     * Being static, it can be called without an adapter instance. Codes 0 to 12 each map to a
     * label, with 9 and 12 sharing the same one. Any other code returns the empty string.
     */
    public static String getCategoryName(int category) {
        String name = "";
        switch (category) {
            case 0:
                name = "洗车";
                break;
            case 1:
                name = "停车";
                break;
            case 2:
                name = "维修";
                break;
            case 3:
                name = "油耗";
                break;
            case 4:
                name = "违章";
                break;
            case 5:
                name = "保养";
                break;
            case 6:
                name = "过路";
                break;
            case 7:
                name = "车险";
                break;
            case 8:
                name = "出险";
                break;
            case 9:
                name = "其他";
                break;
            case 10:
                name = "拼车";
                break;
            case 11:
                name = "出租";
                break;
            case 12:
                name = "其他";
                break;
            default:
                break;
        }
        return name;
    }
}
