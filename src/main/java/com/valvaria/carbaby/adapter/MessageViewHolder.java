/*
 * Caches one message row's icon, texts and checkbox so MessageAdapter looks them up once per
 * inflated row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	ImageView typeIcon;
	TextView title;
	TextView desc;
	TextView time;
	CheckBox checkBox;
}
