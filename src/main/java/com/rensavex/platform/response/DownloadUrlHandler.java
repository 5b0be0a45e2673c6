/*
 * Handles the reply for an app's download address. After URL-decoding, status 200 yields a
 * DownloadUrlResponse holding resourceurl and the appId given at construction. Other statuses and
 * parse errors go to onFailure.
 */
package com.rensavex.platform.response;

import android.content.Context;

import com.rensavex.platform.util.ErrorCode;
import com.rensavex.platform.util.JsonUtil;
import com.rensavex.platform.util.StringUtil;
import com.rensavex.platform.model.DownloadUrlResponse;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrlHandler implements ResponseListener {
	protected Context context;

	private ResultCallback callback;

	/**
	 * Not part of the reply; it is copied into the response so the result stays tied to the app
	 * that was requested.
	 */
	private int appId;

	public DownloadUrlHandler(Context context, int appId, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
		this.appId = appId;
	}

	@Override
	public void onResult(String json, final Object obj) {
		if (!StringUtil.isEmpty(json)) {
			try {
				json = URLDecoder.decode(json,"UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			JSONObject  jsonObj = new JSONObject(json);
			int status = jsonObj.getInt("status");

			DownloadUrlResponse response = new DownloadUrlResponse();
			response.setStatus(status);

			if (200 == status) {
				String downloadUrl = JsonUtil.getString(jsonObj, "resourceurl");
				response.setUrl(downloadUrl);
				response.setAppId(appId);
				callback.onSuccess(response);
			} else {
				// A missing error or msg field makes the call throw, and the failure is reported
				// as JSON_ERROR.
				response.setError(jsonObj.getInt("error"));
				callback.onFailure(response.getErrorCode(), jsonObj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(ErrorCode.JSON_ERROR, e.getMessage());
		}
	}

	@Override
	public void onError(int statusCode, Exception e) {
		callback.onFailure(statusCode, e.getMessage());
	}

}
