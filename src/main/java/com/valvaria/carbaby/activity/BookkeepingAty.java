/*
 * Form for adding or editing one expense or income record. The title bar toggles a full-width
 * popup listing the two categories; the date field opens a date picker; the right title button
 * validates the amount and submits. The record category is one radio button out of thirteen,
 * mapped to a number by radioIdToType and back by typeToRadioId, and the expense group or the
 * income group supplies it depending on payType. A shared App editing flag blocks a second submit
 * until a reply arrives; on status "1" the activity returns result 100 with the date and closes.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.FilterMenuAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DateUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.ScreenUtil;
import com.valvaria.carbaby.view.MultiRowsRadioGroup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the title bar and date field, and receives the save reply
 * through ResultCallback.
 */
public class BookkeepingAty extends BaseActivity implements View.OnClickListener,
		ResultCallback {

	TextView titleView;
	private TextView rightTitleView;
	private ImageButton backButton;
	RelativeLayout barLayout;
	private PopupWindow popupWindow;
	MultiRowsRadioGroup expenseTypeGroup;
	RadioGroup incomeTypeGroup;
	private TextView dateView;
	private EditText moneyEdit;
	private EditText remarkEdit;
	private String action;
	private boolean popupVisible = true;
	String payType = "0";// 0:支出 1：收入
	/**
	 * Set as a side effect of radioIdToType, so it always holds the last mapped category.
	 */
	private int accType = 0;

	/**
	 * Maps rb_bookkeeping0 to rb_bookkeeping12 onto 0 to 12 and any other id to -1, also storing
	 * the result in accType.
	 */
	private int radioIdToType(int id) {
		switch (id) {
		case R.id.rb_bookkeeping0:
			accType = 0;
			break;
		case R.id.rb_bookkeeping1:
			accType = 1;
			break;
		case R.id.rb_bookkeeping2:
			accType = 2;
			break;
		case R.id.rb_bookkeeping3:
			accType = 3;
			break;
		case R.id.rb_bookkeeping4:
			accType = 4;
			break;
		case R.id.rb_bookkeeping5:
			accType = 5;
			break;
		case R.id.rb_bookkeeping6:
			accType = 6;
			break;
		case R.id.rb_bookkeeping7:
			accType = 7;
			break;
		case R.id.rb_bookkeeping8:
			accType = 8;
			break;
		case R.id.rb_bookkeeping9:
			accType = 9;
			break;
		case R.id.rb_bookkeeping10:
			accType = 10;
			break;
		case R.id.rb_bookkeeping11:
			accType = 11;
			break;
		case R.id.rb_bookkeeping12:
			accType = 12;
			break;
		default:
			accType = -1;
			break;
		}
		return accType;
	}

	/**
	 * Reverse of radioIdToType; a type outside 0 to 12 gives 0 instead of a radio id.
	 */
	private int typeToRadioId(int type) {
		int id = 0;
		switch (type) {
		case 0:
			id = R.id.rb_bookkeeping0;
			break;
		case 1:
			id = R.id.rb_bookkeeping1;
			break;
		case 2:
			id = R.id.rb_bookkeeping2;
			break;
		case 3:
			id = R.id.rb_bookkeeping3;
			break;
		case 4:
			id = R.id.rb_bookkeeping4;
			break;
		case 5:
			id = R.id.rb_bookkeeping5;
			break;
		case 6:
			id = R.id.rb_bookkeeping6;
			break;
		case 7:
			id = R.id.rb_bookkeeping7;
			break;
		case 8:
			id = R.id.rb_bookkeeping8;
			break;
		case 9:
			id = R.id.rb_bookkeeping9;
			break;
		case 10:
			id = R.id.rb_bookkeeping10;
			break;
		case 11:
			id = R.id.rb_bookkeeping11;
			break;
		case 12:
			id = R.id.rb_bookkeeping12;
			break;
		}
		return id;
	}

	/**
	 * Runs after initViews, because the views are only found there.
	 */
	private void bindClickListeners() {
		this.backButton.setOnClickListener(this);
		this.rightTitleView.setOnClickListener(this);
		this.titleView.setOnClickListener(this);
		dateView.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		this.backButton = (ImageButton) this.findViewById(R.id.ib_back);
		this.titleView = (TextView) this.findViewById(R.id.tv_title);
		this.rightTitleView = (TextView) this.findViewById(R.id.tv_title_right);
		barLayout = (RelativeLayout) this
				.findViewById(R.id.layout_bar_bookkeeping);
		dateView = (TextView) findViewById(R.id.tv_date);
		moneyEdit = (EditText) findViewById(R.id.et_money);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		expenseTypeGroup = (MultiRowsRadioGroup) findViewById(R.id.rg_bookkeeping1);
		incomeTypeGroup = (RadioGroup) findViewById(R.id.rg_bookkeeping2);

		titleView.setText("支出");
		// Defaults: first expense button and rb_bookkeeping10 in the income group, so each group
		// has a selection before any edit data is applied.
		expenseTypeGroup.check(R.id.rb_bookkeeping0);
		incomeTypeGroup.check(R.id.rb_bookkeeping10);
		// Opens the submit gate; onClick only submits while this flag is true.
		App.getInstance().setEditing(true);
		ScreenUtil screenUtil = new ScreenUtil(this);
		int barHeight = screenUtil.dpToPx(45.0F);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The popup content is a list of the two category names; CategoryItemClickListener
		// receives the codes "0" and "1" alongside them.
		View popView = layoutInflater.inflate(R.layout.listview, null);
		ListView lvList = (ListView) popView.findViewById(R.id.list_base);
		String[] menuList = { "支出", "收入" };
		String[] encodeList = { "0", "1" };

		FilterMenuAdapter filterMenuAdapter = new FilterMenuAdapter(this,
				menuList);
		lvList.setAdapter(filterMenuAdapter);
		lvList.setOnItemClickListener(new CategoryItemClickListener(this,
				encodeList, menuList));

		int screenWidth = ScreenUtil.getScreenWidth(this);
		int screenHeight = ScreenUtil.getScreenHeight(this);
		// Popup spans the screen width and the screen height minus the 45 dp bar converted by
		// dpToPx; focusable so it can take touches.
		popupWindow = new PopupWindow(popView, screenWidth, screenHeight
				- barHeight, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		// A background drawable is set so touches outside can dismiss the popup.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
	}

	/**
	 * Both branches call showPopupWindow, which itself shows or dismisses by isShowing;
	 * popupVisible only flips.
	 */
	private void togglePopup() {
		
		if (popupVisible) {
			popupVisible = false;
			showPopupWindow(barLayout);
		} else {
			popupVisible = true;
			showPopupWindow(barLayout);
		}
	}

	private void submitEntry() {
		// The same method adds or edits: edit mode sends editMyAccBook with the intent's "id" (0
		// when absent), otherwise addMyAccBook.
		RequestSender sender = new RequestSender(this);
		sender.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> map = new HashMap<String, String>();
		if ("action_edit_accbook".equals(action)) {
			map.put("type", "editMyAccBook");
			map.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));
		} else {
			map.put("type", "addMyAccBook");
		}
		map.put("userId", PrefsUtil.getString("userId"));
		map.put("content", remarkEdit.getText().toString());
		map.put("money", moneyEdit.getText().toString());
		map.put("payTime", dateView.getText().toString());
		// The category is read from the group that matches payType, e.g. payType "1" with
		// rb_bookkeeping11 checked sends Acctype 11.
		if ("0".equals(payType)) {
			accType = radioIdToType(expenseTypeGroup.getCheckedRadioButtonId());
		} else if ("1".equals(payType)) {
			accType = radioIdToType(incomeTypeGroup.getCheckedRadioButtonId());
		}
		map.put("Acctype", String.valueOf(accType));
		map.put("PayType", payType);
		Logger.debug(map.toString());
		sender.send(map, this);
	}

	@Override
	public void onSuccess(String error) {
		Logger.debug(error);
		showToast(error);
		App.getInstance().setEditing(true);
	}

	@Override
	public void onFailure(String info) {
		Logger.info(info);
		// The reply body is parsed here; status "1" counts as saved, and anything else toasts
		// erroString.
		com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(info);
		if ("1".equals(object.getString("status"))) {
			showToast("保存成功");
			Intent intent = new Intent();
			intent.putExtra("date", dateView.getText());
			// Result code 100 with the record date lets the caller refresh that day.
			setResult(100, intent);
			finish();
		} else {
			showToast(object.getString("erroString"));
		}
		// Reopens the gate in both cases, so a failed save can be submitted again.
		App.getInstance().setEditing(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_date:
			try {
				// The current date text seeds the picker; Calendar.MONTH is zero-based, as the
				// picker expects. A text that fails to parse is only printed and no picker opens.
				Calendar calendar = DateUtil.parseCalendar(dateView.getText()
						.toString());
				DialogUtils.showDatePicker(this, dateView,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_title_right:
			// While a submit is in flight the flag is false, so extra taps do nothing.
			if (App.getInstance().isEditing()) {
				if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
					showToast("请输入金额");
					return;
				}
				// This compares the text, so only exactly "0" is rejected here.
				if ("0".equals(moneyEdit.getText().toString())) {
					showToast("金额不能为0");
					return;
				}
				submitEntry();
				// Closed after sending; onSuccess or onFailure reopens it.
				App.getInstance().setEditing(false);
			}
			break;
		case R.id.tv_title:
			togglePopup();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bookkeeping);
		initViews();
		bindClickListeners();

		// Edit mode fills the form from intent extras; a payType extra other than 0 or 1 leaves
		// the defaults.
		action = getIntent().getStringExtra("action");
		if ("action_edit_accbook".equals(action)) {
			moneyEdit.setText(getIntent().getStringExtra("money"));
			remarkEdit.setText(getIntent().getStringExtra("remark"));

			// Local accType shadows the field, so the field keeps its initial 0 until a submit.
			int accType = getIntent().getIntExtra("type", 0);
			if (getIntent().getIntExtra("payType", 0) == 0) {
				titleView.setText("支出");
				expenseTypeGroup.check(typeToRadioId(accType));
				expenseTypeGroup.setVisibility(View.VISIBLE);
				incomeTypeGroup.setVisibility(View.GONE);
				payType = "0";
			} else if (getIntent().getIntExtra("payType", 0) == 1) {
				titleView.setText("收入");
				incomeTypeGroup.check(typeToRadioId(accType));
				expenseTypeGroup.setVisibility(View.GONE);
				incomeTypeGroup.setVisibility(View.VISIBLE);
				payType = "1";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// length() counts the text in the date view, so only an empty field is filled.
		if (dateView.length() > 0) {
			return; // the date set at the first resume, or picked since, stays
		}
		if ("action_edit_accbook".equals(action)) {
			// Edit mode restores the record's own date; a new record starts on today's date.
			dateView.setText(getIntent().getStringExtra("date"));
		} else {
			dateView.setText(DateUtil.currentDate());
		}
	}

	public void showPopupWindow(View view) {
		if (!popupWindow.isShowing()) {
			// Shown below the bar, shifted horizontally by the bar's layout width value; a second
			// call dismisses it.
			popupWindow.showAsDropDown(view, view.getLayoutParams().width, 0);
		} else {
			popupWindow.dismiss();
		}
	}

}
