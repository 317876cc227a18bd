/*
 * Turns a password-change result code, delivered as Message.what, into feedback on
 * MoreSetPassworldActivity. Code 0 shows a timed success message and closes the activity 1500 ms
 * later through FinishActivityRunnable. Any other code shows a timed failure message and, for the
 * codes listed in the switch, also a toast naming the reason.
 */
package com.garberia.temperature.more;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;

final class PasswordResultHandler extends Handler {

    final MoreSetPassworldActivity activity;

    /**
     * Built without a Looper, so messages are handled on the looper of the thread that constructs
     * it.
     */
    PasswordResultHandler(MoreSetPassworldActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (message.what == 0)
        {
            LoadingManager.showTimedMessage(R.string.setpassword_pass_modify_successful);
            // Posting to this handler runs the finish on the same thread after 1500 ms, while the
            // success message is up.
            postDelayed(new FinishActivityRunnable(this), 1500L);
        }
        else
        {
            LoadingManager.showTimedMessage(R.string.setpassword_pass_modify_failed);
            // message.what carries the server's error code
            switch (message.what)
            {
            case 1:
                activity.showToast(R.string.setpassword_username_not_exist);
                break;
            case 3:
                activity.showToast(R.string.setpassword_pass_input_incorrect);
                break;
            case 4:
                activity.showToast(R.string.setpassword_pass_modify_error);
                break;
            case 5:
                activity.showToast(R.string.setpassword_username_not_conform_to_rule);
                break;
            case 6:
                activity.showToast(R.string.setpassword_member_password_not_conform_to_rule);
                break;
            case 22:
                activity.showToast(R.string.setpassword_username_err_parameter);
                break;
            case 10001:
                activity.showToast(R.string.setpassword_server_error);
                break;
            // Codes with no case here get only the generic failure message shown above.
            default:
                break;
            }
        }
    }
}
