/*
 * Checks the feedback text before it is sent and shows a toast when it is rejected.
 */
package com.valvaria.carbaby.activity;

import android.text.TextUtils;
import android.view.View;

class FeedBackSubmitListener
        implements View.OnClickListener
{
    private final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The text is trimmed and stored in activity.content before the checks. Empty text gets
        // one toast, fewer than 8 characters another, and anything else calls submitFeedback().
        // For example, "  abc  " trims to 3 characters and is rejected; no upper limit is checked
        // here.
        activity.content = activity.feedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.content))
            activity.showToast("请输入内容！");
        else
        {
            if (activity.content.length() < 8)
                activity.showToast("请输入8-400个字符");
            else
                activity.submitFeedback();
        }
    }
}
