/*
 * Caches the name view of a ListModel row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class ListModelViewHolder {
	
	TextView nameText;
}
