/*
 * Forwards to android.util.Log: d logs at debug level and l at info level.
 */
package com.rensavex.platform.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void l(String tag, String msg) {
		Log.i(tag, msg);
	}
}
