/*
 * Collects a plate, a frame number and an engine number plus a query city, then sends a
 * chaWeizhang request. Choosing a city loads that city's rules from CarConfigLoader through
 * onActivityResult. The rules show or hide the frame and engine rows and set their length limits.
 * The resulting selectedCity also drives validateInput and the city_id that is sent. On a state
 * "1" reply, onFailure stores the car through CarDao unless it is already saved, then opens
 * WeiZhangResultActivity with the raw reply. The buttons, help icons and popup are handled by
 * separate listener classes that receive this activity.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.bean.CityInfo;
import com.valvaria.carbaby.db.CarDao;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.CarConfigLoader;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ChaWeiZhangActivity extends BaseActivity implements ResultCallback {

    private EditText plateNumberEdit, frameNumberEdit, engineNumberEdit;
    private TextView cityText;
    TextView plateProvinceText;
    // 省
    private String plateProvince = "京";
    private ImageView cityArrowImage;
    private View frameRow, engineRow, plateSelectButton;
    View helpPopupView;
    private Button queryButton;
    private CarDao carDao;

    /**
     * Stays null until a city is picked. While it is null, validation requires only the engine
     * number, and queries send city id 189.
     */
    private CityInfo selectedCity = null;
    private RequestSender requestClient;

    LoadingDialog loadingDialog;

    /**
     * A positive length installs a LengthFilter. Zero or negative clears all filters, so -1 leaves
     * the field unlimited.
     */
    private void setMaxLength(EditText editText, int maxLength) {
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            editText.setFilters(new InputFilter[]{});
        }
    }

    private void applyCityRules(int cityId) {
        // The loaded city is used without a null check, so cityId must be one that CarConfigLoader
        // knows; the id is also stored as the view's tag.
        selectedCity = CarConfigLoader.loadCity(cityId);
        cityText.setText(selectedCity.getCityName());
        cityText.setTag(cityId);

        // 车架号
        int classno = selectedCity.getClassno();
        int engineno = selectedCity.getEngineno();

        // A classno of 0 hides the frame row, and -1 asks for the full number with no limit. A
        // positive n caps input at n characters and asks for the last n, so 6 gives a 6-character
        // field.
        if (classno == 0) {
            frameRow.setVisibility(View.GONE);
        } else {
            frameRow.setVisibility(View.VISIBLE);
            setMaxLength(frameNumberEdit, classno);
            if (classno == -1) {
                frameNumberEdit.setHint("请输入完整车架号");
            } else if (classno > 0) {
                frameNumberEdit.setHint("请输入车架号后" + classno + "位");
            }
        }

        // 发动机号
        if (engineno == 0) {
            engineRow.setVisibility(View.GONE);
        } else {
            // Engine numbers follow the same rule: 0 hides the row, -1 means unlimited, and a
            // positive n caps input at n.
            engineRow.setVisibility(View.VISIBLE);
            setMaxLength(engineNumberEdit, engineno);
            if (engineno == -1) {
                engineNumberEdit.setHint("请输入完整车发动机号");
            } else if (engineno > 0) {
                engineNumberEdit.setHint("请输入发动机后" + engineno + "位");
            }
        }
    }

    private void initViews() {
        // 初始化
        carDao = new CarDao(this);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageButton closeButton = (ImageButton) findViewById(R.id.ib_title_back);

        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cityText = (TextView) findViewById(R.id.cx_city);
        cityArrowImage = (ImageView) findViewById(R.id.cx_city_row);
        plateNumberEdit = (EditText) findViewById(R.id.chepai_number);
        frameNumberEdit = (EditText) findViewById(R.id.chejia_number);
        engineNumberEdit = (EditText) findViewById(R.id.engine_number);
        plateProvinceText = (TextView) findViewById(R.id.chepai_sz);

        // 车架号、发动机号所在行
        frameRow = findViewById(R.id.row_chejia);
        engineRow = findViewById(R.id.row_engine);
        plateSelectButton = findViewById(R.id.btn_cpsz);
        queryButton = (Button) findViewById(R.id.btn_query);
        titleText.setText("添加爱车");
        cityText.setText("北京");
        // The frame row starts hidden and appears only after a city with a nonzero classno is
        // chosen; the engine row keeps its layout visibility.
        frameRow.setVisibility(View.GONE);

        plateProvinceText.setText(plateProvince);

        helpPopupView = findViewById(R.id.popXSZ);
        // The help popup gets a touch listener from ChaWeiZhangTouchDismissListener.
        helpPopupView.setOnTouchListener(new ChaWeiZhangTouchDismissListener(this));

        bindListeners();
    }

    private void bindListeners() {
        View chejiaIcon = findViewById(R.id.ico_chejia),
                engineIcon = findViewById(R.id.ico_engine);
        Button btnCloseXSZ = (Button) findViewById(R.id.btn_closeXSZ);

        chejiaIcon.setOnClickListener(new ChaWeiZhangFrameHelpListener(this, chejiaIcon));
        engineIcon.setOnClickListener(new ChaWeiZhangEngineHelpListener(this, chejiaIcon));
        btnCloseXSZ.setOnClickListener(new ChaWeiZhangPopupHideListener(this));
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears. They test
     * the city text, an empty plate, the plate format on prefix plus number, then the city's
     * rules. Without a city only the engine number is required; with one, a nonzero classno or
     * engineno makes that field required.
     */
    final Boolean validateInput() {
        Boolean isValid = true;
        if (TextUtils.isEmpty(cityText.getText().toString().trim())) {
            showToast("请选择查询地！");
            isValid = false;
        } else if (TextUtils.isEmpty(plateNumberEdit.getText().toString().trim())) {
            showToast("车牌号号不能为空！");
            isValid = false;
        } else if (!ValidateUtil.isValidPlateNumber(plateProvinceText.getText() + plateNumberEdit.getText().toString().trim())) {
            showToast("车牌号格式不正确！");
            isValid = false;
        } else if (selectedCity == null && TextUtils.isEmpty(engineNumberEdit.getText().toString().trim())) {
            showToast("发动机号不能为空！");
            isValid = false;
        } else if (selectedCity != null) {
            int classNo = selectedCity.getClassno();
            int engineNo = selectedCity.getEngineno();
            if (classNo != 0 && TextUtils.isEmpty(frameNumberEdit.getText().toString().trim())) {
                showToast("车架号不能为空！");
                isValid = false;
            } else if (engineNo != 0 && TextUtils.isEmpty(engineNumberEdit.getText().toString().trim())) {
                showToast("发动机号不能为空！");
                isValid = false;
            }
        }

        return isValid;
    }

    @Override
    public void onSuccess(String responseContent) {
        // Only logs the reply, shows it as a toast and closes the loading dialog.
        Logger.debug(responseContent);
        showToast(responseContent);
        loadingDialog.cancel();
    }

    /**
     * This reply is judged by a "state" key, and errors are read from "errorString", unlike the
     * seller screens.
     */
    @Override
    public void onFailure(String responseInfo) {
        Logger.info(responseInfo);
        JSONObject resultObject = JSON.parseObject(responseInfo);
        String state = resultObject.getString("state");
        // The dialog is closed before branching, so it closes whatever the state is.
        loadingDialog.cancel();
        if ("0".equals(state)) {
            showToast(resultObject.getString("errorString"));
        } else if ("1".equals(state)) {
            // Rebuilds the same values that submitQuery sent, so the stored car matches the query,
            // including the id 189 when no city was chosen.
            String cityId = selectedCity != null ? selectedCity.getCityId() + "" : "189";
            String frameNumber = frameNumberEdit.getText().toString().trim();
            String plateNumber = plateProvinceText.getText() + plateNumberEdit.getText().toString().trim();
            String engineNumber = engineNumberEdit.getText().toString().trim();

            // 添加到数据库
            CarBean carBean = new CarBean();
            carBean.setCityId(cityId);
            carBean.setClassno(frameNumber);
            carBean.setEngineno(engineNumber);
            carBean.setFavCarNumber(plateNumber);

            // hasCar keeps the same car from being stored twice.
            if (!carDao.hasCar(carBean)) {
                carDao.addCar(carBean);
            }

            Bundle params = new Bundle();
            // The raw reply and the full plate are handed to the result screen unchanged.
            params.putString("wsResponse", responseInfo);
            params.putString("carNumber", plateNumber);

            this.openActivityWithBundle(WeiZhangResultActivity.class, params);
        }
    }

    protected void submitQuery() {
        // 查询违章结果
        requestClient = new RequestSender(this);
        requestClient.setUrl("http://203.0.113.10/app/systemAction");

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "chaWeizhang");
        // hphm is the prefix text joined to the trimmed plate number, the same value validateInput
        // checked.
        params.put("hphm", plateProvinceText.getText() + plateNumberEdit.getText().toString().trim());
        params.put("classno", frameNumberEdit.getText().toString().trim());
        params.put("engineno", engineNumberEdit.getText().toString().trim());
        params.put("city_id", selectedCity != null ? selectedCity.getCityId() + "" : "189");

        requestClient.send(params, this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results without data are ignored. Request code 0 supplies short_name for the plate
        // prefix, and request code 1 supplies city_id.
        if (data != null)
            switch (requestCode) {
                case 0:// 省
                    String shortName = data.getExtras().getString("short_name");
                    plateProvinceText.setText(shortName);
                    break;
                case 1:// 市
                    // parseInt throws on non-numeric text; CityList fills city_id from an int, so
                    // its values parse.
                    int cityId = Integer.parseInt(data.getExtras().getString("city_id"));
                    applyCityRules(cityId);
                    break;
                default:
                    break;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csy_activity_main);

        // Must run first, because the listeners attached below use views looked up in initViews.
        initViews();

        // 车牌省号选择事件
        plateSelectButton.setOnClickListener(new ChaWeiZhangShortNameListener(this));
        // 选择城市查询提示
        cityText.setOnClickListener(new ChaWeiZhangCityListener(this));
        cityArrowImage.setOnClickListener(new ChaWeiZhangCityArrowListener(this));
        // 提交查询按钮
        queryButton.setOnClickListener(new ChaWeiZhangSubmitListener(this));
    }
}
