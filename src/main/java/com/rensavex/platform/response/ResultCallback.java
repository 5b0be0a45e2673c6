package com.rensavex.platform.response;

import com.rensavex.platform.model.IconResponse;

public interface ResultCallback {
	public void onSuccess(IconResponse data);
	public void onFailure(int code, String msg);
}
