/*
 * Screen for changing the account password. It has three fields (old, new, confirm) and a confirm
 * button that is enabled only when all three fields are non-empty. The text watchers call
 * checkInputs after each edit. onClick checks the button state again, then requires ActivityGuard
 * approval and an available network, and compares the new password with its confirmation. It then
 * shows a loading indicator and starts ChangePasswordRunnable on a separate thread. The runnable
 * reports back through notifyResult, which puts the code and message into a Message for the
 * PasswordResultHandler created in onCreate.
 */
package com.garberia.temperature.more;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.LoadingManager;
import com.garberia.util.NetworkUtils;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.check.ActivityGuard;
import com.garberia.util.config.Config;

public class MoreSetPassworldActivity extends MyActivity implements View.OnClickListener {
	
    /**
     * Passed to ActivityGuard.isAllowed in onClick.
     */
    private Activity activity = this;

    public final int successCode = 1;
    
    EditText oldPassworldFragmentinnerEt; // 密码框
    EditText newPassworldFragmentinnerEt; // 密码框
    EditText sureNewPassworldFragmentinnerEt; // 密码框
    
	private Button passworldSureButton;
    
	public final int minPasswordLength = 6;

	final void showToast(int res) {
		Toast.makeText(this, res, 1000).show();
	}

	// 通过handler发送消息
	static void sendHandlerMessage(MoreSetPassworldActivity activity, int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if (activity.handler != null) {
			activity.handler.sendMessage(message);
		}
	}

	// 设置按钮的可点击状态
	final Boolean getPassworldSureButtonState() {
		// Updates the button's enabled state and also returns it, so onClick and the watchers
		// share a single rule. Only emptiness is checked here; neither length nor equality is
		// checked.
		Boolean flag = false;
		String oldPassworld = oldPassworldFragmentinnerEt.getText().toString();
		String newPassworld = newPassworldFragmentinnerEt.getText().toString();
		String sureNewPassworld = sureNewPassworldFragmentinnerEt.getText().toString();
		if (oldPassworld.length() > 0) { // 如果密码输入框不为空，则可以更改新密码。
			if (newPassworld.length() > 0 && sureNewPassworld.length() > 0) {
				passworldSureButton.setEnabled(true);
				flag = true;
			} else {
				passworldSureButton.setEnabled(false);
			}
		} else {
			passworldSureButton.setEnabled(false);
		}

		return flag;
	}

	// Called by the text watchers after each edit.
	final void checkInputs() {
		getPassworldSureButtonState();
	}

	// Called by ChangePasswordRunnable with the server's err_code (0 is success) and msg.
	final void notifyResult(int code, String msg) {
		// The result code becomes Message.what and the server message becomes Message.obj, so the
		// handler can branch on the code.
		sendHandlerMessage(this, code, msg);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.moreSetPassworldImmediateButton);
		Button close = ActivityViews.showPrimaryButton(this);
        close.setText(R.string.close);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setBackgroundColor(this.getResources().getColor(R.color.tabTextEnabledColor));
		close.setOnClickListener(new PasswordCloseListener(this));
	}

	@Override
	protected final void setupViews() {
		oldPassworldFragmentinnerEt = (EditText) findViewById(R.id.oldPassworldFragmentinnerEt);
		newPassworldFragmentinnerEt = (EditText) findViewById(R.id.newPassworldFragmentinnerEt);
		sureNewPassworldFragmentinnerEt = (EditText) findViewById(R.id.sureNewPassworldFragmentinnerEt);

		passworldSureButton = (Button) findViewById(R.id.passworldSureButton);
		passworldSureButton.setOnClickListener(this);

		oldPassworldFragmentinnerEt.addTextChangedListener(new PasswordWatcherFirst(this));
		newPassworldFragmentinnerEt.addTextChangedListener(new PasswordWatcherSecond(this));
		sureNewPassworldFragmentinnerEt.addTextChangedListener(new PasswordWatcherThird(this));
	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless ActivityGuard allows this activity.
		if (ActivityGuard.isAllowed(activity)) {

			// 在设置密码上
			if (getPassworldSureButtonState()) { // 如果EditText输入框都不为空，则按钮可点击
				if (NetworkUtils.isNetworkAvailable(context)) {
					// The new password and its confirmation must be exactly equal strings, so
					// whitespace counts.
					if (newPassworldFragmentinnerEt.getText().toString().equals(sureNewPassworldFragmentinnerEt.getText().toString())) {
						String passwordOldA = oldPassworldFragmentinnerEt.getText().toString();
						String passwordNew = newPassworldFragmentinnerEt.getText().toString();

						try {
							LoadingManager.showLoading(this, R.string.moreSetPassworldSetingPassworld);
							// Only the old and new passwords are passed on; the confirmation was
							// only used for the comparison above.
							ThreadStarter.startThread(new ChangePasswordRunnable(this, passwordOldA, passwordNew));
						} catch (Exception e) {
							Log.e("test", "e.getMessagexx():" + e.getMessage());
							e.printStackTrace();
						}
					} else {
						// 提示两次密码不一致
						showToast(R.string.moreSetPassworldInconsistentWarning);
					}
				} else {
					showToast(R.string.noNetworkTip);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_set_passworld);
		initTitleBar();
		setupViews();
		// The handler is created after setupViews. Results can reach it only after a click, so it
		// is set by the time notifyResult is called.
		handler = new PasswordResultHandler(this);
		// Starts disabled because all three fields are empty when the screen opens.
		passworldSureButton.setEnabled(false);
		// The application object must be a Config subclass, or this cast throws
		// ClassCastException.
		config = (Config) this.getApplicationContext();
	}

	Config config;

	public final int messageCode = 10001;

	public final int maxPasswordLength = 5;

	public final int noneCode = 0;

	public final int errorCodeA = 4;
	public final int errorCodeB = 3;
	public final int errorCodeC = 22;

	Handler handler;

}
