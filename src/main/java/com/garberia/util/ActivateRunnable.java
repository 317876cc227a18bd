/*
 * Sends the activation request using the form values the click listener stored on the dialog. It
 * posts the card number, pin and device id to the ActivateForActivationCard API and reads msg and
 * err_code from the JSON reply into the dialog. It then reports back through the dialog's handler.
 */
package com.garberia.util;

import android.os.Message;

import com.garberia.util.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class ActivateRunnable implements Runnable {
	final ActivateActivityDialog dialog;

	ActivateRunnable(final ActivateActivityDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		final String cardNumber = dialog.phoneNumber;
		final String pinNumber = dialog.serialNumber;
		String result = null;
		String deviceId = dialog.getActivationDeviceId();

		Map<String, Object> objMap = new HashMap<String, Object>();
		objMap.put("cardNumber", cardNumber);
		objMap.put("pinNumber", pinNumber);
		objMap.put("deviceId", deviceId);

		result = ApiClient.post("ActivateForActivationCard", objMap);

		// A null reply sends no message at all, so the handler hears nothing for that attempt.
		if (result != null) {
			JSONTokener jsonParser = new JSONTokener(
					result);
			JSONObject person = null;
			// On a JSON error (a field missing, msg included), activationCode keeps its earlier
			// value and state becomes -1, so the branch below refuses.
			try {
				person = (JSONObject) jsonParser
						.nextValue();// 激活结果，格式是json
				// The value is unused; the call only makes a reply that lacks ret throw and land
				// in the catch.
				person.get("ret");
				dialog.activationCode = person
						.get("msg").toString();
				dialog.state = (Integer) person
						.getInt("err_code");
			} catch (JSONException e1) {
				dialog.state = -1;
				e1.printStackTrace();
			}

			// Success sends what 0 carrying the state; any other state sends what 1 carrying msg.
			if (dialog.state == 0) {
				final Message toMain = new Message();
				toMain.obj = dialog.state;
				toMain.what = 0;
				dialog.handler.sendMessage(toMain);
			} else {
				final Message toMain = new Message();
				toMain.obj = dialog.activationCode;
				toMain.what = 1;
				dialog.handler.sendMessage(toMain);
			}

		}
	}

}
