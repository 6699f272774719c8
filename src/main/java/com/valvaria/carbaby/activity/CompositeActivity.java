/*
 * Lists sellers of one service type near the stored location in a pull-to-refresh list. The list
 * can reload from the start or load further pages, with a drop-down menu for picking the type and
 * a placeholder for empty results. requestParks builds the query from tabType, isRefresh and the
 * current list. The reply is handled in onFailure, which creates the adapter, replaces the list or
 * appends to it. onCreate sets up the views and click listeners, then posts message 0 to a
 * CompositeRefreshHandler after 200 ms.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.FilterMenuAdapter;
import com.valvaria.carbaby.adapter.ParkAdapter;
import com.valvaria.carbaby.bean.ParkBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.ParkListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.ScreenUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class CompositeActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

	TextView titleView;
	private TextView filterView;
	private ImageButton backButton;
	/**
	 * The rows shown by parkAdapter; a refresh replaces this list and a load-more reply appends to
	 * it.
	 */
	ArrayList parks;
	private Bundle responseData;
	private RequestSender requestManager;
	private ParkAdapter parkAdapter;

	PullToRefreshListView pullListView;
	private ViewStub noDataStub;
	private View noDataView;

	RelativeLayout titleLayout;
	private PopupWindow popupWindow;
	/**
	 * 是否下拉刷新
	 */
	boolean isRefresh = true;

	String tabType = "0";

	private int titleBarHeight = 0;

	/**
	 * Only flips on each toggle; whether the popup opens or closes is decided in showPopupWindow.
	 */
	private boolean isShow = true;

	/**
	 * Needs noDataView already inflated, which onFailure ensures before calling this. isShown also
	 * checks the visibility of ancestor views, so the visibility is set whenever the view is not
	 * actually on screen.
	 */
	private void updateEmptyView(ArrayList data) {
		if (data.size() == 0) {
			if (!noDataView.isShown()) {
				noDataView.setVisibility(View.VISIBLE);
			}
		} else {
			if (noDataView.isShown()) {
				noDataView.setVisibility(View.GONE);
			}
		}
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		filterView.setOnClickListener(this);
	}

	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		filterView = (TextView) findViewById(R.id.tv_title_right);
		titleView = (TextView) findViewById(R.id.tv_title);

		filterView.setVisibility(View.VISIBLE);
		filterView.setText("筛选");
		titleView.setText("美容装饰");
		noDataStub = (ViewStub) findViewById(R.id.vs_nodata);
		pullListView = (PullToRefreshListView) findViewById(R.id.lv_list);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 上拉加载的文本设置
		ILoadingLayout startLabels = pullListView.getLoadingLayoutProxy(false, true);
		startLabels.setPullLabel("上拉加载...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开可以刷新...");
		pullListView.setScrollingWhileRefreshingEnabled(true);
		// 刷新监听器
		pullListView.setOnRefreshListener(new CompositePullRefreshListener(this));
		// 列表点击监听器
		pullListView.setOnItemClickListener(new CompositeParkItemListener(this));

		ScreenUtil screenUtil = new ScreenUtil(this);
		titleBarHeight = screenUtil.dpToPx(45.0F);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = layoutInflater.inflate(R.layout.listview, null);
		ListView listview = (ListView) popView.findViewById(R.id.list_base);
		String[] labels = { "美容装饰", "维修保养", "功能升级", "快修救援" };
		String[] types = { "0", "1", "2" };

		listview.setAdapter(new FilterMenuAdapter(this, labels));
		listview.setOnItemClickListener(new CompositeFilterItemListener(this, types, labels));

		// The popup spans the full screen width, and its height is the screen height minus
		// titleBarHeight. At density 3 the 45 dp bar is 135 px, so a 1920 px tall screen gives
		// 1785 px. The last constructor argument makes the popup focusable.
		int popWidth = ScreenUtil.getScreenWidth(this);
		int popHeight = ScreenUtil.getScreenHeight(this);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(popView, popWidth, popHeight - titleBarHeight, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// 设置透明背景
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		// 设置动画效果
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
	}

	private void toggleFilter() {
		if (isShow) {
			isShow = false;
			showPopupWindow(titleLayout);
		} else {
			isShow = true;
			showPopupWindow(titleLayout);
		}
	}

	final void requestParks() {
		// A new RequestSender is created for every request.
		requestManager = new RequestSender(this);
		requestManager.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "getSellerByType");
		// Coordinates come from preferences and fall back to fixed default values when none are
		// stored.
		params.put("latitude", PrefsUtil.getString("latitude", "39.542637"));
		params.put("longitude", PrefsUtil.getString("longitude", "116.232922"));
		// lastdateId is the paging key. It is "0" on a refresh or when nothing is listed yet,
		// which asks for the first page. Otherwise it is the sellerId of the last row; for
		// example, with 10 rows it is the sellerId of parks.get(9).
		if (isRefresh) {
			params.put("lastdateId", "0");
		} else {
			if (parks == null || parkAdapter == null || parkAdapter.getCount() == 0) {
				params.put("lastdateId", "0");
			} else {
				params.put("lastdateId", ((ParkBean) parks.get(parkAdapter.getCount() - 1)).getSellerId() + "");
			}
		}
		params.put("tab", tabType);
		// A non-empty city_selected preference wins; otherwise cityName is used, defaulting to 北京.
		params.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil.getString("city_selected"));
		requestManager.send(params, this);
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		showToast(result);
		pullListView.onRefreshComplete();
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		if (noDataView == null) {
			// A ViewStub can be inflated only once, so the inflated view is kept and reused.
			noDataView = noDataStub.inflate();
		}
		try {
			responseData = ParkListParser.parse(response);
			if ("0".equals(responseData.getString("status"))) {
				showToast(responseData.getString("erroString"));
			} else if ("1".equals(responseData.getString("status"))) {
				// 首次加载数据
				if (parks == null || parkAdapter == null) {
					parks = (ArrayList) responseData.getSerializable("lists");
					parkAdapter = new ParkAdapter(this, parks);
					pullListView.setAdapter(parkAdapter);
					// This path returns early, so it completes the refresh itself.
					pullListView.onRefreshComplete();
					updateEmptyView(parks);
					return;
				} else {
					// A refresh swaps in a new list and adapter, while a load-more reply appends
					// to parks and notifies the existing adapter.
					if (isRefresh) {
						parks = (ArrayList) responseData.getSerializable("lists");
						parkAdapter = new ParkAdapter(this, parks);
						pullListView.setAdapter(parkAdapter);
						updateEmptyView(parks);
					} else {
						parks.addAll((ArrayList) responseData.getSerializable("lists"));
						parkAdapter.notifyDataSetChanged();
						updateEmptyView(parks);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		pullListView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			toggleFilter();
			break;
		case R.id.ib_title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_composite);
		initViews();
		bindClickListeners();
		new Handler(new CompositeRefreshHandler(this)).sendEmptyMessageDelayed(0, 200);
	}

	/**
	 * 显示或关闭PopupWindow
	 * 
	 * @param v
	 */
	public void showPopupWindow(View v) {
		if (!popupWindow.isShowing()) {
			// Anchored below v and shifted right by the value of v's layout-params width.
			popupWindow.showAsDropDown(v, v.getLayoutParams().width, 0);
		} else {
			popupWindow.dismiss();
		}
	}
}
