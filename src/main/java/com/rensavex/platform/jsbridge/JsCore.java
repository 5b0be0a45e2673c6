/*
 * Routes calls from page JavaScript into Android and sends replies back. JsBridge forwards a key
 * and params to js2Android, which moves onto the activity's UI thread and dispatches by key. For
 * getUserInfo, a JSON of account fields is built and sent through android2JS, which formats a
 * javascript:And2JS(key,result) URL and hands it to the callback, again on the UI thread.
 * setActivity must be called before any JavaScript call arrives, and setCallback before replies
 * can be delivered. Both are stored on the one shared instance.
 */
package com.rensavex.platform.jsbridge;

import android.app.Activity;
import android.util.Log;

import com.rensavex.platform.account.AccountManager;
import com.rensavex.platform.util.AppConfig;
import com.rensavex.platform.util.AppUtil;
import com.rensavex.platform.util.LogUtil;
import com.rensavex.platform.util.Md5Util;
import com.rensavex.platform.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCore {
    private static final String TAG = "MYouJsCore";

    /**
     * One shared instance, so the activity and callback set on it apply to every bridge.
     */
    private static JsCore instance = null;

    /** 注册的activity */
    private Activity activity;

    /**
     * Receives replies. When it is null, android2JS only logs an error and the reply is dropped.
     */
    private JsCallback callback;

    public static JsCore getInstance() {
        if (instance == null) {
            instance = new JsCore();
        }
        return instance;
    }

    public void setActivity(Activity act) {
        this.activity = act;
    }

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 获取js调用传递过来的信息， 在此方法中根据key对应的值，分别处理不同的业务。
     */
    public void js2Android(final String key, final String param) {
        LogUtil.d(TAG, "js2Android called with: key = [" + key + "], param = [" + param + "]");
        LogUtil.d(TAG, "[JS2Android]: key = [" + key + "], param = [" + param + "]");

        // Handling is posted to the UI thread of the registered activity. If no activity is set,
        // this line throws NullPointerException.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleJsCall(key, param);
            }
        });
    }

    /**
     * 处理WebView调用
     */
    private void handleJsCall(final String key, final String param) {

        // Only getUserInfo produces a reply. Toast and unknown keys are accepted and do nothing.
        if (JsKeys.GET_USER_INFO.equals(key)) {
            sendUserInfo();
        } else if (JsKeys.TOAST.equals(key)) {
            // Toast请求不做处理
        }
    }

    /**
     * 返回用户信息
     *
     */
    private void sendUserInfo() {
        String json = buildUserInfoJson();

        // The page receives the user JSON under the key retFromGetUserInfo.
        sendResult("retFromGetUserInfo", json);
    }

    private void sendResult(final String key, final String result) {
        android2JS("And2JS", key, result);
    }

    private synchronized void android2JS(String funcKey, String key, String result) {
        LogUtil.d(TAG, "Thread: " + Thread.currentThread());
        LogUtil.d(TAG, "android2JS() called with: key = [" + key + "], result = [" + result + "]");
        if (callback == null) {
            Log.e(TAG, "SuperH5WebViewCallback is NULL");
        } else {

            // For example, key retFromGetUserInfo and result {"n":"a'b"} become
            // javascript:And2JS('retFromGetUserInfo','{"n":"a\'b"}'). A null key or result appears
            // as the text null.
            final String toJS = String.format("javascript:%s('%s','%s')", funcKey, escapeJs(key), escapeJs(result));

            LogUtil.d(TAG, "[And2JS]: " + toJS);

            // Posted to the UI thread again, because android2JS can be reached from any thread.
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    callback.callJs(toJS);
                }
            });
        }
    }

    /**
     * 转义反斜杠和单引号，使参数可以安全地放入JS单引号字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled again. For example it's becomes it\'s, and a\b becomes a\\b.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private String buildUserInfoJson() {
        JSONObject jsonObject = new JSONObject();
        try {



            UserInfo userInfo = AccountManager.getUserInfo(activity);

            jsonObject.put(JsKeys.BANDPHONE_FLAG, userInfo.getBandPhoneFlag());
            jsonObject.put(JsKeys.PHONE, userInfo.getPhone());
            jsonObject.put(JsKeys.AUTH, userInfo.getAuth());
            // bbsid is always sent as an empty string.
            jsonObject.put(JsKeys.BBS_ID, "");
            jsonObject.put(JsKeys.SIGN_KEY, userInfo.getSign());
            // nickname and username both carry getUsername().
            jsonObject.put(JsKeys.NICKNAME, userInfo.getUsername());
            jsonObject.put(JsKeys.USER_ID, userInfo.getUserId());
            jsonObject.put(JsKeys.USERNAME, userInfo.getUsername());

            jsonObject.put("appid", AppConfig.appId);
            jsonObject.put("appname", AppUtil.getAppName(activity));

            // The key joins sign, user id and username with @@, hashes the result with Md5Util,
            // then keeps the 12 characters at indices 3 through 14. A digest shorter than 15
            // characters would make substring throw.
            String key = String
                    .format("%s@@%s@@%s", userInfo.getSign(), userInfo.getUserId(), userInfo.getUsername());

            key = Md5Util.md5(key);
            key = key.substring(3, 15);

            jsonObject.put("Key", key);

        } catch (JSONException e) {
            // On a JSONException the object built so far is still returned, so it may lack later
            // fields.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns a new JsBridge on each call; every bridge forwards to this same JsCore.
     */
    public Object createBridge() {
        return new JsBridge();
    }
}
