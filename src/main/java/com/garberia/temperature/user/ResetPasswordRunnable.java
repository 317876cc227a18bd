/*
 * Sets a new password in the forgot-password flow for UserRegisterSetPassWord. It sends the phone
 * number, the new password and the SMS code to ChangePasswordForForgotPWD. A ret of 0 is reported
 * as what 0 through activity.sendMessage. Any other ret is posted to activity.handler as a Message
 * whose what is err_code and whose obj is msg. A null reply or any exception is reported as 2000.
 */
package com.garberia.temperature.user;

import android.os.Message;

import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

final class ResetPasswordRunnable implements Runnable {
    final UserRegisterSetPassWord activity;
    private final String phoneNumber;
    private final String newPassword;
    private final int verifyCode;

    ResetPasswordRunnable(UserRegisterSetPassWord activity, String phoneNumber, String newPassword, int verifyCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.newPassword = newPassword;
        this.verifyCode = verifyCode;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("phoneNumber", this.phoneNumber);
            parameters.put("newPassword", this.newPassword);
            parameters.put("verifyCode", this.verifyCode);

            String result = ApiClient.request("ChangePasswordForForgotPWD", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);

                int ret = jsonResponse.getInt("ret");
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

                if (ret == 0) {
                    activity.sendMessage(0);
                } else {
                    // A new Message carries the server's err_code in what, so the handler can pick
                    // a text per code, and keeps the server's own msg in obj.
                    Message errorMsg = new Message();
                    errorMsg.what = errCode;
                    errorMsg.obj = msg;
                    activity.handler.sendMessage(errorMsg);
                }
            } else {
                activity.sendMessage(2000);
            }
        } catch (Exception e) {
            activity.sendMessage(2000);
        }
    }
}
