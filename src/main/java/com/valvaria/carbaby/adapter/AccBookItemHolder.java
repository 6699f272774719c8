/*
 * Holds the three views of one account-book row and is kept as that row's tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AccBookItemHolder {
   ImageView iconView;
   TextView typeView;
   TextView moneyView;
}
