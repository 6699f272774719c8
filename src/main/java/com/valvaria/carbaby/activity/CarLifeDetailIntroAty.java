/*
 * Displays a block of text passed in by the caller. After binding views, onCreate puts the
 * sellerName extra in the header, the title extra in the heading and the content extra in the
 * body, then wires the back button. CarLifeDetailActivity launches this screen for both the seller
 * introduction and the special products.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;

public class CarLifeDetailIntroAty extends BaseActivity {

	@InjectView(R.id.ib_title_back) 
	ImageButton ibBack;
	
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	
	@InjectView(R.id.tv_detail_title)
	TextView tvDetailTitle;

	@InjectView(R.id.tv_detail_content)
	TextView tvDetailContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carlife_detail_intro);
		ButterKnife.inject(this);
		Bundle data = this.getIntent().getExtras();
		tvTitle.setText(data.getString("sellerName"));
		tvDetailTitle.setText(data.getString("title"));
		tvDetailContent.setText(data.getString("content"));
		ibBack.setOnClickListener(new CarLifeDetailIntroBackListener(this));
	}
}
