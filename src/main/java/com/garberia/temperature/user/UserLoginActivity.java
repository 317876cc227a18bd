/*
 * Login screen with an account field (phone, or email when ResourceReader reads 2), a password
 * field, a login button, a forgot-password link and a password toggle. The login button is enabled
 * only while both fields have text. startLogin shows a wait dialog and runs LoginTask on a
 * background thread. The static sendMessage and sendTimeoutMessage post what codes to the
 * LoginHandler created in onCreate. In the email variant, an email and password passed in the
 * starting intent prefill both fields. showInputDialog shows a dialog with an inflated input
 * layout, and startRequest runs ResetPasswordEmailTask with the given text on its own thread.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.util.ActivityConnector;
import com.garberia.util.ActivityViews;
import com.garberia.util.DialogBuilder;
import com.garberia.util.ThreadStarter;
import com.garberia.util.WaitDialog;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.resource.ResourceReader;

/**
 * 登录界面
 */
public class UserLoginActivity extends MyActivity {
  Activity activity = this;

  Context activityContext = this;

  ClearEditText phoneEdit;

  ClearEditText passwordEdit;

  Button loginButton;

  private TextView forgotPasswordView;

  /**
   * 界面Title
   */
  private TextView titleView;
  private ImageView passwordToggleView;
  Handler handler;

  Dialog dialog;

  ActivityConnector connector;
  /**
   * 登录模式
   */
  private int loginType = 0;

  String savedEmail = null;
  private String savedPassword = null;

  public final int modePhone = 1;
  /**
   * 密码最小长度
   */
  public final int passwordMinLength = 6;
  /**
   * 10001 登陆成功
   */
  public final int loginSuccessWhat = 10001;
  /**
   * 验证失败重新登陆最大次数
   */
  public final int maxRetryCount = 5;

  public final int noneWhat = 0;
  /**
   * 2000:延迟发送消息
   */
  public final int timeoutWhat = 2000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.user_login_activity);
    // initData must run before initViews, because initViews reads savedEmail and savedPassword to
    // decide whether to prefill the fields.
    initData();
    initViews();
    initTitleBar();
    // The handler exists only after the views are set up. The static sendMessage skips sending
    // while the handler is null; sendTimeoutMessage has no such check.
    this.handler = new LoginHandler(this);

    this.connector = new ActivityConnector(this.activity);
  }

  @Override
  protected final void initViews() {
    super.initViews();
    this.phoneEdit = ((ClearEditText) findViewById(R.id.cet_user_login_account));
    this.passwordEdit = ((ClearEditText) findViewById(R.id.cet_login_password));
    this.loginButton = ((Button) findViewById(R.id.btn_login_submit));
    this.titleView = ((TextView) findViewById(R.id.tv_login_title));

    this.forgotPasswordView = ((TextView) findViewById(R.id.tv_user_forget_password));

    this.passwordToggleView = ((ImageView) findViewById(R.id.iv_user_password_toggle));
    this.phoneEdit.setFocusable(true);
    this.phoneEdit.requestFocus();
    this.phoneEdit.setHintTextColor(getResources().getColor(R.color.aj_grey));
    // A value of 2 switches the account hint to email; any other value shows the phone hint.
    if (ResourceReader.readIntResource(this.activityContext) == 2) {
      this.phoneEdit.setHint(getString(R.string.input_mail));
    } else {
      this.phoneEdit.setHint(getString(R.string.user_acc_registry_hit_phone));
    }
    this.passwordEdit.setHintTextColor(getResources().getColor(R.color.aj_grey));
    final boolean inputFlag = this.phoneEdit.isFocused();
    ClearEditText input = this.phoneEdit;
    // The focus state is captured now, and LoginKeyboardRunnable receives the field and that flag
    // one second later through a Handler made on the UI thread.
    new Handler().postDelayed(new LoginKeyboardRunnable(this, input, inputFlag), 1000L);
    // Prefill happens only in the email variant and only when both intent extras were present.
    // Otherwise the button starts disabled, matching the empty fields.
    if ((ResourceReader.readIntResource(this.activityContext) == 2) && (this.savedPassword != null)
        && (this.savedEmail != null)) {
      this.phoneEdit.setText(this.savedEmail);
      this.passwordEdit.setText(this.savedPassword);
      this.loginButton.setEnabled(true);

      this.loginButton.setTextColor(getResources().getColor(R.color.red));
    } else {
      this.loginButton.setEnabled(false);

      this.loginButton.setTextColor(getResources().getColor(R.color.user_buttom));
    }
    this.loginButton.setOnClickListener(new LoginClickListener(this));

    this.phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));

    this.passwordEdit.addTextChangedListener(new PasswordInputWatcher(this));

    this.forgotPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));

    this.passwordToggleView.setOnClickListener(new PasswordToggleClickListener(this));

    bindFocusListener(this.phoneEdit);
    bindFocusListener(this.passwordEdit);
  }

  /**
   * 根据账号和密码的输入内容切换登录按钮的状态
   */
  static Boolean checkLoginInput(UserLoginActivity activity, EditText accountText,
      EditText passwordText) {
    // Both fields must be non-empty. For example, account "a" with an empty password disables the
    // button and returns false. Only the enabling branch also resets the button text from a string
    // resource.
    String account = accountText.getText().toString();
    String password = passwordText.getText().toString();
    Boolean result;
    if (account.length() > 0) {
      if (password.length() > 0) {
        activity.loginButton.setEnabled(true);
        activity.loginButton.setText(activity.getString(2131296722));
        activity.loginButton.setTextColor(activity.getResources().getColor(R.color.red));
        result = true;
      } else {
        activity.loginButton.setEnabled(false);
        activity.loginButton.setTextColor(activity.getResources().getColor(R.color.user_buttom));
        result = false;
      }
    } else {
      activity.loginButton.setEnabled(false);
      activity.loginButton.setTextColor(activity.getResources().getColor(R.color.user_buttom));
      result = false;
    }
    return result;
  }

  /**
   * 为控件设置焦点监听器
   */
  private void bindFocusListener(EditText view) {
    view.setOnFocusChangeListener(new LoginHintColorFocusListener(this, view));
  }

  static void showToast(UserLoginActivity activity, int resId) {
    Toast.makeText(activity, resId, 1000).show();
  }

  static void sendMessage(UserLoginActivity activity, int what, Object obj) {
    Message message = new Message();
    message.what = what;
    message.obj = obj;
    // A message sent before onCreate builds the handler is dropped silently instead of throwing.
    if (activity.handler != null) {
      activity.handler.sendMessage(message);
    }
  }

  /**
   * 显示等待框并在后台线程登录
   */
  static void startLogin(UserLoginActivity activity, String account, String password) {
    WaitDialog.show(activity, 2131296797);
    ThreadStarter.startThread(new LoginTask(activity, account, password));
  }

  static void showMessageDialog(UserLoginActivity activity, String message) {
    DialogBuilder builder = new DialogBuilder(activity.activityContext);
    builder.setMessage(message);
    // The dialog is built non-cancelable, with a single positive button handled by
    // MessageConfirmListener.
    builder.setCancelable(Boolean.valueOf(false));
    builder.setPositiveButton(activity.getString(2131296299), new MessageConfirmListener(activity));
    builder.create().show();
  }

  static void startRequest(UserLoginActivity activity, String text) {
    ThreadStarter.startThread(new ResetPasswordEmailTask(activity, text));
  }

  /**
   * 显示带输入布局的对话框
   */
  static void showInputDialog(UserLoginActivity activity) {
    DialogBuilder builder = new DialogBuilder(activity);
    builder.setCancelable(Boolean.valueOf(true));
    builder.setMessage(activity.getString(2131296363));
    View view = activity.getLayoutInflater().inflate(2130903083, null);
    builder.setView(view);
    builder.setPositiveButton(activity.getString(2131296299),
        new InputDialogConfirmListener(activity, view));
    builder.setNegativeButton(activity.getString(2131296300),
        new InputDialogCancelListener(activity));
    // Stored in the dialog field, replacing any dialog kept there before.
    activity.dialog = builder.create();
    activity.dialog.show();
  }

  static void sendTimeoutMessage(UserLoginActivity activity) {
    Message message = new Message();
    // Sends what 2000, the value of timeoutWhat, with no obj.
    message.what = 2000;
    activity.handler.sendMessage(message);
  }

  // Names the login helpers call the members above by.
  final Boolean validateLoginInput(EditText accountText, EditText passwordText) {
    return checkLoginInput(this, accountText, passwordText);
  }

  final void performLogin(String account, String password) {
    startLogin(this, account, password);
  }

  final void showMessage(int resId) {
    showToast(this, resId);
  }

  /**
   * Posts the code with msg as the message obj, through the null-checked static sendMessage.
   */
  final void handleLoginResult(int what, String msg) {
    sendMessage(this, what, msg);
  }

  /**
   * Only posts the 2000 code through sendTimeoutMessage; nothing is shown here.
   */
  final void showLoginError() {
    sendTimeoutMessage(this);
  }

  @Override
  protected final void initData() {
    if (ResourceReader.readIntResource(this.activityContext) == 2) {
      Intent intent = getIntent();
      // Either extra may be absent, which leaves its field null; initViews then skips the prefill.
      this.savedEmail = intent.getStringExtra("email");
      this.savedPassword = intent.getStringExtra("password");
    }
  }

  @Override
  protected final void initTitleBar() {
    super.initTitleBar();
    ActivityViews.setTitle(this.activity, R.string.user_title_login);
    ActivityViews.showBackButton(this.activity, R.drawable.back_btn_press).setOnClickListener(
        new LoginBackClickListener(this));
  }

  @Override
  public void finish() {
    super.finish();
    // The view_in and view_out transition is applied on every finish call.
    overridePendingTransition(R.anim.view_in, R.anim.view_out);
  }
}
