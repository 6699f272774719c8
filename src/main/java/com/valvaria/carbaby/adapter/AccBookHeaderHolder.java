/*
 * Keeps one row's label TextView, so a recycled row skips the lookup.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class AccBookHeaderHolder {
	TextView label;
}
