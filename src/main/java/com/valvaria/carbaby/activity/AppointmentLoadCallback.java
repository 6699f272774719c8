package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.adapter.AppointmentAdapter;
import com.valvaria.carbaby.bean.AppointmentBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

/**
 * Fills the list with the bookings in the reply's "lists". The server's reply comes in onFailure,
 * a network error in onSuccess.
 */
class AppointmentLoadCallback implements ResultCallback {
    final MyAppointmentActivity activity;

    AppointmentLoadCallback(MyAppointmentActivity activity) {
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
            activity.appointments = JSON.parseArray(json.getString("lists"), AppointmentBean.class);
            activity.adapter = new AppointmentAdapter(activity, activity.appointments);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.showToast(json.getString("erroString"));
        }
    }
}
