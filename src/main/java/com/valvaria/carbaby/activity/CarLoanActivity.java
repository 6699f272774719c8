/*
 * Shows a car loan application form and posts it to the userAction endpoint. Several fields are
 * filled by pickers instead of typing. Touch listeners on those fields call back into
 * showCityPicker, showDateTimePicker, showLoanChoice or showLoanTermPicker, each of which opens a
 * dialog whose callback writes the choice back. onClick checks the required fields in order and
 * then calls submitLoan, which reads every field into a parameter map.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.DateUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.CityPicker;
import com.valvaria.carbaby.widget.DateAndTimePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CarLoanActivity extends BaseActivity {

    @InjectView(R.id.btn_apply)
    Button btnApply;
    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_contact_phone)
    EditText etContactPhone;
    @InjectView(R.id.et_area)
    EditText etArea;
    @InjectView(R.id.et_brand_model)
    EditText etBrandModel;
    @InjectView(R.id.et_on_the_card_time)
    EditText etCardTime;
    @InjectView(R.id.et_appearance_time)
    EditText etAppearanceTime;
    @InjectView(R.id.et_is_loan)
    EditText etIsLoan;
    @InjectView(R.id.et_loan_money)
    EditText etLoanMoney;
    @InjectView(R.id.et_loan_time_limit)
    EditText etLoanTimeLimit;
    @InjectView(R.id.et_loan_use)
    EditText etLoanUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_loan);
        ButterKnife.inject(this);
        initView();

    }

    /**
     * Each picker field gets its own touch listener bound to this activity. The contact phone
     * starts with the saved "userPhone" value.
     */
    private void initView() {
        tvTitle.setText("车贷款");
        ibBack.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        etContactPhone.setText(PrefsUtil.getString("userPhone"));
        etArea.setOnTouchListener(new AreaTouchListener(this));
        etCardTime.setOnTouchListener(new CardTimeTouchListener(this));
        etAppearanceTime.setOnTouchListener(new AppearanceTimeTouchListener(this));
        etIsLoan.setOnTouchListener(new IsLoanTouchListener(this));
        etLoanTimeLimit.setOnTouchListener(new LoanTimeLimitTouchListener(this));
        etBrandModel.setOnTouchListener(new BrandModelTouchListener(this));
    }

    /**
     * Opens a date-time dialog preset from the field's current text and writes the pick back into
     * target through DateTimePickedCallback.
     */
    void showDateTimePicker(final EditText target, String date) {
        final View view = View.inflate(this, R.layout.view_date_time_picker, null);
        final DateAndTimePicker picker = (DateAndTimePicker) view.findViewById(R.id.date_and_time_picker);
        try {
            Calendar c;
            // Empty text starts the picker at the current time. Otherwise the text must follow
            // "yyyy-MM-dd HH:mm", the same pattern the field is expected to hold.
            c = TextUtils.isEmpty(date)?Calendar.getInstance():DateUtil.parseCalendarWithPattern(date, "yyyy-MM-dd HH:mm");
            picker.init(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtils.showViewDialog(this, "预约时间", "确定",
                view, new DateTimePickedCallback(this, picker, target));

    }

    /**
     * Same pattern as the date picker: inflate the city picker and show it in a confirm dialog,
     * letting LoanCityPickedCallback read the chosen area from it.
     */
    void showCityPicker(String text){
        final View view= View.inflate(this, R.layout.view_city_picker, null);
        final CityPicker cityPicker= (CityPicker) view.findViewById(R.id.city_picker);
        DialogUtils.showViewDialog(this, "选择区域", "确定", view, new LoanCityPickedCallback(this, cityPicker));

    }

    private void submitLoan(){
        RequestSender httpRequest=new RequestSender(this);
        httpRequest.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> params=new HashMap<String,String>();
        params.put("type","addCarLoan");
        params.put("userId",PrefsUtil.getString("userId"));
        params.put("userName",etName.getText().toString());
        params.put("contactPhone",etContactPhone.getText().toString());
        params.put("area",etArea.getText().toString());
        params.put("brandModel",etBrandModel.getText().toString());
        params.put("onTheCardTime",etCardTime.getText().toString());
        params.put("appearanceTime",etAppearanceTime.getText().toString());
        // The server receives a flag, not the label: only the exact text "无贷款" maps to "0", and
        // any other text maps to "1". This relies on etIsLoan being filled from the two options in
        // showLoanChoice.
        if("无贷款".equals(etIsLoan.getText().toString())) {
            params.put("isLoan", "0");
        }
        else{
            params.put("isLoan","1");
        }
        // Loan amount, term and use are not checked in onClick, so they may be sent as empty
        // strings.
        params.put("loanMoney",etLoanMoney.getText().toString());
        params.put("loanTimeLimt",etLoanTimeLimit.getText().toString());
        params.put("loanUse",etLoanUse.getText().toString());
        httpRequest.send(params,new LoanSubmitCallback(this));
    }

     /**
      * Offers exactly two labels. The second one is the text that submitLoan turns into isLoan
      * "0".
      */
     final void showLoanChoice(){
        DialogUtils.showListDialog(this,"有无贷款",new String[]{"有贷款","无贷款"},
                new LoanChoiceCallback(this)
        );
    }
     /**
      * Builds 24 month labels. Index 0 gives "1个月" and index 23 gives "24个月", so the term list
      * always runs from 1 to 24 months.
      */
     final void showLoanTermPicker(){
        String[] loanTerms=new String[24];
        for(int i=0;i<loanTerms.length;i++){
            loanTerms[i]=(i+1)+"个月";
        }
        DialogUtils.showListDialog(this,"借款期限",loanTerms,new LoanTermCallback(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 100 carries a brand and a model name, which are shown joined by two
                // spaces in the brand-model field.
                case 100:
                    Bundle extras = data.getExtras();
                    String brandName = extras.getString("brand_name");
                    String modelName = extras.getString("model_name");
                    etBrandModel.setText(brandName + "  " + modelName);
                    break;

            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_title_back:
                CarLoanActivity.this.finish();
                break;
            // Required fields are checked in on-screen order, and the first empty one shows its
            // toast and stops before submitLoan. The contact phone is only checked for emptiness
            // here, not for its format.
            case R.id.btn_apply:
                if(TextUtils.isEmpty(etName.getText())){
                    showToast("请输入姓名");
                    break;
                }else if(TextUtils.isEmpty(etContactPhone.getText().toString().trim())){
                    showToast("请输入联系人手机");
                    break;
                }else if(TextUtils.isEmpty(etArea.getText())){
                    showToast("请选择所在地区");
                    break;
                }else if(TextUtils.isEmpty(etBrandModel.getText())){
                    showToast("请输入品牌型号");
                    break;
                }else if(TextUtils.isEmpty(etCardTime.getText())){
                    showToast("请选择上牌时间");
                    break;
                }else if(ValidateUtil.isEmpty(etAppearanceTime.getText().toString())){
                showToast("请选择出厂时间");
                break;
            }else if(ValidateUtil.isEmpty(etIsLoan.getText().toString())){
                showToast("请选择有无贷款");
                break;
            }
                submitLoan();
                break;
        }
    }

}
