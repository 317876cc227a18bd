/*
 * Robolectric tests of the e-mail account screens: registering and then logging in from the form
 * the registration fills in, refusals for a malformed or taken address and for unequal passwords,
 * and a forgotten password sent by mail. Each test builds its screens with start and next. Results
 * are read from toasts, message dialogs and the loading text.
 */
package com.garberia.temperature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs of the e-mail edition (English resources: db_version 2). */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest extends AccountTestCase {

	/**
	 * Types the address and the same password twice. A test that needs another difference
	 * overwrites a field afterwards.
	 */
	private static UserRegisterEmailActivity fillIn(UserRegisterEmailActivity register, String email) {
		type(register, R.id.user_register_email_forget_email_et, email);
		type(register, R.id.user_register_by_email_password, "secret1");
		type(register, R.id.user_register_by_email_confirmpassword, "secret1");
		return register;
	}

	@Test
	public void registerByEmailThenLogInWithTheFilledInForm() throws Exception {
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class, null);
		click(preLogin, R.id.btn_prelogin_register);
		UserRegisterEmailActivity register = fillIn(next(preLogin, UserRegisterEmailActivity.class), "ann@example.com");
		click(register, R.id.title_right_btn_text);
		// The loading dialog shows first. Waiting until another dialog is the latest one catches
		// the reply's message.
		waitFor(() -> ShadowDialog.getLatestDialog() != LoadingManager.loadingDialog);
		Dialog success = ShadowDialog.getLatestDialog();
		assertEquals(register.getString(R.string.RegisterSuccess), text(success, R.id.message));
		success.findViewById(R.id.positiveButton).performClick();
		// The success dialog's button must lead to login with the address already filled in and
		// the submit button enabled.
		UserLoginActivity login = next(register, UserLoginActivity.class);
		assertEquals("ann@example.com", ((EditText) login.findViewById(R.id.cet_user_login_account)).getText().toString());
		assertTrue(login.findViewById(R.id.btn_login_submit).isEnabled());
		click(login, R.id.btn_login_submit);
		waitFor(() -> login.getString(R.string.user_login_success).equals(loadingText()));
		// The login's move to MainActivity is checked only after 1500 ms of idle following the
		// success text.
		idle(1500);
		assertEquals(MainActivity.class.getName(), started(login));
	}

	@Test
	public void registerByEmailRefusesABadOrTakenAddress() throws Exception {
		// An address without @ is refused with a toast before any request is sent, so no loading
		// dialog is ever created.
		UserRegisterEmailActivity register = fillIn(start(UserRegisterEmailActivity.class, null), "ann.example.com");
		click(register, R.id.title_right_btn_text);
		assertEquals(register.getString(R.string.user_login_email_error_tips), toast());
		assertNull(LoadingManager.loadingDialog);

		// Registering this address directly first makes the form's request fail with the
		// json_error_31 message. Confirming that message must start nothing and leave the screen
		// open.
		ApiClient.request("RegisterByEmail", params("email", "bob@example.com", "password", "secret1"));
		UserRegisterEmailActivity taken = fillIn(start(UserRegisterEmailActivity.class, null), "bob@example.com");
		click(taken, R.id.title_right_btn_text);
		waitFor(() -> ShadowDialog.getLatestDialog() != LoadingManager.loadingDialog);
		Dialog refused = ShadowDialog.getLatestDialog();
		assertEquals(taken.getString(R.string.json_error_31), text(refused, R.id.message));
		refused.findViewById(R.id.positiveButton).performClick();
		assertNull(shadowOf(taken).getNextStartedActivity());
		assertFalse(taken.isFinishing());

		// Back on the registration screen must start UserPreLoginActivity.
		click(taken, R.id.back_btn);
		assertEquals(UserPreLoginActivity.class.getName(), started(taken));
	}

	@Test
	public void forgotPasswordByEmailMailsANewOne() throws Exception {
		// A registered address must get a mail starting with the new-password text. An unknown
		// address ends with the failure loading text instead.
		ApiClient.request("RegisterByEmail", params("email", "cy@example.com", "password", "secret1"));
		UserLoginActivity login = start(UserLoginActivity.class, null);
		click(login, R.id.tv_user_forget_password);
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.diaglog_edt_forget_pwd)).setText("cy@example.com");
		ask.findViewById(R.id.positiveButton).performClick();
		waitFor(() -> login.getString(R.string.user_email_has_send).equals(loadingText()));
		assertTrue(server.getLastEmail("cy@example.com").startsWith("Your new password is "));

		click(login, R.id.tv_user_forget_password);
		ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.diaglog_edt_forget_pwd)).setText("nobody@example.com");
		ask.findViewById(R.id.positiveButton).performClick();
		waitFor(() -> login.getString(R.string.user_email_has_send_fail).equals(loadingText()));
	}

	@Test
	public void registerByEmailRefusesUnequalPasswords() throws Exception {
		UserRegisterEmailActivity register = fillIn(start(UserRegisterEmailActivity.class, null), "dan@example.com");
		// Only the confirm field is changed, so the PasswordConfirmDismatch toast comes before any
		// request and no loading dialog appears.
		type(register, R.id.user_register_by_email_confirmpassword, "secret2");
		click(register, R.id.title_right_btn_text);
		assertEquals(register.getString(R.string.PasswordConfirmDismatch), toast());
		assertNull(LoadingManager.loadingDialog);
	}
}
