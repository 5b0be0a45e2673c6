/*
 * Holds one server of an area. The id links the server to ChannelsResponse's default server id,
 * and runStatus stays a raw string such as "0", "1" or "2".
 */
package com.rensavex.platform.model;

/**
 * 服务器
 */
public class Server {
	private String id;

	private String name;

	/**
	 * 运行状态
	 */
	private String runStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRunStatus() {
		return runStatus;
	}

	public void setRunStatus(String runStatus) {
		this.runStatus = runStatus;
	}
}
