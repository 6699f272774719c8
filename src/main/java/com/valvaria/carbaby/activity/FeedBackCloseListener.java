/*
 * Click handler that closes FeedBackActivity by calling finish() on it.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class FeedBackCloseListener
        implements View.OnClickListener
{
    private final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
