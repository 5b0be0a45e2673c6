/*
 * Holds the download address reply. url holds the decoded address, and appId is the id the request
 * asked for, not a value read from the reply.
 */
package com.rensavex.platform.model;

/**
 * 下载地址响应
 */
public class DownloadUrlResponse extends BaseResponse {
	private String url;

	private int appId;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}
}
