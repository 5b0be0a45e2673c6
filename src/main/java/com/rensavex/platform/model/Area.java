/*
 * Holds one area of the channel list: a numeric id, a display name and its servers in reply order;
 * servers stays null until it is set.
 */
package com.rensavex.platform.model;

import java.util.List;

/**
 * 区
 */
public class Area {
	private int areaId;

	private String name;

	private List<Server> servers;

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Server> getServers() {
		return servers;
	}

	public void setServers(List<Server> servers) {
		this.servers = servers;
	}
}
