/*
 * Sends a change-password request for the current member and reports the outcome through the
 * activity's notifyResult. The member id and client key come from the activity's config, and the
 * old and new passwords come from the constructor. run() takes the reply string from
 * ApiClient.request and passes the server's code and message on. A missing reply or one that
 * cannot be parsed becomes code 2000 with the local network-error text.
 */
package com.garberia.temperature.more;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.temperature.R;
import com.garberia.util.net.ApiClient;

final class ChangePasswordRunnable implements Runnable {

    final MoreSetPassworldActivity activity;
    private final String oldPassword;
    private final String newPassword;

    ChangePasswordRunnable(MoreSetPassworldActivity activity, String oldPassword, String newPassword)
    {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final void run()
    {
        HashMap hashmap = new HashMap();
        // The member id is sent in decimal string form, so 42 becomes "42".
        String s = String.valueOf(activity.config.getMemberId());
        hashmap.put("memberId", s);
        String s1 = activity.config.getClientKey();
        hashmap.put("clientKey", s1);
        hashmap.put("oldPassword", oldPassword);
        hashmap.put("newPassword", newPassword);
        String s2 = ApiClient.request("ChangePassword", hashmap);
        Log.d("test", (new StringBuilder("resultStr===")).append(s2).toString());
        if (s2 != null)
        {
            try
            {
                JSONObject jsonobject = new JSONObject(s2);
                // getInt and getString throw JSONException if err_code or msg is missing, so such
                // a reply also ends in the 2000 branch.
                int i = jsonobject.getInt("err_code");
                String s3 = jsonobject.getString("msg");
                // The server's code and message reach notifyResult unchanged, whatever the code
                // is.
                if (i == 0)
                    activity.notifyResult(i, s3);
                else
                    activity.notifyResult(i, s3);
            }
            catch (JSONException jsonexception)
            {
                // A reply that does not parse is reported as a failure, like no reply.
                jsonexception.printStackTrace();
                activity.notifyResult(2000, activity.getString(R.string.setpassword_internet_error));
            }
        }
        else
        {
            // no response: report a network error
            activity.notifyResult(2000, activity.getString(R.string.setpassword_internet_error));
        }
    }
}
