/*
 * JPush tag callback that only passes the response code, tag and set to Logger.debug.
 */
package com.valvaria.carbaby.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class ClearTagsCallback implements TagAliasCallback {
	
	@Override
	public void gotResult(int responseCode, String tag, Set<String> set) {
		Logger.debug(responseCode + "," + tag + "," + set);
	}

}
