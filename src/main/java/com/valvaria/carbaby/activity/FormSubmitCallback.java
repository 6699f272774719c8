package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

/**
 * Answers a request of the form screens: the server's reply comes in onFailure, a
 * network error in onSuccess. Status "1" goes to onDone, which closes a submitted form (appointment,
 * insurance, loan, appeal); other status shows erroString.
 */
class FormSubmitCallback implements ResultCallback {
    final BaseActivity activity;

    FormSubmitCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
        activity.showToast(error);
    }

    @Override
    public void onFailure(String reply) {
        Logger.info(reply);
        JSONObject json = JSON.parseObject(reply);
        if ("1".equals(json.getString("status"))) {
            onDone(json);
        } else {
            activity.showToast(json.getString("erroString"));
        }
    }

    void onDone(JSONObject reply) {
        activity.showToast("提交成功");
        activity.finish();
    }
}
