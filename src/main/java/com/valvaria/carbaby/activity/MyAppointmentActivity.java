/*
 * Shows the appointments of the user whose ID is stored in PrefsUtil. onCreate binds the views and
 * sets the title and back handler. It attaches AppointmentItemClickListener to the list and then
 * calls loadAppointments, whose reply is handed to an AppointmentLoadCallback.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.AppointmentAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.PrefsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAppointmentActivity extends BaseActivity {
    @InjectView(R.id.lv_service)
    ListView listView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;

    private void initViews(){
        tvTitle.setText("我的预约");
        ibBack.setOnClickListener(this);
        listView.setOnItemClickListener(new AppointmentItemClickListener(this));
    }

    AppointmentAdapter adapter;
    List appointments;
    /**
     * Builds a form map with type getMyAppointment and the stored userId, and passes it to
     * RequestSender together with an AppointmentLoadCallback bound to this activity.
     */
    private void loadAppointments(){
        RequestSender request = new RequestSender(this);
        request.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> map = new HashMap<>();
        map.put("type","getMyAppointment");
        map.put("userId", PrefsUtil.getString("userId"));
        request.send(map,new AppointmentLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_intro);
        ButterKnife.inject(this);
        initViews();
        loadAppointments();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, and BaseActivity.onClick is not called first.
        switch (v.getId()){
            case R.id.ib_title_back:
                finish();
                break;
        }
    }
}
