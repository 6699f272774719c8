/*
 * Drives the home screen: weather for a chosen city, a scrolling ad banner, shortcut buttons and a
 * drop-down menu. onCreateView creates the location client, binds the views and requests banner
 * ads. onActivityCreated then configures and starts location, picks the city from the UserInfo
 * preferences, shows cached weather text and requests fresh weather. Weather replies come back
 * through this class's own callbacks: onFailure parses, shows and caches the data, and onSuccess
 * schedules up to three delayed re-requests. A new city comes back through onActivityResult with
 * request code 2.
 */
package com.valvaria.carbaby.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.CitySelectActivity;
import com.valvaria.carbaby.activity.LoginActivity;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.WeatherParser;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;
import com.valvaria.carbaby.view.ScaleImageView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
		ResultCallback {
	/**
	 * Opened in onActivityCreated. onFailure writes to it, so weather replies depend on that
	 * method having run.
	 */
	SharedPreferences userPrefs;
	private ImageView weatherIcon;

	private TextView temperatureText;
	private TextView windText;
	private TextView washTipText;
	private TextView pm25Text;
	private ImageView pm25Icon;
	private ImageButton addButton;
	private ScaleImageView carLifeButton;
	private ScaleImageView violationButton;
	private ScaleImageView washCarButton;
	private ScaleImageView parkButton;
	private ScaleImageView compositeButton;
	private LinearLayout hotlineLayout;
	private LinearLayout noPayOrderLayout;
	private RelativeLayout titleLayout;
	String cityName;
	String cityLocationName;
	TextView cityNameText;
	private PopupWindow addPopup;
	LocationClient locationClient;

	private RequestSender httpRequester;
	/**
	 * Package-private so AdResponseListener can add slides and post delayed messages that carry
	 * the indicator.
	 */
	InfiniteIndicatorLayout bannerIndicator;
	Handler bannerHandler = new BannerScrollHandler();

	/**
	 * Only ever incremented, so each fragment instance re-requests weather at most three times.
	 */
	private int retryCount = 0;
	private Bundle result;
	/**
	 * Display width in pixels, read once in bindViews. It sets both the popup's width and its
	 * offset.
	 */
	private int screenWidth;

	/**
	 * Needs the fragment attached, because getActivity supplies the inflater and window manager.
	 * It must run before bindClickListeners, which uses every view found here.
	 */
	private void bindViews(View view) {
		cityNameText = (TextView) view.findViewById(R.id.tv_city_name);
		temperatureText = (TextView) view.findViewById(R.id.tv_temperature);
		windText = (TextView) view.findViewById(R.id.tv_wind);
		washTipText = (TextView) view.findViewById(R.id.tv_washcar_tip);
		pm25Text = (TextView) view.findViewById(R.id.tv_pm25);
		weatherIcon = (ImageView) view.findViewById(R.id.iv_weather);
		pm25Icon = (ImageView) view.findViewById(R.id.iv_pm25);
		carLifeButton = (ScaleImageView) view.findViewById(R.id.iv_car_life);
		violationButton = (ScaleImageView) view
				.findViewById(R.id.iv_check_violation);
		washCarButton = (ScaleImageView) view.findViewById(R.id.iv_wash_car);
		parkButton = (ScaleImageView) view.findViewById(R.id.iv_park);
		compositeButton = (ScaleImageView) view.findViewById(R.id.iv_composite);
		addButton = (ImageButton) view.findViewById(R.id.iv_title_add);
		titleLayout = (RelativeLayout) view.findViewById(R.id.layout_title);

		View addPopWindowView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popwindow_title_add, null);
		screenWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		// The popup is two fifths of the screen wide. Being focusable, with outside touch and a
		// background set, it closes when the user taps outside it.
		addPopup = new PopupWindow(addPopWindowView, screenWidth * 2 / 5,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		addPopup.setTouchable(true);
		addPopup.setOutsideTouchable(true);
		addPopup.setBackgroundDrawable(new BitmapDrawable());

		noPayOrderLayout = (LinearLayout) addPopWindowView
				.findViewById(R.id.add_layout_get_noPayOrder);
		hotlineLayout = (LinearLayout) addPopWindowView
				.findViewById(R.id.add_layout_hotline_counseling);

		bannerIndicator = (InfiniteIndicatorLayout) view
				.findViewById(R.id.indicator_default_circle);
		// default CircleIndicator config:
		bannerIndicator.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
		bannerIndicator.setInfinite(true);
		bannerIndicator.setScrollDurationFactor(3);

		// One sender shared by loadWeather and the unpaid-order request. Each sets its own URL
		// just before sending.
		httpRequester = new RequestSender(getActivity());
	}

	private void bindClickListeners() {
		cityNameText.setOnClickListener(this);
		addButton.setOnClickListener(this);
		hotlineLayout.setOnClickListener(this);
		noPayOrderLayout.setOnClickListener(this);
		carLifeButton.setOnClickListener(this);
		violationButton.setOnClickListener(this);
		washCarButton.setOnClickListener(this);
		parkButton.setOnClickListener(this);
		compositeButton.setOnClickListener(this);
	}

	/**
	 * Asks for a fix every 1000 ms, with address lookup. It reads locationClient, which
	 * onCreateView creates.
	 */
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}

	/**
	 * Package-private so WeatherRefreshTask can call it. Replies come back to this fragment's
	 * onSuccess or onFailure.
	 */
	final void loadWeather() {
		httpRequester
				.setUrl("http://203.0.113.10/cbbpro/systemAction");

		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "intoMainView");
		params.put("city", cityName);

		httpRequester.send(params, this);
	}

	private void loadBannerAds() {
		// 请求广告
		RequestSender httpRequester = new RequestSender(getActivity());
		httpRequester
				.setUrl("http://203.0.113.10/cbbpro/systemAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "getAdPic");
		params.put("tab", "0");
		httpRequester.send(params, new AdResponseListener(this));
	}

	/**
	 * Logs the body. For the first three calls it also posts WeatherRefreshTask 5000 ms later on a
	 * Handler bound to the calling thread's looper; from the fourth call on it only logs.
	 */
	public void onSuccess(String result) {
		Logger.debug(result);
		// 网络连接不上时，5秒后尝试再次请求，最多三次
		if (retryCount < 3) {
			new Handler().postDelayed(new WeatherRefreshTask(this), 5000);
			retryCount++;
		}

	}

	public void onFailure(String response) {
		Logger.info(response);
		// The status field picks the branch: 0 shows erroString as a toast, 1 fills the views, and
		// any other value does nothing.
		result = WeatherParser.parse(response);
		if ("0".equals(result.getString("status"))) {
			Toast.makeText(getActivity(), result.getString("erroString"),
					Toast.LENGTH_SHORT).show();
		} else if ("1".equals(result.getString("status"))) {
			temperatureText.setText(result.getString("temperature"));
			windText.setText(result.getString("wind"));
			washTipText.setText(result.getString("isSuit"));
			pm25Text.setText(result.getString("PM25"));

			// Both icons share these options: memory and disk caching, the weather mipmap for
			// failed or empty URLs, and RGB_565, which uses half the bytes per pixel of ARGB_8888.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageOnFail(R.mipmap.weather)
					.showImageForEmptyUri(R.mipmap.weather)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoader.getInstance().displayImage(
					result.getString("weatherPic4day"), weatherIcon, options);
			ImageLoader.getInstance().displayImage(result.getString("pmPic"),
					pm25Icon, options);
			// onActivityCreated reads the text values back, so the next launch shows them before
			// fresh data arrives.
			userPrefs.edit().putString("temperature", result.getString("temperature")).apply();
	    	userPrefs.edit().putString("wind", result.getString("wind")).apply();
	    	userPrefs.edit().putString("isSuit", result.getString("isSuit")).apply();
	    	userPrefs.edit().putString("PM25", result.getString("PM25")).apply();
	    	userPrefs.edit().putString("pmPic", result.getString("pmPic")).apply();
		}
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 数据初始化
		configureLocation();
		locationClient.start(); // 开启定位
		userPrefs = getActivity()
				.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		// A non-empty city_selected wins. Otherwise the stored cityName is used, falling back to a
		// fixed default city when that key is missing.
		if (TextUtils.isEmpty(userPrefs.getString("city_selected", ""))) {
			this.cityName = userPrefs.getString("cityName", "北京");
		} else {
			this.cityName = userPrefs.getString("city_selected", "");
		}
		cityNameText.setText(cityName);
		loadWeather();

		// Text from the last status-1 reply. Keys that are missing leave the views empty.
		temperatureText.setText(userPrefs.getString("temperature", ""));
		windText.setText(userPrefs.getString("wind", ""));
		washTipText.setText(userPrefs.getString("isSuit", ""));
		pm25Text.setText(userPrefs.getString("PM25", ""));
		
		// onClick has no case for these five ids, so these listeners do the navigation. The
		// violation button opens AddCarActivity.
		carLifeButton.setOnHomeClick(new CarLifeClickListener(this));
		violationButton.setOnHomeClick(new AddCarClickListener(this));
		washCarButton.setOnHomeClick(new CarWashClickListener(this));
		parkButton.setOnHomeClick(new ParkClickListener(this));
		compositeButton.setOnHomeClick(new CompositeClickListener(this));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Matches the request code passed when CitySelectActivity is started in onClick. Any
		// result other than OK leaves the city unchanged.
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				cityName = data.getStringExtra("cityName");
				cityNameText.setText(cityName);
				loadWeather();
			}
			break;
		}
	}

	@SuppressLint("NewApi")
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_city_name:
			Intent intent = new Intent(getActivity(),
					CitySelectActivity.class);
			intent.putExtra("cityName", cityNameText.getText().toString());
			intent.putExtra("cityLocationName", cityLocationName);
			startActivityForResult(intent, 2);
			break;
		case R.id.iv_title_add:// 弹出添加菜单
			addPopup.setAnimationStyle(R.style.AnimationAdd);
			// The offset is measured from the title's left edge. On a 1080 px screen the popup is
			// 432 px wide and starts at 648 - 10 = 638, so it ends at 1070.
			addPopup.showAsDropDown(titleLayout, screenWidth * 3 / 5 - 10, 0);
			break;
		case R.id.add_layout_get_noPayOrder:// 获取未支付订单
			addPopup.dismiss();
			// A user who is not logged in goes to LoginActivity and no request is sent. Otherwise
			// the stored userId, or an empty string if none, is sent, and the reply goes to
			// UnpaidOrderCallback.
			if (!UserSession.isLoggedIn()) {
				Intent loginIntent = new Intent(getActivity(),
						LoginActivity.class);
				startActivity(loginIntent);
			} else {
				httpRequester
						.setUrl("http://203.0.113.10/cbbpro/orderAction");
				Map<String, String> params = new HashMap<String, String>();
				params.put("type", "getNoPayOrderByUserId");
				params.put("userId", userPrefs.getString("userId", ""));
				httpRequester.send(params, new UnpaidOrderCallback(this));
			}
			break;
		case R.id.add_layout_hotline_counseling:
			addPopup.dismiss();
			DialogUtils.showListDialog(getActivity(),
					getString(R.string.call_telephone), new String[] { "400-000-0000" },
					new ServiceCallListener(this));
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built from the application context, with its listener registered before any view exists.
		// onActivityCreated configures and starts it, and onStop stops it.
		locationClient = new LocationClient(App.getAppContext());
		locationClient.registerLocationListener(new CityLocationListener(this));
		View view = inflater.inflate(R.layout.homepage_fragment, container,
				false);
		bindViews(view);
		bindClickListeners();
		// Called after bindViews has set bannerIndicator, which the ad callback fills.
		loadBannerAds();
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll runs only while the fragment is resumed.
		bannerIndicator.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerIndicator.startAutoScroll();
	}

	@Override
	public void onStop() {
		super.onStop();
		locationClient.stop();
	}
}
