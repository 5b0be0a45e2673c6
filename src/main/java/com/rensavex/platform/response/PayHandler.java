/*
 * Parses a payment reply without URL-decoding it. Status 200 gives a PayResponse with balance and
 * vb as strings, while other statuses pass the server's error code and msg straight to onFailure.
 * Parse failures and transport errors report the generic DEFAULT_ERROR message instead of the
 * exception text.
 */
package com.rensavex.platform.response;

import android.content.Context;

import com.rensavex.platform.util.ErrorCode;
import com.rensavex.platform.util.JsonUtil;
import com.rensavex.platform.model.PayResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHandler implements ResponseListener {

	private ResultCallback callback;

	private Context context;

	public PayHandler(Context context, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(String json, final Object obj) {
		try {
			JSONObject  jsonObj = new JSONObject(json);
			int status = jsonObj.getInt("status");

			PayResponse responsePay = new PayResponse();
			responsePay.setStatus(status);

			if (200 == status) {

				responsePay.setBalance(JsonUtil.getString(jsonObj, "balance"));
				responsePay.setVb(JsonUtil.getString(jsonObj, "vb"));
				callback.onSuccess(responsePay);

			} else {
				// The error code goes straight to the callback without being stored on the
				// response object.
				callback.onFailure(jsonObj.getInt("error"), jsonObj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(ErrorCode.JSON_ERROR, ErrorCode.getErrorMessage(ErrorCode.DEFAULT_ERROR));
		}
	}

	@Override
	public void onError(int statusCode, Exception e) {
		callback.onFailure(statusCode, ErrorCode.getErrorMessage(ErrorCode.DEFAULT_ERROR));
	}

}
