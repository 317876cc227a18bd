/*
 * Registers a phone account through the RegisterByPhone2 API and, on success, records the session
 * locally before notifying UserRegisterSetPassWord. The returned clientKey and id are written to
 * shared preferences and to the activity's config along with the phone number, then code 0 is
 * sent. A server failure is forwarded as a Message whose what is err_code and whose obj is msg; a
 * null reply or any exception sends 2000.
 */
package com.garberia.temperature.user;

import android.content.SharedPreferences;
import android.os.Message;

import com.garberia.util.DisplayUtil;
import com.garberia.util.config.Config;

import java.util.HashMap;

import org.json.JSONObject;

final class RegisterByPhoneTask implements Runnable {

	final UserRegisterSetPassWord activity;

	private final String password;
	private final String phoneNumber;
	private final int verifyCode;

	RegisterByPhoneTask(UserRegisterSetPassWord activity, String phoneNumber,
			String password, int verifyCode) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	public final void run() {
		try {
			HashMap params = new HashMap();
			Config config = this.activity.config;
			String ip = com.garberia.util.IpUtil.getIp();
			params.put("phoneNumber", this.phoneNumber);
			params.put("password", this.password);
			params.put("verifyCode", this.verifyCode);
			params.put("ip", ip);
			// appId is fixed at 201 here, as in SendVerifyCodeTask.
			params.put("appId", 201);

			String result = com.garberia.util.net.ApiClient.request(
					"RegisterByPhone2", params);
			if (result != null) {
				JSONObject json = new JSONObject(result);
				int ret = json.getInt("ret");
				int err_code = json.getInt("err_code");
				String msg = json.getString("msg");
				if (ret == 0) {
					// A missing data object or field throws into the catch; preferences committed
					// before that point stay written while 2000 is reported.
					JSONObject messageJSONArray = json.getJSONObject("data");
					SharedPreferences.Editor editor = DisplayUtil
							.getPreferences(this.activity).edit();
					editor.putString("clientKey",
							messageJSONArray.getString("clientKey")).commit();
					editor.putString("userName", this.phoneNumber).commit();
					editor.putInt("memberId", messageJSONArray.getInt("id"))
							.commit();
					// The logged-in flag that the service tab checks.
					DisplayUtil.setLoginState(this.activity, true);
					this.activity.config.setLabel(this.phoneNumber);
					this.activity.config.setType(messageJSONArray.getInt("id"));
					this.activity.config
							.setAddress(messageJSONArray.getString("clientKey"));
					this.activity.sendMessage(0);
				} else {
					// The server's msg travels in obj alongside the code.
					Message message = new Message();
					message.what = err_code;
					message.obj = msg;
					this.activity.handler.sendMessage(message);
				}
			} else {
				this.activity.sendMessage(2000);
			}

		} catch (Exception localException) {
			this.activity.sendMessage(2000);
		}
	}
}
