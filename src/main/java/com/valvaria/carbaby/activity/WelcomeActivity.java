/*
 * Guide screen that pages through three full-screen images in a ViewPager. One ImageView is built
 * for each entry in pageImages and handed to WelcomePagerAdapter. The close button starts hidden
 * and sends its clicks to WelcomeStartClickListener, and page changes go to
 * WelcomePageChangeListener.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.valvaria.carbaby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 * 
 */
public class WelcomeActivity extends Activity {

	/** 左右滑动的Pager */
	private ViewPager pager;
	/** 退出按钮 */
	private ImageButton closeButton;
	/** 保存页面的List */
	private List pageViews = new ArrayList();
	/**
	 * 页面资源Id列表
	 */
	int[] pageImages = { R.mipmap.page1, R.mipmap.page2, R.mipmap.page3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helper_view);
		closeButton = (ImageButton) findViewById(R.id.close);
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new WelcomeStartClickListener(this));

		pager = (ViewPager) findViewById(R.id.pager);
		WelcomePagerAdapter adapter = new WelcomePagerAdapter(this);
		// 生成List
		for (int i = 0; i < pageImages.length; i++) {
			// Each image fills its page and is stretched with FIT_XY, which ignores the image's
			// aspect ratio.
			ImageView image = new ImageView(this);
			image.setLayoutParams(new TableLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(pageImages[i]);
			pageViews.add(image);
		}

		adapter.setItems(pageViews);
		pager.setAdapter(adapter);
		// A limit of 2 keeps two pages on each side alive, so with three pages none is destroyed
		// while swiping.
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}
}
