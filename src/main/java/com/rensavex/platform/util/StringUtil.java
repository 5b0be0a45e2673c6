/*
 * Returns true for null or an empty string; whitespace-only text counts as non-empty.
 */
package com.rensavex.platform.util;

public class StringUtil {

	/**
	 * 字符串是否为null或长度为0
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
