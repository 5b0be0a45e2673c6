/*
 * Contract the network layer calls with either a raw reply body plus an extra object, or an error
 * code plus an exception.
 */
package com.rensavex.platform.response;

public interface ResponseListener {
    /**
     * 响应完成
     *
     * @param obj 自定义数据类型
     */
    public void onResult(String json, Object obj);

    /**
     * 处理出错
     *
     * @param statusCode
     *            错误码
     */
    public void onError(int statusCode, Exception e);

}
