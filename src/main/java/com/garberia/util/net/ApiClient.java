/*
 * Builds a form body from the map, opens a connection to the base address joined with the method,
 * writes the body at a fixed length, and reads the whole response only on status 200. Every
 * failure, whether I/O, a non-200 status or unparsable JSON in postJson, becomes null instead of
 * an exception, so callers test for null. request and postForJson only forward to post and
 * postJson. The base address is the one shared state; it is volatile so a change made on one
 * thread is seen by calls on others.
 */
package com.garberia.util.net;

import com.garberia.util.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one server client. Each call is an HTTP POST of the parameters, form-encoded, to
 * <base>/<method>; the response body is the JSON text. The base address is a single setting that
 * points at this machine (the server stand-in in stubs/server); tests change it with setBaseUrl.
 */
public final class ApiClient {

	/**
	 * Ten seconds to connect and thirty to read, in milliseconds; running out of either raises a
	 * SocketTimeoutException, an IOException, and so post returns null.
	 */
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;

	private static volatile String baseUrl = "http://127.0.0.1:8080";

	private ApiClient() {
	}

	/** The server's base address, e.g. "http://127.0.0.1:8080" (no trailing slash). */
	public static String getBaseUrl() {
		return baseUrl;
	}

	public static void setBaseUrl(String url) {
		// One trailing slash is dropped so post can always join with a single slash: a base ending
		// in /api/ becomes /api, and method Login is then posted to /api/Login.
		baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** Posts the call and returns the response body, or null on any failure. */
	public static String post(String method, Map<String, ?> params) {
		HttpURLConnection connection = null;
		try {
			// Encoded before connecting so the byte count is known for fixed-length streaming.
			byte[] body = encode(params).getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(baseUrl + "/" + method).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			// Sends a Content-Length of the exact body size instead of buffering or chunking the
			// body.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			// Any status other than 200, other 2xx codes included, counts as failure and the body
			// is not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			byte[] response = StreamUtils.readStream(connection.getInputStream());
			return response == null ? null : new String(response, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			// Runs on every path, the early null returns included, so the connection is released
			// each time.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public static String request(String method, Map<String, ?> params) {
		return post(method, params);
	}

	/** Posts the call and returns the parsed response, or null on any failure. */
	public static JSONObject postJson(String method, Map<String, ?> params) {
		String response = post(method, params);
		if (response == null) {
			return null;
		}
		try {
			return new JSONObject(response);
		} catch (JSONException e) {
			return null;
		}
	}

	public static JSONObject postForJson(String method, Map<String, ?> params) {
		return postJson(method, params);
	}

	private static String encode(Map<String, ?> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			// Null values are left out entirely instead of sent as the text null; others go
			// through String.valueOf, so a LinkedHashMap of name=Anna, avatar=null, weight=16.5
			// gives name=Anna&weight=16.5, pairs in the map's iteration order.
			if (entry.getValue() == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			// Keys and values are URL-encoded as UTF-8, so a space becomes + and an & inside a
			// value becomes %26 and cannot split the pair.
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		return form.toString();
	}
}
