/*
 * Inherits every callback from PhoneInputWatcher, so edits to either field trigger the same
 * two-field check.
 */
package com.garberia.temperature.user;

/**
 * Password field of the login screen: the same check as the account field.
 */
final class PasswordInputWatcher extends PhoneInputWatcher {

    PasswordInputWatcher(UserLoginActivity activity) {
        super(activity);
    }
}
