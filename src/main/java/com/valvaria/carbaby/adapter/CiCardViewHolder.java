/*
 * Caches one card row's text views and buy button so getView can rebind a recycled row without
 * lookups.
 */
package com.valvaria.carbaby.adapter;

import android.widget.Button;
import android.widget.TextView;

class CiCardViewHolder{
    TextView cardNumText;
    TextView cardTypeText;
    TextView totalPriceText;
    TextView everyCiPriceText;
    TextView delPriceText;
    Button buyButton;
}
