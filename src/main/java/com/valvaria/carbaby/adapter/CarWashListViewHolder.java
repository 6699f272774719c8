/*
 * Plain holder whose package-private fields are one row's logo, work-time layout and four text
 * views. It has no behavior.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CarWashListViewHolder {
    ImageView logoView;
    LinearLayout workTimeLayout;
    TextView titleView;
    TextView workTimeView;
    TextView addressView;
    TextView distanceView;
}
