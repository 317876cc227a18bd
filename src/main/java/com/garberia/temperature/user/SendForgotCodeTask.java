/*
 * Requests a password-recovery SMS code through GetSMSVerifyCodeForForgotPWD2, sending the phone
 * number, the device IP from IpUtil and app id 201. A ret of 0 posts what 0, the value on which
 * ForgetPasswordHandler opens UserVerifyActivity. Any other ret posts err_code and msg, where
 * codes such as 1007 or 10023 select limit messages. A null reply or an exception posts 2000,
 * shown as a network error.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.IpUtil;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class SendForgotCodeTask implements Runnable {
    final UserForgetPassWordActivity activity;
    private final String phoneNumber;

    SendForgotCodeTask(UserForgetPassWordActivity activity, String phoneNumber) {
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

            String result = ApiClient.request("GetSMSVerifyCodeForForgotPWD2", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);

                int ret = jsonResponse.getInt("ret");
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

                // Success is judged on ret alone. err_code only becomes the Message's what when
                // ret is non-zero.
                if (ret == 0) {
                    this.activity.sendMessage(0);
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
