/*
 * Fills the car-life ad carousel. onSuccess rebuilds slides from URLs cached in preferences.
 * onFailure parses the response JSON, caches each adUrl under carlife_0, carlife_1 and onward with
 * the count in carlife_ad_size, and adds a slide for each. Both the success path and a status-1
 * failure post message 0, carrying the indicator layout, to the activity handler with a
 * five-second delay.
 */
package com.valvaria.carbaby.activity;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;

class CarLifeAdCallback implements ResultCallback {
    final CarLifeActivity activity;

    CarLifeAdCallback(CarLifeActivity carLifeActivity) {
        this.activity = carLifeActivity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);

        // fall back to the ad urls cached from the last response
        for (int i = 0; i < PrefsUtil.getInt("carlife_ad_size"); i++) {
            String url = PrefsUtil.getString("carlife_" + i);
            cn.lightsky.infiniteindicator.slideview.DefaultSliderView slide = new cn.lightsky.infiniteindicator.slideview.DefaultSliderView(activity);
            slide.image(url)
                    .setScaleType(cn.lightsky.infiniteindicator.slideview.BaseSliderView.ScaleType.Fit);
            activity.indicatorLayout.addSlider(slide);
        }
        // Message 0 carries the indicator layout as obj, and the 5000 ms delay holds back its
        // handling by five seconds.
        Message msg = Message.obtain();
        msg.obj = activity.indicatorLayout;
        msg.what = 0;
        activity.handler.sendMessageDelayed(msg, 5000);
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        // parseObject throws on text that is not a JSON object. A missing status matches neither
        // branch, and nothing further happens.
        JSONObject object = JSON.parseObject(result);
        String status = object.getString("status");
        if ("1".equals(status)) {
            JSONArray array = JSON.parseArray(object.getString("adPics"));
            // The size is written alongside the URLs, so the cache holds the count from the last
            // status-1 response. Keys left over from a longer earlier list stay in preferences but
            // lie outside the new count.
            PrefsUtil.putInt("carlife_ad_size", array.size());
            for (int i = 0; i < array.size(); i++) {
                String url = array.getJSONObject(i).getString("adUrl");
                PrefsUtil.putString("carlife_" + i, url);
                cn.lightsky.infiniteindicator.slideview.DefaultSliderView slide = new cn.lightsky.infiniteindicator.slideview.DefaultSliderView(activity);
                slide.image(url)
                        .setScaleType(cn.lightsky.infiniteindicator.slideview.BaseSliderView.ScaleType.Fit);
                activity.indicatorLayout.addSlider(slide);
            }
            Message msg = Message.obtain();
            msg.obj = activity.indicatorLayout;
            msg.what = 0;
            activity.handler.sendMessageDelayed(msg, 5000);
        } else if ("0".equals(status)) {
            activity.showToast(object.getString("erroString"));
        }
    }
}
