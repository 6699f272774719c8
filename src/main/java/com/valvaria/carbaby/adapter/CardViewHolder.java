/*
 * Caches the child views of one card row so CarWashCardAdapter looks them up once per inflated
 * row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.Button;
import android.widget.TextView;

class CardViewHolder {
	TextView numView;
	TextView typeView;
	TextView totalPriceView;
	TextView everyPriceView;
	TextView delPriceView;
	Button buyButton;
}
