/*
 * Object exposed to page JavaScript. Its one method passes the key and params to the shared
 * JsCore.
 */
package com.rensavex.platform.jsbridge;

import android.webkit.JavascriptInterface;

public class JsBridge {

    /**
     * 此方法提供给JS调用
     *
     * @param key js调用java方法的标识
     * @param params 携带的参数
     */
    @JavascriptInterface
    public void JS2And(String key, String params) {
        JsCore.getInstance().js2Android(key, params);
    }

}
