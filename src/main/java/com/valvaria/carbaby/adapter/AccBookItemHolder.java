package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the child views of one row view, one field each.
 */
class AccBookItemHolder {
    ImageView logoView;
    LinearLayout container;
    TextView titleView;
    TextView typeView;
    TextView addressView;
    TextView distanceView;
}
