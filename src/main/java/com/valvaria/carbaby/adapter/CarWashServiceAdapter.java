/*
 * Shows a car wash's services as name and price rows. Each row is read from a HashMap element
 * under the keys "stypeName" and "price", and the views are cached in a CarWashServiceViewHolder.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;

import java.util.HashMap;
import java.util.List;

public class CarWashServiceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list of HashMap elements; getView casts each one.
     */
    private List serviceList;

    public CarWashServiceAdapter(Context context,List serviceList){
        this.context=context;
        this.serviceList=serviceList;
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarWashServiceViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new CarWashServiceViewHolder();
            convertView= LayoutInflater.from(context).inflate(
                    R.layout.carwash_service_item,null);
            viewHolder.serviceNameText=(TextView)convertView.findViewById(R.id.tv_service);
            viewHolder.priceText=(TextView)convertView.findViewById(R.id.tv_price);

            convertView.setTag(viewHolder);
        }else{
            viewHolder=(CarWashServiceViewHolder)convertView.getTag();
        }

        // Both values must be CharSequence or the cast throws ClassCastException; a missing key
        // gives null, which TextView shows as empty text.
        HashMap service=(HashMap)serviceList.get(position);
        viewHolder.serviceNameText.setText((CharSequence) service.get("stypeName"));
        viewHolder.priceText.setText((CharSequence)service.get("price"));

        return convertView;
    }
}
