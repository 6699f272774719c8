/*
 * Collects a user's review of a seller for one order and posts it to the seller endpoint as a
 * commentSeller request. initViews finds every view and fills the title and seller text from the
 * intent. bindClickListeners then routes the close text, back button and submit button to onClick,
 * so it must run after initViews. The server's verdict is read in onFailure, which closes the
 * screen on status "1".
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CommentDetail extends BaseActivity implements View.OnClickListener, ResultCallback {

	private TextView titleView;
	private ImageButton backButton;
	private RequestSender requestManager;

	private TextView closeView;

	private TextView sellerNameView;
	private TextView sellerAddressView;
	private Button submitButton;
	private EditText feedbackEdit;
	private RatingBar ratingBar;
	private CheckBox wipeCleanBox; // 是否车身已擦干净
	private CheckBox wipeTyreBox; // 是否已擦胎
	private CheckBox drinkBox; // 是否有饮用水
	private CheckBox wipeCarefullyBox; // 擦拭是否仔细
	private CheckBox noWaterBox; // 是否作业无水
	private CheckBox changeTowelBox; // 擦车布是否有更换

	private void bindClickListeners() {
		closeView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void initViews() {
		closeView = (TextView) findViewById(R.id.tv_title_right);
		titleView = (TextView) findViewById(R.id.tv_title);

		sellerNameView = (TextView) findViewById(R.id.tv_sellerName);
		sellerAddressView = (TextView) findViewById(R.id.tv_sellerAddress);
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		ratingBar = (RatingBar) findViewById(R.id.rating);
		submitButton = (Button) findViewById(R.id.btn_comment);
		feedbackEdit = (EditText) findViewById(R.id.et_feedback);
		wipeCleanBox = (CheckBox) findViewById(R.id.cb_comment1);
		wipeTyreBox = (CheckBox) findViewById(R.id.cb_comment2);
		drinkBox = (CheckBox) findViewById(R.id.cb_comment3);
		wipeCarefullyBox = (CheckBox) findViewById(R.id.cb_comment4);
		noWaterBox = (CheckBox) findViewById(R.id.cb_comment5);
		changeTowelBox = (CheckBox) findViewById(R.id.cb_comment6);
		requestManager = new RequestSender(this);

		titleView.setText("评价详情");
		closeView.setVisibility(View.VISIBLE);
		closeView.setText("关闭");
		sellerNameView.setText(getIntent().getStringExtra("sellerName"));
		sellerAddressView.setText(getIntent().getStringExtra("tvSellerAddress"));
	}

	private void submitComment() {
		requestManager.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "commentSeller");
		String comment = feedbackEdit.getText().toString();
		// Blank feedback falls back to the whole-star count followed by 星评价, so a 4.0 rating sends
		// 4星评价. The float rating is truncated, so 3.5 counts as 3.
		params.put("content", TextUtils.isEmpty(comment) ? (int) ratingBar.getRating() + "星评价" : comment);
		params.put("comtStarNum", "" + (int) ratingBar.getRating());
		// orderId comes from the launching intent and ties the review to that order.
		params.put("ctOrderId", getIntent().getStringExtra("orderId"));
		// Each check box is sent as the string "1" when checked and "0" otherwise.
		params.put("isWipeClean", wipeCleanBox.isChecked() ? "1" : "0");
		params.put("isWipeCarefully", wipeCarefullyBox.isChecked() ? "1" : "0");
		params.put("isWipethetire", wipeTyreBox.isChecked() ? "1" : "0");
		params.put("isNoWater", noWaterBox.isChecked() ? "1" : "0");
		params.put("isHaveDrink", drinkBox.isChecked() ? "1" : "0");
		params.put("ischangeTowel", changeTowelBox.isChecked() ? "1" : "0");
		requestManager.send(params, this);
		Logger.debug(params.toString());
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		showToast(result);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		// Nothing here catches a parse error, so a response that fastjson cannot read throws out
		// of this callback.
		JSONObject obj = JSON.parseObject(response);
		String status = obj.getString("status");
		// Status "1" confirms and closes the screen, and "0" shows the server's erroString; any
		// other status leaves the form open with no message.
		if ("1".equals(status)) {
			showToast("评价成功！");
			finish();
		} else if ("0".equals(status)) {
			showToast(obj.getString("erroString"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The close text in the title bar and the back button both just finish the activity.
			case R.id.tv_title_right:
			case R.id.ib_title_back:
				finish();
				break;
			case R.id.btn_comment: // 提交评论
				// The rating is truncated before this check, so a half-star rating such as 0.5
				// counts as no rating and blocks submission.
				if ((int) ratingBar.getRating() == 0) {
					showToast("请为商家评分");
					break;
				}
				submitComment();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_detail);
		initViews();
		bindClickListeners();
		getIntent().getStringExtra("sellerName");
	}
}
