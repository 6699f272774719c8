/*
 * Passes two string extras from CommentActivity's own launch intent to a new CommentDetail screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens CommentDetail with the seller's name and address on click.
 */
class CommentDetailOpenListener
        implements View.OnClickListener
{
    private final CommentActivity activity;

    CommentDetailOpenListener(CommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, CommentDetail.class);
        intent.putExtra("sellerName", activity.getIntent().getStringExtra("sellerName"));
        // The address is read under sellerAddress but forwarded under tvSellerAddress, while
        // sellerName keeps its key. CommentDetail must read these exact keys.
        intent.putExtra("tvSellerAddress", activity.getIntent().getStringExtra("sellerAddress"));
        activity.startActivity(intent);
    }
}
