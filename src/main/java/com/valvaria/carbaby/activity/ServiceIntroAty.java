/*
 * Lists the services offered by one seller. onCreate sets the title, back button and
 * RequestSender, then requests "getAllService" for the "sellerId" Intent extra. The reply
 * delivered to onFailure is read with fastjson. On status "1", each entry's "price" and
 * "stypeName" become one map in the list handed to CarWashServiceAdapter.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CarWashServiceAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceIntroAty extends BaseActivity implements ResultCallback {

	private ListView listView;
	private RequestSender requestSender;
	private ArrayList serviceList;
	private CarWashServiceAdapter adapter;
	private ImageButton backButton;
	private TextView titleText;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.lv_service);
		titleText.setText("其他服务介绍");
		backButton.setOnClickListener(new ServiceIntroCloseListener(this));
		requestSender = new RequestSender(this);
	}
	
	private void loadServices() {
		requestSender.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "getAllService");
		// A missing extra becomes "-1" through string concatenation.
		params.put("sellerId", this.getIntent().getIntExtra("sellerId", -1) + "");
		requestSender.send(params, this);
	}
	
	@Override
	public void onSuccess(String feedback) {
		Logger.debug(feedback);
		showToast(feedback);
	}
	
	@Override
	public void onFailure(String feedback) {
		Logger.info(feedback);
		JSONObject json = JSON.parseObject(feedback);
		String statusFlag = json.getString("status");
		// Status "0" shows "erroString"; any other status leaves the screen unchanged.
		if("1".equals(statusFlag)){
			JSONArray array = json.getJSONArray("serviceList");
			serviceList = new ArrayList();
			for(int i = 0; i < array.size(); i++) {
				// Each element is reparsed from its string form, and only the two keys the adapter
				// shows are copied into the item map.
				JSONObject subObject = JSONObject.parseObject(array.get(i).toString());
				Map itemMap = new HashMap();
				String itemPrice = subObject.getString("price");
				String itemName = subObject.getString("stypeName");
				itemMap.put("price", itemPrice);
				itemMap.put("stypeName", itemName);
				serviceList.add(itemMap);
			}
			adapter = new CarWashServiceAdapter(this, serviceList);
			listView.setAdapter(adapter);
			// setEmptyView only toggles the visibility of a view already in the hierarchy. That is
			// why the no-data view, padded 300 px top and bottom, is first added to the ListView's
			// parent. It appears only when the list has no entries.
			View noDataView = View.inflate(this, R.layout.view_nodata, null);
			noDataView.setPadding(0, 300, 0, 300);
			((ViewGroup) listView.getParent()).addView(noDataView);
			listView.setEmptyView(noDataView);
		} else if("0".equals(statusFlag)) {
			showToast(json.getString("erroString"));
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_intro);
		
		initViews();
		loadServices();
	}

}
