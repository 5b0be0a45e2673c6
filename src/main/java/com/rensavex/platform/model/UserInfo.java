/*
 * Holds the current user's data in one mutable object. AccountManager keeps a single instance, and
 * its setters change it in place, so every later reader sees the change. Strings start as null and
 * bandPhoneFlag starts at 0 until the values are set. The JS bridge sends the username as both
 * nickname and username.
 */
package com.rensavex.platform.model;

/**
 * 当前用户信息，由登录填写
 */
public class UserInfo {
	/**
	 * 是否绑定手机
	 */
	private int bandPhoneFlag;

	private String phone;

	/**
	 * 授权信息
	 */
	private String auth;

	/**
	 * 签名
	 */
	private String sign;

	private String userId;

	private String username;

	/**
	 * The icon handler writes this value, not login.
	 */
	private String iconUrl;

	public int getBandPhoneFlag() {
		return bandPhoneFlag;
	}

	public void setBandPhoneFlag(int bandPhoneFlag) {
		this.bandPhoneFlag = bandPhoneFlag;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
