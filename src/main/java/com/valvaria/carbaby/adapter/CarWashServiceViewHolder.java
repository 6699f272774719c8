/*
 * Caches the service name and price views of one service row.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

class CarWashServiceViewHolder {
    TextView serviceNameText;
    TextView priceText;
}
