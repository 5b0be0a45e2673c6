/*
 * Holds the payment reply. Balance and vb stay strings, such as "12.5" and "30", and are never
 * parsed here.
 */
package com.rensavex.platform.model;

/**
 * 支付响应
 */
public class PayResponse extends BaseResponse {
	/**
	 * 余额
	 */
	private String balance;

	private String vb;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getVb() {
		return vb;
	}

	public void setVb(String vb) {
		this.vb = vb;
	}
}
