/*
 * Caches a filter row's title and check icon.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FilterMenuViewHolder {

	TextView titleText;

	ImageView checkIcon;

}
