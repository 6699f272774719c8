/*
 * Shows the terms of service page in a web view under a fixed title; the back button finishes the
 * activity.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;

public class TermOfServiceActivity extends BaseActivity {
	@InjectView(R.id.tv_title)TextView titleName;
	@InjectView(R.id.webview)WebView webView;

	@OnClick(R.id.ib_title_back)
	public void back() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_term_of_service);
		// inject must follow setContentView so the bound views exist, and must come before any use
		// of titleName or webView.
		ButterKnife.inject(this);
		titleName.setText("服务条款");
		
		webView.requestFocus();
		webView.setFocusable(true);
		
		webView.loadUrl("http://203.0.113.10/cbbpro/serviceHtml/htm.htm");
		
	}
}
