/*
 * Shows one car park's detail and lets the user navigate to it or favourite it. onCreate starts
 * the Baidu navigation engine, looks up the views, wires the clicks and then posts the detail
 * request. The detail reply comes back through onFailure, which fills the views and stores the
 * parsed ParkBean in park. Later taps on the address or the favourite icon act on park and
 * sellerId. The favourite request's reply goes to a separate ParkDetailCallback.
 */
package com.valvaria.carbaby.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.ParkBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;
import com.baidu.navisdk.BaiduNaviManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

public class ParkDetailAty extends BaseActivity implements View.OnClickListener, ResultCallback {

	/**
	 * Its icon shows the isCollectSeller flag from the detail response.
	 */
	ImageButton favoriteButton;
	private RequestSender httpClient;

	private SharedPreferences prefs;
	/**
	 * Read from the launching intent; it is -1 when the extra is missing, and it is sent as a
	 * string in both requests.
	 */
	private int sellerId;
	private ImageButton backButton, shareButton;
	private RelativeLayout addressLayout;
	private ImageView logoView;
	private TextView titleText, addressText, headerTitle, distanceText;
	/**
	 * Stays null until a detail response with status "1" is parsed, so the address tap does
	 * nothing before then.
	 */
	private ParkBean park;

	/**
	 * Returns the external storage root when the card is mounted, otherwise null. The result is
	 * passed straight to initEngine as its path argument.
	 */
	private String getSdCardPath() {
		boolean exist = Environment.getExternalStorageState()
				.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if (exist) {
			return Environment.getExternalStorageDirectory().toString();
		} else {
			return null;
		}
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
	}

	/**
	 * Must run before bindClickListeners and requestDetail, because it sets the view fields,
	 * prefs, httpClient and sellerId that they use.
	 */
	private void initViews() {

		logoView = (ImageView) findViewById(R.id.iv_detail_logo);
		addressLayout = (RelativeLayout) findViewById(R.id.layout_address);
		titleText = (TextView) findViewById(R.id.tv_detail_title);
		addressText = (TextView) findViewById(R.id.tv_detail_address);
		headerTitle = (TextView) findViewById(R.id.tv_title);
		distanceText = (TextView) findViewById(R.id.tv_detail_distance);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		favoriteButton = (ImageButton) findViewById(R.id.iv_title_favorite);
		shareButton = (ImageButton) findViewById(R.id.iv_title_share);
		prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
		httpClient = new RequestSender(this);
		sellerId = getIntent().getIntExtra("sellerId", -1);
		headerTitle.setText("车场详情");
	}

	/**
	 * The coordinates come from the "UserInfo" preferences and default to empty strings when they
	 * were never saved.
	 */
	private void requestDetail() {
		httpClient.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "carparkDetail");
		params.put("sellerId", String.valueOf(sellerId));
		params.put("latitude", prefs.getString("latitude", ""));
		params.put("longitude", prefs.getString("longitude", ""));

		// A guest with no stored userId is sent as "0", so the detail request still goes out
		// before login.
		if (TextUtils.isEmpty(prefs.getString("userId", "")))
			params.put("userId", "0");
		else
			params.put("userId", prefs.getString("userId", ""));
		httpClient.send(params, this);
	}

	/**
	 * The userId is not defaulted here, because onClick only calls this after
	 * UserSession.isLoggedIn() passes. The reply goes to ParkDetailCallback, not to this
	 * activity's callbacks.
	 */
	private void toggleFavorite() {
		httpClient.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "attentionSeller");

		params.put("sellerId", String.valueOf(sellerId));
		params.put("userId", prefs.getString("userId", ""));
		httpClient.send(params, new ParkDetailCallback(this));
	}

	@Override
	public void onSuccess(String message) {
		Logger.debug(message);
		showToast(message);
	}

	/**
	 * Handles the detail reply body. Status "1" fills the screen, status "0" shows the server's
	 * erroString, and any other status changes nothing.
	 */
	@Override
	public void onFailure(String message) {
		Logger.info(message);

		JSONObject jsonObject;
		jsonObject = JSON.parseObject(message);
		String status = jsonObject.getString("status");
		if ("1".equals(status)) {
			JSONObject sellerDetail = jsonObject.getJSONObject("sellerDetail");
			// Only "0" and "1" switch the icon; any other value leaves the current image in place.
			String isCollectSeller = sellerDetail
					.getString("isCollectSeller");

			// cpSellerBean is read as a string and parsed a second time into a ParkBean, so it
			// holds JSON text inside the outer object.
			park = JSON.parseObject(
					sellerDetail.getString("cpSellerBean"),
					ParkBean.class);
			titleText.setText(park.getSellerName());
			distanceText.setText(park.getDistance());
			addressText.setText(park.getSellerAddress());
			if ("0".equals(isCollectSeller))
				favoriteButton
						.setImageResource(R.mipmap.ic_favorite_default);
			else if ("1".equals(isCollectSeller))
				favoriteButton
						.setImageResource(R.mipmap.ic_favorite_checked);

			// The default_list image is shown while loading, on failure and for an empty URI.
			// Bitmaps are cached in memory and drawn with a corner radius of 4.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.default_list)
					.showImageOnFail(R.mipmap.default_list)
					.showImageForEmptyUri(R.mipmap.default_list)
					.cacheInMemory(true)
					.displayer(new RoundedBitmapDisplayer(4)).build();

			ImageLoader.getInstance().displayImage(
					park.getSellerLogoImg(), logoView, options);

		} else if ("0".equals(status)) {
			showToast(jsonObject.getString("erroString"));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_address:
			// Navigation starts only when the detail has loaded and the navigation engine reports
			// a ready status. Otherwise the tap is silently ignored.
			if (null != park) {
				if (BaiduNaviManager.getInstance().checkEngineStatus(
						getApplicationContext())) {
					Intent intent = new Intent(this,
							BaiduMapNavigationActivity.class);
					intent.putExtra("lat", park.getSellerLatitude());
					intent.putExtra("lon", park.getSellerLongitude());
					startActivity(intent);
				}
			}
			break;
		case R.id.ib_back:

			onBackPressed();
			break;
		// A logged-out user is sent to the login screen instead of sending the favourite request.
		case R.id.iv_title_favorite:
			if (!UserSession.isLoggedIn())
				startActivity(new Intent(this, LoginActivity.class));
			else
				toggleFavorite();
			break;
		case R.id.iv_title_share:
			showToast("分享");

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_park);
		// The engine is started before the views exist. Its init and auth results arrive through
		// the two listener objects, which are given this activity.
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(),
				new ParkDetailNaviInitListener(this),
				new LbsAuthResultListener(this));
		initViews();
		bindClickListeners();
		// Called last because it needs the httpClient, prefs and sellerId that initViews prepares.
		requestDetail();
	}
}
