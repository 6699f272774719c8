package com.valvaria.carbaby.alipay;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valvaria.carbaby.activity.pay.AlipayWebFragment;

/**
 * Pays an order on Alipay's web gateway when the Alipay app is missing: it hosts the gateway's
 * AlipayWebFragment, which reads the order from the intent's "map" (price, orderId, goodsName,
 * goodsBody) and opens the order's page once it is paid.
 */
public class AlipayWebActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new AlipayWebFragment()).commit();
		}
	}
}
