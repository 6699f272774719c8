/*
 * Caches one record row's texts, marker icon and frame so WeiZhangAdapter looks them up once per
 * inflated row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WeiZhangViewHolder {
	TextView date;
	TextView area;
	TextView info;
	TextView money;
	TextView fen;
	ImageView noHandleIcon;
	LinearLayout frame;
}
