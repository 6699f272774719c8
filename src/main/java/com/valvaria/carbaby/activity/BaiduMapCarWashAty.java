/*
 * Shows nearby car-wash sellers as markers on a Baidu map. onCreate sets zoom 15, enables the
 * my-location layer and starts a LocationClient that fixes every second and reports to
 * CarWashLocationListener. Each onResume centres the map on the latitude and longitude stored in
 * "UserInfo" and sends a list request with those values and a city. The reply is parsed in
 * onFailure, while onSuccess only logs; status "1" redraws the markers, each carrying its seller
 * bean for CarWashMarkerClickListener. Location updates stop in onStop and restart in onRestart.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * 定位和显示附近洗车机构
 */
public class BaiduMapCarWashAty extends Activity implements ResultCallback{
	private ImageButton backButton;
	private TextView titleText;
	
	private ImageButton rightButton;
	
	private RequestSender httpRequest;
	private SharedPreferences prefs;
	private Bundle responseBundle;
	/**
	 * Holds CarWashBean items from the last status "1" reply; it is replaced on each such reply.
	 */
	private ArrayList carWashList;
	
	/*搜索结果数量*/
	private TextView searchResultText;
	
	// 定位相关
	private LocationClient locationClient;
	private CarWashLocationListener locationListener;
	boolean firstFix = true;
	boolean infoWindowShown = false;
	MapView mapView;
	BaiduMap baiduMap;
	LayoutInflater inflater;
	InfoWindow infoWindow;
	Marker selectedMarker;
	
	/**
	 * Built with this activity. onDestroy posts what 1 to it after 5000 ms.
	 */
	private Handler handler = new BaiduMapCarWashHandler(this);

	private void initViews(){
		backButton = (ImageButton) this.findViewById(R.id.ib_back);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		rightButton = (ImageButton) this.findViewById(R.id.iv_title_right);
		searchResultText = (TextView) this.findViewById(R.id.tv_map_search_result);
		titleText.setText("洗车");
		rightButton.setImageResource(R.mipmap.bar_list);
		rightButton.setOnClickListener(new CarWashListButtonClickListener(this));
		backButton.setOnClickListener(new BaiduMapCarWashBackClickListener(this));
	}
	/**
	 * 这段代码实现了在地图上 描点
	 *
	 * @param datas carwashList
	 */
	private void showCarWashMarkers(ArrayList datas) {
		// Removes every earlier overlay, so each reply replaces the markers instead of adding
		// duplicates.
		baiduMap.clear();
		searchResultText.setVisibility(View.VISIBLE);
		
		// The span covers exactly the digits of the count and starts at the fixed offset 9, so the
		// formatted map_result text must place the number at index 9. For example, 12 results give
		// length 2 and a blue span over characters 9 to 11.
		int length = Integer.toString(datas.size()).length();
		String result = getResources().getString(R.string.map_result, datas.size());
		SpannableStringBuilder builder = new SpannableStringBuilder(result);
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_map_search));
		builder.setSpan(blueSpan, 9, 9 + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		searchResultText.setText(builder);
		
		// With zero results the text still shows the count and the map stays cleared, but no
		// marker listener is set.
		if (datas.size() != 0) {
			for (int i = 0; i < datas.size(); i++) {
				CarWashBean carWashBean = (CarWashBean) datas.get(i);
				Bundle bundle = new Bundle();
				// Stored under "bean" in the marker's extra info, so a marker tap can recover its
				// seller.
				bundle.putSerializable("bean", carWashBean);
				LatLng carWashLatlng = new LatLng(carWashBean.getSellerLatitude(), carWashBean.getSellerLongitude());
				/*
				 * 在地图载入的时候的加载图标页面
				 * */
				BitmapDescriptor icon = BitmapDescriptorFactory
						.fromAsset("wash_poi.png");
				// 创建Marker属性
				MarkerOptions option = new MarkerOptions().position(carWashLatlng).icon(icon).extraInfo(bundle);
				// 在地图上添加Marker，并显示
				baiduMap.addOverlay(option);
			}
			// Set once after the loop; each redraw installs a new listener.
			baiduMap.setOnMarkerClickListener(new CarWashMarkerClickListener(this));
		}
	}
	
	/**
	 * 移动地图到定位点（latitude， longitude）
	 */
	private void moveToSavedLocation() {
		// A missing key falls back to "0", giving (0, 0). A stored empty string would make
		// parseDouble throw NumberFormatException.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(
				new LatLng(Double.parseDouble(prefs.getString("latitude", "0")), Double.parseDouble(prefs.getString("longitude", "0")))
		);
		baiduMap.animateMapStatus(u);
	}
	
	private void requestCarWashList() {
		// A new RequestSender is made for each request, and this activity receives the result.
		httpRequest = new RequestSender(this);
		httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "washcarSellerListASMap");
		params.put("latitude", prefs.getString("latitude", ""));
		params.put("longitude", prefs.getString("longitude", ""));
		// Uses "city_selected" when it is non-empty, otherwise "cityName" with "北京" as the
		// default. With neither value saved, the city sent is "北京".
		params.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京"): PrefsUtil.getString("city_selected"));
		httpRequest.send(params,this);
	}
	
	@Override
	public void onSuccess(String response) {
		// Only logs; the marker update happens in onFailure below.
		Logger.debug(response);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		try {
			responseBundle = CarWashListParser.parse(response);
			
			// Status "0" shows the server's "erroString" message and stops. Status "1" draws
			// markers. Any other status, or a JSONException, leaves the map unchanged.
			if ("0".equals(responseBundle.getString("status"))) {
				Toast.makeText(BaiduMapCarWashAty.this, responseBundle.getString("erroString"), Toast.LENGTH_SHORT).show();
				return;
			} else if ("1".equals(responseBundle.getString("status"))) {
				carWashList = (ArrayList) responseBundle.getSerializable("lists");
				showCarWashMarkers(carWashList);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidmap);
		// Assigned before onResume first runs, which reads it in moveToSavedLocation and
		// requestCarWashList.
		prefs =getSharedPreferences("UserInfo", MODE_PRIVATE);
		inflater = getLayoutInflater();
		initViews();
		/*地图初始化*/
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		/*设置缩放级别*/
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15.0f);
		baiduMap.setMapStatus(mapStatusUpdate);
		
		// 显示当前位置
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);
		locationListener = new CarWashLocationListener(this);
		locationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setOpenGps(true); // 打开gps
		// bd09ll yields latitude and longitude in Baidu's own datum, the same form this map uses.
		option.setCoorType("bd09ll"); // 坐标系统
		// The location is requested every 1000 ms while the client is running.
		option.setScanSpan(1000); // 每隔1秒请求一次定位
		option.setIsNeedAddress(true); // 是否需要位置描述
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener); // 注册定位监听
		locationClient.start(); // 开启定位
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The my-location layer is turned off and the listener unregistered before the map view is
		// destroyed.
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
		// Every resume re-centres the map and re-requests the list, so returning to the screen
		// refreshes the markers.
		moveToSavedLocation();
		requestCarWashList();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping in onStop pairs with starting in onRestart; onCreate covers the first start.
		locationClient.stop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		locationClient.start();
	}
}
