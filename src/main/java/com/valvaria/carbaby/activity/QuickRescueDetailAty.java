/*
 * Shows the details of one quick-rescue seller. onCreate starts the Baidu navigation engine, reads
 * the views and the seller id from the launching Intent, wires the clicks, and then requests the
 * detail with this activity as the callback. The reply delivered to onFailure is parsed into a
 * Bundle. Its sellerBean fills the texts, the favorite icon and the logo, and is kept in a field.
 * The phone, tel and address clicks check that field for null before acting. Favorite toggling
 * sends a second request through the same RequestSender but uses a separate callback object.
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

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.QuickRescueBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.QuickRescueSellerParser;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;
import com.baidu.navisdk.BaiduNaviManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class QuickRescueDetailAty extends BaseActivity  implements View.OnClickListener, ResultCallback {
	
	private ImageView logoImage;		// 标志
	private ImageView serviceTelImage;		// 右侧电话
	private RelativeLayout addressLayout;		// 地址
	private RelativeLayout telLayout;		// 电话
	private ImageButton backButton;		// 后退
	ImageButton favoriteButton;		// 收藏
	private ImageButton shareButton;		// 分享
	private TextView titleText;		// 标题
	private TextView typeText;		// 服务类型
	private TextView workTimeText;		// 工作时间
	private TextView descText;		// 描述
	
	private TextView addressText;		// 地址
	private TextView telText;		// 电话
	
	
	//网络通信对象
	private RequestSender requestSender;
	
	// 用户偏好设置
	private SharedPreferences preferences;
	
	private Bundle resultBundle; 
	
	private int sellerId;	 //厂商id
	
	QuickRescueBean sellerBean;
	
	/**
	 * Returns null when the storage state is not mounted (compared case-insensitively). onCreate
	 * passes that null straight to the navigation engine as its storage path.
	 */
	private String getExternalStoragePath() {
		String sdstatus = Environment.getExternalStorageState();
        if (!sdstatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
            return null;
		return Environment.getExternalStorageDirectory().toString();
	}

	/**
	 * Must run after initViews, because every view used here is assigned there. Calling it earlier
	 * would throw NullPointerException on the first setOnClickListener.
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		telLayout.setOnClickListener(this);
		serviceTelImage.setOnClickListener(this);
	}

	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.iv_detail_logo);
		serviceTelImage = (ImageView) findViewById(R.id.iv_remarks_tel);
		
		addressLayout = (RelativeLayout) findViewById(R.id.layout_address);
		telLayout = (RelativeLayout) findViewById(R.id.layout_tel);
		
		titleText = (TextView) findViewById(R.id.tv_detail_title);
		typeText = (TextView) findViewById(R.id.tv_detail_type);
		workTimeText = (TextView) findViewById(R.id.tv_detail_time);
		descText = (TextView) findViewById(R.id.tv_detail_desc);
		addressText = (TextView) findViewById(R.id.tv_detail_address);
		telText = (TextView) findViewById(R.id.tv_detail_tel);
		
		backButton = (ImageButton) findViewById(R.id.ib_back);
		favoriteButton = (ImageButton) findViewById(R.id.iv_title_favorite);
		shareButton = (ImageButton) findViewById(R.id.iv_title_share);
		
		// Same "UserInfo" preferences file that SettingActivity opens. Its stored "userId" is read
		// each time a request is built.
		preferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
		requestSender = new RequestSender(this);
		// Falls back to -1 when the Intent has no "sellerId" extra, and both requests then send it
		// as "-1".
		sellerId = this.getIntent().getIntExtra("sellerId", -1);
	}
	
	private void loadDetail() {
		requestSender.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "quickRescueDetail");
		params.put("sellerId", String.valueOf(sellerId));
		// A missing or empty stored userId is sent as "0", so a logged-out user still gets a
		// detail reply. A non-empty id is sent as is.
		if(TextUtils.isEmpty(preferences.getString("userId", "")))
			params.put("userId", "0");
		else
			params.put("userId", preferences.getString("userId", ""));
		requestSender.send(params, this);
	}
	
	private void toggleFavorite() {
		// Reuses the same RequestSender, which is why setUrl is repeated before send. Unlike
		// loadDetail, it sends userId without the "0" fallback; the only caller is onClick, after
		// UserSession.isLoggedIn() returns true.
		requestSender.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "attentionSeller");
		params.put("sellerId", String.valueOf(sellerId));
		params.put("userId", preferences.getString("userId", ""));
		// The reply goes to QuickRescueDetailCallback, not to this activity's onSuccess or
		// onFailure, so it does not refill the detail fields.
		requestSender.send(params, new QuickRescueDetailCallback(this));
	}
	
	@Override
	public void onSuccess(String feedback) {
		Logger.debug(feedback);
		showToast(feedback);
	}
	
	@Override
	public void onFailure(String feedback) {
		Logger.info(feedback);
		try {
			resultBundle = QuickRescueSellerParser.parse(feedback);
			if ("0".equals(resultBundle.getString("status")))
				showToast(resultBundle.getString("erroString"));
			else if("1".equals(resultBundle.getString("status"))){
				sellerBean = (QuickRescueBean) resultBundle.getSerializable("sellerBean");
				titleText.setText(sellerBean.getSellerName());
				String sellerType =sellerBean.getQrType();
				// Type codes "0", "1" and "2" map to three labels; any other value leaves the text
				// as the layout set it.
				if("0".equals(sellerType))
					typeText.setText("简修");
				else if("1".equals(sellerType))
					typeText.setText("4s店");
				else if("2".equals(sellerType))
					typeText.setText("综合维修");
				workTimeText.setText(sellerBean.getSellerWorkTime());
				descText.setText(sellerBean.getQrDesc());
				addressText.setText(sellerBean.getSellerAddress());
				telText.setText(sellerBean.getSellerPhone());
				// Only "0" shows the unchecked icon; any other value, including null, shows the
				// checked one.
				if("0".equals(sellerBean.getIsCollectSeller()))
					favoriteButton.setImageResource(R.mipmap.ic_favorite_default);
				else 
					favoriteButton.setImageResource(R.mipmap.ic_favorite_checked);
				
				// The same placeholder is used while loading, on failure and for an empty URI.
				// Bitmaps are cached in memory and drawn with 4-pixel rounded corners.
				DisplayImageOptions options=	new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.default_list)
				.showImageOnFail(R.mipmap.default_list)
				.showImageForEmptyUri(R.mipmap.default_list)
				.cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(4))
				.build();
				ImageLoader.getInstance().displayImage(sellerBean.getSellerLogoImg(), logoImage, options);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			// 后退
			onBackPressed();
			break;

		// Like the address and tel cases, this needs sellerBean, so taps before a successful
		// detail reply do nothing.
		case R.id.iv_remarks_tel:
			//  客服电话
			if(sellerBean != null)
			DialogUtils.showListDialog(this, getString(R.string.call_telephone),
					new String[] { "400-000-0000" }, 
					new QuickRescueServiceCallListener(this));
			break;

		case R.id.iv_title_favorite:
			// 收藏
			if(!UserSession.isLoggedIn())
				startActivity(new Intent(this, LoginActivity.class));
			else
				toggleFavorite();
			break;

		case R.id.iv_title_share:
			// 分享
			showToast("分享");
			break;

		case R.id.layout_address:
			//  地址
			if(sellerBean != null && BaiduNaviManager.getInstance().checkEngineStatus(getApplicationContext()))
			{
				Intent intent = new Intent(this, BaiduMapNavigationActivity.class);
				intent.putExtra("lat", sellerBean.getSellerLatitude());
				intent.putExtra("lon", sellerBean.getSellerLongitude());
				startActivity(intent);
			}
			break;

		case R.id.layout_tel:
			//  电话
			if(sellerBean != null)
			DialogUtils.showListDialog(this, getString(R.string.call_telephone),
				new String[] { sellerBean.getSellerPhone() }, 
				new QuickRescueDetailCallListener(this));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_quickrescue);
		
		// Starts the engine before the views exist. The storage path may be null, as described in
		// getExternalStoragePath.
		BaiduNaviManager.getInstance().initEngine(QuickRescueDetailAty.this, getExternalStoragePath(),
			new QuickRescueNaviInitListener(this), new QuickRescueAuthListener(this));
		
		// Order matters: initViews sets the requestSender, preferences and sellerId that
		// loadDetail reads, and the views that bindClickListeners registers.
		initViews();
		bindClickListeners();
		loadDetail();
	}
	
}
