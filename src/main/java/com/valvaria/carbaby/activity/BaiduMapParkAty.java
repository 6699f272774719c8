/*
 * Shows parking lots as markers on a map centred on the user's saved position. onCreate builds the
 * title bar and map at zoom 15, then starts a location client that reports to
 * ParkLocationListener. Each onResume pans the map to the latitude and longitude stored in the
 * "UserInfo" preferences and posts a carpark-list request. The reply arrives in onFailure, is
 * parsed by CarParkListParser, and status "1" hands the list to showParks, which redraws one
 * marker per ParkBean. Location updates stop in onStop, restart in onRestart, and the listener is
 * unregistered in onDestroy.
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
import com.valvaria.carbaby.bean.ParkBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CarParkListParser;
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
 * Receives request results through ResultCallback; the result list is a raw ArrayList whose items
 * are cast to ParkBean when drawn.
 */
@SuppressWarnings({ "deprecation", "rawtypes" })
public class BaiduMapParkAty extends Activity implements ResultCallback {

	// Layout
	private ImageButton backButton;
	private TextView titleView;
	private ImageButton listButton;
	// These fields are package-private, unlike the views above, so other classes in this package
	// can reach them; this class assigns only mapView, baiduMap and inflater.
	MapView mapView;
	BaiduMap baiduMap;
	InfoWindow infoWindow;
	LayoutInflater inflater;
	Marker marker;
	
	private TextView searchResultView;
	// logic
	private LocationClient locationClient;
	private ParkLocationListener locationListener;
	// Start as true and false; no method in this class changes them.
	boolean firstFix = true;
	boolean infoWindowShown = false;
	private SharedPreferences prefs;
	private RequestSender request;
	// Replaced by every parsed reply; parkBeans holds the list from the last reply whose status
	// was "1".
	private Bundle resultData;
	private ArrayList parkBeans;

	// Built with this activity; onDestroy posts message 1 to it.
	private Handler handler = new BaiduMapParkHandler(this);



	// findViewById searches the layout set in onCreate, so this must run after setContentView.
	@SuppressWarnings("unchecked")
	private void initViews() {
		this.backButton = (ImageButton) this.findViewById(R.id.ib_back);
		this.titleView = (TextView) this.findViewById(R.id.tv_title);
		this.listButton = (ImageButton) this.findViewById(R.id.iv_title_right);
		searchResultView = (TextView) findViewById(R.id.tv_map_search_result);
		titleView.setText("停车");
		listButton.setImageResource(R.mipmap.bar_list);
		listButton.setOnClickListener(new ParkListButtonClickListener(this));
		this.backButton.setOnClickListener(new BaiduMapParkBackClickListener(
				this));
	}


	@SuppressWarnings({ "unchecked"})
	private void showParks(ArrayList beans) {
		// Every existing overlay is removed first, so a reply after each onResume replaces the
		// markers instead of stacking duplicates.
		baiduMap.clear();
		if (beans != null) {
			searchResultView.setVisibility(View.VISIBLE);
			// Digit count of the result count, e.g. 23 results gives 2, so the coloured span
			// covers characters 9 and 10 (end index 11 is exclusive); the formatted string must
			// place the count at index 9.
			int length = Integer.toString(beans.size()).length();
			String result = getResources().getString(R.string.map_result,
					beans.size());
			SpannableStringBuilder span = new SpannableStringBuilder(result);
			span.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.text_map_search)), 9, 9 + length,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			searchResultView.setText(span);
		}

		// Markers and the click listener are added only for a non-empty list; an empty list leaves
		// only the count line.
		if (beans.size() != 0) {
			for (int i = 0; i < beans.size(); i++) {
				ParkBean bean = (ParkBean) beans.get(i);
				Bundle bundle = new Bundle();
				// Each marker carries its bean under key "bean", so the tapped lot can be
				// recovered from the marker's extra info.
				bundle.putSerializable("bean", bean);
				LatLng latLng = new LatLng(bean.getSellerLatitude(),
						bean.getSellerLongitude());
				// The same asset icon is loaded again for every marker.
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromAsset("stop_poi.png");

				MarkerOptions options = new MarkerOptions().position(latLng)
						.icon(bitmap).extraInfo(bundle);
				baiduMap.addOverlay(options);
			}
			// A new listener replaces the previous one on each redraw.
			baiduMap.setOnMarkerClickListener(new ParkMarkerClickListener(this));
		}
	}

	private void moveToSavedLocation() {
		// Missing preferences default to "0", so with no saved position the map animates to
		// latitude 0, longitude 0.
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(prefs.getString("latitude", "0")), Double.parseDouble(prefs.getString("longitude", "0"))));
		baiduMap.animateMapStatus(update);
	}

	private void requestParks() {
		// A new sender is made per request; its reply comes back to this activity's onSuccess or
		// onFailure.
		request = new RequestSender(this);
		request.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", "carparkListAsMap");
		// Unlike moveToSavedLocation, missing coordinates are sent as empty strings here.
		map.put("latitude", prefs.getString("latitude", ""));
		map.put("longitude", prefs.getString("longitude", ""));
		// Uses the selected city when it is non-empty, otherwise the stored cityName, with "北京" as
		// the last default.
		map.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil.getString("city_selected"));
		request.send(map, this);
	}

	@Override
	public void onSuccess(String error) {
		// Only logs the string; nothing on the map changes.
		Logger.debug(error);
	}

	@Override
	public void onFailure(String info) {
		Logger.info(info);
		try {
			// The response body is parsed here: status "0" shows the server's erroString as a
			// toast, "1" redraws the markers, and any other status does nothing.
			resultData = CarParkListParser.parse(info);
			if ("0".equals(resultData.getString("status"))) {
				Toast.makeText(this, resultData.getString("erroString"),
						Toast.LENGTH_SHORT).show();
			} else if ("1".equals(resultData.getString("status"))) {
				parkBeans = (ArrayList) resultData.getSerializable("lists");
				showParks(parkBeans);
			}
		} catch (JSONException e) {
			// A parse error is only printed, so the map keeps its previous markers.
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidmap);
		prefs = this.getSharedPreferences("UserInfo", MODE_PRIVATE);
		inflater = this.getLayoutInflater();
		initViews();
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Zoom 15 is applied before any location fix arrives.
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
		baiduMap.setMapStatus(update);

		// Turns on the own-position layer in NORMAL mode with direction shown and no custom
		// marker.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);
		locationListener = new ParkLocationListener(this);
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		// bd09ll coordinates match the map's own coordinate system, so fixes can be placed without
		// conversion.
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);// 每隔一秒钟一次定位请求
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener);
		// Fixes keep arriving until onStop; onRestart starts the client again.
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The position layer is disabled and the listener unregistered before mapView.onDestroy,
		// so no further fixes reach a destroyed map.
		baiduMap.setMyLocationEnabled(false);
		locationClient.unRegisterLocationListener(locationListener);
		mapView.onDestroy();
		// Queues message 1 to reach the handler five seconds after destruction.
		handler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The MapView must be told of pause and resume alongside the activity.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen re-centres on the saved position and fetches the list again, so
		// markers refresh on every resume.
		mapView.onResume();
		// Restore preference
		moveToSavedLocation();
		// Request carpark data
		requestParks();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping while hidden ends the one-second fix requests until onRestart.
		locationClient.stop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		locationClient.start();
	}

}
