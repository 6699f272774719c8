/*
 * Receives the JPush result of setting tags and forwards the code, alias and tags to Logger.debug.
 */
package com.valvaria.carbaby.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 设置极光推送的Tag的CallBack
 */
final class SetTagsCallback implements TagAliasCallback {
	
	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		Logger.debug(alias + ","+ responseCode +",tag: " + tags);
	}

}
