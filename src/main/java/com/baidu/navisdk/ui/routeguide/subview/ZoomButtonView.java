/*
 * Drives a three-button map overlay for route guidance: zoom out, zoom in and locate, plus two
 * background views. Clicks go to a ZoomButtonListener. After a zoom click, the icons are refreshed
 * 150 ms later from the map's current zoom level. A day/night flag set by applyTheme picks which
 * drawable set every update uses. Saved enabled flags let a theme switch redraw the zoom icons
 * without reading the zoom level again.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvaria.carbaby.R;
import com.baidu.navisdk.ui.routeguide.control.NaviMapHelper;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public class ZoomButtonView {

	Context context = null;
	ZoomButtonListener listener = null;
	private RelativeLayout layout = null;
	ImageView firstButton = null;
	ImageView secondButton = null;
	ImageView thirdButton = null;
	private View firstBackground = null;
	private View secondBackground = null;
	/**
	 * Picks between the two drawable sets in every image, background and press update; only
	 * applyTheme changes it.
	 */
	private boolean dayMode = true;
	/**
	 * These hold the last state given to the image updaters, and applyTheme reapplies them so a
	 * theme switch keeps each zoom icon's enabled or disabled look; both start true.
	 */
	private boolean firstButtonFocused = true;
	private boolean secondButtonFocused = true;
	/**
	 * 按钮点击监听器
	 */
	private View.OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// With no listener set, a click does nothing at all, not even an icon refresh.
			if (listener == null) {
				return;
			}
			// new Handler() binds to the Looper of the calling thread, which here is the UI thread
			// dispatching the click, so the delayed refresh runs there too.
			Handler handler = new Handler();

			switch (v.getId()) {
				case R.id.zoom_out_btn:
					// The request is forwarded first and the icons are read back 150 ms later;
					// e.g. if the map then reports level 3, the first button switches to its
					// disabled image.
					ZoomButtonView.this.listener
							.onNaviZoomChange(NaviMapHelper.zoom_out_id);
					// 延迟刷新缩放按钮图标状态
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							updateZoomButton();
						}
					}, 150);
					break;
				case R.id.zoom_in_btn:
					ZoomButtonView.this.listener
							.onNaviZoomChange(NaviMapHelper.zoom_in_id);
					// 延迟刷新缩放按钮图标状态
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							updateZoomButton();
						}
					}, 150);
					break;
				// The locate button only forwards the click; its image is set by applyTheme or
				// updateThirdButtonImage.
				case R.id.locate_btn:
					ZoomButtonView.this.listener.onNaviLocateBtnClick();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 按钮触摸事件监听器
	 */
	private OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// Only down and up change the look: down sets a press background chosen by dayMode,
			// and up clears it to null.
			if (action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_UP) {
				if (dayMode) {
					switch (action) {
						case MotionEvent.ACTION_DOWN:
							((ImageView) v)
									.setBackgroundDrawable(JarUtils.getResources().getDrawable(
											R.drawable.mm_function_card_pg_cursor_normal));
							break;
						case MotionEvent.ACTION_UP:
							((ImageView) v).setBackgroundDrawable(null);
							break;
					}
				} else {
					switch (action) {
						case MotionEvent.ACTION_DOWN:
							((ImageView) v)
									.setBackgroundDrawable(JarUtils.getResources().getDrawable(
											R.drawable.mm_function_card_pg_cursor_pressed));
							break;
						case MotionEvent.ACTION_UP:
							((ImageView) v).setBackgroundDrawable(null);
							break;
					}

				}
			}

			// Returning false leaves the event unconsumed, so the view goes on to handle it and
			// the click listener still fires.
			return false;
		}
	};

	/**
	 * The cast views must exist in rootView with these types, since listeners are attached right
	 * away. Only the three buttons get touch feedback, while the two background views are styled
	 * only in applyTheme.
	 */
	public ZoomButtonView(Context context, View rootView) {
		this.context = context;

		layout = (RelativeLayout) rootView
				.findViewById(R.id.zoom_button_layout);

		firstButton = (ImageView) rootView
				.findViewById(R.id.zoom_out_btn);
		secondButton = (ImageView) rootView
				.findViewById(R.id.zoom_in_btn);
		thirdButton = (ImageView) rootView
				.findViewById(R.id.locate_btn);
		firstBackground = rootView.findViewById(R.id.zoom_background_1);
		secondBackground = rootView.findViewById(R.id.zoom_background_2);

		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		firstButton.setOnTouchListener(touchListener);
		secondButton.setOnTouchListener(touchListener);
		thirdButton.setOnTouchListener(touchListener);
	}

	/**
	 * Records the flag, then picks one of four images from enable and dayMode; updateZoomButton
	 * passes false at the low level limit.
	 */
	private void updateFirstButtonImage(boolean enable) {
		firstButtonFocused = enable;
		if (enable) {
			firstButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.mm_title_btn_focused) : JarUtils.getResources()
					.getDrawable(R.drawable.mm_title_btn_normal));
		} else {
			firstButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.mm_title_back_normal) : JarUtils.getResources()
					.getDrawable(R.drawable.mm_title_back_pressed));

		}
	}

	/**
	 * Works the same way as updateFirstButtonImage for the second button; updateZoomButton passes
	 * false at the high level limit.
	 */
	private void updateSecondButtonImage(boolean enable) {
		secondButtonFocused = enable;
		if (enable) {
			secondButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.pb_color) : JarUtils.getResources().getDrawable(
					R.drawable.ratingbar));
		} else {
			secondButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.mm_trans) : JarUtils.getResources().getDrawable(
					R.drawable.mmtitle_bg_alpha));

		}
	}

	public RelativeLayout getLayout() {
		return layout;
	}

	public void setListener(ZoomButtonListener listener) {
		this.listener = listener;
	}

	/**
	 * This handler is created with the view, so it runs on the constructing thread's Looper.
	 * ZOOMBUTTON_RESETBG clears all three button backgrounds, the same reset a touch-up does for
	 * one button.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case UiHandler.ZOOMBUTTON_RESETBG:
					firstButton.setBackgroundDrawable(null);
					secondButton.setBackgroundDrawable(null);
					thirdButton.setBackgroundDrawable(null);
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * The mode is stored first because the image updaters called below, and later touches, read
	 * dayMode. The zoom icons come from the saved focus flags, so this can run at any time without
	 * a level lookup.
	 */
	public void applyTheme(boolean dayMode) {
		this.dayMode = dayMode;
		firstButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.default_ptr_rotate) : JarUtils.getResources().getDrawable(
				R.drawable.dialog_button_selector));
		secondButton.setBackgroundDrawable(dayMode ? JarUtils.getResources()
				.getDrawable(R.drawable.indicator_bg_top) : JarUtils.getResources()
				.getDrawable(R.drawable.mm_title_back_focused));
		updateSecondButtonImage(secondButtonFocused);
		updateFirstButtonImage(firstButtonFocused);
		thirdButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.rbtn_navigation) : JarUtils.getResources().getDrawable(
				R.drawable.rbtn_notepad));
		// The locate image depends on whether the guidance state machine reports Fullview, giving
		// the same result as updateThirdButtonImage(true) there and updateThirdButtonImage(false)
		// otherwise.
		if ("Fullview".equals(RouteGuideFSM.getInstance().getCurrentState())) {
			thirdButton
					.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
							R.drawable.selector_title_button_all)
							: JarUtils.getResources().getDrawable(
							R.drawable.selector_title_button_vip));
		} else {
			thirdButton
					.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
							R.drawable.selector_text) : JarUtils.getResources()
							.getDrawable(R.drawable.selector_text_title_right));
		}
		// Both background views get the same drawable for a given mode.
		firstBackground
				.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
						2130837755)
						: JarUtils.getResources().getDrawable(
						2130837756));
		secondBackground
				.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
						2130837755)
						: JarUtils.getResources().getDrawable(
						2130837756));
	}

	public void updateZoomButton() {

		// 获取当前地图的缩放级别
		int level = NaviMapHelper.getInstance().getZoomLevel();
		LogUtil.e("Map", "updateZoomButton. level = " + level);
		// Level 3 or below shows the first (zoom-out) button as disabled. Level 19 or above shows
		// the second (zoom-in) as disabled. Any level in between enables both.
		if (level <= 3) {
			updateFirstButtonImage(false);
			updateSecondButtonImage(true);
		} else if (level >= 19) {
			updateFirstButtonImage(true);
			updateSecondButtonImage(false);
		} else {
			updateFirstButtonImage(true);
			updateSecondButtonImage(true);
		}
	}

	/**
	 * When ret is true this uses the images applyTheme shows in the Fullview state; when false,
	 * the images for other states. Each case is chosen by the current dayMode.
	 */
	public void updateThirdButtonImage(boolean ret) {
		if (thirdButton != null) {
			if (ret) {
				thirdButton.setImageDrawable(dayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.selector_title_button_all)
						: JarUtils.getResources()
						.getDrawable(R.drawable.selector_title_button_vip));
			} else {
				thirdButton.setImageDrawable(dayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.selector_text)
						: JarUtils.getResources().getDrawable(
						R.drawable.selector_text_title_right));
			}
		}
	}

	public void show() {
		layout.setVisibility(View.VISIBLE);
		// Once the layout is visible, this asks the button's parent to take the button into
		// account when computing transparent regions.
		firstButton.getParent().requestTransparentRegion(firstButton);
	}

	public void hide() {
		// GONE rather than INVISIBLE, so the hidden layout takes no space.
		layout.setVisibility(View.GONE);
	}
}
