/*
 * Keeps a quick-rescue row's logo and five text views, stored as the row's tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class QuickRescueHolder {
    ImageView logoView;
    TextView titleView;
    TextView addressView;
    TextView distanceView;
    TextView typeView;
    TextView timeView;
}
