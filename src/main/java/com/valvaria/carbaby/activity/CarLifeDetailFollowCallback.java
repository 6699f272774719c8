/*
 * Handles the reply to a follow request. onSuccess only logs. onFailure parses the JSON; on status
 * "1" it toasts succString, switches the follow icon, and shows the seller's follower count plus
 * one with the number coloured and enlarged. Status "0" toasts erroString.
 */
package com.valvaria.carbaby.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class CarLifeDetailFollowCallback implements ResultCallback {
    final CarLifeDetailActivity activity;

    CarLifeDetailFollowCallback(CarLifeDetailActivity carLifeDetailActivity) {
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        JSONObject object = JSON.parseObject(result);
        String status = object.getString("status");
        // Any status other than "1" or "0", including a missing one, leaves the screen unchanged.
        if ("1".equals(status)) {
            activity.showToast(object.getString("succString"));
            activity.ivFollow.setImageResource(R.mipmap.unfollow);

            // highlight the follower count, leaving the trailing five-character label plain
            String content = (Integer.parseInt(activity.sellerBean.getCount()) + 1) + "位客户关注";
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.carLife_send_cicard));
            // Integer.parseInt throws NumberFormatException if the stored count is not a plain
            // integer. For example, a count of "12" gives content of length 7, so the span covers
            // indices 0 to 2, which are the digits "13".
            spannableString.setSpan(colorSpan, 0, content.length() - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The size argument is in pixels, because this constructor does not use dip.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(36);
            spannableString.setSpan(sizeSpan, 0, content.length() - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            activity.tvFollowCount.setText(spannableString);
        } else if ("0".equals(status)) {
            activity.showToast(object.getString("erroString"));
        }
    }
}
