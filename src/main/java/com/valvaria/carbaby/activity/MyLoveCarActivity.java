/*
 * Lists the user's saved cars and opens the add screen from either the title icon or the
 * empty-state layout. The list is requested on every onResume, and the reply is parsed in
 * onFailure into CarBean objects for a new LoveCarAdapter. The same pass attaches the swipe menu
 * and the click listeners. When the list is empty, the add layout is shown in place of the list.
 * deleteFavCar posts a single removal and passes the row position to DeleteCarResultCallback.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.LoveCarAdapter;
import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  我的爱车
 */
public class MyLoveCarActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    //返回
    private ImageButton backButton;
    //标题
    private TextView titleText;
    //添加图标
    private ImageView rightIcon;
    //添加爱车的布局
    private RelativeLayout addCarLayout;
    //爱车列表
    private SwipeMenuListView carListView;
    /**
     * Shared by the list load and by deletions, each of which sets the URL before calling send.
     */
    private RequestSender requester;
    private SharedPreferences prefs;
    LoveCarAdapter carAdapter;
    /**
     * 删除我的爱车
     *
     */
    void deleteFavCar(final int favCarId, final int position) {

        // Sends type delFavCar with the car id. The position goes only to the callback and is not
        // sent to the server.
        requester.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String, String> params = new HashMap<>();
        params.put("type", "delFavCar");
        params.put("favCarId", String.valueOf(favCarId));
        requester.send(params, new DeleteCarResultCallback(this, position));
    }
    int dpToPx(int dp) {
        // Converts dp to pixels using the screen density; for example, 90 dp at density 2.0 gives
        // 180 px, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }
    private void initViews(){
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightIcon = (ImageView) findViewById(R.id.iv_title_right);
        addCarLayout = (RelativeLayout) findViewById(R.id.layout_add_car);
        carListView = (SwipeMenuListView) findViewById(R.id.lv_my_car);
        titleText.setText("我的爱车");
        prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
        requester = new RequestSender(this);
    }
    private void bindListeners(){
        backButton.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        addCarLayout.setOnClickListener(this);

    }
    /**
     * 加载我的爱车列表
     */
    private void loadLoveCars(){
        requester.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String, String> params = new HashMap<>();
        params.put("type", "getMyLoveCar");
        // If no userId is stored, an empty string is sent.
        params.put("userId", prefs.getString("userId", ""));
        requester.send(params, this);
    }
    /**************************** 实现ResultCallback接口 ************************************/
    @Override
    public void onSuccess(String resultJson) {
        Logger.debug(resultJson);
        // Only logs the raw reply text and shows it as a toast.
        showToast(resultJson);
    }

    @Override
    public void onFailure(String resultJson) {
        Logger.info(resultJson);
        // Status 1 rebuilds the list from listCar, and any other status shows erroString.
        com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(resultJson);
        String status = jsonObj.getString("status");
        if("1".equals(status)){
            JSONArray carArray = jsonObj.getJSONArray("listCar");
            // Visibility is set here directly, and setEmptyView below also shows the add layout
            // whenever the adapter is empty.
            if(carArray.size()>0){
                addCarLayout.setVisibility(View.GONE);
                carListView.setVisibility(View.VISIBLE);
            }else {
                addCarLayout.setVisibility(View.VISIBLE);
                carListView.setVisibility(View.GONE);
            }
            ArrayList<CarBean> cars = new ArrayList<>();
            for (int i = 0; i < carArray.size(); i++) {
                CarBean carBean = com.alibaba.fastjson.JSON.parseObject(carArray.getJSONObject(i).toString(), CarBean.class);
                cars.add(carBean);
            }
            // Each load creates a new adapter, menu creator and set of listeners, which replace
            // the previous ones.
            carAdapter = new LoveCarAdapter(this, cars);
            carListView.setAdapter(carAdapter);
            carListView.setEmptyView(addCarLayout);
            // set creator
            CarSwipeMenuCreator creator = new CarSwipeMenuCreator((this));
            carListView.setMenuCreator(creator);
            // 侧滑菜单项点击事件
            carListView.setOnMenuItemClickListener(new CarSwipeMenuItemClickListener(this));
            // 列表项点击事件
            carListView.setOnItemClickListener(new CarItemClickListener(this));

        }else {
            showToast(jsonObj.getString("erroString"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.layout_add_car:
            // Both the empty-state layout and the title icon open the detail screen in add mode.
            case R.id.iv_title_right:
                openActivityWithStringExtra(MyLoveCarDetailAty.class, "action",
                        "action_add_lovecar");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lovecar);
        initViews();
        bindListeners();

    }

    @Override
    protected void onResume() {
        // Loading here instead of in onCreate refreshes the list each time the screen comes back
        // into view, such as after adding a car.
        super.onResume();
        //加载我的爱车列表
        loadLoveCars();
    }
}
