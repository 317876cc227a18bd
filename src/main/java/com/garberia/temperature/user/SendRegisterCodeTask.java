/*
 * Requests a registration SMS code through GetSMSVerifyCodeForRegister2 with the phone number,
 * device IP and app id 201, then reports to UserVerifyActivity. A ret of 0 posts what 2. Any other
 * ret posts a Message with the server's err_code and msg. A null reply or any exception posts
 * 2000.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.IpUtil;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class SendRegisterCodeTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;

    SendRegisterCodeTask(UserVerifyActivity activity, String phoneNumber) {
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
            parameters.put("appId", 201);

            String result = ApiClient.request("GetSMSVerifyCodeForRegister2", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);

                int ret = jsonResponse.getInt("ret");
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

                if (ret == 0) {
                    // Success is sent as 2, not 0, because in VerifyHandler 0 means a code was
                    // accepted and opens UserRegisterSetPassWord. Posting 0 here would skip code
                    // entry.
                    this.activity.sendMessage(2);
                } else {
                    Message errorMsg = new Message();
                    errorMsg.what = errCode;
                    errorMsg.obj = msg;
                    this.activity.handler.sendMessage(errorMsg);
                }
            } else {
                this.activity.sendMessage(2000);
            }
        } catch (Exception e) {
            this.activity.sendMessage(2000);
        }
    }
}
