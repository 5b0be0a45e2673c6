/*
 * Processes the avatar icon reply. On status 200 it writes iconurl into the UserInfo returned by
 * AccountManager and signals success with a response that carries only the status. The URL is not
 * in that response, so callers read it from the user info. Other statuses and parse failures call
 * onFailure.
 */
package com.rensavex.platform.response;

import android.content.Context;

import com.rensavex.platform.account.AccountManager;
import com.rensavex.platform.util.ErrorCode;
import com.rensavex.platform.util.JsonUtil;
import com.rensavex.platform.util.StringUtil;
import com.rensavex.platform.model.IconResponse;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class IconHandler implements ResponseListener {

	private ResultCallback callback;
	
	private Context context;

	public IconHandler(Context context, final ResultCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onResult(String json, final Object obj) {
		// Decoding is skipped for empty bodies, and the raw text is kept if decoding fails.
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

			IconResponse response = new IconResponse();
			response.setStatus(status);

			if (200 == status) {
				String iconurl = JsonUtil.getString(jsonObj, "iconurl");
				AccountManager.getUserInfo(context).setIconUrl(iconurl);
				callback.onSuccess(response);
			} else {
				response.setError(jsonObj.getInt("error"));
				// A missing error or msg field sends JSON_ERROR instead of the server's code.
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
