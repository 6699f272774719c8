/*
 * Map screen that centers on the user's last saved position and shows nearby car-wash sellers as
 * markers. onCreate sets up the map at zoom 15 with a location layer, and starts a LocationClient
 * that reports through MapLocationListener. Each onResume recenters on the latitude and longitude
 * stored in the UserInfo preferences and asks the seller endpoint for sellers around that point.
 * The reply comes back through the ResultCallback methods, where a status of 1 redraws all
 * markers. The location client is stopped in onStop, restarted in onRestart and unhooked in
 * onDestroy.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CarWashListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class BaiduMapICarAty extends Activity implements ResultCallback {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnList;
    private TextView tvSearchResult;

    private RequestSender requestHelper;
    private SharedPreferences userInfoPrefs;
    private Bundle result;
    private ArrayList carWashBeans;
    MapView mapView;
    BaiduMap baiduMap;
    InfoWindow infoWindow;
    LayoutInflater inflater;
    Marker marker;
    private LocationClient locationClient;
    private MapLocationListener locationListener;
    boolean firstLocate = true;//首次定位标记
    boolean started = false;
    /**
     * This handler receives the delayed message with what 1 that onDestroy posts.
     */
    private Handler handler = new DelayedExitHandler(this);

    private void initViews() {
        btnBack = (ImageButton) findViewById(R.id.ib_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnList = (ImageButton) findViewById(R.id.iv_title_right);
        tvSearchResult = (TextView) findViewById(R.id.tv_map_search_result);

        tvTitle.setText("i车保");
        btnList.setImageResource(R.mipmap.bar_list);
        btnList.setOnClickListener(new SellerListClickListener(this));
        btnBack.setOnClickListener(new BaiduMapCarWashBackClickListener(this));
    }

    private void showMarkers(ArrayList list) {
        // Clearing first makes each reply replace the previous markers, since onResume requests
        // sellers every time the screen returns.
        baiduMap.clear();
        tvSearchResult.setVisibility(View.VISIBLE);
        int length = Integer.toString(list.size()).length();
        String text = getResources().getString(R.string.map_result, list.size());
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        // Colours just the count. For 12 sellers the digit length is 2, so characters 9 to 11 are
        // highlighted. This assumes map_result places the number at index 9.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_map_search)), 9, length + 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSearchResult.setText(s);
        // With no sellers the zero count is still shown, but no markers or click listener are
        // added.
        if (list.size() == 0) return;

        for (int i = 0; i < list.size(); i++) {
            CarWashBean bean = (CarWashBean) list.get(i);
            Bundle arg = new Bundle();
            // Each marker carries its seller bean as extra info under the key bean.
            arg.putSerializable("bean", bean);
            LatLng point = new LatLng(bean.getSellerLatitude(), bean.getSellerLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromAsset("icar_poi.png");
            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(arg);
            baiduMap.addOverlay(option);
        }

        // One listener covers every marker, and it is set again on each redraw.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    private void moveToLastLocation() {
        // A missing coordinate falls back to 0. A stored value that is not a number makes
        // parseDouble throw.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(userInfoPrefs.getString("latitude", "0")),
                Double.parseDouble(userInfoPrefs.getString("longitude", "0"))));
        baiduMap.animateMapStatus(update);
    }

    private void requestSellers() {
        requestHelper = new RequestSender(this);
        requestHelper.setUrl("http://203.0.113.10/app/sellerAction");

        Map params = new HashMap();
        params.put("type", "washcarSellerListASMap");
        params.put("latitude", userInfoPrefs.getString("latitude", ""));
        params.put("longitude", userInfoPrefs.getString("longitude", ""));
        params.put("tab", "4");
        // Sends the user-selected city when one is set, otherwise the saved city name, defaulting
        // to 北京.
        params.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil.getString("city_selected"));
        requestHelper.send(params, this);
    }

    @Override
    public void onSuccess(String message) {
        // Only logs the message; seller data is not read here.
        Logger.error(message);
    }

    @Override
    public void onFailure(String message) {
        Logger.info(message);
        try {
            // Parses the reply into a Bundle. Status 0 shows erroString as a toast, status 1 takes
            // the lists entry as the sellers to draw, and any other status does nothing. Malformed
            // JSON shows the raw reply as a toast instead.
            result = CarWashListParser.parse(message);
            if ("0".equals(result.getString("status"))) {
                Toast.makeText(this, result.getString("erroString"), Toast.LENGTH_SHORT).show();
            }
            else if ("1".equals(result.getString("status"))) {
                carWashBeans = (ArrayList) result.getSerializable("lists");
                showMarkers(carWashBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidmap);

        userInfoPrefs = getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
        inflater = getLayoutInflater();

        initViews();

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // The initial zoom level of 15 applies before any location arrives.
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(zoom);
        //普通定位模式
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        //设置定位图层配置信息
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
        //允许定位图层
        baiduMap.setMyLocationEnabled(true);

        locationListener = new MapLocationListener(this);
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll");
        // Requests a fix every 1000 ms in bd09ll coordinates with address details, with GPS
        // enabled.
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down in order: turn off the location layer, detach the listener so no more fixes
        // are delivered to it, and destroy the map view. Finally it posts message 1 to the handler
        // after 5000 ms.
        baiduMap.setMyLocationEnabled(false);
        locationClient.unRegisterLocationListener(locationListener);
        mapView.onDestroy();
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Recentering before the request keeps both the map and the seller search around the
        // stored coordinates.
        moveToLastLocation();
        requestSellers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here and restarting in onRestart pauses location updates while the screen is
        // not visible.
        locationClient.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        locationClient.start();
    }
}
