/*
 * Feeds raw reply strings to each response handler's onResult and onError, and records what
 * reaches the ResultCallback. For each handler the test checks the model passed to onSuccess and
 * the side effects on shared state: preferences, AppConfig.linkId, AccountManager's channels and
 * the shared UserInfo. The failure test checks that error replies, non-JSON text and transport
 * errors all reach onFailure with the expected code and message. PayHandler differs because it
 * always reports the generic unknown-error message instead of the reply's own text.
 */
package com.rensavex.platform.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.preference.PreferenceManager;

import com.rensavex.platform.account.AccountManager;
import com.rensavex.platform.model.ActivationResponse;
import com.rensavex.platform.model.Area;
import com.rensavex.platform.model.BaseResponse;
import com.rensavex.platform.model.ChannelsResponse;
import com.rensavex.platform.model.DownloadUrlResponse;
import com.rensavex.platform.model.PayResponse;
import com.rensavex.platform.util.AppConfig;
import com.rensavex.platform.util.ErrorCode;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
	/** 记录回调收到的结果 */
	static class Recorder implements ResultCallback {
		BaseResponse data;
		Integer code;
		String msg;

		@Override
		public void onSuccess(BaseResponse data) {
			this.data = data;
		}

		@Override
		public void onFailure(int code, String msg) {
			this.code = code;
			this.msg = msg;
		}
	}

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh Recorder.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private final Recorder recorder = new Recorder();

	@Test
	public void activationKeepsKeyAndLinkId() throws Exception {
		String reply = "{\"status\":200,\"content\":\"key+1\",\"linkid\":\"L9\"}";
		// The whole reply is URL-encoded, and '+' becomes %2B, so the key must come back as
		// "key+1" after decoding.
		new ActivationHandler(context, recorder).onResult(URLEncoder.encode(reply, "UTF-8"), null);

		ActivationResponse response = (ActivationResponse) recorder.data;
		assertEquals("key+1", response.getKey());
		assertEquals("L9", response.getLinkId());
		// Activation persists the key under "activation" and the link id under "linkid", and it
		// also sets AppConfig.linkId.
		assertEquals("key+1", PreferenceManager.getDefaultSharedPreferences(context).getString("activation", null));
		assertEquals("L9", PreferenceManager.getDefaultSharedPreferences(context).getString("linkid", null));
		assertEquals("L9", AppConfig.linkId);
	}

	@Test
	public void channelsGivesAreasServersAndCurrentOnes() {
		// The reply uses lowercase keys such as defaultserverid, area, server and runstatus, which
		// map to the camel-case fields.
		String reply = "{\"status\":200,\"defaultserverid\":\"s4\",\"defaultserverarea\":\"B\",\"defaultservername\":\"S4\","
				+ "\"area\":[{\"areaid\":1,\"name\":\"A\",\"server\":[{\"id\":\"s1\",\"name\":\"S1\",\"runstatus\":\"1\"},{\"id\":\"s2\",\"name\":\"S2\",\"runstatus\":\"0\"}]},"
				+ "{\"areaid\":2,\"name\":\"B\",\"server\":[{\"id\":\"s3\",\"name\":\"S3\",\"runstatus\":\"1\"},{\"id\":\"s4\",\"name\":\"S4\",\"runstatus\":\"2\"}]}]}";
		new ChannelsHandler(recorder).onResult(reply, null);

		ChannelsResponse channels = (ChannelsResponse) recorder.data;
		assertEquals("s4", channels.getDefaultServerId());
		assertEquals(2, channels.getAreas().size());
		Area first = channels.getAreas().get(0);
		assertEquals(1, first.getAreaId());
		assertEquals("A", first.getName());
		assertEquals("s2", first.getServers().get(1).getId());
		assertEquals("0", first.getServers().get(1).getRunStatus());
		Area second = channels.getAreas().get(1);
		assertEquals("S3", second.getServers().get(0).getName());
		// The current area is the area named "B", which matches defaultserverarea. The current
		// server is s4, which matches defaultserverid. assertSame requires the same objects as in
		// the list, not copies.
		assertSame(second, channels.getCurrentArea());
		assertSame(second.getServers().get(1), channels.getCurrentServer());
		// The handler also stores the parsed response in AccountManager.
		assertSame(channels, AccountManager.getChannels());
	}

	@Test
	public void downloadUrlGivesUrlAndAskedAppId() {
		// resourceurl arrives percent-encoded; appId 7 comes from the constructor, because the
		// reply carries no app id.
		new DownloadUrlHandler(context, 7, recorder).onResult("{\"status\":200,\"resourceurl\":\"http%3A%2F%2Fcdn%2Fa.apk\"}", null);

		DownloadUrlResponse response = (DownloadUrlResponse) recorder.data;
		assertEquals("http://cdn/a.apk", response.getUrl());
		assertEquals(7, response.getAppId());
	}

	@Test
	public void iconUrlLandsOnCurrentUser() {
		new IconHandler(context, recorder).onResult("{\"status\":200,\"iconurl\":\"http://cdn/i.png\"}", null);

		assertEquals(200, recorder.data.getStatus());
		// The icon URL goes onto the shared UserInfo, and the response itself carries only the
		// status.
		assertEquals("http://cdn/i.png", AccountManager.getUserInfo(context).getIconUrl());
	}

	@Test
	public void payGivesBalanceAndVb() {
		new PayHandler(context, recorder).onResult("{\"status\":200,\"balance\":\"12.5\",\"vb\":\"30\"}", null);

		PayResponse response = (PayResponse) recorder.data;
		assertEquals("12.5", response.getBalance());
		assertEquals("30", response.getVb());
	}

	@Test
	public void failuresReachOnFailure() {
		ResponseListener[] handlers = { new ActivationHandler(context, recorder), new ChannelsHandler(recorder),
				new DownloadUrlHandler(context, 7, recorder), new IconHandler(context, recorder), new PayHandler(context, recorder) };
		String payMessage = ErrorCode.getErrorMessage(ErrorCode.DEFAULT_ERROR);
		for (ResponseListener handler : handlers) {
			boolean pay = handler instanceof PayHandler;
			String name = handler.getClass().getSimpleName();

			// Resetting code stops a value left over from the last step from passing this check.
			recorder.code = null;
			// A non-200 status must forward the reply's error and msg unchanged, here 1003 and
			// "bad sign".
			handler.onResult("{\"status\":500,\"error\":1003,\"msg\":\"bad sign\"}", null);
			assertEquals(name, Integer.valueOf(1003), recorder.code);
			assertEquals(name, "bad sign", recorder.msg);

			recorder.code = null;
			// Text that is not JSON must give JSON_ERROR; PayHandler pairs it with the generic
			// unknown-error message.
			handler.onResult("<html>", null);
			assertEquals(name, Integer.valueOf(ErrorCode.JSON_ERROR), recorder.code);
			if (pay) {
				assertEquals(payMessage, recorder.msg);
			}

			// A transport error passes its code, here 404, straight through; its message is the
			// exception text, except for PayHandler.
			handler.onError(404, new Exception("not found"));
			assertEquals(name, Integer.valueOf(404), recorder.code);
			assertEquals(name, pay ? payMessage : "not found", recorder.msg);
		}
		// onSuccess must never run here, because every reply in this test fails.
		assertNull(recorder.data);
	}
}
