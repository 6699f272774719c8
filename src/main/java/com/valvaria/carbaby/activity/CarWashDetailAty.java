/*
 * Shows one car-wash seller's details. onCreate starts the navigation engine, looks up the views,
 * wires each clickable view to onClick and requests the seller record for the sellerId intent
 * extra. The reply is handled in onFailure. It parses the text with CarWashSellerParser and, on
 * status "1", fills the text, rating, favourite icon and logo, and keeps the bean in sellerBean.
 * The click handlers read that shared bean and the loaded flag, so actions that need seller data
 * do nothing until a reply has been rendered. Favouriting sends its own request, whose reply goes
 * to a separate callback object.
 */
package com.valvaria.carbaby.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CarWashSellerParser;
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

public class CarWashDetailAty extends BaseActivity implements
		View.OnClickListener, ResultCallback {

	private ImageButton backButton;
	private ImageView logoImage,telImage;
	private RelativeLayout addressLayout, cardLayout, telLayout,
			serviceIntroLayout, commentLayout;
	private TextView titleText, timeText, descText, addressText, telText,
			bookingText;
	
	private RatingBar ratingBar;
	private RequestSender requestClient;
	/**
	 * Read from the launching intent and sent unchanged in the detail request, the favourite
	 * request and several launched screens; it is -1 when the extra is absent.
	 */
	private int sellerId;
	private Bundle resultBundle;
	/**
	 * Becomes true only after a status "1" reply has been rendered; the logo click checks it
	 * before reading sellerBean.
	 */
	private boolean loaded = false;
	/**
	 * Null until a detail reply succeeds; the address, phone and comment handlers test it before
	 * use.
	 */
	CarWashBean sellerBean;
	private SharedPreferences userPrefs;
	ImageButton favoriteButton;
	private ImageButton shareButton;
	
     /**
      * 获取SD path
      */
     private String getSdCardPath() {
          // Returns the external storage root only when the storage state is mounted, otherwise
          // null; onCreate passes the result straight to the navigation engine's init.
          boolean exist = Environment.getExternalStorageState().equalsIgnoreCase(
                    Environment.MEDIA_MOUNTED);
          if (exist) {
               return Environment.getExternalStorageDirectory().toString();
          }
          return null;
     }

     private void initViews() {

		logoImage = (ImageView) this.findViewById(R.id.iv_detailcarwash_logo);
		telImage = (ImageView) this.findViewById(R.id.iv_remarks_tel);
		serviceIntroLayout = (RelativeLayout) this.findViewById(R.id.layout_service_intro);

		cardLayout = (RelativeLayout) this.findViewById(R.id.layout_carwash_card);
		addressLayout = (RelativeLayout) this.findViewById(R.id.layout_carwash_address);
		telLayout = (RelativeLayout) this.findViewById(R.id.layout_carwash_tel);
		commentLayout = (RelativeLayout) this.findViewById(R.id.layout_carwash_comment);

		titleText = (TextView) this.findViewById(R.id.tv_detail_title);
		timeText = (TextView) this.findViewById(R.id.tv_detail_time);
		descText = (TextView) this.findViewById(R.id.tv_detail_desc);
		addressText = (TextView) this.findViewById(R.id.tv_detail_address);
		telText = (TextView) this.findViewById(R.id.tv_detail_tel);
		bookingText = (TextView) this.findViewById(R.id.tv_detail_isYuYue);

		backButton = (ImageButton) this.findViewById(R.id.ib_back);

		favoriteButton = (ImageButton) this.findViewById(R.id.iv_title_favorite);
		shareButton = (ImageButton) this.findViewById(R.id.iv_title_share);
		ratingBar = (RatingBar) this.findViewById(R.id.rating);

		// Private preferences whose stored userId decides the user id that both requests send.
		userPrefs = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		requestClient = new RequestSender(this);
		sellerId = this.getIntent().getIntExtra("sellerId", -1);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		telLayout.setOnClickListener(this);
		telImage.setOnClickListener(this);
		cardLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		serviceIntroLayout.setOnClickListener(this);
	}

	private void requestDetail() {
		// The detail and favourite requests share the same endpoint and are told apart by the
		// "type" parameter.
		requestClient.setUrl("http://203.0.113.10/app/sellerAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "washcarSellerDetail");
		params.put("sellerId", String.valueOf(sellerId));
		// A missing or empty userId is sent as "0", so the server always receives some user id,
		// whether or not anyone is logged in.
		if (TextUtils.isEmpty(userPrefs.getString("userId", ""))) {
			params.put("userId", "0");
		} else {
			params.put("userId", userPrefs.getString("userId", ""));
		}

		// Passing this activity routes the reply to its onSuccess and onFailure.
		requestClient.send(params, this);
	}
	
	private void toggleFavorite() {
		requestClient.setUrl("http://203.0.113.10/app/sellerAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "attentionSeller");
		params.put("sellerId", String.valueOf(sellerId));
		// Unlike requestDetail, this sends the stored userId with no "0" fallback; onClick calls
		// it only when UserSession reports a login.
		params.put("userId", userPrefs.getString("userId", ""));

		requestClient.send(params, new CarWashDetailFavoriteCallback(this));
	}

	/**
	 * Only logs the text and shows it as a toast; no view is filled here.
	 */
	@Override
	public void onSuccess(String responseContent) {
		Logger.debug(responseContent);

		showToast(responseContent);
	}

	/**
	 * Turns the detail reply into screen content: the text is parsed into a Bundle that is read by
	 * the keys status, erroString and sellerBean.
	 */
	@Override
	public void onFailure(String responseInfo) {
		Logger.info(responseInfo);

		try {
			resultBundle = CarWashSellerParser.parse(responseInfo);

			// Status "0" shows the server's error text. Any status other than "0" or "1" leaves
			// the screen unchanged.
			if ("0".equals(resultBundle.getString("status"))) {
				showToast(resultBundle.getString("erroString"));
			} else if ("1".equals(resultBundle.getString("status"))) {
				// Setting the flag here lets a later logo tap open the image gallery.
				loaded = true;
				sellerBean = (CarWashBean) resultBundle.getSerializable("sellerBean");
				titleText.setText(sellerBean.getSellerName());
				timeText.setText(sellerBean.getSellerWorkTime());
				descText.setText(sellerBean.getServiceArr());
				addressText.setText(sellerBean.getSellerAddress());
				telText.setText(sellerBean.getSellerPhone());
				ratingBar.setRating(sellerBean.getSellerStarNum());
				// Any value other than "0" shows the checked favourite icon.
				if ("0".equals(sellerBean.getIsCollectSeller())) {
					favoriteButton.setImageResource(R.mipmap.ic_favorite_default);
				} else {
					favoriteButton.setImageResource(R.mipmap.ic_favorite_checked);
				}

				// Uses the same placeholder while loading and on failure, caches the image in
				// memory and rounds the corners with radius 4.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.default_list)
				.showImageOnFail(R.mipmap.default_list).cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(4))
				.build();
				ImageLoader.getInstance().displayImage(sellerBean.getSellerLogoImg(), logoImage,
							options);
			}
		} catch (JSONException e) {
			// A parse error is only printed; the views keep their current content and loaded stays
			// as it was.
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi") @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_detailcarwash_logo:
			// Taps are ignored until the reply has loaded, because the gallery bundle needs the
			// seller's name.
			if (!loaded) {

			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("sellerId", sellerId);
				bundle.putString("sellerName", sellerBean.getSellerName());
				this.openActivityWithBundle(CarWashImageActivity.class, bundle);
			}
			break;
		case R.id.layout_service_intro:
			// Needs no loaded data; only sellerId is passed, even when it is -1.
			this.openActivityWithIntExtra(ServiceIntroAty.class, "sellerId", sellerId);
			break;
		case R.id.layout_carwash_card:

			// A logged-out user is sent to the login screen instead of the card purchase screen.
			if (UserSession.isLoggedIn()) {
				this.openActivityWithIntExtra(BuyCiCardAty.class, "sellerId", sellerId);
			} else {
				this.openActivity(LoginActivity.class);
			}

			break;
		case R.id.layout_carwash_address:
			// Navigation opens only when seller data exists and the engine reports ready;
			// otherwise the tap does nothing.
			if (null == sellerBean) {

			} else if (BaiduNaviManager.getInstance().checkEngineStatus(getApplicationContext())) {
				Intent intent = new Intent(CarWashDetailAty.this,
						BaiduMapNavigationActivity.class);
				intent.putExtra("lat", sellerBean.getSellerLatitude());
				intent.putExtra("lon", sellerBean.getSellerLongitude());
				startActivity(intent);
			}
			break;
		case R.id.layout_carwash_tel:

			if (null == sellerBean) {

			} else {
				// The dialog lists the seller's single phone number, and CarWashDetailCallListener
				// handles the choice.
				DialogUtils.showListDialog(this, getString(R.string.call_telephone),
						new String[] { sellerBean.getSellerPhone() }, new CarWashDetailCallListener(this));
			}
			break;
		case R.id.layout_carwash_comment:
			// The bundle is created before the null check, so CommentActivity opens even without
			// seller data and then receives an empty bundle.
			Bundle bundle = new Bundle();
			if (null == sellerBean) {

			} else {
				bundle.putInt("sellerId", sellerBean.getSellerId());
				bundle.putString("sellerLogoImg", sellerBean.getSellerLogoImg());
				bundle.putString("sellerName", sellerBean.getSellerName());
				bundle.putString("sellerAddress", sellerBean.getSellerAddress());
				bundle.putInt("sellerStarNum", sellerBean.getSellerStarNum());
			}
			this.openActivityWithBundle(CommentActivity.class, bundle);
			break;
		case R.id.iv_remarks_tel:
			// Uses a fixed hotline number and its own listener, independent of the loaded seller.
			DialogUtils.showListDialog(this, getString(R.string.call_telephone),
					new String[] { "400-000-0000" }, new CarWashDetailHotlineListener(this));
			break;
		case R.id.ib_back:
			this.onBackPressed();
			break;
		case R.id.iv_title_favorite:
			// Without a login the user is sent to log in and no favourite request is sent.
			if (!UserSession.isLoggedIn()) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				toggleFavorite();
			}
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
		this.setContentView(R.layout.activity_detail_carwash);
		// 初始化
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(),
				new CarWashDetailNaviInitListener(this), new CarWashDetailAuthListener(this));
		// Must run before bindClickListeners and requestDetail, which use the views, preferences,
		// requestClient and sellerId set here.
		this.initViews();
		this.bindClickListeners();
		this.requestDetail();
	}
}
