/*
 * Lists the user's followed partners for one of four categories chosen with a radio group, inside
 * a pull-to-refresh layout. onCreate binds the views, checks the first category and calls
 * loadData; tapping a category starts again from the first page. loadData sends the tab, the user
 * id and a paging cursor. onFailure parses the reply: it builds the adapter on first use, replaces
 * the list on a first page and appends on later pages. updateAttentionStatus sends a status change
 * for one item and reports to DeleteCooperateCallback with that item's position.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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

public class TestTabActivity extends BaseActivity implements ResultCallback {
	@InjectView(R.id.tv_title)
	TextView titleName;
	@InjectView(R.id.rg_carLife_category)
	RadioGroup rg;
	@InjectView(R.id.lv_list)
	PullableListView lv;
	@InjectView(R.id.layout_refresh_view)
	PullToRefreshLayout refreshView;

	/**
	 * 当前用户选中的标签
	 */
	private String selectedTab;

	/**
	 * Starts empty and is the list the adapter is built on; clearing it or appending to it is what
	 * changes the rows.
	 */
	ArrayList cooperateList = new ArrayList();
	CooperateAdapter adapter;
	/**
	 * True means the next reply replaces the list instead of extending it; clickRbFood sets it
	 * back to true.
	 */
	boolean firstPage = true;

	@OnClick(R.id.ib_title_back)
	public void back() {
		this.finish();
	}

	@OnClick({ R.id.rb_food, R.id.rb_amusement, R.id.rb_shop,
			R.id.rb_self_driving })
	public void clickRbFood() {
		firstPage = true;
		loadData();
	}

	/**
	 * The id is sent as a string; position is passed only to the callback so it can locate the
	 * row.
	 */
	void updateAttentionStatus(int id, int position ) {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map params = new HashMap();
		params.put("type", "updateStatus");
		params.put("id", String.valueOf(id));
		requester.send(params, new DeleteCooperateCallback(this,position));
	}
	
	/**
	 * 根据选择的RadioButton切换标签
	 * 
	 * @param checkId 选中的RadioButton的id
	 * @return 标签编号
	 */
	private String resolveTabId(int checkId) {
		// An id that matches no case leaves selectedTab unchanged, so the previous tab (or null
		// before any match) is returned; getCheckedRadioButtonId gives -1 when nothing is checked.
		switch (checkId) {
		case R.id.rb_food:
			selectedTab = "4";
			break;
		case R.id.rb_amusement:
			selectedTab = "5";
			break;
		case R.id.rb_shop:
			selectedTab = "6";
			break;
		case R.id.rb_self_driving:
			selectedTab = "7";
			break;
		}
		return selectedTab;
	}

	final void loadData() {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map params = new HashMap();
		params.put("type", "getMyAttention");
		params.put("tab", resolveTabId(rg.getCheckedRadioButtonId()));
		// Without a stored user id, "0" is sent in its place.
		if(TextUtils.isEmpty(PrefsUtil.getString("userId"))){
			params.put("userId", "0");
		}else{
			params.put("userId", PrefsUtil.getString("userId"));
		}
		// lastId is "0" for a first page or an empty list; otherwise it is getIds() of the last
		// shown item, at index adapter.getCount() - 1.
		if (firstPage) {
			params.put("lastId", "0");
		} else if (cooperateList != null && adapter != null
				&& adapter.getCount() != 0) {
			params.put("lastId",
					"" + ((CooperateBean) cooperateList.get(adapter.getCount() - 1)).getIds());
		} else {
			params.put("lastId", "0");
		}
		requester.send(params, this);
	}
	
	/**
	 * Logs and toasts the raw reply and calls refreshFinish(1); the list is left unchanged.
	 */
	@Override
	public void onSuccess(String wsResponse) {
		Logger.debug(wsResponse);
		this.showToast(wsResponse);
		refreshView.refreshFinish(1);
	}

	@Override
	public void onFailure(String wsResponse) {
		Logger.info(wsResponse);
		// Status "1" carries records under "myAttention" and "0" carries error text under
		// "erroString"; refreshFinish(0) ends the refresh after either.
		JSONObject obj = JSON.parseObject(wsResponse);
		String status = obj.getString("status");

		if ("1".equals(status)) {
			
			// On the first reply in this activity's life, items go into cooperateList, the adapter
			// is created, and the method returns after ending the refresh itself.
			if (adapter == null) {
				CooperateBean cooperate;
				JSONArray jsonArr = obj.getJSONArray("myAttention");
				for (int i = 0; i < jsonArr.size(); i++) {
					cooperate = JSON.parseObject(jsonArr.getJSONObject(i).toString(),
							CooperateBean.class);
					cooperateList.add(cooperate);
				}
				adapter = new CooperateAdapter(this, cooperateList);
				lv.setAdapter(adapter);
				refreshView.refreshFinish(0);
				return;
			}
			
			if (firstPage) {
				cooperateList.clear();
				CooperateBean cooperate;
				JSONArray jsonArr = obj.getJSONArray("myAttention");
				for (int i = 0; i < jsonArr.size(); i++) {
					cooperate = JSON.parseObject(jsonArr.getJSONObject(i).toString(),
							CooperateBean.class);
					cooperateList.add(cooperate);
				}
				adapter = new CooperateAdapter(this, cooperateList);
				lv.setAdapter(adapter);
			} else {
				// Later pages are parsed into temp first, so an empty page is reported with a
				// toast instead of a notify that changes nothing.
				ArrayList temp = new ArrayList();
				CooperateBean cooperate;
				JSONArray jsonArr = obj.getJSONArray("myAttention");
				for (int i = 0; i < jsonArr.size(); i++) {
					cooperate = JSON.parseObject(jsonArr.getJSONObject(i).toString(),
							CooperateBean.class);
					temp.add(cooperate);
				}
				if (temp.size() == 0) {
					this.showToast("没有更多信息");
				} else {
					cooperateList.addAll(temp);
					adapter.notifyDataSetChanged();
				}
			}
		} else if ("0".equals(status)) {
			this.showToast(obj.getString("erroString"));
		} 
		refreshView.refreshFinish(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car_life);
		ButterKnife.inject(this);

		titleName.setText("我的车·生活");
		// Checking rb_food before loadData makes the first request use tab "4".
		rg.check(R.id.rb_food);
		refreshView.setOnRefreshListener(new TestTabRefreshListener(this));
		
		loadData();
		lv.setOnItemClickListener(new CooperateItemClickListener(this));
		lv.setOnItemLongClickListener(new CooperateItemLongClickListener(this));
	}
}
