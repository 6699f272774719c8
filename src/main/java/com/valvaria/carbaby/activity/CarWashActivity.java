/*
 * Lists car wash sellers near a stored location in a pull-to-refresh list that loads pages keyed
 * by the last seller's id. onCreate sets up the views and enables pulling in both directions, then
 * posts a delayed message to CarWashHandlerCallback. requestSellers builds the query from
 * SharedPreferences and PrefsUtil and sends it with this activity as the callback. onFailure
 * receives the reply text and either replaces the list or appends to it. firstPage is read both
 * when a request is built and when its reply arrives, so it must match the request in flight.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CarWashListAdapter;
import com.valvaria.carbaby.bean.CarWashBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CarWashListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarWashActivity extends BaseActivity implements ResultCallback{
	PullToRefreshListView listView;
	private CarWashListAdapter adapter;
	private ImageButton backButton;
	private ImageButton mapButton;
	private TextView titleView;
	private RequestSender httpRequest;
	private SharedPreferences preferences;
	private Bundle response;
	private ArrayList sellers;
	/**
	 * True means a fresh load. The request asks from id 0, and the reply replaces sellers and
	 * builds a new adapter.
	 */
	boolean firstPage = true;
	private String lastDateId = "0";

	private void initViews(){
		listView = (PullToRefreshListView) findViewById(R.id.lv_list);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		mapButton = (ImageButton) findViewById(R.id.iv_title_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("洗车");
		mapButton.setImageResource(R.drawable.selector_iv_ditu);
		mapButton.setOnClickListener(new CarWashMapClickListener(this));
		backButton.setOnClickListener(new CarWashBackListener(this));
		preferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}
	final void requestSellers() {
		httpRequest = new RequestSender(this);
		httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map<String, String> params = new HashMap<>();
		params.put("type", "washcarSellerList");
		// Stored coordinates are sent as text, with fixed fallback coordinates when none have been
		// saved.
		params.put("latitude", preferences.getString("latitude", "39.542637"));
		params.put("longitude", preferences.getString("longitude", "116.232922"));
		if (firstPage) {
			params.put("lastdateId", "0");
		} else {
			// The paging cursor falls back to 0 when nothing is loaded yet. Otherwise it is the
			// sellerId of the last shown row: with 10 rows shown, the id of sellers.get(9) is
			// sent.
			if ((sellers == null) || (adapter == null) || (adapter.getCount() == 0)) {
				params.put("lastdateId", "0");
			} else {
				params.put("lastdateId", "" + ((CarWashBean) sellers.get(adapter.getCount() - 1)).getSellerId());
			}
		}
		// A user-selected city takes precedence. Otherwise the stored cityName is used, with a
		// fixed default when that is absent too.
		params.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected"))?PrefsUtil.getString("cityName", "北京"):PrefsUtil.getString("city_selected"));
		httpRequest.send(params, this);
	}
	@Override
	public void onSuccess(String error) {
		Logger.debug(error);
		showToast(error);
		// The pull indicator is stopped here as well, so a toast-only outcome does not leave the
		// list stuck refreshing.
		listView.onRefreshComplete();
	}
	
	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		try {
			response = CarWashListParser.parse(reply);
			if ("0".equals(response.getString("status"))) {
				showToast(response.getString("erroString"));
			} else if ("1".equals(response.getString("status"))) {
				// A fresh load also builds a new adapter and adds a no-data view to the list's
				// parent as the empty view. That view gets 300 px of top and bottom padding.
				if((sellers==null)||(adapter==null)||(firstPage)){
					sellers = (ArrayList) response.getSerializable("lists");
					adapter = new CarWashListAdapter(this,sellers);
					listView.setAdapter(adapter);
					
					View emptyView = View.inflate(this, R.layout.view_nodata, null);
					emptyView.setPadding(0, 300, 0, 300);
					((ViewGroup)listView.getParent()).addView(emptyView);
					listView.setEmptyView(emptyView);
				}else{
					ArrayList items = (ArrayList) response.getSerializable("lists");
					// On a load-more, an empty page only shows a toast. A non-empty page is
					// appended to sellers and the adapter is notified.
					if(items.size()==0){
						showToast("没有更多信息");
					}else{
						sellers.addAll(items);
						adapter.notifyDataSetChanged();
					}	
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This line runs after the try block, including after an exception from parsing or
			// casting, so the pull indicator stops on every path.
			listView.onRefreshComplete();
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_carwash);
		initViews();
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");// 刷新时
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开可以刷新...");// 下来达到一定距离时，显示的提示
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setOnRefreshListener(new CarWashRefreshListener(this));
		// Schedules a message 200 ms from now and hands it to CarWashHandlerCallback, which is
		// built with this activity.
		Handler mHandler = new Handler(new CarWashHandlerCallback(this));
		mHandler.sendEmptyMessageDelayed(0, 200);
	}
}
