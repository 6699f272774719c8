/*
 * Shows one seller's logo, star rating, name and address from the launching intent's extras, then
 * requests that seller's comments and lists them. onCreate creates the RequestSender, fills the
 * views and binds the back and comment listeners. It then calls loadComments, which needs the
 * sellerData set by initViews to read the sellerId. The comment list is built in onFailure from
 * the parsed response, while onSuccess only logs the raw text and shows it as a toast.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CommentAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CommentListParser;
import com.valvaria.carbaby.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class CommentActivity extends BaseActivity implements ResultCallback {

	private RequestSender requestManager;

	private RelativeLayout sellerInfoLayout;
	private ImageView sellerLogo;
	private RatingBar ratingBar;
	private TextView sellerNameView;
	private TextView sellerAddressView;
	private ListView commentList;
	private TextView commentView;

	private TextView titleView;
	private ImageButton backButton;

	/**
	 * Holds the intent extras until a response arrives, after which onFailure replaces it with the
	 * parsed response bundle.
	 */
	private Bundle sellerData;
	private ArrayList comments;
	private CommentAdapter commentAdapter;

	private void initViews() {
		sellerInfoLayout = (RelativeLayout) findViewById(R.id.layout_seller_info);
		sellerLogo = (ImageView) findViewById(R.id.iv_bg);
		ratingBar = (RatingBar) findViewById(R.id.rating);
		sellerNameView = (TextView) findViewById(R.id.tv_seller_name);
		sellerAddressView = (TextView) findViewById(R.id.tv_address);

		commentList = (ListView) findViewById(R.id.lv_comment);
		commentView = (TextView) findViewById(R.id.tv_comment);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleView.setText("用户评论");

		sellerData = getIntent().getExtras();
		// 下载商家logo
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.color.gray_line).showImageForEmptyUri(R.color.gray_line).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
		// The options cache the image in memory and show the gray_line color when the URL is empty
		// or loading fails. They also stretch the image to exactly the view's size and decode it
		// as RGB_565, which uses two bytes per pixel and has no alpha.
		ImageLoader.getInstance().displayImage(sellerData.getString("sellerLogoImg"), sellerLogo, options);
		Logger.debug("" + sellerData.getInt("sellerStarNum"));
		// sellerStarNum is read as an int extra, so the bar only shows whole stars here.
		ratingBar.setRating(sellerData.getInt("sellerStarNum"));
		sellerNameView.setText(sellerData.getString("sellerName"));
		sellerAddressView.setText(sellerData.getString("sellerAddress"));
	}

	private void loadComments() {
		requestManager.setUrl("http://203.0.113.10/cbbpro/sellerAction");
		Map params = new HashMap();
		params.put("type", "getAllComment");
		// The int sellerId extra is sent as its decimal string.
		params.put("sellerId", sellerData.getInt("sellerId") + "");
		requestManager.send(params, this);
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		showToast(result);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		try {
			sellerData = CommentListParser.parse(response);
			// Status "0" shows the server's erroString, and "1" shows the lists entry through a
			// new CommentAdapter; any other status leaves the list as it was.
			if ("0".equals(sellerData.getString("status"))) {
				showToast(sellerData.getString("erroString"));
			} else if ("1".equals(sellerData.getString("status"))) {
				comments = (ArrayList) sellerData.getSerializable("lists");
				commentAdapter = new CommentAdapter(this, comments);
				commentList.setAdapter(commentAdapter);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		requestManager = new RequestSender(this);
		initViews();
		backButton.setOnClickListener(new CommentCloseListener(this));
		commentView.setOnClickListener(new CommentDetailOpenListener(this));
		loadComments();
	}
}
