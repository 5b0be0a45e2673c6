/*
 * Reads the app label through the package manager; a nonLocalizedLabel set on ApplicationInfo
 * wins.
 */
package com.rensavex.platform.util;

import android.content.Context;

public class AppUtil {

	/**
	 * 获取应用名称
	 */
	public static String getAppName(Context context) {
		return context.getApplicationInfo()
				.loadLabel(context.getPackageManager()).toString();
	}
}
