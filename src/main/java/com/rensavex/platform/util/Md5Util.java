/*
 * Hashes UTF-8 text with MD5 into a 32-character lowercase hex string. A missing MD5 provider is
 * rethrown as an unchecked IllegalStateException.
 */
package com.rensavex.platform.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * 计算字符串的MD5，返回小写十六进制
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The %02x pattern keeps every byte at two digits, so 10 prints as 0a and -1
				// prints as ff.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
