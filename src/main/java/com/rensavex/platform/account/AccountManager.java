/*
 * Holds process-wide account state in static fields. The single UserInfo is created when the class
 * loads and is changed in place. The channel list is whatever saveChannels last stored, and it is
 * null until then.
 */
package com.rensavex.platform.account;

import android.content.Context;

import com.rensavex.platform.model.ChannelsResponse;
import com.rensavex.platform.model.UserInfo;

/**
 * 账号管理：当前用户与渠道服务器列表
 */
public class AccountManager {
	private static final UserInfo userInfo = new UserInfo();

	private static ChannelsResponse channels;

	/**
	 * 获取当前用户
	 */
	public static UserInfo getUserInfo(Context context) {
		// The context is not used; every caller gets the same object.
		return userInfo;
	}

	/**
	 * 保存渠道服务器列表
	 */
	public static void saveChannels(ChannelsResponse response) {
		channels = response;
	}

	public static ChannelsResponse getChannels() {
		return channels;
	}
}
