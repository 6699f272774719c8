package com.valvaria.carbaby.activity;

import android.view.View;

/**
 * Opens CommentDetail through the activity's openActivity helper on click.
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
        activity.openActivity(CommentDetail.class);
    }
}
