/*
 * Shows a grid of one seller's images. onCreate binds the views, shows the sellerName extra as a
 * heading and sends a getSellerImage request for the sellerId extra. The reply is handled in
 * onFailure. On status "1", the sellerImage array becomes a list of strings backing an
 * ImageAdapter on the grid. On status "0", the server's error text is shown.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.ImageAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 店铺场景
 */
public class CarWashImageActivity extends BaseActivity implements
		ResultCallback {

	private ImageButton backButton;
	private TextView titleText, sellerNameText;
	private Bundle extras;
	private GridView gridView;
	private ImageAdapter imageAdapter;
	private RequestSender requestClient;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		sellerNameText = (TextView) findViewById(R.id.tvSellerName);
		gridView = (GridView) findViewById(R.id.gridview);

		titleText.setText("店铺场景");
		// The extras must be present, since sellerName is read here and sellerId later in
		// loadImages.
		extras = this.getIntent().getExtras();
		sellerNameText.setText(extras.getString("sellerName"));
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		requestClient = new RequestSender(this);
	}

	private void loadImages() {
		requestClient.setUrl("http://203.0.113.10/app/sellerAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "getSellerImage");
		// A missing sellerId becomes -1 and is sent as text.
		params.put("sellerId", "" + extras.getInt("sellerId", -1));

		requestClient.send(params, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carwash_image_list);
		this.initViews();
		this.loadImages();
	}

	@Override
	public void onSuccess(String responseContent) {
		Logger.debug(responseContent);
		showToast(responseContent);
	}

	@Override
	public void onFailure(String responseInfo) {
		Logger.info(responseInfo);
		JSONObject resultObject = JSON.parseObject(responseInfo);
		String status = resultObject.getString("status");

		// Any status other than "1" or "0" leaves the grid empty and shows nothing.
		if ("1".equals(status)) {
			// sellerImage is read as text and then parsed as an array; each element, taken by
			// index as a string, becomes one grid entry.
			JSONArray imageArray = JSON.parseArray(resultObject
					.getString("sellerImage"));
			ArrayList<String> images = new ArrayList<String>();
			for (int i = 0; i < imageArray.size(); i++) {
				images.add(imageArray.getString(i));
			}

			// A new adapter is built for each successful reply and replaces the grid's previous
			// one.
			imageAdapter = new ImageAdapter(this, images);
			gridView.setAdapter(imageAdapter);
		} else if ("0".equals(status)) {
			showToast(resultObject.getString("erroString"));
		}
	}

}
