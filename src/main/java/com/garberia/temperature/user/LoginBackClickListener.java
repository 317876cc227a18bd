/*
 * Reuses FinishActivityClickListener unchanged, typed so that it takes only the login screen.
 */
package com.garberia.temperature.user;

/**
 * Title-bar back button of the login screen: closes it.
 */
final class LoginBackClickListener extends FinishActivityClickListener {

    LoginBackClickListener(UserLoginActivity activity) {
        super(activity);
    }
}
