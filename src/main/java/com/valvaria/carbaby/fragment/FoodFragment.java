/*
 * Shows a pull-to-refresh list of CooperateBean rows fetched by a getMyAttention request with tab
 * 4. onActivityCreated attaches FoodRefreshListener and loads the first page. isRefresh decides
 * whether a reply replaces items or extends them. The server reply is parsed in onFailure, which
 * fills items, builds or notifies the adapter and ends the refresh. updateStatus sends a separate
 * request whose reply goes to FoodDeleteCallback.
 */
package com.valvaria.carbaby.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

public class FoodFragment extends BaseFragment implements ResultCallback {
	@InjectView(R.id.lv_list) PullableListView lv;
	@InjectView(R.id.layout_refresh_view) PullToRefreshLayout refreshView;
	CooperateAdapter adapter;
	/**
	 * The adapter wraps this same list, so appending to it and calling notifyDataSetChanged
	 * updates the rows without a new adapter.
	 */
	ArrayList<CooperateBean> items = new ArrayList<CooperateBean>();
	/**
	 * When true, loadList asks from lastId 0 and onFailure replaces items; when false, it asks for
	 * rows after the last one shown and appends them.
	 */
	boolean isRefresh = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_food, container, false);
		ButterKnife.inject(this, view);
		lv.setOnItemClickListener(new FoodItemClickListener(this));
		lv.setOnItemLongClickListener(new FoodItemLongClickListener(this));
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshView.setOnRefreshListener(new FoodRefreshListener(this));
		loadList();
	}

	final void loadList() {
		RequestSender sender = new RequestSender(getActivity());
		sender.setUrl("http://203.0.113.10/app/userAction");

		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "getMyAttention");
		params.put("tab", "4");
		// A missing userId is sent as "0".
		if (TextUtils.isEmpty(PrefsUtil.getString("userId")))
			params.put("userId", "0");
		else
			params.put("userId", PrefsUtil.getString("userId"));

		if (isRefresh) {
			params.put("lastId", "0");
		} else {
			// With no adapter or no rows yet, even a load-more starts from lastId 0.
			if (items == null || adapter == null || adapter.getCount() == 0) {
				params.put("lastId", "0");
			} else {
				// lastId is the ids of the last row shown; with 10 rows it is
				// items.get(9).getIds().
				params.put("lastId", items.get(adapter.getCount() - 1).getIds()
						+ "");
			}

		}

		sender.send(params, this);
	}

	@Override
	public void onSuccess(String response) {
		// onSuccess logs the reply, shows it raw as a toast and ends the refresh with 1; list data
		// is not touched here.
		Logger.debug(response);
		showToast(response);
		refreshView.refreshFinish(1);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		JSONObject json = JSON.parseObject(response);
		String status = json.getString("status");

		if ("1".equals(status)) {
			// The first status "1" reply builds the adapter and returns early after ending the
			// refresh, so isRefresh is not read for it.
			if (adapter == null) {
				JSONArray arrays = json.getJSONArray("myAttention");

				for (int i = 0; i < arrays.size(); i++) {
					String str = arrays.getJSONObject(i).toString();
					CooperateBean bean = JSON.parseObject(str, CooperateBean.class);
					items.add(bean);
				}
				adapter = new CooperateAdapter(getActivity(), items);

				lv.setAdapter(adapter);
				refreshView.refreshFinish(0);
				return;
			}
			if (isRefresh) {

				items.clear();
				JSONArray arrays = json.getJSONArray("myAttention");

				for (int i = 0; i < arrays.size(); i++) {
					String str = arrays.getJSONObject(i).toString();
					CooperateBean bean = JSON.parseObject(str, CooperateBean.class);
					items.add(bean);
				}
				// A refresh builds a new adapter over the cleared and refilled items list.
				adapter = new CooperateAdapter(getActivity(), items);

				lv.setAdapter(adapter);

			} else {
				ArrayList<CooperateBean> temps = new ArrayList<CooperateBean>();
				JSONArray arrays = json.getJSONArray("myAttention");
				for (int i = 0; i < arrays.size(); i++) {
					String str = arrays.getJSONObject(i).toString();
					CooperateBean bean = JSON.parseObject(str, CooperateBean.class);
					temps.add(bean);
				}

				// An empty page leaves items unchanged and shows a fixed toast.
				if (temps.size() == 0) {
					showToast("没有更多信息");
				} else {
					items.addAll(temps);
					adapter.notifyDataSetChanged();
				}

			}
		} else if ("0".equals(status)) {
			// Status "0" shows the server's erroString; any other status only ends the refresh
			// below.
			showToast(json.getString("erroString"));

		}
		refreshView.refreshFinish(0);
	}
	
	/**
	 * Sends updateStatus for server id ids; the reply goes to FoodDeleteCallback along with index,
	 * not to this fragment's callbacks.
	 */
	final void updateStatus(int ids, int index) {
		RequestSender sender = new RequestSender(getActivity());
		sender.setUrl("http://203.0.113.10/app/userAction");

		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "updateStatus");
		params.put("id", String.valueOf(ids));

		sender.send(params, new FoodDeleteCallback(this, index));
	}
}
