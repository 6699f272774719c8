/*
 * Keeps a promotion row's image view and four text views, stored as the row's tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 营销活动持有者
 */
class PromotionsHolder {
    ImageView logoView;
    TextView titleView;
    TextView contentView;
    TextView priceView;
    TextView sellNumView;
}
