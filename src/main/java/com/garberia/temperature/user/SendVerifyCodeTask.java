/*
 * Requests a registration SMS code for the full phone number through GetSMSVerifyCodeForRegister2
 * and reports to UserRegisterActivity: sendMessage(0) when ret is 0, otherwise a Message carrying
 * the server's err_code and msg to the activity's handler.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.IpUtil;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class SendVerifyCodeTask implements Runnable {

	final UserRegisterActivity activity;
	private final String phoneNumber;

	SendVerifyCodeTask(UserRegisterActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void run() {
		try {
			HashMap params = new HashMap();
			Config config = this.activity.config;
			String ip = IpUtil.getIp();
			params.put("phoneNumber", phoneNumber);
			params.put("ip", ip);
			params.put("appId", 201);
			String result = ApiClient.request("GetSMSVerifyCodeForRegister2",
					params);
			if (result != null) {
				JSONObject json = new JSONObject(result);
				int ret = json.getInt("ret");
				// All three keys are read before ret is tested, so any missing key, or a reply
				// that is not JSON, drops into the catch and sends 2000.
				int err_code = json.getInt("err_code");
				String msg = json.getString("msg");
				if (ret == 0)
					this.activity.sendMessage(0);
				else {
					Message message = new Message();
					message.what = err_code;
					message.obj = msg;
					this.activity.handler.sendMessage(message);
				}
			} else {
				// A null response posts 2000, shown as network busy.
				this.activity.sendMessage(2000);
			}
		} catch (Exception e) {
			this.activity.sendMessage(2000);
		}
	}
}
