package com.rensavex.platform.model;

/**
 * 用户头像响应，头像地址设置在当前用户上
 */
public class IconResponse extends BaseResponse {
}
