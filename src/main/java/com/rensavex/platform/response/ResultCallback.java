/*
 * Final outcome handed to callers: a parsed response, or a code and a message.
 */
package com.rensavex.platform.response;

import com.rensavex.platform.model.BaseResponse;

public interface ResultCallback {
	public void onSuccess(BaseResponse data);
	public void onFailure(int code, String msg);
}
