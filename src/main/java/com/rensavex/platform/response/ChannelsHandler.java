/*
 * Turns the channel server-list reply into a ChannelsResponse: the default server id, area and
 * name, then each area with its servers. While building the list, it marks the area whose name
 * equals defaultserverarea as the current area and the server whose name equals defaultservername
 * as the current server. The result is saved through AccountManager.saveChannels before onSuccess.
 * A non-200 status or a JSON error goes to onFailure, as in the other handlers.
 */
package com.rensavex.platform.response;

import com.rensavex.platform.account.AccountManager;
import com.rensavex.platform.util.ErrorCode;
import com.rensavex.platform.util.JsonUtil;
import com.rensavex.platform.util.StringUtil;
import com.rensavex.platform.model.Area;
import com.rensavex.platform.model.ChannelsResponse;
import com.rensavex.platform.model.Server;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道服务器列表响应处理
 */
public class ChannelsHandler implements ResponseListener {

	private ResultCallback callback;

	public ChannelsHandler(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(String json, final Object obj) {
		if (!StringUtil.isEmpty(json)) {
			try {
				json = URLDecoder.decode(json,"UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			JSONObject  jsonObj = new JSONObject(json);
			int status = jsonObj.getInt("status");

			ChannelsResponse channels = new ChannelsResponse();
			channels.setStatus(status);

			if (200 == status) {

				// 默认区服信息
				channels.setDefaultServerId(JsonUtil
						.getString(jsonObj, "defaultserverid"));
				channels.setDefaultServerArea(JsonUtil.getString(jsonObj,
						"defaultserverarea"));
				channels.setDefaultServerName(JsonUtil.getString(jsonObj,
						"defaultservername"));

				// The area array and each area's server array are required. If one is missing,
				// JSONException fails the whole reply with JSON_ERROR, and nothing is saved.
				JSONArray areaArr = jsonObj.getJSONArray("area");
				// 4 is only the starting capacity; any number of areas fits.
				List<Area> areas = new ArrayList<Area>(4);
				for (int i = 0; i < areaArr.length(); i++) {
					JSONObject areaObj = areaArr.getJSONObject(i);

					Area area = new Area();
					area.setAreaId(JsonUtil.getInt(areaObj, "areaid"));
					area.setName(JsonUtil.getString(areaObj, "name"));
					// The last matching area wins: with areas A, B, A and default A, the third one
					// becomes current.
					if(channels.getDefaultServerArea() != null && channels.getDefaultServerArea().equals(area.getName())){
						channels.setCurrentArea(area);
					}
					JSONArray serverArr = areaObj.getJSONArray("server");
					List<Server> servers = new ArrayList<Server>();
					for (int j = 0; j < serverArr.length(); j++) {
						JSONObject serverObj = serverArr.getJSONObject(j);
						Server server = new Server();

						server.setId(JsonUtil.getString(serverObj, "id"));
						server.setName(JsonUtil.getString(serverObj, "name"));
						server.setRunStatus(JsonUtil.getString(serverObj,
								"runstatus"));

						// Servers are matched by name across all areas, not just the current one.
						// If two areas contain a server with the default name, the last one parsed
						// becomes current.
						if(!StringUtil.isEmpty(channels.getDefaultServerName()) && !StringUtil.isEmpty(server.getName())){
							if (channels.getDefaultServerName().equals(server.getName())) {
								channels.setCurrentServer(server);
							}
						}
						servers.add(server);
					}
					area.setServers(servers);
					areas.add(area);
				}

				channels.setAreas(areas);

				// 保存渠道和服务器信息
				AccountManager.saveChannels(channels);
				callback.onSuccess(channels);
			} else {
				channels.setError(jsonObj.getInt("error"));
				callback.onFailure(channels.getErrorCode(), jsonObj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(ErrorCode.JSON_ERROR, e.getMessage());
		}
	}

	@Override
	public void onError(int statusCode, Exception e) {
		callback.onFailure(statusCode, e.getMessage());
	}

}
