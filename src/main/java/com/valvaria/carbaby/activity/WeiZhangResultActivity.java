/*
 * Shows a car's traffic violation results from a server reply passed in the intent extras, with
 * the car number as the title. showResult writes a summary with the total and unhandled counts as
 * HTML. It then turns each history entry into a bean tagged with the car number, stores each bean
 * through CarDao and shows them in a list.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.WeiZhangAdapter;
import com.valvaria.carbaby.bean.WeiZhangBean;
import com.valvaria.carbaby.db.CarDao;

import java.util.ArrayList;
import java.util.List;

public class WeiZhangResultActivity extends BaseActivity {
	private TextView resultView;
	private ListView resultList;

	private WeiZhangAdapter adapter;
	private List weiZhangList;
	private TextView titleView;
	private String carNumber;

	/** 保存车辆及违章信息到数据库 */
	private CarDao carDao;

	private void showResult(String wsResponse) {
		JSONObject obj = JSON.parseObject(wsResponse);
		// Status is read from "state": "0" toasts "errorString", "1" fills the screen, and any
		// other value leaves the screen empty.
		String status = obj.getString("state");

		if ("0".equals(status)) {
			this.showToast(obj.getString("errorString"));
		} else if ("1".equals(status)) {
			String carRuleCount = obj.getString("count");
			String carRuleNoDealCount = obj.getString("noHandleCount");
			// For example, count "3" and noHandleCount "1" give 共有3起违章，其中未处理1起, with both numbers
			// in the given font color.
			String text = "共有<font color='#ff630a'>" + carRuleCount
					+ "</font>起违章，其中未处理<font color='#ff630a'>"
					+ carRuleNoDealCount + "</font>起";
			resultView.setText(Html.fromHtml(text));
			// parseInt throws NumberFormatException when count is missing or not a whole number,
			// which ends showResult before the list is built.
			int intCarRuleCount = Integer.parseInt(carRuleCount);

			WeiZhangBean weiZhang;
			weiZhangList = new ArrayList();
			JSONArray historys = JSON.parseArray(obj.getString("historys"));
			for (int i = 0; i < historys.size(); i++) {
				weiZhang = JSON.parseObject(
						historys.getString(i),
						WeiZhangBean.class);
				// carNumber is set in onCreate before showResult runs, so every stored row carries
				// it.
				weiZhang.setCarNumber(carNumber);
				weiZhangList.add(weiZhang);
				// Each entry is written to the database as soon as it is parsed, before the list
				// is shown.
				carDao.addWeiZhang(weiZhang);
			}

			adapter = new WeiZhangAdapter(this, weiZhangList);
			resultList.setAdapter(adapter);
		}
	}

	private void initViews() {
		// carDao is created here, so initViews must run before showResult.
		carDao = new CarDao(this);
		
		resultList = (ListView) this.findViewById(R.id.result_list);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		resultView = (TextView) this.findViewById(R.id.tv_result);
		
		ImageButton backButton = (ImageButton)this.findViewById(R.id.ib_title_back);
		backButton.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(new WeiZhangResultBackClickListener(this));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.csy_activity_result);
		this.initViews();
		
		// The extras must carry "wsResponse" and "carNumber"; getExtras returns null when the
		// intent has no extras.
		Bundle bundle = this.getIntent().getExtras();
		String wsResponse = bundle.getString("wsResponse");
		carNumber = bundle.getString("carNumber");
		titleView.setText(carNumber);
		this.showResult(wsResponse);
	}
}
