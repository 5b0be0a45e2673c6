/*
 * Lists negative local error codes and their messages; every code except JSON_ERROR maps to the
 * unknown-error text.
 */
package com.rensavex.platform.util;

/**
 * 错误码
 */
public class ErrorCode {
	/**
	 * 未知错误
	 */
	public static final int DEFAULT_ERROR = -1;

	/**
	 * 数据解析错误
	 */
	public static final int JSON_ERROR = -2;

	/**
	 * 获取错误码对应的提示信息
	 */
	public static String getErrorMessage(int code) {
		switch (code) {
		case JSON_ERROR:
			return "数据解析错误";
		default:
			return "未知错误";
		}
	}
}
