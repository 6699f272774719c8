/*
 * Reuses FormSubmitCallback's status check for the booking-list request, but overrides onDone so
 * that a status "1" reply fills the list instead of closing the screen.
 */
package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.adapter.AppointmentAdapter;
import com.valvaria.carbaby.bean.AppointmentBean;

/**
 * Fills the list with the bookings in the reply's "lists".
 */
class AppointmentLoadCallback extends FormSubmitCallback {
    final MyAppointmentActivity owner;

    AppointmentLoadCallback(MyAppointmentActivity activity) {
        super(activity);
        owner = activity;
    }

    @Override
    void onDone(JSONObject reply) {
        // "lists" holds a JSON array of AppointmentBean; this one list object backs both the
        // adapter and the item-click lookup.
        owner.appointments = JSON.parseArray(reply.getString("lists"), AppointmentBean.class);
        owner.adapter = new AppointmentAdapter(owner, owner.appointments);
        owner.listView.setAdapter(owner.adapter);
    }
}
