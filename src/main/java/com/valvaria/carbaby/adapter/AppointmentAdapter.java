/*
 * Shows booking rows using the car-wash service row layout and view holder, placing the services
 * where the service name goes and the booking time where the price goes.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.AppointmentBean;

import java.util.List;

/**
 * "My bookings" rows: the services booked and the booked time, in the service-price row layout.
 */
public class AppointmentAdapter extends CarWashServiceAdapter {

    public AppointmentAdapter(Context context, List appointments) {
        super(context, appointments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarWashServiceViewHolder viewHolder;
        // A new row is inflated once and its holder is stored in the tag; recycled rows reuse that
        // holder and skip findViewById.
        if (convertView == null) {
            viewHolder = new CarWashServiceViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carwash_service_item, null);
            viewHolder.serviceNameText = (TextView) convertView.findViewById(R.id.tv_service);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarWashServiceViewHolder) convertView.getTag();
        }
        // The list given to the constructor must hold AppointmentBean objects, or this cast fails.
        AppointmentBean appointment = (AppointmentBean) getItem(position);
        viewHolder.serviceNameText.setText(appointment.getServices());
        // The price TextView displays the booking time.
        viewHolder.priceText.setText(appointment.getAppointmentTime());
        return convertView;
    }
}
