/*
 * Checks an SMS code in the registration flow, as CheckForgotCodeTask does, but through
 * CheckSMSVerifyCodeForRegister. The phone and code given at construction are sent, and the
 * reply's ret picks the outcome. A ret of 0 posts what 0, while any other ret posts the server's
 * err_code and msg to activity.handler. A null reply or any thrown exception posts 2000.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class CheckRegisterCodeTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;
    private final int verifyCode;

    CheckRegisterCodeTask(UserVerifyActivity activity, String phoneNumber, int verifyCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("phoneNumber", this.phoneNumber);
            parameters.put("verifyCode", this.verifyCode);

            String result = ApiClient.request("CheckSMSVerifyCodeForRegister", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);

                // getInt and getString throw on a missing key, so all three fields must be
                // present. Otherwise the catch below reports 2000 whatever ret holds.
                int ret = jsonResponse.getInt("ret");
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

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
