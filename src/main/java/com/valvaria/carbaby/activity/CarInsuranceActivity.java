/*
 * Shows a car insurance application form and posts it to the userAction endpoint. onCreate
 * inflates the layout, binds the views and wires the listeners in initView. onClick runs the
 * checks for the apply button, opens the province list, or closes the screen. The province short
 * name comes back through onActivityResult, and the plate sent to the server joins that short name
 * with the typed number.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.CityPicker;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity itself is the click listener for the back button, the apply button and the province
 * row, so every click lands in onClick.
 */
public class CarInsuranceActivity extends BaseActivity {

    @InjectView(R.id.btn_apply)
    Button btnApply;
    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_driving_area)
    EditText etDrivingArea;
    @InjectView(R.id.et_car_number)
    EditText etCarNumber;
    @InjectView(R.id.tv_province_short)
    TextView tvProvinceShort;
    @InjectView(R.id.layout_province_short)
    LinearLayout layoutProvince;
    @InjectView(R.id.et_car_owner_name)
    EditText etOwnerName;
    @InjectView(R.id.et_contact_name)
    EditText etContactName;
    @InjectView(R.id.et_phone_number)
    EditText etPhoneNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insurance);
        // Must run after setContentView, because binding looks the views up in the layout just
        // set; all later code assumes the fields are non-null.
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        tvTitle.setText("车保险");
        // The phone field starts with the number saved under "userPhone", so the user can usually
        // submit without typing it again.
        etPhoneNumber.setText(PrefsUtil.getString("userPhone"));
        ibBack.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        layoutProvince.setOnClickListener(this);
        // The driving area is chosen through a touch listener that gets a reference to this
        // activity rather than through a click.
        etDrivingArea.setOnTouchListener(new CityPickerTouchListener(this));
    }

    /**
     * Inflates the city picker layout and shows it inside a dialog with a confirm button. The
     * picker instance is handed to InsuranceCityPickedCallback so the callback can read the chosen
     * value when the dialog is confirmed.
     */
    void showCityPicker(String text){
        final View view= View.inflate(this, R.layout.view_city_picker, null);
        final CityPicker cityPicker= (CityPicker) view.findViewById(R.id.city_picker);
        DialogUtils.showViewDialog(this, "选择区域", "确定", view, new InsuranceCityPickedCallback(this, cityPicker));

    }
    /**
     * Builds the request as flat string parameters; "type" selects the server action and "userId"
     * comes from preferences.
     */
    private void submitInsurance(){
        RequestSender httpRequest=new RequestSender(this);
        httpRequest.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> params=new HashMap<String,String>();
        params.put("type","addCarInsurance");
        params.put("userId",PrefsUtil.getString("userId"));
        params.put("carDrivingArea",etDrivingArea.getText().toString());
        // The plate is the province short name followed by the trimmed number, the same string
        // that onClick checks with isCarNumber before this method is reached.
        params.put("carNumber", tvProvinceShort.getText() + etCarNumber.getText().toString().trim());
        params.put("carOwerName",etOwnerName.getText().toString());
        params.put("contactPersonName",etContactName.getText().toString());
        params.put("contactPerson",etPhoneNumber.getText().toString());
        httpRequest.send(params,new InsuranceSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                // Request code 0 matches the startActivityForResult call in onClick, so only a
                // province pick updates the short-name label. Other codes and cancelled results
                // leave the label as it was.
                case 0:
                    Bundle extras=data.getExtras();
                    String shortName=extras.getString("short_name");
                    tvProvinceShort.setText(shortName);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_title_back:
                CarInsuranceActivity.this.finish();
                break;
            case R.id.btn_apply:
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and breaks out before submitInsurance. For example, an empty driving area is
                // reported even if every other field is also empty.
                if(TextUtils.isEmpty(etDrivingArea.getText())){
                    showToast("请选择行驶区域");
                    break;
                }else if(TextUtils.isEmpty(etCarNumber.getText().toString().trim())){
                    showToast("车牌号不能为空");
                    break;
                }else if(!ValidateUtil.isCarNumber(tvProvinceShort.getText()+etCarNumber.getText().toString().trim())){
                    showToast("车牌号格式不正确");
                    break;
                }else if(TextUtils.isEmpty(etOwnerName.getText())){
                    showToast("请输入车主姓名");
                    break;
                }else if(TextUtils.isEmpty(etContactName.getText())){
                    showToast("请输入联系人姓名");
                    break;
                }else if(TextUtils.isEmpty(etPhoneNumber.getText())){
                    showToast("请输入联系人手机");
                    break;
                }else if(!(ValidateUtil.isMobile(
                        etPhoneNumber.getText().toString()))){
                    showToast("手机号格式不正确！");
                    break;
                }
                submitInsurance();
                break;
            case R.id.layout_province_short:
                Intent intent=new Intent();
                intent.setClass(this,ShortNameList.class);
                // Passes the current short name so the list screen can mark it, and then waits for
                // the result under request code 0.
                intent.putExtra("select_short_name",tvProvinceShort.getText());
                startActivityForResult(intent, 0);
                break;
        }
    }

}
