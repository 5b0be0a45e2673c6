/*
 * Parses the activation reply. It URL-decodes the body and reads status. On 200 it takes content
 * as the activation key and reads linkid, stores both in PrefsManager and sets AppConfig.linkId,
 * then calls onSuccess. Any other status reports the server's error and msg through onFailure.
 * Malformed JSON goes to onFailure with ErrorCode.JSON_ERROR, and transport errors are passed
 * through with their status code.
 */
package com.rensavex.platform.response;

import android.content.Context;

import com.rensavex.platform.util.AppConfig;
import com.rensavex.platform.util.ErrorCode;
import com.rensavex.platform.util.JsonUtil;
import com.rensavex.platform.util.PrefsManager;
import com.rensavex.platform.util.StringUtil;
import com.rensavex.platform.model.ActivationResponse;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活响应处理
 */
public class ActivationHandler implements ResponseListener {

    private ResultCallback callback;

    private Context context;

    public ActivationHandler(Context context, final ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(String json, final Object obj) {
        // Empty bodies are not decoded. If decoding fails, the raw text is kept and parsed anyway.
        // Decoding also turns + into a space, so a literal plus must arrive as %2B.
        if (!StringUtil.isEmpty(json)) {
            try {
                json = URLDecoder.decode(json,"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // An empty body throws JSONException here and ends in JSON_ERROR.
            JSONObject  jsonObj = new JSONObject(json);
            int status = jsonObj.getInt("status");

            ActivationResponse response = new ActivationResponse();
            response.setStatus(status);

            if (200 == status) {
                response.setKey(JsonUtil.getString(jsonObj, "content"));
                // linkid相关参数
                response.setLinkId(JsonUtil.getString(jsonObj, "linkid"));

                // With a null context nothing is saved to preferences, but AppConfig.linkId is
                // still set.
                if (context != null) {
                    PrefsManager.getInstance(context).put("activation",
                            response.getKey());
                    PrefsManager.getInstance(context).put("linkid",
                            response.getLinkId());
                }
                AppConfig.linkId = response.getLinkId();
                callback.onSuccess(response);
            } else {
                // If error or msg is missing, getInt or getString throws, and the caller gets
                // JSON_ERROR instead of the server's code.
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
        // The message passed on is whatever the exception reports, which may be null.
        callback.onFailure(statusCode, e.getMessage());
    }

}
