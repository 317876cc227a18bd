/*
 * Closes MoreMainActivity, first starting UserPreLoginActivity when MainActivity.fromSource is 1;
 * for any other value the activity just finishes.
 */
package com.garberia.temperature.more;

import android.content.Intent;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.user.UserPreLoginActivity;

final class LoginRedirectRunnable implements Runnable {

    final MoreMainActivity activity;

    LoginRedirectRunnable(MoreMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (MainActivity.fromSource == 1)
        {
            Intent intent = new Intent(activity, UserPreLoginActivity.class);
            activity.startActivity(intent);
        }
        // Runs in both cases, after any startActivity call.
        activity.finish();
    }
}
