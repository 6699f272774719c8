/*
 * Screen that either creates a service appointment or shows an existing one read-only, depending
 * on the appointment_key intent extra. In create mode the user picks a service type and a time,
 * the time through a date-time dialog opened from the time field. The user also enters a phone
 * number prefilled from preferences, a seller and a note. onClick validates these in order, and
 * submitAppointment posts them as form fields. In detail mode the same inputs are disabled and
 * filled from a serialized AppointmentBean.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.AppointmentBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.DateUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.DateAndTimePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AppointmentActivity extends BaseActivity{
    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_appointment)
    Button btnAppointment;
    @InjectView(R.id.et_appointment_time)
    EditText etTime;
    @InjectView(R.id.et_appointment_tel)
    EditText etTel;
    @InjectView(R.id.et_appointment_seller)
    EditText etSeller;
    @InjectView(R.id.et_appointment_other)
    EditText etOther;
    @InjectView(R.id.rg_appointment)
    RadioGroup rg;
    @InjectView(R.id.tv_appointment_desc)
    TextView tvDesc;
    @InjectView(R.id.tv_service)
    TextView tvService;
    
    private void initViews(){
        ibBack.setOnClickListener(this);
        btnAppointment.setOnClickListener(this);
        // Pre-selecting rb_1 gives the service field a value even if the user never touches the
        // group.
        rg.check(R.id.rb_1);
        if ("from_my_appointment".equals(getIntent().getStringExtra("appointment_key"))) {
            tvTitle.setText("预约详情");
            tvService.setVisibility(View.VISIBLE);
            etTime.setEnabled(false);
            etTel.setEnabled(false);
            etSeller.setEnabled(false);
            etOther.setEnabled(false);
            etSeller.setHint("");
            etOther.setHint("");
            // The bean is optional, and when it is absent the disabled fields stay empty.
            // getExtras() itself must not be null in this mode.
            AppointmentBean bean = (AppointmentBean) getIntent().getExtras().getSerializable("appointment_bean");
            if (bean != null) {
                tvService.setText(bean.getServices());
                etTime.setText(bean.getAppointmentTime());
                etTel.setText(bean.getUserPhone());
                etSeller.setText(bean.getAppointmentSeller());
                etOther.setText(bean.getDescription());
            }
        } else {
            tvTitle.setText("预约");
            rg.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            btnAppointment.setVisibility(View.VISIBLE);
            etTel.setText(PrefsUtil.getString("userPhone"));
        }
        
        etTime.setOnTouchListener(new TimeTouchListener(this));
    }

    void showTimePicker(String time){
        View view = View.inflate(this, R.layout.view_date_time_picker, null);
        final DateAndTimePicker dateAndTimePicker = (DateAndTimePicker) view.findViewById(R.id.date_and_time_picker);
        try{
            // An empty field starts the picker at the current time. Otherwise the existing text is
            // parsed with the pattern yyyy-MM-dd HH:mm. If parsing throws, init is skipped but the
            // dialog still opens.
            dateAndTimePicker.init(TextUtils.isEmpty(time) ? Calendar.getInstance() : DateUtil.parseCalendarWithPattern(time, "yyyy-MM-dd HH:mm"));
        }catch(Exception e){
            e.printStackTrace();
        }
        DialogUtils.showViewDialog(this, "预约时间", "确定", view, new TimePickedCallback(this, dateAndTimePicker));
    }

    private String getServiceName(int type){
        // Maps the checked radio id to the service name sent to the server. Any other id, such as
        // -1 when nothing is checked, yields an empty string.
        String name = "";
        switch(type){
            case R.id.rb_1:
                name="美容";
                break;
            case R.id.rb_2:
                name="维修";
                break;
            case R.id.rb_3:
                name="保养";
                break;
        }
        return name;
    }
    
    private void submitAppointment(){
        RequestSender httpRequest = new RequestSender(this);
        httpRequest.setUrl("http://203.0.113.10/app/userAction");
        
        Map map = new HashMap();
        map.put("type", "addAppointment");
        // userId is read from shared preferences rather than from any field on this screen.
        map.put("userId", PrefsUtil.getString("userId"));
        map.put("services", getServiceName(rg.getCheckedRadioButtonId()));
        map.put("appointmentTime", etTime.getText().toString());
        map.put("userPhone", etTel.getText().toString());
        map.put("appointmentSeller", etSeller.getText().toString());
        map.put("description", etOther.getText().toString());
        
        httpRequest.send(map, new FormSubmitCallback(this));
    }
    
    @Override
    public void onClick(View view){
        // The base class handles the click before the cases below.
        super.onClick(view);
        switch(view.getId()){
            case R.id.ib_title_back:
                finish();
                break;
            case R.id.btn_appointment:
                // Checks run in a fixed order and stop at the first failure: empty time, then
                // empty phone, then a phone that ValidateUtil.isPhone rejects. The form is sent
                // only when all three pass.
                if(TextUtils.isEmpty(etTime.getText())) {
                    showToast("请选择预约时间");
                }
                else if(TextUtils.isEmpty(etTel.getText())) {
                    showToast("请输入联系方式");
                }
                else if(!ValidateUtil.isPhone(etTel.getText().toString())) {
                    showToast("手机号格式不正确");
                }
                else {
                    submitAppointment();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.inject(this);
        initViews();
    }
}
