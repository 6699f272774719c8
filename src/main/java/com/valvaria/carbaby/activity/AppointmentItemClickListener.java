/*
 * A tap on a row of the booking list starts AppointmentActivity, passing the row's bean and a
 * caller marker as extras.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.AppointmentBean;

/**
 * Opens the tapped booking read-only in AppointmentActivity.
 */
class AppointmentItemClickListener implements AdapterView.OnItemClickListener {
    final MyAppointmentActivity activity;

    AppointmentItemClickListener(MyAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AppointmentActivity.class);
        intent.putExtra("appointment_key", "from_my_appointment");
        // position indexes activity.appointments directly, so that list must be the one the
        // adapter shows; AppointmentLoadCallback builds both from the same list.
        intent.putExtra("appointment_bean", (AppointmentBean) activity.appointments.get(position));
        activity.startActivity(intent);
    }
}
