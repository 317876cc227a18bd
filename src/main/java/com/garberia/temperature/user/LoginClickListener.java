/*
 * Handles the login button. RequestGuard must allow the request and the phone and password fields
 * must pass validation. Then the login starts only if a network is available; otherwise an
 * unreachable-network message is shown.
 */
package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;
import com.garberia.util.network.RequestGuard;

final class LoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // && short-circuits, so the input fields are validated only once RequestGuard has allowed
        // the request.
        if (RequestGuard.isAllowed(this.activity.activity) &&
                this.activity.validateLoginInput(this.activity.phoneEdit, this.activity.passwordEdit)) {
            if (NetworkUtils.isNetworkAvailable(this.activity.context)) {
                this.activity.performLogin(this.activity.phoneEdit.getText().toString(),
                        this.activity.passwordEdit.getText().toString());
            } else {
                this.activity.showMessage(R.string.common_network_unreachable);
            }
        }
    }
}
