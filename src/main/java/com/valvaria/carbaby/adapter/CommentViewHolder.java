/*
 * Caches one comment row's head image, nickname, date and content views.
 */
package com.valvaria.carbaby.adapter;

import android.widget.TextView;

import com.valvaria.carbaby.widget.CircleImageView;

class CommentViewHolder{
    CircleImageView headImage;
    TextView nicknameText;
    TextView dateText;
    TextView contentText;
}
