/*
 * Holds the status and error code that every reply model inherits; getErrorCode and setError read
 * and write the same field.
 */
package com.rensavex.platform.model;

/**
 * 服务器响应的公共部分：状态码与错误码
 */
public class BaseResponse {
	private int status;

	private int error;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Error codes come from the server reply, for example 1003 for a status-500 reply.
	 */
	public int getErrorCode() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}
}
