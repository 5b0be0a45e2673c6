/*
 * Writes strings into the app's default SharedPreferences through a lazily created singleton that
 * holds only the application context.
 */
package com.rensavex.platform.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 应用SharedPreferences的存取
 */
public class PrefsManager {
	private static PrefsManager instance;

	private Context mContext;

	private PrefsManager(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Only the first caller's context matters, because later calls return the stored instance.
	 */
	public synchronized static PrefsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsManager(context);
		}
		return instance;
	}

	public void put(String key, String value) {
		// apply() updates memory at once and writes to disk in the background.
		PreferenceManager.getDefaultSharedPreferences(mContext).edit()
				.putString(key, value).apply();
	}
}
