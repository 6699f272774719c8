package com.valvaria.carbaby.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

/**
 * App and device helpers: this app's version, the SDK level, other installed apps, round avatars.
 */
public class AppUtil
{
	private static PackageInfo getPackageInfo(Context context)
	{
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return new PackageInfo();
		}
	}

	public static String getVersionName(Context context)
	{
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context)
	{
		return getPackageInfo(context).versionCode;
	}

	/** The version sent with a login: the version code, as LoginActivity sends it. */
	public static int getAppVersion(Context context)
	{
		return getVersionCode(context);
	}

	public static int getSdkVersion(Context context)
	{
		return Build.VERSION.SDK_INT;
	}

	public static boolean isAppInstalled(Context context, String packageName)
	{
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void startAppActivity(Context context, String packageName, String className)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setComponent(new ComponentName(packageName, className));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The welcome screen's start button calls this once; the caller has already stored isFirst, and the
	 * first launch needs nothing more. */
	public static void onFirstLaunch(Activity activity)
	{
	}

	/** Crops the bitmap to the circle centred in it. */
	public static Bitmap toRoundBitmap(Bitmap bitmap)
	{
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - size) / 2, top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}
}
