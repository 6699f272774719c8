/*
 * Caches one followed car wash row's logo, title and address views in the row tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CarWashFollowViewHolder {
    ImageView logoImage;
    TextView titleText;
    TextView addressText;
}
