/*
 * Asks the server to send a password-reset email for the given address, always with language en
 * and app id 201. The outcome is reduced to two codes passed to handleLoginResult. 6001 is used
 * when err_code is 0. 6002 is used for any other code, a null reply or a JSON parse failure, and
 * LoginHandler shows these as sent or failed.
 */
package com.garberia.temperature.user;

import com.garberia.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPasswordEmailTask implements Runnable {
    final UserLoginActivity activity;
    private final String email;

    ResetPasswordEmailTask(UserLoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("email", this.email);
            parameters.put("language", "en");
            parameters.put("appId", 201);

            String result = ApiClient.request("ResetPasswordByEmail", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);
                // Only err_code is read here; ret and msg are not needed because the result is
                // collapsed to sent or failed.
                int errCode = jsonResponse.getInt("err_code");

                if (errCode == 0) {
                    this.activity.handleLoginResult(6001, null);
                } else {
                    this.activity.handleLoginResult(6002, null);
                }
            } else {
                this.activity.handleLoginResult(6002, null);
            }
        } catch (JSONException e) {
            this.activity.handleLoginResult(6002, null);
        }
    }
}
