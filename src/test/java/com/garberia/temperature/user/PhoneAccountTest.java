/*
 * Robolectric tests of the phone account screens under the zh resources. They cover guest entry,
 * login and the saved session, registration through verification and password setting, the region
 * picker and the phone pattern it selects, a forgotten password, back navigation with the exit
 * broadcast, and each refusal message. Server state is prepared with registerOnServer and direct
 * ApiClient calls. server.getVerifyCode supplies the code a user would receive.
 */
package com.garberia.temperature.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.DisplayUtil;
import com.garberia.temperature.user.myview.RegionItem;
import com.garberia.util.LoadingManager;
import com.garberia.util.PasswordEncryptor;
import com.garberia.util.StyledDialog;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of the phone edition (Chinese resources: db_version 1). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "zh")
public class PhoneAccountTest extends AccountTestCase {

	@Test
	public void guestOpensMainWithFirstTabOnly() {
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class, null);
		click(preLogin, R.id.btn_prelogin_guest);
		Intent intent = shadowOf(preLogin).getNextStartedActivity();
		assertTrue(intent.getBooleanExtra("isGuestMode", false));
		MainActivity main = start(MainActivity.class, intent);
		assertEquals(View.GONE, main.findViewById(R.id.bottom_menu_layout).getVisibility());
		assertEquals("menu_1", main.getTabHost().getCurrentTabTag());
	}

	@Test
	public void logInSavesSessionAndOpensMain() throws Exception {
		registerOnServer("13900000001", "secret1");
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class, null);
		click(preLogin, R.id.btn_prelogin_login);
		UserLoginActivity login = next(preLogin, UserLoginActivity.class);
		// The submit button stays disabled until both the account and the password are typed.
		View submit = login.findViewById(R.id.btn_login_submit);
		type(login, R.id.cet_user_login_account, "13900000001");
		assertFalse(submit.isEnabled());
		type(login, R.id.cet_login_password, "secret1");
		assertTrue(submit.isEnabled());
		EditText password = (EditText) login.findViewById(R.id.cet_login_password);
		// Each click of the toggle flips the password field between plain and masked text.
		login.findViewById(R.id.iv_user_password_toggle).performClick();
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		login.findViewById(R.id.iv_user_password_toggle).performClick();
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		click(login, R.id.btn_login_submit);
		waitFor(() -> login.getString(R.string.user_login_success).equals(loadingText()));
		idle(1500);
		// The start of MainActivity waits for 1500 ms of idle after the success text. It must
		// carry isGuestMode false and from 2, and the login screen must finish.
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertFalse(main.getBooleanExtra("isGuestMode", true));
		assertEquals(2, main.getIntExtra("from", 0));
		assertTrue(login.isFinishing());
		// The session must be stored in both places, DisplayUtil's preferences and the Config
		// application object, with the same member id 1001 and client key. The user name is also
		// saved.
		Config config = (Config) context;
		assertEquals(1001, DisplayUtil.getMemberId(context));
		assertEquals(1001, config.getMemberId());
		assertEquals(DisplayUtil.getClientKey(context), config.getClientKey());
		assertEquals("13900000001", DisplayUtil.getPreferences(context).getString("userName", null));
		assertTrue(DisplayUtil.isLoggedIn(context));
	}

	@Test
	public void wrongPasswordShowsMessageAndStays() throws Exception {
		registerOnServer("13900000002", "secret1");
		UserLoginActivity login = start(UserLoginActivity.class, null);
		type(login, R.id.cet_user_login_account, "13900000002");
		type(login, R.id.cet_login_password, "secret2");
		click(login, R.id.btn_login_submit);
		// A wrong password shows only a toast. Even after the same idle as a success, nothing is
		// started and no login is saved.
		waitFor(() -> login.getString(R.string.user_username_password_not_match).equals(toast()));
		idle(1500);
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		assertFalse(DisplayUtil.isLoggedIn(context));
	}

	@Test
	public void registerByPhoneSetsPasswordAndOpensAddMember() throws Exception {
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class, null);
		click(preLogin, R.id.btn_prelogin_register);
		UserRegisterActivity register = next(preLogin, UserRegisterActivity.class);
		// The default region label and its +86 prefix are reused in the confirm dialog and on the
		// verify screen.
		assertEquals("中国大陆 +86", text(register, R.id.txt_Region));
		type(register, R.id.user_register_sendvc_et, "13900000003");
		click(register, R.id.user_register_next_btn);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("+86 13900000003", text(confirm, R.id.alert_dialog_message));
		confirm.findViewById(R.id.alert_btn_confirm).performClick();
		waitForStart(register);
		UserVerifyActivity verify = next(register, UserVerifyActivity.class);
		assertEquals("+86 13900000003", text(verify, R.id.user_verification_pt));
		// The resend button counts down first. After idle(60000) it must read user_resend again,
		// and clicking it must toast that the code was sent again.
		assertTrue(text(verify, R.id.user_verification_resend_btn).startsWith("Resend in "));
		idle(60000);
		assertEquals(verify.getString(R.string.user_resend), text(verify, R.id.user_verification_resend_btn));
		click(verify, R.id.user_verification_resend_btn);
		waitFor(() -> verify.getString(R.string.user_send_verify_code_again).equals(toast()));
		type(verify, R.id.user_verification_code, server.getVerifyCode("13900000003"));
		click(verify, R.id.user_verification_next_btn);
		waitForStart(verify);
		UserRegisterSetPassWord setPassword = next(verify, UserRegisterSetPassWord.class);
		type(setPassword, R.id.user_setpass_pass, "secret3");
		type(setPassword, R.id.user_setpass_confirm, "secret3");
		click(setPassword, R.id.user_setpass_next);
		waitFor(() -> setPassword.getString(R.string.RegisterByPhone_Register_Success).equals(loadingText()));
		idle(1000);
		// Registration ends on the family add-name screen with the session saved, as after a
		// login.
		assertEquals("com.garberia.temperature.first.family.AddNameActivity", started(setPassword));
		assertEquals(1001, DisplayUtil.getMemberId(context));
		assertEquals(DisplayUtil.getClientKey(context), ((Config) context).getClientKey());
		assertTrue(DisplayUtil.isLoggedIn(context));
		// Logging in through Login3 with the encrypted new password must return err_code 0, which
		// proves the password was set on the server.
		assertEquals(0, new JSONObject(ApiClient.request("Login3", params("username", "13900000003",
				"password", PasswordEncryptor.encrypt("secret3")))).getInt("err_code"));
	}

	@Test
	public void regionPickerSetsThePatternThePhoneIsCheckedAgainst() {
		UserRegisterActivity register = start(UserRegisterActivity.class, null);
		// The region row starts the picker for a result. The picker is built from that intent, and
		// its result code and data are fed back with receiveResult.
		click(register, R.id.layout);
		ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
		UserRegionSelectActivity regions = start(UserRegionSelectActivity.class, pick.intent);
		ListView list = (ListView) regions.findViewById(R.id.region_list);
		String[] names = new String[list.getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((RegionItem) list.getItemAtPosition(i)).getName();
		}
		assertArrayEquals(new String[] { "澳门", "台湾", "香港", "中国大陆" }, names);
		View sideBar = regions.findViewById(R.id.sidrbar);
		// A touch at height × 23.5 / 27 lands in the middle of slot 23 of 27 equal sidebar slots.
		// That slot must show X in the dialog view and make it visible.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 23.5f / 27, 0));
		assertEquals("X", text(regions, R.id.dialog));
		assertEquals(View.VISIBLE, regions.findViewById(R.id.dialog).getVisibility());
		// Position 2 is the +852 region. Choosing it must finish the picker, and the register
		// screen must then show that region's label.
		shadowOf(list).performItemClick(2);
		assertTrue(regions.isFinishing());
		shadowOf(register).receiveResult(pick.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
		assertEquals("香港 +852", text(register, R.id.txt_Region));

		// With +852 chosen, an 11-digit number fails that region's pattern with
		// PhoneNumberInvalid, while the 8-digit number passes to the confirm dialog with the +852
		// prefix.
		type(register, R.id.user_register_sendvc_et, "13900000004");
		click(register, R.id.user_register_next_btn);
		assertEquals(register.getString(R.string.PhoneNumberInvalid), toast());
		type(register, R.id.user_register_sendvc_et, "91234567");
		click(register, R.id.user_register_next_btn);
		assertEquals("+852 91234567", text(ShadowDialog.getLatestDialog(), R.id.alert_dialog_message));
	}

	@Test
	public void registeredPhoneWrongCodeAndUnequalPasswordsShowTheirMessages() throws Exception {
		registerOnServer("13900000005", "secret1");
		UserRegisterActivity register = start(UserRegisterActivity.class, null);
		type(register, R.id.user_register_sendvc_et, "13900000005");
		click(register, R.id.user_register_next_btn);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.alert_btn_confirm).performClick();
		// A number that is already registered must be refused after confirming, with a toast and
		// no started screen.
		waitFor(() -> register.getString(R.string.PhoneNumberAlreadyRegistered).equals(toast()));
		assertNull(shadowOf(register).getNextStartedActivity());

		// A code checked for a number registered meanwhile offers to log in.
		UserVerifyActivity verify = start(UserVerifyActivity.class,
				new Intent().putExtra("Phone", "13900000005").putExtra("Code", "86"));
		type(verify, R.id.user_verification_code, "123456");
		click(verify, R.id.user_verification_next_btn);
		// The wait is for a StyledDialog that is not the earlier confirm dialog, which is the new
		// offer.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof StyledDialog && ShadowDialog.getLatestDialog() != confirm);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(verify.getString(R.string.user_error_verify_phone_regesited_error), text(offer, R.id.alert_dialog_message));
		offer.findViewById(R.id.alert_btn_confirm).performClick();
		assertEquals(UserLoginActivity.class.getName(), started(verify));

		// A code is requested directly so that one exists for this number. 12a456 is refused at
		// once with user_check_code_failed. After ShadowToast.reset, the well-formed wrong code
		// 000000 must get the same toast from the reply.
		ApiClient.request("GetSMSVerifyCodeForRegister2", params("phoneNumber", "13900000006", "ip", "", "appId", 201));
		UserVerifyActivity other = start(UserVerifyActivity.class,
				new Intent().putExtra("Phone", "13900000006").putExtra("Code", "86"));
		type(other, R.id.user_verification_code, "12a456");
		click(other, R.id.user_verification_next_btn);
		assertEquals(other.getString(R.string.user_check_code_failed), toast());
		ShadowToast.reset();
		type(other, R.id.user_verification_code, "000000");
		click(other, R.id.user_verification_next_btn);
		waitFor(() -> other.getString(R.string.user_check_code_failed).equals(toast()));
		assertNull(shadowOf(other).getNextStartedActivity());

		// The loading dialog left from the previous step is cleared, so the null check below shows
		// that unequal passwords never open one.
		reset(LoadingManager.class, "loadingDialog", null);
		UserRegisterSetPassWord setPassword = start(UserRegisterSetPassWord.class, new Intent()
				.putExtra("Phone", "13900000006").putExtra("VerifyCode", Integer.parseInt(server.getVerifyCode("13900000006"))));
		type(setPassword, R.id.user_setpass_pass, "secret1");
		type(setPassword, R.id.user_setpass_confirm, "secret2");
		click(setPassword, R.id.user_setpass_next);
		assertEquals(setPassword.getString(R.string.PasswordConfirmDismatch), toast());
		assertNull(LoadingManager.loadingDialog);
	}

	@Test
	public void forgotPasswordByPhoneSetsANewPasswordToLogInWith() throws Exception {
		registerOnServer("13900000007", "secret1");
		UserLoginActivity login = start(UserLoginActivity.class, null);
		click(login, R.id.tv_user_forget_password);
		UserForgetPassWordActivity forget = next(login, UserForgetPassWordActivity.class);
		type(forget, R.id.cet_forget_password_input_phone, "13900000007");
		click(forget, R.id.btn_forget_password_next_button);
		waitForStart(forget);
		UserVerifyActivity verify = next(forget, UserVerifyActivity.class);
		assertEquals("+86 13900000007", text(verify, R.id.user_verification_pt));
		type(verify, R.id.user_verification_code, server.getVerifyCode("13900000007"));
		click(verify, R.id.user_verification_next_btn);
		waitForStart(verify);
		UserRegisterSetPassWord setPassword = next(verify, UserRegisterSetPassWord.class);
		// The set-password screen must show the reset title on this path. Once saved, the new
		// password must work for a fresh login.
		assertEquals(setPassword.getString(R.string.user_reset_password_tv_title), text(setPassword, R.id.title_text));
		type(setPassword, R.id.user_setpass_pass, "secret9");
		type(setPassword, R.id.user_setpass_confirm, "secret9");
		click(setPassword, R.id.user_setpass_next);
		waitFor(() -> setPassword.getString(R.string.ModifyPassword_Success).equals(loadingText()));
		idle(1000);
		UserLoginActivity again = next(setPassword, UserLoginActivity.class);
		type(again, R.id.cet_user_login_account, "13900000007");
		type(again, R.id.cet_login_password, "secret9");
		click(again, R.id.btn_login_submit);
		waitFor(() -> again.getString(R.string.user_login_success).equals(loadingText()));
	}

	@Test
	public void forgotPasswordRefusesABadOrUnregisteredPhone() throws Exception {
		UserForgetPassWordActivity forget = start(UserForgetPassWordActivity.class, null);
		// An 11-digit number that fails the pattern only changes the inline message. A well-formed
		// but unregistered number reaches the server and gets user_phone_number_not_register.
		type(forget, R.id.cet_forget_password_input_phone, "12345678901");
		click(forget, R.id.btn_forget_password_next_button);
		assertEquals(forget.getString(R.string.user_findpassword_tv_tip2), text(forget, R.id.iv_forget_password_input_message));
		type(forget, R.id.cet_forget_password_input_phone, "13900000008");
		click(forget, R.id.btn_forget_password_next_button);
		waitFor(() -> forget.getString(R.string.user_phone_number_not_register).equals(toast()));
		assertNull(shadowOf(forget).getNextStartedActivity());
	}

	@Test
	public void backOnPreLoginExitsAndBackElsewhereReturnsToThePreviousStep() throws Exception {
		Config config = (Config) context;
		// A client key is set only so that its clearing after back can be observed.
		config.setClientKey("key");
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class, null);
		preLogin.onBackPressed();
		assertTrue(preLogin.isFinishing());
		// Back on pre-login must finish it and broadcast the app's exit action. The client key is
		// then cleared.
		assertEquals("退出应用程序", shadowOf((Application) context).getBroadcastIntents().get(0).getAction());
		waitFor(() -> config.getClientKey() == null);

		// The main screen's exit sends the same broadcast: an open pre-login screen closes.
		UserPreLoginActivity open = start(UserPreLoginActivity.class, null);
		context.sendBroadcast(new Intent("退出应用程序"));
		idle(10);
		assertTrue(open.isFinishing());

		// With Flag 1, back on the verify screen must start UserForgetPassWordActivity and finish.
		UserVerifyActivity verify = start(UserVerifyActivity.class,
				new Intent().putExtra("Flag", 1).putExtra("Phone", "13900000009").putExtra("Code", "86"));
		click(verify, R.id.back_btn);
		assertEquals(UserForgetPassWordActivity.class.getName(), started(verify));
		assertTrue(verify.isFinishing());

		UserRegisterActivity register = start(UserRegisterActivity.class, null);
		click(register, R.id.back_btn);
		assertEquals(UserPreLoginActivity.class.getName(), started(register));
		assertTrue(register.isFinishing());
	}

	@Test
	public void registerByPhoneWithNoReplyShowsNetworkBusy() throws Exception {
		UserRegisterActivity register = start(UserRegisterActivity.class, null);
		type(register, R.id.user_register_sendvc_et, "13900000010");
		click(register, R.id.user_register_next_btn);
		// The server is stopped after the confirm dialog appears but before it is confirmed. The
		// request therefore gets no reply, network_busy is shown and nothing is started.
		server.stop();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_confirm).performClick();
		waitFor(() -> register.getString(R.string.network_busy).equals(toast()));
		assertNull(shadowOf(register).getNextStartedActivity());
	}
}
