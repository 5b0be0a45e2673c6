/*
 * Wraps optString and optInt, so a missing key gives an empty string or 0 instead of throwing.
 */
package com.rensavex.platform.util;

import org.json.JSONObject;

/**
 * JSON取值工具，缺少的字段返回空值而不抛异常
 */
public class JsonUtil {

	public static String getString(JSONObject obj, String key) {
		return obj.optString(key);
	}

	public static int getInt(JSONObject obj, String key) {
		return obj.optInt(key);
	}
}
