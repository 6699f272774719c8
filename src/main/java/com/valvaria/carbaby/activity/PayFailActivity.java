/*
 * Shows the payment-failed screen with the purchase count passed by the caller; both the title
 * back button and the confirm button hand control to listener objects.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;

public class PayFailActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleText;


	/**
	 * castCount arrives as a double and is cut to an int for display, so 3.0 shows as "3"; it is 0
	 * when the extra is missing.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("支付失败");
		backButton.setOnClickListener(new PayFailCloseListener(this));

		((TextView) findViewById(R.id.tv_cishu2)).setText((int) getIntent()
				.getDoubleExtra("castCount", 0) + "");

		findViewById(R.id.btn_confirm_payfail).setOnClickListener(
				new PayFailBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_payfail);
		initViews();
	}
}
