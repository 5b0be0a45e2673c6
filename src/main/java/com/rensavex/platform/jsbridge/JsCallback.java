/*
 * Receives the javascript: URL built by JsCore so the host can run it in the page.
 */
package com.rensavex.platform.jsbridge;

public interface JsCallback {
    void callJs(String js);
}
