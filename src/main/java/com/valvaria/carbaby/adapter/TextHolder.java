package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class TextHolder {
	TextView label;
	private final AccBookAdapter parent;

	TextHolder(AccBookAdapter accBookAdapter) {
		parent = accBookAdapter;
	}
}
