/*
 * Shows a driving route from the user's stored position to the destination passed in the intent
 * extras "lon" and "lat", and can launch turn-by-turn navigation. Each onResume creates a
 * navigation map view and adds it to mapview_layout, then plans the route if a longitude is stored
 * in "UserInfo". onPause clears the route observer and removes the view again, so the map is
 * rebuilt on every resume. The title-bar "导航" text triggers startNavigation through a click
 * listener.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图
 */
public class BaiduMapNavigationActivity extends BaseActivity {
	private ImageButton backButton;
    private TextView titleText;
	private TextView rightText;
	
	private MapGLSurfaceView mapView = null;
	RoutePlanModel  routePlanModel = null;
    
    private Intent intent;
    private SharedPreferences prefs;
    
	/**
	 * Created once, registered in planRoute on each resume and cleared in onPause.
	 */
	private IRouteResultObserver resultObserver = new RoutePlanResultObserver(this);
    
    /**
     * Takes coordinates as degrees scaled by 100000 and truncated to int; for example, 116.40387
     * becomes 11640387.
     */
    private void planRoute(int startLon, int startLat, int endLon, int endLat) {
		// RoutePlanNode takes latitude before longitude, the reverse of this method's parameter
		// order.
		RoutePlanNode startNode = new RoutePlanNode(startLat, startLon, 1, "起点", "地址");
		RoutePlanNode endNode = new RoutePlanNode(endLat, endLon, 4, "终点", "地址");

        List<RoutePlanNode> list = new ArrayList<RoutePlanNode>(2);
        list.add(startNode);
        list.add(endNode);
		
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
		BNRoutePlaner.getInstance().setCalcMode(2);
		BNRoutePlaner.getInstance().setRouteResultObserver(resultObserver);
		
        // A false return means the points were rejected and only a toast is shown. Otherwise
        // results arrive later through resultObserver.
        if (!BNRoutePlaner.getInstance().setPointsToCalcRoute(list, 1)) {
        	showToast("规划失败");
        	return;
        }
    }
    
    private void initViews() {
    	backButton = (ImageButton) this.findViewById(R.id.ib_title_back);
		rightText = (TextView) this.findViewById(R.id.tv_title_right);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("导航");
		
		titleText.setText("驾车路线");
		
		backButton.setOnClickListener(new BaiduMapNavigationBackClickListener(this));
		rightText.setOnClickListener(new BaiduMapNavigationStartClickListener(this));
    }

    private void initMap() {
        // Below API 14 the previous native map view is destroyed before a new one is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	BaiduNaviManager.getInstance().destroyNMapView();
        }
        
        // A new map view is made on each resume, because onPause removes the previous one from the
        // layout.
        mapView = BaiduNaviManager.getInstance().createNMapView(this);
        
        BNMapController.getInstance().setLevel(14.0f);
        BNMapController.getInstance().setLayerMode(0);
        
        setCompassPosition();
        
        // The map is centred only when a longitude is stored; the latitude is then assumed to be
        // present as well, with the same scaling by 100000.
        if (!TextUtils.isEmpty(prefs.getString("longitude", ""))) { 
	        BNMapController.getInstance().locateWithAnimation((int) (Double.parseDouble(prefs.getString("longitude", "")) * 100000.0),
	        		(int) (Double.parseDouble(prefs.getString("latitude", "")) * 100000.0));
        }
    }

    /**
     * 设置指南针位置
     */
    private void setCompassPosition() {
        // Places the compass 30 dp in from the right edge and 126 dp down. On a 1080-pixel-wide
        // screen at density 3 that gives x = 1080 - 90 = 990 and y = 378.
        int w = getResources().getDisplayMetrics().widthPixels;
        
        BNMapController.getInstance().resetCompassPosition(w - ScreenUtil.dip2px(BaiduMapNavigationActivity.this, 30),
                ScreenUtil.dip2px(BaiduMapNavigationActivity.this, 126), -1);
    }
    
    final void startNavigation() {
        // Only longitude is checked; an empty stored latitude would make parseDouble throw.
        if (TextUtils.isEmpty(prefs.getString("longitude", ""))) {
			showToast("未定位到经纬度");
        } else {
        	// BNaviPoint takes longitude first. Missing destination extras default to 0.0.
        	BNaviPoint startPoint = new BNaviPoint(Double.parseDouble(prefs.getString("longitude", "")), Double.parseDouble(prefs.getString("latitude", "")), "", BNaviPoint.CoordinateType.BD09_MC);
        	BNaviPoint endPoint = new BNaviPoint(intent.getDoubleExtra("lon", 0.0), intent.getDoubleExtra("lat", 0.0), "", BNaviPoint.CoordinateType.BD09_MC);
        	        	
        	BaiduNaviManager.getInstance().launchNavigator(this, startPoint, endPoint, 2, true, 1, new NavigationStartListener(this));
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_baidmap_navigator);
    	prefs =getSharedPreferences("UserInfo", MODE_PRIVATE);
        intent = getIntent();
        initViews();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// Clearing the observer stops later route results from reaching this activity while it is
    	// paused.
    	BNRoutePlaner.getInstance().setRouteResultObserver(null);
    	
    	((ViewGroup) findViewById(R.id.mapview_layout)).removeAllViews();
    	BNMapController.getInstance().onPause();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// Must run before addView below, because it creates the mapView being added.
    	initMap();
    	
    	((ViewGroup) findViewById(R.id.mapview_layout)).addView(mapView);
    	BNMapController.getInstance().onResume();
    	
    	// Without a stored longitude the map still shows, but no route is planned.
    	if (!TextUtils.isEmpty(prefs.getString("longitude", ""))) {
	        planRoute((int) (Double.parseDouble(prefs.getString("longitude", "")) * 100000.0), (int) (Double.parseDouble(prefs.getString("latitude", "")) * 100000.0),
	        		(int) (intent.getDoubleExtra("lon", 0.0) * 100000.0), (int) (intent.getDoubleExtra("lat", 0.0) * 100000.0));
    	}
    }
}
