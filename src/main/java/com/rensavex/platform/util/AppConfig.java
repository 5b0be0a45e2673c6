package com.rensavex.platform.util;

/**
 * 平台配置，由嵌入本库的应用设置
 */
public class AppConfig {
	/**
	 * 应用ID
	 */
	public static int appId;

	/**
	 * 激活时服务器返回的linkid
	 */
	public static String linkId;
}
