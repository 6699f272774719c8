/*
 * Keeps one cooperation row's logo and three text views, which are reused through the row's tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商家合作信息持有者
 */
class CooperateHolder {
    ImageView logoView;
    TextView titleView;
    TextView descriptionView;
    TextView distanceView;
}
