/*
 * Caches the child views of one car list item so bindView does not search for them on each bind.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CarViewHolder {
	RelativeLayout layout;
	TextView carNumber;
	TextView money;
	TextView fen;
	ImageView arrow;
}
