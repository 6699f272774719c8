/*
 * Lists partner sellers for one category, chosen by the category and title extras that
 * CarLifeActivity passes in. onCreate injects the views, sets the list up for pulling from both
 * ends, attaches the refresh and item listeners, and sends the first cooperateSellerList request
 * with the category as its tab. Replies arrive in onFailure, which builds the adapter on the first
 * status "1" reply, replaces the rows when firstPage is set and otherwise appends the next page.
 * It then ends the list's refresh state.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CooperateAdapter;
import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarLifeCategoryActivity extends BaseActivity implements ResultCallback {

	@InjectView(R.id.tv_title)
	TextView titleName;
	
	@InjectView(R.id.lv_list)
	PullToRefreshListView lv;
	
	/**
	 * Sent as the request's tab; set from the intent in onCreate before the first request.
	 */
	private String category;
	
	private CooperateAdapter cooperateAdapter;
	/**
	 * Backing list shared by every adapter built here, so appends followed by notifyDataSetChanged
	 * show up without a new adapter.
	 */
	ArrayList<CooperateBean> cooperates = new ArrayList();
	
	/**
	 * Chooses between restarting at lastdateId 0 with a replaced list and continuing after the
	 * last loaded seller with appended rows.
	 */
	boolean firstPage = true;
	
	
	final void requestCooperates() {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map reqMap = new HashMap();
		reqMap.put("type", "cooperateSellerList");
		reqMap.put("latitude", PrefsUtil.getString("latitude", "39.542637"));
		reqMap.put("longitude", PrefsUtil.getString("longitude", "116.232922"));
		reqMap.put("tab", category);
		// paging: continue after the last seller already loaded
		if (firstPage) {
			reqMap.put("lastdateId", "0");
		} else if (cooperates == null || cooperateAdapter == null || cooperateAdapter.getCount() == 0) {
			reqMap.put("lastdateId", "0");
		} else {
			// For example, with 20 loaded rows the request continues after the sellerId of
			// cooperates.get(19).
			reqMap.put("lastdateId", "" + ((CooperateBean) cooperates.get(cooperateAdapter.getCount() - 1)).getSellerId());
		}
		reqMap.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil
			.getString("city_selected"));
		requester.send(reqMap, this);
	}

	@Override
	public void onSuccess(String msg) {
		Logger.debug(msg);
		showToast(msg);	
		lv.onRefreshComplete();
	}

	@Override
	public void onFailure(String msg) {
		Logger.info(msg);
		com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSON.parseObject(msg);
		String status = obj.getString("status");
		if ("1".equals(status)) {
			if (cooperateAdapter == null) {
				JSONArray disArr = obj.getJSONArray("cooperateSellerList");
				for (int i = 0; i < disArr.size(); i ++) {
					CooperateBean coo = com.alibaba.fastjson.JSON.parseObject(disArr.getJSONObject(i).toString(), CooperateBean.class);
					cooperates.add(coo);
				}

				cooperateAdapter = new CooperateAdapter(this, cooperates);
				lv.setAdapter(cooperateAdapter);
				// The no-data view is added to the list's parent and made its empty view only on
				// this first reply, so later replies do not add it again.
				View v = View.inflate(this, R.layout.view_nodata, null);
				// Padding is in pixels: 300 above and 300 below.
				v.setPadding(0, 300, 0, 300);
				((ViewGroup) lv.getParent()).addView(v);
				lv.setEmptyView(v);
				lv.onRefreshComplete();
				return;
			} else {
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

					// An empty page leaves the rows unchanged and only shows the no-more toast.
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
		lv.onRefreshComplete();
	}
	
	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_life_category);
		ButterKnife.inject(this);
		Bundle b = getIntent().getExtras();
		// getExtras must be non-null and hold category and title, as CarLifeActivity's category
		// links supply.
		category = b.getString("category");
		titleName.setText(b.getString("title"));
		// BOTH allows pulling down and pulling up. The three labels below apply only to the
		// pull-up end, which the (false, true) proxy selects.
		lv.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		lv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		lv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		lv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开可以刷新...");
		lv.setScrollingWhileRefreshingEnabled(true);
		lv.setOnRefreshListener(new CarLifeCategoryRefreshListener(this));
		lv.setOnItemClickListener(new CarLifeCategoryItemClickListener(this));
		// category must already be set, since requestCooperates reads it as the tab.
		requestCooperates();
	}

}
