/*
 * Click handler that closes CommentActivity by calling finish() on it.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CommentCloseListener
        implements View.OnClickListener
{
    private final CommentActivity activity;

    CommentCloseListener(CommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
