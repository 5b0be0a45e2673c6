/*
 * Holds the activation key and link id taken from the activation reply, together with the status
 * and error fields it inherits.
 */
package com.rensavex.platform.model;

/**
 * 激活响应
 */
public class ActivationResponse extends BaseResponse {
	/**
	 * 激活key
	 */
	private String key;

	private String linkId;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
}
