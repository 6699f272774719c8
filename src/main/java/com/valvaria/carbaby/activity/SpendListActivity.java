/*
 * Shows the user's spend records in a pull-to-refresh list, filtered by the record category kept
 * in tab. initViews wires the title and back buttons, the list and a filter popup, and onCreate
 * then posts a delayed message to a handler. requestOrders sends the user id, the tab and a paging
 * cursor. onFailure parses the reply and either replaces the list (on first load or when there is
 * no adapter yet) or appends to it. Both callbacks end the refresh animation on their normal
 * paths.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.valvaria.carbaby.adapter.SpendAdapter;
import com.valvaria.carbaby.bean.SpendBean;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.SpendListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.ScreenUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

/**
 * 消费纪录
 */
public class SpendListActivity extends BaseActivity implements ResultCallback {
	/** 标题栏 */
	RelativeLayout barLayout;
	/** 消费列表控件 */
	PullToRefreshListView listView;
	TextView titleView;

	/** 弹出框对象 */
	private PopupWindow popupWindow;
	/** 用户对象 */
	private UserBean user;
	/** 消费列表 */
	private ArrayList spendList;
	/** 消费列表适配器 */
	private SpendAdapter adapter;

	/**
	 * Holds the last parsed reply; its "status", "erroString" and "lists" keys drive onFailure.
	 */
	private Bundle resultBundle;

	/** 设置无数据stub */
	private ViewStub noDataStub;
	/** 无数据时显示的view */
	private View noDataView;

	/** 标题栏上显示的返回按钮 */
	private ImageButton backButton;
	/** 是否为第一次加载 */
	boolean firstLoad = true;

	/** 消费纪录类别 0-全部记账 1-购卡记录 2-洗车记录 3-绑卡记录 */
	String tab = "0";

	/**
	 * Pixel height of the title bar, set from 45 dp in initViews and subtracted from the screen
	 * height so the popup fills the area below the bar.
	 */
	private int titleBarHeight = 0;
	/** 菜单展开状态 */
	private boolean expanded = true;

	/**
	 * Shows the no-data view only when list is empty and hides it otherwise; the isShown checks
	 * skip visibility changes that are already in effect. noDataView must already be inflated, and
	 * onFailure does this before any call here.
	 */
	private void updateNoDataView(ArrayList list) {
		if (list.size() == 0) {
			if (!noDataView.isShown()) {
				noDataView.setVisibility(View.VISIBLE);
			}
		} else {
			if (noDataView.isShown()) {
				noDataView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Must run after setContentView, because every lookup here reads the content layout.
	 */
	private void initViews() {
		backButton = (ImageButton) this.findViewById(R.id.ib_back);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		listView = (PullToRefreshListView) this.findViewById(R.id.lv_list);
		noDataStub = (ViewStub) this.findViewById(R.id.vs_nodata);
		barLayout = (RelativeLayout) this.findViewById(R.id.layout_bar_spend);

		titleView.setOnClickListener(new SpendListRefreshButtonListener(this));
		backButton.setOnClickListener(new SpendListCloseListener(this));
		// Mode.BOTH allows both pulling down and pulling up; the labels below apply only to the
		// end loading layout, because getLoadingLayoutProxy is asked for end only.
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");// 刷新时
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开可以刷新...");// 下来达到一定距离时，显示的提示
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setOnRefreshListener(new SpendListRefreshListener(this));
		listView.setOnItemClickListener(new SpendListItemClickListener(this));

		ScreenUtil screenUtil = new ScreenUtil(this);
		titleBarHeight = screenUtil.dpToPx(45);

		LayoutInflater mInflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View filterMenuView = mInflater.inflate(R.layout.listview, null);
		ListView list = (ListView) filterMenuView.findViewById(R.id.list_base);
		// menuNames and menuTypes are parallel by index; both go to the item listener so a menu
		// position can be matched to its type and name.
		String[] menuNames = new String[] { "全部账单", "购卡账单", "洗车账单", "绑卡记录" };
		String[] menuTypes = new String[] { "0", "1", "2", "3" };

		FilterMenuAdapter adapter = new FilterMenuAdapter(this, menuNames);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SpendListFilterItemClickListener(this,
				menuTypes, menuNames));

		int width = ScreenUtil.getScreenWidth(this);
		int height = ScreenUtil.getScreenHeight(this);
		// Full screen width and the screen height minus the title bar; passing true makes the
		// popup focusable so it takes touch and key input.
		popupWindow = new PopupWindow(filterMenuView, width, height
				- titleBarHeight, true);
		// Outside touch together with a non-null background drawable lets a tap outside dismiss
		// the popup; the transparent ColorDrawable keeps that background invisible.
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
	}

	/**
	 * Both branches flip expanded and call showPopupWindow; whether the popup opens or closes is
	 * decided there from the popup's current state, not from expanded.
	 */
	final void togglePopup() {
		if (expanded) {
			expanded = false;
			showPopupWindow(barLayout);
		} else {
			expanded = true;
			showPopupWindow(barLayout);
		}
	}

	/**
	 * The reply comes back through this activity's ResultCallback methods. user is set in
	 * onCreate, so this must not run before onCreate.
	 */
	final void requestOrders() {
		RequestSender requester = new RequestSender(this);
		requester.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params = new HashMap();
		params.put("type", "getMySuccessOrder");
		params.put("userId", user.getUserId());

		// lastdateId is "0" on first load or when nothing is listed; otherwise it is the order id
		// of the last shown item, e.g. with 20 rows shown it comes from index 19.
		if (firstLoad) {
			params.put("lastdateId", "0");
		} else if (spendList != null && adapter != null && adapter.getCount() != 0) {
			params.put("lastdateId", "" + ((SpendBean) spendList.get(adapter.getCount() - 1)).getOrderId());
		} else {
			params.put("lastdateId", "0");
		}
		params.put("tab", tab);
		requester.send(params, this);
	}

	/**
	 * Logs and toasts the raw reply and stops the refresh animation; the list is left unchanged.
	 */
	@Override
	public void onSuccess(String wsResponse) {
		Logger.debug(wsResponse);
		showToast(wsResponse);
		listView.onRefreshComplete();
	}

	@Override
	public void onFailure(String wsResponse) {
		Logger.info(wsResponse);
		// The no-data stub is inflated lazily on the first reply, because updateNoDataView needs
		// the view.
		if (noDataView == null) {
			noDataView = noDataStub.inflate();
		}

		try {
			resultBundle = SpendListParser.parse(wsResponse);
			// Status "0" toasts the server's error text and "1" carries the records under "lists";
			// any other status changes nothing, but the refresh still ends.
			if ("0".equals(resultBundle.getString("status"))) {
				showToast(resultBundle.getString("erroString"));
			} else if ("1".equals(resultBundle.getString("status"))) {

				// With no list or adapter yet, the records become the list whatever firstLoad
				// says, and the method returns after ending the refresh itself.
				if (spendList == null || adapter == null) {
					spendList = (ArrayList) resultBundle.getSerializable("lists");
					adapter = new SpendAdapter(this, spendList);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
					updateNoDataView(spendList);
					return;
				}

				// On first load the list and adapter are replaced; on later pages the new records
				// are appended and the existing adapter is notified.
				if (firstLoad) {
					spendList = (ArrayList) resultBundle.getSerializable("lists");
					adapter = new SpendAdapter(this, spendList);
					listView.setAdapter(adapter);
					updateNoDataView(spendList);
				} else {
					spendList.addAll((ArrayList) resultBundle.getSerializable("lists"));
					adapter.notifyDataSetChanged();
					updateNoDataView(spendList);
				}
			}

		} catch (JSONException e) {
			// A JSONException from the parser toasts the raw reply and leaves the list as it was.
			e.printStackTrace();
			showToast(wsResponse);
		}
		listView.onRefreshComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_spend);
		user = this.getUserInfo();
		initViews();
		// Sends message 0 to SpendListHandler after 200 ms; this is posted after initViews, so the
		// views exist when the message is handled.
		Handler handler = new Handler(new SpendListHandler(this));
		handler.sendEmptyMessageDelayed(0, 200);
	}

	/**
	 * Shows the popup under parent, shifted right by parent's layout width, or dismisses it when
	 * it is already showing; a match_parent width reads as -1, which gives a 1 px shift to the
	 * left.
	 */
	public void showPopupWindow(View parent) {
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			popupWindow.dismiss();
		}
	}
}
