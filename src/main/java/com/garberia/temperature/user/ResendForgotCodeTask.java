/*
 * Sends one forgot-password code request carrying the phone number, the device IP and the app id,
 * then reads the JSON reply. A zero ret leaves the screen alone. A server error, a null reply or
 * any thrown exception is posted to the verify screen's handler, so the screen hears only about
 * failures.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.IpUtil;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Requests a forgot-password SMS code from the verify screen. Only failures are reported; a
 * successful send posts nothing.
 */
final class ResendForgotCodeTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;

    ResendForgotCodeTask(UserVerifyActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            Config config = this.activity.config;
            String clientIp = IpUtil.getIpAddress();
            parameters.put("phoneNumber", this.phoneNumber);
            parameters.put("ip", clientIp);
            // appId is fixed at 201 for every request from this app.
            parameters.put("appId", 201);

            // A null result counts as a failed call and is reported below as code 2000.
            String result = ApiClient.request("GetSMSVerifyCodeForForgotPWD2", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);

                // Any missing field throws, and the catch reports it as 2000.
                int ret = jsonResponse.getInt("ret");
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

                // The server's err_code goes to the handler as the message code, with msg as obj.
                if (ret != 0) {
                    // The handler receives the server's numbers directly in what, alongside local
                    // codes such as 2000.
                    Message errorMsg = new Message();
                    errorMsg.what = errCode;
                    errorMsg.obj = msg;
                    this.activity.handler.sendMessage(errorMsg);
                }
            } else {
                this.activity.sendMessage(2000);
            }
        } catch (Exception e) {
            // This catches JSON parse errors as well as any exception from ApiClient or IpUtil,
            // and reports all of them the same way.
            this.activity.sendMessage(2000);
        }
    }
}
