/*
 * Manages the signed-in user. login posts the credentials and device details through
 * RequestSender. saveUserInfo copies App's in-memory UserBean into the UserInfo preferences and
 * clears the isLogout flag, while logout blanks both the bean and the stored fields and sets that
 * flag. isLoggedIn checks the flag first and then the in-memory bean. setPushTags and
 * clearPushTags register or drop JPush tags built from the stored user id and the device id.
 */
package com.valvaria.carbaby.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserSession {

	/*
	 * 发送登录请求
	 */
	public static void login(String phone, String password,
			ResultCallback callback) {
		// The reply arrives later through the callback; this method returns as soon as the request
		// is queued.
		RequestSender sender = new RequestSender(App.getAppContext());
		sender.setUrl("http://203.0.113.1/cbbpro/userAction");
		Map params = new HashMap();
		params.put("type", "loginUser");
		params.put("userPhone", phone);
		params.put("userPassword", password);
		params.put("appVersion", String.valueOf(AppUtil.getAppVersion(App.getAppContext())));
		// Reading the device id requires the READ_PHONE_STATE permission.
		params.put("deviceCode",((TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		params.put("appFlag", "0");
		sender.send(params, callback);
	}
	/**
	 * 从SharedPreferences读取用户的登陆信息
	 * @return      true表示登录，false表示未登录
	 */

	public static boolean isLoggedIn() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		// A set isLogout flag means logged out, even while a bean with credentials is still held
		// in memory.
		if(pref.getBoolean("isLogout", false)){
			return false;
		}
		UserBean u = App.getInstance().getUserBean();
		// Otherwise the answer comes from the in-memory bean rather than the stored fields, so
		// App's bean must already be populated.
		if (u == null || TextUtils.isEmpty(u.getUserPhone()) || TextUtils.isEmpty(u.getUserPassword())) {
			return false;
		} else {
			return true;
		}
	}
	
	/*
	 * 注销
	 */
	public static void logout(){
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		UserBean b = new UserBean();
		b.setUserHeadImg("");
		b.setUserId("");
		b.setUserPassword("");
		b.setUserPhone("");
		b.setUserSignature("");
		// The bean is replaced with one whose fields are empty strings, so isLoggedIn returns
		// false even without the flag.
		App.getInstance().setUserBean(b);
		// Each apply updates the in-memory preferences at once and queues its own write to disk.
		pref.edit().putString("userId", "").apply();
		pref.edit().putString("userPhone", "").apply();
		pref.edit().putString("password", "").apply();
		pref.edit().putString("userSignature", "").apply();
		pref.edit().putString("userHeadImg", "").apply();
		pref.edit().putBoolean("isLogout", true).apply();
		// The red point counter is reset to 0 as part of logging out.
		pref.edit().putInt("red_point_num", 0).apply();
	}
	
	/*
	 * 清除JPush推送的tags
	 */
	public static void clearPushTags() {
		Set<String> tags = new HashSet<String>();
		// An empty tag set replaces whatever tags this device had registered.
		JPushInterface.setTags(App.getAppContext(), tags,
				new ClearTagsCallback());
	}
	
	/**
	 * 设置JPush的tag
	 */
	public static void setPushTags() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		Set<String> tags = new HashSet<String>();
		// The user id comes from preferences, so it is the empty string until saveUserInfo has run
		// and again after logout.
		tags.add(pref.getString("userId", ""));
		// 获取智能设备唯一编号
		String deviceId = ((TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		tags.add(deviceId);
		// The change takes effect asynchronously, and SetTagsCallback receives the result.
		JPushInterface.setTags(App.getAppContext(), tags, new SetTagsCallback());
	}
	
	/**
	 * 将UserBean存入SharedPreferences
	 */
	public static void saveUserInfo() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		// A null bean makes the first getter below throw NullPointerException.
		UserBean userBean = App.getInstance().getUserBean();
		// 用户id
		pref.edit().putString("userId", userBean.getUserId()).apply();
		// 用户手机号
		pref.edit().putString("userPhone", userBean.getUserPhone()).apply();
		// 用户密码
		pref.edit().putString("password", userBean.getUserPassword()).apply();
		// 用户签名
		pref.edit().putString("userSignature", userBean.getUserSignature()).apply();
		// 用户头像
		pref.edit().putString("userHeadImg", userBean.getUserHeadImg()).apply();
		// Clearing isLogout below lets isLoggedIn judge by the bean again.
		pref.edit().putString("userNickName", userBean.getUserNickName()).apply();
		// 用户是否注销
		pref.edit().putBoolean("isLogout", false).apply();
		// 用户CiCard数量
		pref.edit().putInt("userCiCardNum", userBean.getUserCiCardNum()).apply();
	}
}
