/*
 * Offers four map-app icons; tapping one checks through AppUtil whether that app's package is
 * installed and either launches it or shows a toast naming the missing app. Views are bound and
 * listeners set in onCreateView, the back button is hidden there, and the title is filled in once
 * the activity exists.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.AppUtil;

import java.net.URISyntaxException;

public class NavigationFragment extends BaseFragment implements View.OnClickListener {

    private TextView titleText;
    private ImageButton backButton;
    private ImageView baiduMapView;
    private ImageView sogouMapView;
    private ImageView amapView;
    private ImageView tencentMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_navigation, container, false);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        backButton = (ImageButton) view.findViewById(R.id.ib_title_back);
        baiduMapView = (ImageView) view.findViewById(R.id.map_baidu);
        sogouMapView = (ImageView) view.findViewById(R.id.map_sogou);
        amapView = (ImageView) view.findViewById(R.id.map_amap);
        tencentMapView = (ImageView) view.findViewById(R.id.map_tencent);
        backButton.setVisibility(View.GONE);
        setClickListeners();
        return view;
    }
    
    private void setClickListeners() {
        baiduMapView.setOnClickListener(this);
        sogouMapView.setOnClickListener(this);
        amapView.setOnClickListener(this);
        tencentMapView.setOnClickListener(this);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so titleText is already bound here.
        titleText.setText("导航");
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.map_baidu:
            // Each case follows the same pattern: the package check comes first, because starting
            // an activity that no installed app handles throws ActivityNotFoundException.
            boolean isBaiduMapInstalled = AppUtil.isAppInstalled(getActivity(), "com.baidu.BaiduMap");
            if(isBaiduMapInstalled) {
                Intent intent = null ;
                try {
                    // Intent.getIntent parses an intent: URI string into an Intent carrying the
                    // scheme and target package written in it.
                    intent = Intent.getIntent("intent://map/#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            } else {
                showToast("未安装百度地图");
            }
            
            break;
        case R.id.map_sogou:
            boolean isSogouMapInstalled = AppUtil.isAppInstalled(getActivity(), "com.sogou.map.android.maps");
            if(isSogouMapInstalled) {
                // Two of the apps are started by explicit package and activity class through
                // AppUtil.startAppActivity; the other two are started from a URI.
                AppUtil.startAppActivity(getActivity(), "com.sogou.map.android.maps", "com.sogou.map.android.maps.SplashActivity");
            } else {
                showToast("未安装搜狗地图");
            }
            break;
        case R.id.map_amap:
            boolean isAmapInstalled = AppUtil.isAppInstalled(getActivity(), "com.autonavi.minimap");
            if(isAmapInstalled) {
                Intent it = null;
                try {
                    // This app is opened with ACTION_VIEW on its own URI scheme, which the
                    // installed app resolves; the query names this app as the caller.
                    it = new Intent(Intent.ACTION_VIEW);
                    it.addCategory(Intent.CATEGORY_DEFAULT);
                    it.setData(Uri.parse("androidamap://myLocation?sourceApplication=carbaby"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(it);
            } else {
                showToast("未安装高德地图");
            }
            break;
            
        case R.id.map_tencent:
            boolean isTencentMapInstalled = AppUtil.isAppInstalled(getActivity(), "com.tencent.map");
            if(isTencentMapInstalled) {
                AppUtil.startAppActivity(getActivity(), "com.tencent.map", "com.tencent.map.WelcomeActivity");
            } else {
                showToast("未安装腾讯地图");
            }
            break;
        }
    }
    
}
