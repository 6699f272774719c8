/*
 * Shows one cooperating seller's details, fetched from the server using the sellerId intent extra.
 * onCreate binds the views, starts the Baidu navigation engine and calls loadSellerDetail. The
 * reply text reaches onFailure, which parses the JSON, stores sellerBean and fills the labels,
 * follow icon, promotions list and logo. The intro, special-product, address and phone click
 * handlers all read sellerBean, so they do nothing until a status "1" reply has set it. Following
 * a seller goes through btnFollow, which first sends users who are not logged in to LoginActivity.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.PromotionsAdapter;
import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.bean.PromotionsBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.UserSession;
import com.valvaria.carbaby.view.ListViewForScrollView;
import com.baidu.navisdk.BaiduNaviManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarLifeDetailActivity extends BaseActivity implements ResultCallback {

	@InjectView(R.id.tv_title)
	TextView titleName;
	@InjectView(R.id.tv_seller_name) 
	TextView tvSellerName;
	@InjectView(R.id.tv_follow_count) 
	TextView tvFollowCount;
	@InjectView(R.id.tv_seller_km) 
	TextView tvSellerKm;	
	@InjectView(R.id.tv_seller_introduction) 
	TextView tvSellerIntro;
	@InjectView(R.id.tv_special_food) 
	TextView tvSpecialFood;
	@InjectView(R.id.tv_address) 
	TextView tvSellerAddress;
	@InjectView(R.id.tv_tel) 
	TextView tvSellerTel;
	@InjectView(R.id.iv_detail_logo)
	ImageView ivDetailLogo;
	@InjectView(R.id.btn_follow)
	ImageView ivFollow;
	@InjectView(R.id.lv_list)
	ListViewForScrollView lv;
	@InjectView(R.id.layout_promotions)
	RelativeLayout layoutPromotions;
	
	/**
	 * Stays null until a status "1" reply is parsed. Every click handler that reads it checks for
	 * null first.
	 */
	CooperateBean sellerBean;
	private PromotionsAdapter promotionAdapter;

	/**
	 * Raw list of PromotionsBean items parsed from the reply's activityList. It backs the adapter
	 * built in onFailure.
	 */
	private ArrayList promotions = new ArrayList();

	private void loadSellerDetail() {
		RequestSender httpRequest = new RequestSender(this);
		httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map<String, String> params = new HashMap<>();
		params.put("type", "cooperateSellerDetail");
		// If the sellerId extra is missing, 0 is sent as the seller id.
		params.put("sellerId", String.valueOf(getIntent().getIntExtra("sellerId",0)));
		// An empty or absent stored userId is sent as "0", so the detail request never carries a
		// blank userId.
		if(TextUtils.isEmpty(PrefsUtil.getString("userId"))){
			params.put("userId", "0");
		}else{
			params.put("userId", PrefsUtil.getString("userId"));
		}
		httpRequest.send(params, this);
		Logger.debug(params.toString());
	}

	private void followSeller() {
		RequestSender httpRequest = new RequestSender(this);
		httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map<String, String> params = new HashMap<>();
		params.put("type", "attentionSeller");
		params.put("sellerId", String.valueOf(getIntent().getIntExtra("sellerId",0)));
		// The stored userId is sent as is here, because btnFollow calls this method only after
		// UserSession reports a login. The reply goes to CarLifeDetailFollowCallback, not to this
		// activity.
		params.put("userId", PrefsUtil.getString("userId"));
		httpRequest.send(params, new CarLifeDetailFollowCallback(this));
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}
	
	@OnClick(R.id.btn_follow)
	public void btnFollow() {
		// Users who are not logged in are routed to LoginActivity, and no follow request is sent
		// for them.
		if(!UserSession.isLoggedIn()){
			startActivity(new Intent(this,LoginActivity.class));	
		}else{
			followSeller();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_life_detail);
		ButterKnife.inject(this);
		titleName.setText("商家详情");
		// The navigation engine gets the external storage root, or null when storage is not
		// mounted. sellerAddress later checks the engine's status before opening navigation.
		BaiduNaviManager.getInstance().initEngine(this, getExternalDirPath(),
				new CarLifeDetailNaviInitListener(
						this), new CarLifeDetailAuthListener(this));
		loadSellerDetail();
	}
	
	/**
	 * Compares the storage state with MEDIA_MOUNTED ignoring case. It returns the external storage
	 * directory path on a match and null otherwise.
	 */
	private String getExternalDirPath() {
		String path = null;
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().toString();
		}
		return path;
	}

	@Override
	public void onSuccess(String error) {
		Logger.debug(error);
		showToast(error);
	}

	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(reply);
		String status = object.getString("status");
		
		if ("1".equals(status)) {
			sellerBean = com.alibaba.fastjson.JSON.parseObject(object.getJSONObject("sellerDetail")
					.toString(), CooperateBean.class);
			//set values
			tvSellerName.setText(sellerBean.getSellerName());
			
			// The distance is not part of the reply. It is copied from the sellerKm extra of the
			// launching intent.
			tvSellerKm.setText(getIntent().getStringExtra("sellerKm"));
			// The count is followed by a five-character suffix, so length()-5 ends both spans at
			// the count's last character. For example, a count of 12 gives a seven-character text,
			// and only "12" gets the color and the 36-pixel size.
			String followText = sellerBean.getCount() + "位客户关注";
			SpannableString followSpan = new SpannableString(followText);
			followSpan.setSpan(
					new ForegroundColorSpan(getResources().getColor(
							R.color.carLife_send_cicard)), 0,
					followText.length() - 5,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			followSpan.setSpan(new AbsoluteSizeSpan(36), 0,
					followText.length() - 5,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			tvFollowCount.setText(followSpan);
			// The label prefix is five characters long, including the full-width colon. The span 0
			// to 5 therefore colors only the label and leaves the seller's text in the view's own
			// color. Special products use the same scheme below.
			String introText = "商家简介：" + sellerBean.getExplains();
			SpannableString introSpan = new SpannableString(introText);
			introSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.carLife_category_text)),0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			tvSellerIntro.setText(introSpan);
			
			String productsText = "特色产品：" + sellerBean.getSpecialProducts();
			SpannableString productsSpan = new SpannableString(productsText);
			productsSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.carLife_category_text)),0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			tvSpecialFood.setText(productsSpan);
			
			tvSellerAddress.setText(sellerBean.getSellerAddress());
			tvSellerTel.setText(sellerBean.getSellerPhone());
			// 是否已关注
			if ("0".equals(sellerBean.getIsCollectSeller())) {
				ivFollow.setImageResource(R.mipmap.follow);
			} else {
				ivFollow.setImageResource(R.mipmap.unfollow);
			}
			//add list items
			com.alibaba.fastjson.JSONArray jsonArray = object.getJSONArray("activityList");
			// The promotions block is only ever made visible here. With an empty array it keeps
			// the visibility set by the layout.
			if (jsonArray.size() > 0) {
				layoutPromotions.setVisibility(View.VISIBLE);
			}
			// Each array item is turned back into a string and parsed into a PromotionsBean, then
			// appended to promotions before the adapter is built over that list.
			for (int i = 0; i < jsonArray.size(); i++) {
				PromotionsBean bean = com.alibaba.fastjson.JSON.parseObject(jsonArray
						.getJSONObject(i).toString(), PromotionsBean.class);
				promotions.add(bean);
			}
			promotionAdapter = new PromotionsAdapter(this, promotions);
			lv.setAdapter(promotionAdapter);
			
			
			DisplayImageOptions options;
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.default_list) // resource or drawable
			.showImageOnFail(R.mipmap.default_list) // resource or drawable
			.cacheInMemory(true)
			.build();
			
			// The logo shows default_list while loading or if loading fails, and the loaded image
			// is cached in memory.
			ImageLoader.getInstance().displayImage(sellerBean.getSellerLogoImg(), ivDetailLogo,options);	
		} else if ("0".equals(status)) {
			showToast(object.getString("erroString"));
		}

	}
	
	@OnClick(R.id.layout_intro)
	public void sellerIntro(){
		// Opens CarLifeDetailIntroAty with the seller name, a fixed heading and the intro text.
		// specialFood opens the same screen with the special-products text.
		if(sellerBean!=null){
			Bundle data = new Bundle();
			data.putString("sellerName", sellerBean.getSellerName());
			data.putString("title", "商家简介");
			data.putString("content", sellerBean.getExplains());
			openActivityWithBundle(CarLifeDetailIntroAty.class, data);
		}
	}
	
	@OnClick(R.id.layout_special_food)
	public void specialFood(){
		if(sellerBean!=null){
			Bundle data = new Bundle();
			data.putString("sellerName", sellerBean.getSellerName());
			data.putString("title", "特色产品");
			data.putString("content", sellerBean.getSpecialProducts());
			openActivityWithBundle(CarLifeDetailIntroAty.class, data);
		}
	}
	
	@OnClick(R.id.layout_address)
	public void sellerAddress(){
		if(sellerBean!=null){
			Logger.debug(sellerBean.getSellerLatitude()+","+sellerBean.getSellerLongitude());
			// Navigation opens only when the engine reports it is ready, passing the seller's
			// latitude and longitude as extras. Otherwise the click only writes the log line.
			if (BaiduNaviManager.getInstance().checkEngineStatus(getApplicationContext())) {
				Intent intent = new Intent(this, BaiduMapNavigationActivity.class);
				intent.putExtra("lat", sellerBean.getSellerLatitude());
				intent.putExtra("lon", sellerBean.getSellerLongitude());
				startActivity(intent);
			} 
		}
		
	}
	
	@OnClick(R.id.layout_tel)
	public void tel(){
		if(sellerBean!=null){
			// Multiple numbers in sellerPhone are separated by the character 、 and each becomes
			// one dialog entry. A value with no separator gives a one-item list.
			String[] items = sellerBean.getSellerPhone().split("、");
			DialogUtils.showListDialog(this, getString(R.string.call_telephone), items, new CarLifeDetailDialogListener(this));
		}
	}
}
