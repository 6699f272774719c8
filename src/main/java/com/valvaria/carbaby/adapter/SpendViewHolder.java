/*
 * Plain holder grouping five TextView references, with package-private fields set and read
 * directly.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class SpendViewHolder {
	TextView projectView;
	TextView countView;
	TextView timeView;
	TextView moneyView;
	TextView moneyTitleView;//金额标题（购卡用）
}
