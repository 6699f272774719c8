/*
 * Keeps one car row's two image views and three text views for reuse through the row's tag.
 */
package com.valvaria.carbaby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 爱车列表持有者
 */

class LoveCarHolder {
    ImageView arrowView;
    ImageView carIconView;
    TextView nicknameView;
    TextView carNumberView;
    TextView modelView;
}
