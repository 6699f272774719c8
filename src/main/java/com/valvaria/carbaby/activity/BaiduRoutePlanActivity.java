/*
 * Shows a driving route on a Baidu map, from the position saved in preferences to the destination
 * given by the intent extras "lat" and "lon", and offers ways to navigate there. onCreate injects
 * the views, sets up the map, prepares a storage directory and, only if that succeeds, starts
 * navigation SDK setup. It then launches a route search whose result onGetDrivingRouteResult
 * draws. Tapping the navigator icon after the SDK reports it is initialised either opens a chooser
 * or goes straight to an HTTP coordinate request handled by RouteCallback.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.PrefsUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

public class BaiduRoutePlanActivity extends Activity implements View.OnClickListener, OnGetRoutePlanResultListener {

    @InjectView(R.id.mapView)
    MapView mapView;
    /**
     * Set in initViews, which onCreate runs before the route search, so it is ready when
     * onGetDrivingRouteResult draws on it.
     */
    private BaiduMap baiduMap;
    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView         tvTitle;
    @InjectView(R.id.iv_navigator)
    ImageView ivNavigator;
    /**
     * Filled by initDirs and null when external storage is not mounted; initNavi builds its paths
     * from it.
     */
    private String sdcardPath = null;
    String pendingAddress=null;

    private void initViews() {
        tvTitle.setText("路线规划");
        baiduMap=mapView.getMap();
        // hide the map's built-in zoom controls
        int childCount=mapView.getChildCount();
        for(int i=0;i<childCount;++i){
            View child=mapView.getChildAt(i);
            if(child instanceof ZoomControls){
                // INVISIBLE hides the controls but keeps the space they take up in the map view.
                child.setVisibility(View.INVISIBLE);
            }
        }
        ibBack.setOnClickListener(this);
        ivNavigator.setOnClickListener(this);
    }

    /**
     * Key 0 is always added, and keys 1 and 2 only when the matching app is installed, so the size
     * is at least 1. A size of 1 means neither app is present, and the method goes straight to the
     * coordinate request.
     */
    private void showNavigatorChooser(final double latitude, final double longitude) {
        final SparseArray<String> navigatorSparseArray = new SparseArray<String>();
        navigatorSparseArray.put(0, "直接导航");
        if (AppUtil.isAppInstalled(this, "com.baidu.BaiduMap")) {
            navigatorSparseArray.put(1, "用百度地图导航");
        }
        if (AppUtil.isAppInstalled(this, "com.autonavi.minimap")) {
            navigatorSparseArray.put(2, "用高德地图导航");
        }
        if (navigatorSparseArray.size() == 1) {
            requestCoordinateConversion(latitude, longitude);
        } else if (navigatorSparseArray.size() > 1) {
            String[] items = new String[navigatorSparseArray.size()];
            // keyAt packs the labels densely. If only key 2 exists, items holds the key 0 and key
            // 2 labels at positions 0 and 1, so the listener gets the sparse array to map a
            // position back to its key.
            for (int i = 0; i < navigatorSparseArray.size(); i++) {
                items[i] = navigatorSparseArray.get(navigatorSparseArray.keyAt(i));
            }
            DialogUtils.showListDialog(this, null, items, ivNavigator.getHeight() + 100, new NavigatorItemClickListener(this, navigatorSparseArray, latitude, longitude));
        }
    }

    private void startRoutePlanSearch() {
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(this);

        // The start comes from saved preference strings; if either is not a parseable number,
        // parseDouble throws and onCreate fails.
        PlanNode stNode = PlanNode.withLocation(new LatLng(Double.parseDouble(PrefsUtil.getString("latitude")), Double.parseDouble(PrefsUtil.getString("longitude"))));
        // A missing extra makes that coordinate default to 0.
        PlanNode enNode = PlanNode.withLocation(new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0)));


        // The search runs asynchronously and reports back through the listener registered above.
        search.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    /**
     * Left empty because this activity only issues a driving search, but the listener interface
     * requires the method.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        //创建DrivingRouteOvelray实例
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

            // Only the first returned line is drawn. Any result other than NO_ERROR leaves the map
            // unchanged and shows nothing.
            List<DrivingRouteLine> lineList = drivingRouteResult.getRouteLines();

            DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(baiduMap);
            // Registering the overlay as the marker listener lets its route markers react to taps.
            baiduMap.setOnMarkerClickListener(routeOverlay);
            DrivingRouteLine routeLine = lineList.get(0);
            routeOverlay.setData(routeLine); //设置一个DrivingRouteLine 数据来添加覆盖物
            routeOverlay.addToMap(); //添加覆盖物到地图中
            routeOverlay.zoomToSpan(); //缩放地图，设置能够显示整个路线的缩放等级
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navigator:
                // Until the navigation SDK reports it is initialised, the tap does nothing. This
                // includes the case where initDirs failed and initNavi never ran.
                if (BaiduNaviManager.isNaviInited()) {
                    showNavigatorChooser(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
                }

                break;
            case R.id.ib_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be injected before initViews, which dereferences the injected fields.
        setContentView(R.layout.activity_route_paln);
        ButterKnife.inject(this);
        initViews();

        // Navigation setup needs the directory, so it is skipped when initDirs returns false. The
        // route search below still runs.
        if (initDirs()) {
            initNavi();
        }
        startRoutePlanSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets each lifecycle call after the activity's own.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * Returns true when the folder already exists or mkdir creates it. It returns false when
     * storage is not mounted, when mkdir returns false, or when it throws.
     */
    private boolean initDirs() {
        sdcardPath = getSdcardDir();
        if (sdcardPath != null) {
            File f = new File(sdcardPath, "BNSDKDemo");
            if (!f.exists()) {
                try {
                    boolean succeed = f.mkdir();
                    if (succeed) {
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    private void initNavi() {

        // The native library folder and the SDK root both sit under the external storage path, and
        // NaviInitListener receives the result of initialisation.
        BaiduNaviManager.getInstance().setNativeLibraryPath(sdcardPath + "/BaiduNaviSDK_SO");
        BaiduNaviManager.getInstance().init(this, sdcardPath, "BNSDKDemo", new NaviInitListener(this), null);
    }

    private String getSdcardDir() {
        // Only the mounted state counts; any other state, including read-only, yields null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    // converts the current position and the destination before navigating
    final void requestCoordinateConversion(double latitude, double longitude) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Pairs are written longitude first, with the current position before the destination. For
        // example, saved 30.5/114.3 and destination 31.2/121.4 give "114.3,30.5;121.4,31.2".
        String coords = PrefsUtil.getString("longitude") + "," + PrefsUtil.getString("latitude") + ";" + longitude + "," + latitude;
        String url = "http://api.map.baidu.com/geoconv/v1/?coords=" + coords + "&from=5&to=6&ak=YOUR_BAIDU_AK&mcode=YOUR_SHA1_FINGERPRINT;com.valvaria.carbaby";
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and OkHttp calls RouteCallback on its own worker thread.
        call.enqueue(new RouteCallback(this));


    }

}
