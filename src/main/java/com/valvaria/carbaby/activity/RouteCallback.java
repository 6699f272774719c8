package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.valvaria.carbaby.util.Logger;

import java.io.IOException;

/**
 * Once the coordinates are converted (status 0), the app's own navigation screen drives to the
 * destination. OkHttp answers on its own thread, so the result is handled on the main thread.
 */
class RouteCallback implements Callback, Runnable {
    final BaiduRoutePlanActivity activity;
    private boolean converted;

    RouteCallback(BaiduRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Logger.error(e.toString());
        activity.runOnUiThread(this);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        String reply = response.body().string();
        Logger.info(reply);
        converted = JSON.parseObject(reply).getIntValue("status") == 0;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        if (!converted) {
            Toast.makeText(activity, "导航失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, BaiduMapNavigationActivity.class);
        intent.putExtra("lat", activity.getIntent().getDoubleExtra("lat", 0));
        intent.putExtra("lon", activity.getIntent().getDoubleExtra("lon", 0));
        activity.startActivity(intent);
    }
}
