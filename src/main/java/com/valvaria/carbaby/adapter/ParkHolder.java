/*
 * Holds a parking row's logo, title, address and distance views.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 停车持有者
 */
class ParkHolder {
    ImageView logoView;
    TextView titleView;
    TextView addressView;
    TextView distanceView;
}
