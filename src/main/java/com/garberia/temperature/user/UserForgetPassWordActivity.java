/*
 * Forgot-password screen: the user types a phone number, and the next button, enabled only while
 * the field has text, submits it. Submitting shows a wait dialog and runs SendForgotCodeTask on a
 * background thread. sendMessage posts a what code to the ForgetPasswordHandler. onCreate sets up
 * the title bar, data and views before it creates that handler.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.util.ActivityViews;
import com.garberia.util.ThreadStarter;
import com.garberia.util.WaitDialog;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;

import java.util.regex.Pattern;

/**
 * 忘记密码界面
 */
public class UserForgetPassWordActivity extends MyActivity {

  Activity activity = this;

  Context activityContext = this;

  Config config;

  LinearLayout container;

  ClearEditText phoneInput;

  TextView messageView;

  Button nextButton;


  String phoneNumber;

  String phonePattern;
  /**
   * 国际之间码
   */
  String countryCode;
  /**
   * 0:无
   */
  private final int noneWhat = 0;
  /**
   * 验证码长度
   */
  private final int codeLength = 6;

  /**
   * 短信发送成功
   */
  private final int codeSentWhat = 26;

  /**
   * 短信存储失败
   */
  private final int codeFailedWhat = 27;

  /**
   * 1007:手机号码错误
   */
  private final int phoneErrorWhat = 1007;

  /**
   * 10017:您得输入的手机号码未被注册
   */
  private final int accountNotFoundWhat = 10017;

  /**
   * 10018:您输入的手机号码已被注册
   */
  private final int accountExistsWhat = 10018;

  /**
   * 10019:网络连接不可用
   */
  private final int networkErrorWhat = 10019;

  /**
   * 10023:连接超时
   */
  private final int timeoutWhat = 10023;


  /**
   * 消息延时
   */
  private final int delayMillis = 2000;

  /**
   * 处理消息事件
   */
  Handler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.user_forget_password_activity);
    this.config = ((Config) getApplicationContext());
    initTitleBar();
    initData();
    initViews();
    // The handler is created last. sendMessage dereferences it without a check, so a message sent
    // before this line would throw NullPointerException.
    this.handler = new ForgetPasswordHandler(this);
  }

  @Override
  protected final void initViews() {
    super.initViews();
    this.container = ((LinearLayout) findViewById(R.id.layout_forget_password_activity));
    this.phoneInput = ((ClearEditText) findViewById(R.id.cet_forget_password_input_phone));
    this.messageView = ((TextView) findViewById(R.id.iv_forget_password_input_message));
    this.nextButton = ((Button) findViewById(R.id.btn_forget_password_next_button));
    // Starts disabled because the field starts empty; checkPhoneInput enables it once there is
    // text.
    this.nextButton.setEnabled(false);
    this.phoneInput.setFocusable(true);
    this.phoneInput.requestFocus();
    // The focus state is captured now and passed, together with the field, to
    // ForgetKeyboardRunnable. That runnable runs one second later through a Handler made on the UI
    // thread.
    final boolean inputFlag = this.phoneInput.isFocused();
    final ClearEditText input = this.phoneInput;
    new Handler().postDelayed(new ForgetKeyboardRunnable(this, input, inputFlag), 1000L);

    this.nextButton.setTextColor(getResources().getColor(R.color.btn_blue));
    this.nextButton.setOnClickListener(new SubmitClickListener(this));

    this.phoneInput.addTextChangedListener(new ForgetPasswordWatcher(this));
  }

  /**
   * 根据输入内容切换下一步按钮的状态
   */
  static Boolean checkPhoneInput(UserForgetPassWordActivity activity, EditText text) {
    Boolean result;
    // Any non-empty text counts; for example, a single space enables the button. The format is not
    // checked here; the phone format lives in phonePattern, and matchesPattern applies such a
    // pattern.
    if (text.getText().toString().length() > 0) {
      activity.nextButton.setEnabled(true);
      activity.nextButton.setTextColor(activity.getResources().getColor(R.color.red));
      result = true;
    } else {
      activity.nextButton.setEnabled(false);
      activity.nextButton.setTextColor(activity.getResources().getColor(R.color.btn_blue));
      result = false;
    }
    return result;
  }

  static void showToast(UserForgetPassWordActivity activity, int resId) {
    Toast.makeText(activity, resId, 1000).show();
  }

  /**
   * 显示等待框并在后台线程提交手机号
   */
  static void submitPhone(UserForgetPassWordActivity activity, String phone) {
    // The dialog is shown before the thread starts, so it is already visible while the request
    // runs.
    WaitDialog.show(activity, 2131296799);
    ThreadStarter.startThread(new SendForgotCodeTask(activity, phone));
  }

  // Names the listeners and handlers call the members above by.
  static Boolean checkPhoneField(UserForgetPassWordActivity activity, EditText text) {
    return checkPhoneInput(activity, text);
  }

  static Boolean updateNextButtonState(UserForgetPassWordActivity activity, EditText text) {
    return checkPhoneInput(activity, text);
  }

  final void showMessage(int resId) {
    showToast(this, resId);
  }

  static void sendForgotCode(UserForgetPassWordActivity activity, String phone) {
    submitPhone(activity, phone);
  }

  public final void sendMessage(int what) {
    // Builds a Message with only what set, so obj stays null. Unlike the login screen's
    // sendMessage, this one does not check the handler for null.
    Message message = new Message();
    message.what = what;
    this.handler.sendMessage(message);
  }

  @Override
  protected final void initData() {
    super.initData();
    // Matches an optional 86 prefix, then 1, then one character from the class [3,4,5,8], then
    // nine more digits. For example, 13812345678 and 8613812345678 both match, while 12812345678
    // does not.
    this.phonePattern = "^(86){0,1}1[3,4,5,8]\\d{9}$";
    this.countryCode = "86";
  }

  @Override
  protected final void initTitleBar() {
    super.initTitleBar();
    ActivityViews.setTitle(this.activity, R.string.user_acc_forget_title);
    ActivityViews.showBackButton(this.activity, R.drawable.back_btn_press).setOnClickListener(
        new ForgetPasswordCloseClickListener(this));
  }

  public static boolean matchesPattern(String checkString, String patternString) {
    // Compiles the pattern on every call. matches() requires the whole string to match, not just
    // part of it.
    return Pattern.compile(patternString).matcher(checkString).matches();
  }
}
