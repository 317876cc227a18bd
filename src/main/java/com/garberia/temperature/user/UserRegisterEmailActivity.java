/*
 * Runs registration by e-mail. The title bar's submit text is enabled only while the address,
 * password and confirmation fields all hold text. A tap on it validates the input and starts
 * RegisterByEmailTask on a new thread. handleResult forwards results as messages to
 * EmailRegisterHandler. showResultDialog shows a dialog that cannot be dismissed except through
 * its OK button, which hands the given code to EmailResultDialogListener. The back button opens
 * UserPreLoginActivity and closes this screen.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.service.network.NetworkChecker;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.temperature.user.myview.EmailAutoCompleteTextView;
import com.garberia.temperature.user.myview.ViewPwdEditText;
import com.garberia.util.ActivityViews;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.MessageDialogBuilder;
import com.garberia.util.toast.ToastUtil;
import com.garberia.util.validate.InputValidator;

public class UserRegisterEmailActivity extends MyActivity implements
		View.OnClickListener {
	Activity thisActivity; 
	ClearEditText passwordInput;
	ViewPwdEditText confirmPasswordInput;
	EmailAutoCompleteTextView emailInput;   // 邮箱地址
	// emailInput, passwordInput and confirmPasswordInput under the names the listeners use
	EditText emailEdit;
	EditText codeEdit;
	EditText passwordEdit;
	View noticeLayout; // notice above the form, cleared when a result dialog closes
	TextView noticeText;
	TextView submitButton;
	ProgressBar progressBar;
	private ImageButton backButton;
	private Handler handler;
	/**
	 * Passed to RegisterByEmailTask as its flag on every submit.
	 */
	private int requestCode = 201;

	// 显示带确定按钮的提示对话框
	static void showResultDialog(UserRegisterEmailActivity activity, String message, int code) {
		MessageDialogBuilder builder = new MessageDialogBuilder(activity.activityContext);
		builder.setMessage(message);
		// Back presses and outside touches cannot dismiss it, so the user has to press OK, which
		// goes to EmailResultDialogListener with the code.
		builder.setCancelable(Boolean.valueOf(false));
		builder.setPositiveButton(activity.getString(2131296705), new EmailResultDialogListener(activity, code));
		builder.create().show();
	}
	
	protected final void sendMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		// Messages sent before onCreate creates the handler are dropped instead of failing.
		if (handler != null)
			handler.sendMessage(message);
	}

	// The name RegisterByEmailTask reports its result by.
	final void handleResult(int what, String msg) {
		sendMessage(what, msg);
	}
    // 设置create按钮是否可用
	final boolean updateSubmitState(EditText emailInput,EditText passwordInput, EditText confirmPasswordInput) {
		// The fields are checked in the order e-mail, password, confirmation, and the first empty
		// one disables the submit text. Only length is tested, so a field holding only spaces
		// counts as filled here and is left to the checks in onClick.
		boolean enabled = false;
		String password = passwordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		String email = emailInput.getText().toString();
		if (!(email.length() > 0)) {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(2131165218));
			enabled = false;
		}else if (!(password.length() > 0)) {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(2131165218));
			enabled = false;
		} else if (!(confirmPassword.length() > 0)) {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(2131165218));
			enabled = false;
		} else {
			submitButton.setEnabled(true);
			submitButton.setTextColor(getResources().getColor(2131165253));
			enabled = true;
		}
		return enabled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903067);
		this.initData();
		this.initTitleBar();
		this.initViews();
		this.handler = new EmailRegisterHandler(this);
		// Calls the base version directly; this class's override only forwards to it.
		super.initListeners();
	}

	@Override
	protected final void initData() {
		super.initData();
			// Must be set here, before initTitleBar passes thisActivity to ActivityViews, because
			// the field has no initialiser.
			thisActivity = this;
		
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.emailInput = (EmailAutoCompleteTextView) findViewById(R.id.user_register_email_forget_email_et);
		this.passwordInput  = (ClearEditText) findViewById(R.id.user_register_by_email_password);
		this.confirmPasswordInput = (ViewPwdEditText) findViewById(R.id.user_register_by_email_confirmpassword);
		this.emailEdit = this.emailInput;
		// The alias names do not follow the fields: codeEdit holds the password field and
		// passwordEdit holds the confirmation field.
		this.codeEdit = this.passwordInput;
		this.passwordEdit = this.confirmPasswordInput;
		this.noticeLayout = findViewById(R.id.layout_register_email_notice);
		this.noticeText = (TextView) findViewById(R.id.tv_register_email_notice);
		// submitButton is assigned in initTitleBar, so onCreate must call initTitleBar before
		// initViews or this line fails on null.
		this.submitButton.setEnabled(false);
		this.submitButton.setTextColor(getResources().getColor(2131165218));
		
		this.emailInput.setFocusable(true);
		this.emailInput.requestFocus();
		boolean focus = this.emailInput.isFocused();
		final EmailAutoCompleteTextView edit = this.emailInput;
		// One second later EmailSoftInputRunnable receives the e-mail field and whether it had
		// focus at this moment.
		new Handler().postDelayed(new EmailSoftInputRunnable(this, edit, focus), 1000L);
		
		// 添加text监听
		this.emailInput.addTextChangedListener(new EmailEditWatcher(this));
		this.passwordInput.addTextChangedListener(new EmailPasswordWatcher(this));
		this.confirmPasswordInput.addTextChangedListener(new EmailCodeWatcher(this));
		
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(thisActivity,
				2131296716);
		this.backButton = ActivityViews.showBackButton(this.thisActivity,
				2130837702);
		Activity activity = this.thisActivity;
		String string = this.getString(2131296355);
		TextView textView = (TextView) activity
				.findViewById(R.id.title_right_btn_text);
		textView.setVisibility(View.VISIBLE);
		textView.setText(string);
		// The submit control is the title bar's right text, so onClick tells it apart from the
		// back button by view id.
		this.submitButton = textView;
		this.progressBar = (ProgressBar) this.thisActivity
				.findViewById(R.id.title_right_progress);
		this.submitButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:// 跳转到登录界面
			this.startActivity(new Intent(this.activityContext,
					UserPreLoginActivity.class));
			finish();
			break;
		
		case R.id.title_right_btn_text:// 提交
			// With no network the tap does nothing, since there is no else branch.
			if (NetworkChecker.isNetworkAvailable(thisActivity)) {			
				String confirmpassword;
				
				// This call also refreshes the submit state; a false result means a field is
				// empty, and a toast is shown instead.
				if (this.updateSubmitState( this.emailInput,this.passwordInput,
						this.confirmPasswordInput)) {
					
					// Checks run in order: e-mail format, then blank password, then blank
					// confirmation, then unequal passwords. The first failure shows a toast and
					// leaves the switch.
					if (!InputValidator.isEmail(this.emailInput.getText()
							.toString())) {
						ToastUtil.show(this.activityContext,
								2131296358);
						break;
					} else if (InputValidator.isBlank(this.passwordInput
							.getText().toString())) {
						ToastUtil.show(this.activityContext,
								2131296356);
						break;
					} else if (InputValidator.isBlank(this.confirmPasswordInput
							.getText().toString())) {
						ToastUtil.show(this.activityContext,
								2131296357);
						break;
					}
					// Both values are trimmed before comparing, so "secret" and "secret " count as
					// equal.
					if (!this.passwordInput.getText().toString().trim()
							.equals(this.confirmPasswordInput.getText().toString().trim())) {
						ToastUtil.show(this.activityContext, R.string.PasswordConfirmDismatch);
						break;
					}
					LoadingManager.showLoading(this.activityContext,
							2131296369);
					String emailString = this.emailInput.getText().toString().trim();
					// Only the trimmed confirmation is sent; after the check above it equals the
					// trimmed password.
					confirmpassword  = this.confirmPasswordInput.getText()
							.toString().trim();
					int flag = this.requestCode;
					// The progress bar and the changed button text mark the request as running.
					this.progressBar.setVisibility(View.VISIBLE);
					this.submitButton.setText(2131296762);
					Runnable task = new RegisterByEmailTask(this, emailString, confirmpassword, flag);
					ThreadStarter.startThread(task);
				} else {
					ToastUtil.show(this.activityContext,
							2131296311);
				}
			}
			break;

		}

	}

}
