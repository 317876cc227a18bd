/*
 * Logs in with the username and password captured at construction. It sends Login3 with the
 * encrypted password, the device IP from IpUtil, app id 201 and a language, then parses the JSON
 * reply. When err_code is 0, the client key, user id and username are saved through DisplayUtil
 * and copied into the activity's Config before handleLoginResult is called. A non-zero err_code
 * goes straight to handleLoginResult, and a null reply or any exception calls showLoginError.
 */
package com.garberia.temperature.user;

import com.garberia.util.DisplayUtil;
import com.garberia.util.IpUtil;
import com.garberia.util.PasswordEncryptor;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;
import com.garberia.util.resource.ResourceReader;

import java.util.HashMap;

import org.json.JSONObject;

final class LoginTask implements Runnable {
    final UserLoginActivity activity;
    private final String username;
    private final String password;

    LoginTask(UserLoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            Config config = this.activity.config;
            String loginIp = IpUtil.getIpAddress();
            parameters.put("username", this.username);

            String encryptedPassword = PasswordEncryptor.encrypt(this.password);

            parameters.put("password", encryptedPassword);
            parameters.put("loginIP", loginIp);
            parameters.put("appId", 201);

            // A resource value of 2 selects English; any other value sends zh-cn.
            if (ResourceReader.readIntResource(this.activity.context) == 2) {
                parameters.put("language", "en");
            } else {
                parameters.put("language", "zh-cn");
            }

            String result = ApiClient.request("Login3", parameters);

            if (result != null) {
                JSONObject jsonResponse = new JSONObject(result);
                // Here err_code alone decides success, unlike the SMS tasks, which test ret.
                int errCode = jsonResponse.getInt("err_code");
                String msg = jsonResponse.getString("msg");

                if (errCode == 0) {
                    // If data is missing, getJSONObject throws before anything is saved and the
                    // catch calls showLoginError. A missing id would throw after the client key
                    // has already been saved.
                    JSONObject data = jsonResponse.getJSONObject("data");
                    DisplayUtil.saveClientKey(this.activity.context, data.getString("clientKey"));
                    DisplayUtil.saveUserId(this.activity.context, data.getInt("id"));
                    DisplayUtil.saveUsername(this.activity.context, this.username);
                    // The logged-in flag that the service tab checks.
                    DisplayUtil.setLoginState(this.activity.context, true);

                    this.activity.config.setLabel(this.username);
                    this.activity.config.setType(data.getInt("id"));
                    this.activity.config.setAddress(data.getString("clientKey"));

                    // The session is stored before this call, so whatever handleLoginResult
                    // triggers already sees the saved key, id and login flag.
                    this.activity.handleLoginResult(errCode, msg);
                } else {
                    this.activity.handleLoginResult(errCode, msg);
                }
            } else {
                this.activity.showLoginError();
            }
        } catch (Exception e) {
            this.activity.showLoginError();
        }
    }
}
