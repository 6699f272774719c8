/*
 * Lists partner sellers near the user beneath a header holding four category links and an ad
 * carousel. onCreate injects the views, sends the first cooperateSellerList request, attaches the
 * refresh and item listeners, inflates the header and asks for ad pictures. The seller reply comes
 * back through onFailure, which reads the JSON status. It then builds the adapter over the shared
 * cooperates list, replaces the rows when firstPage is set, or appends the next page. firstPage
 * and the adapter's count together decide whether a request starts over or continues after the
 * last loaded seller.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.alibaba.fastjson.JSONArray;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CooperateAdapter;
import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车·生活
 */
public class CarLifeActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

	@InjectView(R.id.tv_title)
	TextView titleName;

	@InjectView(R.id.lv_list)
	PullableListView lv;


	private CooperateAdapter cooperateAdapter;
	/**
	 * Backing list shared by every adapter built here. Because each adapter is created over this
	 * same instance, appending to it and calling notifyDataSetChanged shows the new page.
	 */
	ArrayList<CooperateBean> cooperates = new ArrayList();

	@InjectView(R.id.layout_refresh_view)
	PullToRefreshLayout refreshView;
	
	/**
	 * Set in initHeaderView during onCreate, so it is in place when onResume and onPause start and
	 * stop its auto-scroll.
	 */
	InfiniteIndicatorLayout indicatorLayout;

	/**
	 * When true, the next request asks for lastdateId 0 and the reply replaces the list. When
	 * false, it continues after the last loaded seller and the reply is appended.
	 */
	boolean firstPage = true;

	private void initHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.activity_carlife_head_view, null);
		TextView tvFood = (TextView) headerView.findViewById(R.id.tv_food);
		TextView tvAmusement = (TextView) headerView.findViewById(R.id.tv_amusement);
		TextView tvShop = (TextView) headerView.findViewById(R.id.tv_shop);
		TextView tvSelfDriving = (TextView) headerView.findViewById(R.id.tv_self_driving);
		tvFood.setOnClickListener(this);
		tvAmusement.setOnClickListener(this);
		tvShop.setOnClickListener(this);
		tvSelfDriving.setOnClickListener(this);

		indicatorLayout = (InfiniteIndicatorLayout) headerView.findViewById(R.id.indicator_default_circle);
		indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
		indicatorLayout.setInfinite(true);
		indicatorLayout.setScrollDurationFactor(3);	
		// Header rows count in the ListView's item positions.
		lv.addHeaderView(headerView);
		
	}

	final void requestCooperates() {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map reqMap = new HashMap();
		reqMap.put("type", "cooperateSellerList");
		// Stored coordinates are used when present; otherwise these fixed defaults are sent.
		reqMap.put("latitude", PrefsUtil.getString("latitude", "39.542637"));
		reqMap.put("longitude", PrefsUtil.getString("longitude", "116.232922"));
		// Tab is fixed at "0" here, while CarLifeCategoryActivity sends the category code from its
		// intent.
		reqMap.put("tab", "0");
		// paging: continue after the last seller already loaded
		if (firstPage) {
			reqMap.put("lastdateId", "0");
		} else if (cooperates == null || cooperateAdapter == null || cooperateAdapter.getCount() == 0) {
			reqMap.put("lastdateId", "0");
		} else {
			// The adapter's count is used as an index into cooperates, so the two must agree.
			// Example: with 10 rows, lastdateId is the sellerId of cooperates.get(9).
			reqMap.put("lastdateId", "" + ((CooperateBean) cooperates.get(cooperateAdapter.getCount() - 1)).getSellerId());
		}
		// An empty city_selected falls back to the stored cityName, and then to "北京".
		reqMap.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil
			.getString("city_selected"));
		Logger.debug(reqMap.toString());
		requester.send(reqMap, this);
	}

	private void requestAdPics() {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/systemAction");
		Map reqMap = new HashMap();
		reqMap.put("type", "getAdPic");
		reqMap.put("tab", "1");
		// The ad reply is handled by CarLifeAdCallback rather than by this activity's seller
		// callbacks.
		requester.send(reqMap, new CarLifeAdCallback(this));
	}

	/**
	 * Handles messages whose what is 0 and whose obj is an InfiniteIndicatorLayout, starting that
	 * carousel's auto-scroll.
	 */
	Handler handler = new AdScrollHandler();

	@Override
	public void onSuccess(String msg) {
		// Rebuilds the adapter over the current cooperates list without changing its contents, and
		// ends the refresh animation.
		Logger.debug(msg);
		showToast(msg);
		refreshView.refreshFinish(0);
		cooperateAdapter = new CooperateAdapter(this, cooperates);
		lv.setAdapter(cooperateAdapter);
	}

	@Override
	public void onFailure(String msg) {
		Logger.info(msg);
		// The seller page arrives here as a JSON string. Status "1" carries the sellers in
		// cooperateSellerList, and status "0" carries an error text in erroString.
		com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSON.parseObject(msg);
		String status = obj.getString("status");
		if ("1".equals(status)) {
			// First successful reply: cooperates is still empty, so the sellers are added, the
			// adapter is created, and the method returns early after finishing the refresh.
			if (cooperateAdapter == null) {
				JSONArray disArr = obj.getJSONArray("cooperateSellerList");
				for (int i = 0; i < disArr.size(); i ++) {
					// Each array element is turned back into a JSON string and bound to
					// CooperateBean.
					CooperateBean coo = com.alibaba.fastjson.JSON.parseObject(disArr.getJSONObject(i).toString(), CooperateBean.class);
					cooperates.add(coo);
				}

				cooperateAdapter = new CooperateAdapter(this, cooperates);
				lv.setAdapter(cooperateAdapter);
				refreshView.refreshFinish(0);
				return;
			} else {
				// A refresh from the top clears the old rows and binds a fresh adapter.
				if (firstPage) {
					cooperates.clear();
					JSONArray disArr = obj.getJSONArray("cooperateSellerList");
					for (int i = 0; i < disArr.size(); i ++) {
						CooperateBean coo = com.alibaba.fastjson.JSON.parseObject(disArr.getJSONObject(i).toString(), CooperateBean.class);
						cooperates.add(coo);
					}
					cooperateAdapter = new CooperateAdapter(this, cooperates);
					lv.setAdapter(cooperateAdapter);
				} else {
					ArrayList tmp = new ArrayList();
					JSONArray disArr = obj.getJSONArray("cooperateSellerList");
					for (int i = 0; i < disArr.size(); i ++) {
						CooperateBean coo = com.alibaba.fastjson.JSON.parseObject(disArr.getJSONObject(i).toString(), CooperateBean.class);
						tmp.add(coo);
					}

					// An empty next page leaves the list unchanged and only tells the user there
					// is nothing more.
					if (tmp.size() == 0) {
						showToast("没有更多信息");
					} else {
						cooperates.addAll(tmp);
						cooperateAdapter.notifyDataSetChanged();
					}
				}
			}
		} else if ("0".equals(status)) {
			showToast(obj.getString("erroString"));
		}
		// Reached for status "0", for any other status, and after every reply once an adapter
		// exists, so the pull gesture ends.
		refreshView.refreshFinish(0);
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Each category link opens CarLifeCategoryActivity with a category code from "1" to "4"
		// and a title; that activity sends the code as its request's tab.
		switch (v.getId()) {
		case R.id.tv_food:
			Bundle foodBundle = new Bundle();
			foodBundle.putString("category", "1");
			foodBundle.putString("title", "美食");
			openActivityWithBundle(CarLifeCategoryActivity.class, foodBundle);
			break;
		case R.id.tv_amusement:
			Bundle amusementBundle = new Bundle();
			amusementBundle.putString("category", "2");
			amusementBundle.putString("title", "娱乐");
			openActivityWithBundle(CarLifeCategoryActivity.class, amusementBundle);
			break;
		case R.id.tv_shop:
			Bundle shopBundle = new Bundle();
			shopBundle.putString("category", "3");
			shopBundle.putString("title", "购物");
			openActivityWithBundle(CarLifeCategoryActivity.class, shopBundle);
			break;
		case R.id.tv_self_driving:
			Bundle selfDrivingBundle = new Bundle();
			selfDrivingBundle.putString("category", "4");
			selfDrivingBundle.putString("title", "自驾游");
			openActivityWithBundle(CarLifeCategoryActivity.class, selfDrivingBundle);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_life);
		ButterKnife.inject(this);
		titleName.setText("车·生活");
		requestCooperates();
		refreshView.setOnRefreshListener(new CarLifeRefreshListener(this));
		lv.setOnItemClickListener(new CarLifeItemClickListener(this));
		// Must run in onCreate, before onResume calls startAutoScroll on the layout it assigns.
		initHeaderView();
		requestAdPics();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		indicatorLayout.stopAutoScroll();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		indicatorLayout.startAutoScroll();
	}

	/** Message 0 carries the ad carousel: it starts scrolling once the slides are in. */
	static class AdScrollHandler extends Handler {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Other message codes are ignored, and obj must be the layout to start.
			if (msg.what == 0)
				((InfiniteIndicatorLayout) msg.obj).startAutoScroll();
		}
	}

}
