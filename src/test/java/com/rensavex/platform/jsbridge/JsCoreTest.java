/*
 * Checks that a "getUserInfo" call into JsBridge answers through the JsCallback registered on the
 * JsCore singleton. The answer is a javascript: URL that calls And2JS with a callback name and the
 * user as single-quoted, escaped JSON. The JSON is built from AccountManager's shared UserInfo,
 * AppConfig.appId and the app label. Any other call name, or a null callback, must send nothing.
 */
package com.rensavex.platform.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rensavex.platform.account.AccountManager;
import com.rensavex.platform.model.UserInfo;
import com.rensavex.platform.util.AppConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsCoreTest {
	/**
	 * The JSON argument sits between this prefix and the closing "')".
	 */
	private static final String PREFIX = "javascript:And2JS('retFromGetUserInfo','";

	private final List<String> scripts = new ArrayList<String>();

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// This becomes the label that AppUtil reads, and it is expected back as "appname".
		activity.getApplicationInfo().nonLocalizedLabel = "游戏";
		JsCore.getInstance().setActivity(activity);
		// The callback collects each script instead of running it in a WebView, so tests can read
		// the exact text.
		JsCore.getInstance().setCallback(new JsCallback() {
			@Override
			public void callJs(String js) {
				scripts.add(js);
			}
		});
	}

	@Test
	public void getUserInfoSendsTheCurrentUser() throws Exception {
		UserInfo user = AccountManager.getUserInfo(activity);
		user.setBandPhoneFlag(1);
		user.setPhone("13800000000");
		user.setAuth("auth-1");
		user.setSign("sign-1");
		user.setUserId("42");
		// The apostrophe and backslash test both levels of escaping.
		user.setUsername("O'Brien\\x");
		AppConfig.appId = 1001;

		((JsBridge) JsCore.getInstance().createBridge()).JS2And("getUserInfo", "");

		assertEquals(1, scripts.size());
		String js = scripts.get(0);
		assertTrue(js, js.startsWith(PREFIX) && js.endsWith("')"));
		String quoted = js.substring(PREFIX.length(), js.length() - 2);
		// JSON turns the single backslash into two, and JS-literal escaping then doubles each of
		// those and adds one before the apostrophe, so the text shows O\'Brien followed by four
		// backslashes and x.
		assertTrue(quoted, quoted.contains("O\\'Brien\\\\\\\\x"));
		// Removing one escape level turns each backslash-and-character pair into that character,
		// which leaves JSON that parses back to the original username.
		JSONObject json = new JSONObject(quoted.replaceAll("\\\\(.)", "$1"));
		assertEquals(1, json.getInt("bandphoneflag"));
		assertEquals("13800000000", json.getString("phone"));
		assertEquals("auth-1", json.getString("auth"));
		assertEquals("", json.getString("bbsid"));
		assertEquals("sign-1", json.getString("signKey"));
		assertEquals("O'Brien\\x", json.getString("nickname"));
		assertEquals("42", json.getString("userid"));
		assertEquals("O'Brien\\x", json.getString("username"));
		assertEquals(1001, json.getInt("appid"));
		assertEquals("游戏", json.getString("appname"));
		byte[] md5 = MessageDigest.getInstance("MD5")
				.digest("sign-1@@42@@O'Brien\\x".getBytes(StandardCharsets.UTF_8));
		String hex = String.format("%032x", new BigInteger(1, md5));
		// Key is the 12 hex digits at positions 3 to 14 of the MD5 of sign@@userId@@username,
		// padded to 32 digits first so leading zeros count.
		assertEquals(hex.substring(3, 15), json.getString("Key"));
	}

	@Test
	public void otherCallsSendNothingAndNoCallbackBreaksNothing() {
		JsBridge bridge = new JsBridge();
		// Toast and unknown call names must not produce a script.
		bridge.JS2And("Toast", "hello");
		bridge.JS2And("unknown", "");
		assertEquals(0, scripts.size());

		// Without a callback, getUserInfo must neither throw nor send anything.
		JsCore.getInstance().setCallback(null);
		bridge.JS2And("getUserInfo", "");
		assertEquals(0, scripts.size());
	}
}
