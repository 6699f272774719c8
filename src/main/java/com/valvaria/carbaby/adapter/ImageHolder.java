package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageHolder {
   ImageView imageView;
   TextView titleView;
   TextView descView;
	private final AccBookAdapter parent;

	ImageHolder(AccBookAdapter accBookAdapter) {
		parent = accBookAdapter;
	}
}
