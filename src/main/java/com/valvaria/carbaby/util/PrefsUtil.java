/*
 * Static getters and setters over the private SharedPreferences file UserInfo, the same file that
 * UserSession reads and writes directly. Each call fetches the preferences from the application
 * context. Writers commit synchronously and return whether the write succeeded, while readers fall
 * back to a fixed default when the key is absent.
 */
package com.valvaria.carbaby.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvaria.carbaby.activity.App;

public class PrefsUtil
{
	private static String PREFS_NAME = "UserInfo";
	
	public static String getString(String key)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Missing keys read as an empty string.
		String reString = "";
		if(pref != null)
		{
			reString = pref.getString(key, "");
		}
		
		return reString;
	}
	public static boolean putInt(String key, int value)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A null key is refused with false before any editor is opened.
		if(pref == null || key == null)
		{
			return false;
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		// commit writes on the calling thread, unlike apply, and its success flag is passed back
		// to the caller.
		return editor.commit();
	}
	
	public static boolean putString(String key, String value)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if(pref == null || key == null)
		{
			return false;
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		return editor.commit();
	}
	
	public static boolean putBoolean(String key, boolean value)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if(pref == null || key == null)
		{
			return false;
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}
	
	public static int getInt(String key)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// -1 is returned for a missing key, so a stored -1 cannot be told apart from absence.
		int reInt = -1;
		if(pref != null)
		{
			reInt = pref.getInt(key, -1);
		}
		
		return reInt;
	}
	
	public static String getString(String key, String defValue)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String reString = "";
		if(pref != null)
		{
			// defValue is returned only when the key is missing.
			reString = pref.getString(key, defValue);
		}
		
		return reString;
	}

	public static boolean getBoolean(String key)
	{
		SharedPreferences pref = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		boolean reBoolean = false;
		if(pref != null)
		{
			// Absent keys read as false.
			reBoolean = pref.getBoolean(key, false);
		}
		
		return reBoolean;
	}
}
