/*
 * String constants for bridge call keys and for the JSON field names in the user-info reply.
 * JsCore uses GET_USER_INFO, TOAST and the user field names when dispatching calls and building
 * that reply.
 */
package com.rensavex.platform.jsbridge;

public class JsKeys {
    /**
     * 获取用户信息
     */
    public static final String GET_USER_INFO = "getUserInfo";

    /** java弹出toast */
    public static final String TOAST = "Toast";

    /** AND2Web方法 */
    public static final String AND2WEB = "AND2Web";

    /** Web2AND方法 */
    public static final String WEB2AND = "Web2AND";

    /** js回调 */
    public static final String MYOU_SDK_LISTENER = "MYouSdkListener";

    /** 用户是否绑定手机 */
    public static final String BANDPHONE_FLAG = "bandphoneflag";

    /** 用户绑定手机号码 */
    public static final String PHONE = "phone";

    /** 授权信息 */
    public static final String AUTH = "auth";

    /** 论坛ID */
    public static final String BBS_ID = "bbsid";

    /** 签名 */
    public static final String SIGN_KEY = "signKey";

    /** 昵称 */
    public static final String NICKNAME = "nickname";

    /** 用户ID */
    public static final String USER_ID = "userid";

    /** 用户名 */
    public static final String USERNAME = "username";
}
