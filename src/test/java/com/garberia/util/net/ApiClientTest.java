/*
 * One StubServer serves the whole class: it starts before the first test with ApiClient's base URL
 * set to it, and stops after the last, so whatever one test registers is still there for the next.
 * The tests call ApiClient's forms (request, post, postJson, postForJson) directly for a full
 * sign-up and login by phone, a refused login, and an address where nothing listens. No
 * Robolectric runner is used, so these run as plain JVM tests.
 */
package com.garberia.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garberia.util.PasswordEncryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubServer;

/**
 * ApiClient against the server stand-in, started in this process on a free port.
 */
public class ApiClientTest {

	private static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.startOnFreePort();
		ApiClient.setBaseUrl(server.getBaseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void registeredMemberLogsIn() throws Exception {
		String phone = "13900000001";
		JSONObject sent = ApiClient.postJson("GetSMSVerifyCodeForRegister2", params("phoneNumber", phone, "ip", "127.0.0.1", "appId", 201));
		assertEquals(0, sent.getInt("ret"));
		// Registration needs the code the server issued; it is read back from the server as a
		// string and sent as an int.
		int code = Integer.parseInt(server.getVerifyCode(phone));

		JSONObject registered = new JSONObject(ApiClient.request("RegisterByPhone2",
				params("phoneNumber", phone, "password", "secret1", "verifyCode", code, "ip", "127.0.0.1", "appId", 201)));
		assertEquals(0, registered.getInt("ret"));

		JSONObject login = ApiClient.postForJson("Login3",
				params("username", phone, "password", PasswordEncryptor.encrypt("secret1"), "appId", 201, "language", "en"));
		// Login3 reports success in err_code, while the two earlier replies use ret.
		assertEquals(0, login.getInt("err_code"));
		assertEquals(registered.getJSONObject("data").getInt("id"), login.getJSONObject("data").getInt("id"));
		assertNotNull(login.getJSONObject("data").getString("clientKey"));
	}

	@Test
	public void wrongPasswordIsRefusedWith10001() throws Exception {
		// No test here registers this phone, so the refusal holds whatever order the tests run in.
		String reply = ApiClient.post("Login3", params("username", "13900000002", "password", PasswordEncryptor.encrypt("nope"), "appId", 201));
		JSONObject json = new JSONObject(reply);
		assertEquals(10001, json.getInt("err_code"));
		assertNotNull(json.getString("msg"));
	}

	@Test
	public void noServerGivesNull() throws Exception {
		String base = ApiClient.getBaseUrl();
		// Starting a server and stopping it at once gives an address on which, for the moment,
		// nothing listens.
		StubServer stopped = StubServer.startOnFreePort();
		String closed = stopped.getBaseUrl();
		stopped.stop();
		ApiClient.setBaseUrl(closed);
		try {
			assertNull(ApiClient.request("Login3", params("username", "x", "password", "y")));
			assertNull(ApiClient.postJson("Login3", params("username", "x", "password", "y")));
		} finally {
			// Restored in finally, since the other tests share the static server and need its
			// address even after a failed assertion.
			ApiClient.setBaseUrl(base);
		}
	}

	private static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
