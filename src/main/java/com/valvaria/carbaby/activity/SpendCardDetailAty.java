/*
 * Shows the detail of one completed order. onCreate builds a SpendBean either from plain Intent
 * extras, when "isComt" is true, or from a serializable "spendbean" extra. onResume clears the
 * detail layout and requests the order again each time the screen comes back. The reply delivered
 * to onFailure is read as JSON, and its "orderDateil" object drives showOrderDetail.
 * showOrderDetail appends rows made by createInfoRow and createDivider, and userType decides which
 * rows appear.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.SpendBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class SpendCardDetailAty extends BaseActivity  implements ResultCallback {
	
	/**
	 * The default 1002 is replaced in onCreate by the "fctnState" extra, which falls back to 0.
	 * Only 1001 adds the pay message above the rows.
	 */
	public int fctnState = 1002;
	/**
	 * Compared against the userType copied from the SpendBean. Spending gets the full row set, and
	 * either buy type gets three rows. Any other value adds no rows beyond the optional pay
	 * message.
	 */
	private final int userTypeSpend = 1;
	private final int userTypeBuy = 2;
	private final int userTypeBuyOther = 3;
	
	private ImageButton backButton;  //后退按钮
	private TextView titleText; 	//标题
	
	SpendBean spendBean;
	
	private RequestSender requestSender;
	
	private int userType;

	private ViewStub commentStub;
	
	private LinearLayout detailLayout;
	
	private LayoutInflater inflater;
	
	private View commentView;
	
	/**
	 * A colour of 0 keeps the layout's text colour. Any other value is treated as a colour
	 * resource id and resolved through getResources.
	 */
	private View createInfoRow(String title, String content, int contentTextColor) {
		View row = inflater.inflate(R.layout.cast_info_item, null);
		TextView titleView = (TextView)row.findViewById(R.id.tv_cast_info_title);
		TextView contentView = (TextView)row.findViewById(R.id.tv_cast_info_content);
		titleView.setText(title);
		contentView.setText(content);
		if (contentTextColor != 0)
			contentView.setTextColor(getResources().getColor(contentTextColor));
		return row;
	}
	
	String sellerName = "";
	String sellerAddress = "";
	
	private void showOrderDetail(HashMap orderDetail) {
		// 1001 时在详情上方显示支付信息
		if(fctnState == 1001) {
			detailLayout.addView(createPayMessageView());
			detailLayout.addView(createDivider(R.color.bg_blue));
		}
		
		if(userType == userTypeSpend) {
			
			// A commentStatus of 0 means not yet commented. A ViewStub can be inflated only once,
			// so the result is kept in commentView and reused when onResume loads again.
			if(((Integer) orderDetail.get("commentStatus")) == 0){  //评论状态(0未评论,1已评论)
				if(commentView == null)
					commentView = commentStub.inflate();
				findViewById(R.id.tv_ct2).setOnClickListener(new SpendCardCommentListener(this));
			}
			else
			{
				// Hides a prompt inflated by an earlier load once the order has been commented.
				if(commentView != null)
					commentView.setVisibility(View.GONE);
			}
			
			
			detailLayout.addView(createInfoRow("流水号", (String)orderDetail.get("orderId"), 0));
			detailLayout.addView(createInfoRow("剩余次数", (String)orderDetail.get("userCiCardNum"), R.color.register_phone_number));
			detailLayout.addView(createDivider(R.color.ciCard_del_price));
			detailLayout.addView(createInfoRow("本次消费", (String)orderDetail.get("payCiShu"), 0));
			
			detailLayout.addView(createDivider(R.color.ciCard_del_price));
			detailLayout.addView(createInfoRow("服务商家", (String)orderDetail.get("sellerName"), 0));
			detailLayout.addView(createInfoRow("商家地址", (String)orderDetail.get("sellerAddress"), 0));
			detailLayout.addView(createInfoRow("服务时间", (String)orderDetail.get("endTime"), 0));
			// Kept in fields so they outlive this call; each reload overwrites them.
			sellerName = (String)orderDetail.get("sellerName");
			sellerAddress = (String)orderDetail.get("sellerAddress");
		}
		else if(userType == userTypeBuy || userType == userTypeBuyOther) {
			detailLayout.addView(createInfoRow("流水号", (String)orderDetail.get("orderId"), 0));
			detailLayout.addView(createInfoRow("洗车卡次数", (String)orderDetail.get("payCiShu"), 0));
			detailLayout.addView(createInfoRow("购买时间", (String)orderDetail.get("endTime"), 0));
		}
	}
	
	private View createDivider(int dividerColor) {
		View divider = new View(this);
		divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		divider.setBackgroundResource(dividerColor);
		return divider;
	}
	
	private void initViews() {
		//后退按钮
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		//标题
		titleText = (TextView) findViewById(R.id.tv_title);
		detailLayout = (LinearLayout) findViewById(R.id.layout_card_detail);
		commentStub = (ViewStub) findViewById(R.id.vs_comment);
		
		titleText.setText("账单详情");
		
		backButton.setOnClickListener(new SpendCardCloseListener(this));
	}
	/**
	 * 获取订单详情
	 */
	private void loadOrderDetail() {
		// A new RequestSender is created on every call, and onResume calls this each time.
		requestSender = new RequestSender(this);
		requestSender.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params = new HashMap();
		params.put("type", "getMySuccessOrderDetail");
		params.put("orderId", spendBean.getOrderId());
		// userType is set before sending so that showOrderDetail, which runs when the reply
		// arrives, takes the matching branch.
		userType = spendBean.getUserType();
		params.put("userType", Integer.toString(spendBean.getUserType()));
		requestSender.send(params, this);
	}
	
	private View createPayMessageView() {
		return inflater.inflate(R.layout.textview_paymess, null);
	}
	
	@Override
	public void onSuccess(String feedback) {
		Logger.debug(feedback);
		showToast(feedback);
	}
	
	@Override
	public void onFailure(String feedback) {
		Logger.info(feedback);
		JSONObject reply = JSON.parseObject(feedback);
		String state = reply.getString("status");
		if("1".equals(state)){
			// The nested object is turned back into a string and parsed as a HashMap. The
			// commentStatus cast to Integer depends on fastjson giving Integer for that
			// whole-number value.
			showOrderDetail(JSON.parseObject(reply.getJSONObject("orderDateil").toString(), HashMap.class));
		}
		else if("0".equals(state)) {
			// Status "0" shows "erroString"; any other status adds nothing.
			showToast(reply.getString("erroString"));
		}
	}
	
	/** 是否为跳转进入的标识 */
	private boolean isComment = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spend_card_detail);
		inflater = getLayoutInflater();
		
		isComment = this.getIntent().getBooleanExtra("isComt", false);
		fctnState = this.getIntent().getIntExtra("fctnState", 0);
		
		if(isComment) {
			spendBean = new SpendBean();
			spendBean.setOrderId(this.getIntent().getStringExtra("orderId"));
			// In this path userType arrives as a String extra and is parsed. A missing or
			// non-numeric value throws NumberFormatException.
			spendBean.setUserType(Integer.parseInt(this.getIntent().getStringExtra("userType")));
		} else {
			spendBean = (SpendBean) getIntent().getExtras().getSerializable("spendbean");
		}
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing first keeps each resume from appending a second copy of the rows.
		detailLayout.removeAllViews();
		loadOrderDetail();
	}
	
}
