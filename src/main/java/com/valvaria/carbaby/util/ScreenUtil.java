/*
 * Reads screen size and density for dp conversion. The constructor stores the display's densityDpi
 * and the derived density in static fields that all instances share, so dpToPx on any instance
 * uses the values from the last one constructed; the width and height helpers are static and query
 * the WindowManager on each call.
 */
package com.valvaria.carbaby.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil
{
	private static DisplayMetrics displayMetrics;
	private Context context;
	private static final String TAG = ScreenUtil.class.getSimpleName();
	// 设备屏幕的每英寸像素点
	private static float dpi = 0;
	private static float density = 0;

	public ScreenUtil(Context context)
	{
		this.context = context;
		// displayMetrics is static and is overwritten by each new instance.
		displayMetrics = this.context.getApplicationContext().getResources().getDisplayMetrics();
		setDpi(displayMetrics.densityDpi);
		// Density is dpi divided by DENSITY_DEFAULT (160): a 480 dpi screen gives 3.0, so
		// dpToPx(10) returns 30.
		density = getDpi() / DisplayMetrics.DENSITY_DEFAULT;
	}

	/**
	 * 获得设备屏幕宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width;
		// getSize exists from API 13; the test is strictly above HONEYCOMB_MR2 (API 13), so API 13
		// and below read the older getWidth.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point outSize = new Point();
			display.getSize(outSize);
			width = outSize.x;
		}
		else
		{
			width = display.getWidth();
		}
		return width;
	}

	/**
	 * 获得设备屏幕的高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int height;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point outSize = new Point();
			display.getSize(outSize);
			height = outSize.y;
		}
		else
		{
			height = display.getHeight();
		}
		return height;
	}

	private void setDpi(float dpi)
	{
		ScreenUtil.dpi = dpi;
	}

	public float getDpi()
	{
		return dpi;
	}

	/**
	 * 根据手机的分辨率将dp转成为px
	 */
	public int dpToPx(float dp)
	{
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: density 1.5
		// and 3 dp give 4.5 + 0.5, which is 5 px.
		return (int) (density * dp + 0.5f);
	}

}
