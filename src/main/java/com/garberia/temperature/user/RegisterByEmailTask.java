/*
 * Sends the RegisterByEmail request through ApiClient with the email, password, device IP, app id
 * and a fixed language, and reports the outcome to UserRegisterEmailActivity.handleResult as a
 * code and a message.
 */
package com.garberia.temperature.user;

import android.content.Context;

import com.garberia.util.IpUtil;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class RegisterByEmailTask implements Runnable {

	final UserRegisterEmailActivity activity;
	private final int appId;
	private final String email;
	private final String password;

	RegisterByEmailTask(UserRegisterEmailActivity activity, String email,
			String password, int appId) {
		this.activity = activity;
		this.email = email;
		this.password = password;
		this.appId = appId;
	}

	@Override
	public final void run() {
		try {
			HashMap params = new HashMap();
			Context context = this.activity.context;
			String ip = IpUtil.getIp();
			params.put("email", this.email);
			params.put("password", this.password);
			params.put("regIP", ip);
			params.put("appId", this.appId);
			params.put("language", "en");
			String result = ApiClient.request("RegisterByEmail", params);
			if (result != null) {
				JSONObject json = new JSONObject(result);
				// err_code and msg are read before ret is checked, so a reply missing any of the
				// three keys throws and ends in the 2000 path.
				int err_code = json.getInt("err_code");
				String msg = json.getString("msg");
				int ret = json.getInt("ret");
				// ret 0 reports code 0; otherwise the server's err_code is passed on.
				if (ret == 0)
					this.activity.handleResult(0, msg);
				else {
					this.activity.handleResult(err_code, msg);
				}
			} else {
				this.activity.handleResult(2000, null);
			}

		} catch (Exception e) {
			this.activity.handleResult(2000, null);
		}
	}
}
