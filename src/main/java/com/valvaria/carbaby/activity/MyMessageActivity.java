/*
 * Lists the user's messages in a pull-to-refresh list that pages by the id of the last loaded
 * message, and lets the user select and delete them. loadMessages posts a request whose JSON reply
 * is parsed in onFailure. That handler rebuilds the list when firstPage is set or no adapter
 * exists, and otherwise appends the next page. The title button toggles the editing flag held by
 * App and shows the select-all and delete bar. Deleting collects the checked ids, asks for
 * confirmation, and deleteMessages posts them with a separate result callback. A Handler message
 * sent 200 ms after creation goes to MessageHandlerCallback.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.MessageAdapter;
import com.valvaria.carbaby.bean.MessageBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener,
		ResultCallback {

	private ImageButton backButton;
	TextView rightText;
	private TextView titleView;
	Button selectAllButton;
	private Button deleteButton;
	LinearLayout bottomLayout;
	PullToRefreshListView listView;
	private RequestSender requester;
	private SharedPreferences prefs;

	MessageAdapter adapter;

	/**
	 * The adapter is built on this same list, so appending here and notifying the adapter shows
	 * the new rows.
	 */
	private ArrayList messages = new ArrayList();
	/**
	 * When true, the next load starts from lastId 0 and replaces the list instead of appending to
	 * it.
	 */
	boolean firstPage = true;
	private RelativeLayout emptyLayout;
	private LinearLayout dataLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_message);
		initViews();
		bindListeners();
		// Mode BOTH allows pulling at both ends; the labels set below apply only to the pull-up
		// end.
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");// 刷新时
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开可以刷新...");// 下来达到一定距离时，显示的提示
		listView.setScrollingWhileRefreshingEnabled(true);

		listView.setOnRefreshListener(new MessageRefreshListener(this));

		// The empty message is delivered to MessageHandlerCallback 200 ms after creation.
		new Handler(new MessageHandlerCallback(this)).sendEmptyMessageDelayed(0, 200);
	}

	private void initViews() {
		dataLayout = (LinearLayout) findViewById(R.id.layout_data);
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_nodata);
		listView = (PullToRefreshListView) findViewById(R.id.lv_list);
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		rightText = (TextView) findViewById(R.id.tv_title_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		deleteButton = (Button) findViewById(R.id.btnDel);
		selectAllButton = (Button) findViewById(R.id.btnSelectAll);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("编辑");
		titleView.setText("我的消息");
		prefs = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		requester = new RequestSender(this);
		App.getInstance().setEditing(false);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		rightText.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
	}

	final void loadMessages() {
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "getMyMessage");
		params.put("userId", prefs.getString("userId", ""));
		if (firstPage) {
			params.put("lastId", "0");
		} else {

			// Example: with 20 rows loaded, lastId is the message id of messages.get(19). With no
			// adapter or no rows it falls back to 0.
			if (messages != null && adapter != null && adapter.getCount() != 0) {
				MessageBean data = (MessageBean) messages.get(adapter
						.getCount() - 1);
				String lastId = data.getMessId() + "";
				params.put("lastId", lastId);
			} else {
				params.put("lastId", "0");
			}
		}
		requester.send(params, this);
	}

	/**
	 * Shows the empty-state layout when there are no messages and the list otherwise.
	 */
	final void updateEmptyState() {
		if (messages == null || messages.size() == 0) {
			dataLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String response) {
		Logger.debug(response);
		showToast(response);
		// Shows the raw response and stops the refresh indicator.
		listView.onRefreshComplete();
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response);
		String status = result.getString("status");
		if ("1".equals(status)) {
			JSONArray jsonMessages = result.getJSONArray("userMessage");
			// A fresh load clears and refills the existing list and then builds a new adapter on
			// it, so the list and the adapter stay one shared ArrayList.
			if (adapter == null || firstPage) {
				messages.clear();
				for (int i = 0; i < jsonMessages.size(); i++) {
					MessageBean bean = com.alibaba.fastjson.JSON.parseObject(jsonMessages.getJSONObject(i)
							.toString(), MessageBean.class);
					messages.add(bean);
				}
				adapter = new MessageAdapter(this, messages);
				listView.setAdapter(adapter);

			} else {
				ArrayList newMessages = new ArrayList();
				for (int i = 0; i < jsonMessages.size(); i++) {
					MessageBean bean = com.alibaba.fastjson.JSON.parseObject(jsonMessages.getJSONObject(i)
							.toString(), MessageBean.class);
					newMessages.add(bean);
				}

				// An empty later page leaves the list untouched and only shows a toast.
				if (newMessages.size() == 0) {
					showToast("没有更多信息");
				} else {
					messages.addAll(newMessages);
					adapter.notifyDataSetChanged();
				}
			}
			updateEmptyState();
		} else if ("0".equals(status)) {
			showToast(result.getString("erroString"));
		}
		// Runs for every status, so the pull indicator always stops.
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_title_right:
			// Edit mode can be entered only when there are messages; each toggle flips the App
			// flag and redraws the rows for the new mode.
			if (messages == null || messages.size() == 0) {
				showToast("您还没有消息");
			} else {
				if (!App.getInstance().isEditing()) {
					bottomLayout.setVisibility(View.VISIBLE);
					App.getInstance().setEditing(true);
					rightText.setText("取消");
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					rightText.setText("编辑");
					App.getInstance().setEditing(false);
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					bottomLayout.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.btnSelectAll:
			if (adapter == null) {
				showToast("没有消息...");
			} else if (adapter.getCount() == 0) {
				showToast("没有消息...");
			} else {
				// The label is compared including its inner spaces; trim removes only outer
				// spaces, so the text must match exactly.
				if (selectAllButton.getText().toString().trim()
						.equals("全    选")) {
					adapter.setAllChecked(true);
					adapter.notifyDataSetChanged();
					selectAllButton.setText("全不选");
				} else {
					adapter.setAllChecked(false);
					adapter.notifyDataSetChanged();
					selectAllButton.setText("全    选");
				}
			}
			break;
		case R.id.btnDel:
			// Keeps only entries whose checked state is true, and turns each key into a string.
			Map needDeleteStates = new HashMap();
			if (adapter != null) {
				Map tempCheckedStates = adapter
						.getCheckedStates();
				for (Map.Entry entry : (Set<Map.Entry>) tempCheckedStates
						.entrySet()) {
					if ((Boolean) entry.getValue()) {
						needDeleteStates.put(entry.getKey() + "", entry
								.getValue());
					}
				}
			}

			// With nothing checked, the method returns before any confirmation dialog is shown.
			if (needDeleteStates.size() <= 0) {
				showToast("请至少选择一项");
				return;
			}
			DialogUtils.showDialog(this, "是否删除？", "确认",
					new DeleteMessageDialogListener(this, needDeleteStates));
			break;
		case R.id.ib_title_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the selected ids as a JSON array string, so keys 3 and 7 become ["3","7"] in HashMap
	 * order. The reply goes to DeleteMessageResultCallback instead of this activity.
	 */
	void deleteMessages(Map deleteMessageIds) {
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "deleteMess");
		params.put("messId", JSONArray.toJSONString(deleteMessageIds.keySet()));
		Logger.debug(JSONArray.toJSONString(deleteMessageIds.keySet()));
		requester.send(params, new DeleteMessageResultCallback(this));

	}
}
