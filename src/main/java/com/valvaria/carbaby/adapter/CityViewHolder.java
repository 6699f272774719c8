/*
 * Caches the single name view of a city row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class CityViewHolder {

	TextView nameText;
}
