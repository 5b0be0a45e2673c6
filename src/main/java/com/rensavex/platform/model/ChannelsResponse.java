/*
 * Holds the channel server list: the areas with their servers, the default server as three plain
 * strings, and the current area and server as objects. The setters do not link these fields to
 * each other. The channels handler sets currentArea and currentServer to the very objects inside
 * areas that match the default area name and server id, and it stores the whole response in
 * AccountManager.
 */
package com.rensavex.platform.model;

import java.util.List;

/**
 * 渠道服务器列表响应
 */
public class ChannelsResponse extends BaseResponse {
	/**
	 * This is matched against Server.getId, for example "s4".
	 */
	private String defaultServerId;

	/**
	 * This is compared with Area.getName, not with the numeric area id.
	 */
	private String defaultServerArea;

	private String defaultServerName;

	/**
	 * 当前区
	 */
	private Area currentArea;

	/**
	 * 当前服务器
	 */
	private Server currentServer;

	private List<Area> areas;

	public String getDefaultServerId() {
		return defaultServerId;
	}

	public void setDefaultServerId(String defaultServerId) {
		this.defaultServerId = defaultServerId;
	}

	public String getDefaultServerArea() {
		return defaultServerArea;
	}

	public void setDefaultServerArea(String defaultServerArea) {
		this.defaultServerArea = defaultServerArea;
	}

	public String getDefaultServerName() {
		return defaultServerName;
	}

	public void setDefaultServerName(String defaultServerName) {
		this.defaultServerName = defaultServerName;
	}

	public Area getCurrentArea() {
		return currentArea;
	}

	public void setCurrentArea(Area currentArea) {
		this.currentArea = currentArea;
	}

	public Server getCurrentServer() {
		return currentServer;
	}

	public void setCurrentServer(Server currentServer) {
		this.currentServer = currentServer;
	}

	public List<Area> getAreas() {
		return areas;
	}

	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}
}
