package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.valvaria.carbaby.util.Logger;

import java.io.IOException;

/**
 * OkHttp answers on its own thread; the result is shown on the main thread. A null reply means the
 * upload failed.
 */
class AppealUploadCallback implements Callback, Runnable {
    final AppealActivity activity;
    private String reply;

    AppealUploadCallback(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Logger.error(e.toString());
        activity.runOnUiThread(this);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        reply = response.body().string();
        Logger.info(reply);
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        if (reply == null) {
            activity.showToast("网络错误，请重试");
            return;
        }
        JSONObject json = JSON.parseObject(reply);
        if ("1".equals(json.getString("status"))) {
            activity.showToast("提交成功");
            activity.finish();
        } else {
            activity.showToast(json.getString("erroString"));
        }
    }
}
