/*
 * Runs the code-verification step shared by registration and password reset. It shows "+code
 * phone", starts a resend countdown and lets the user submit the typed code once the field holds
 * text. The intent supplies Flag, Phone and Code. Two pairs of tasks are offered, each run on a
 * new thread: CheckForgotCodeTask with ResendForgotCodeTask, and CheckRegisterCodeTask with
 * SendRegisterCodeTask. Results come back through sendMessage to VerifyHandler, and
 * showRetryDialog offers a route to login. The countdown is built in initData, started in
 * initViews and cancelled in onDestroy.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.util.ActivityViews;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;

public class UserVerifyActivity extends MyActivity {
    Activity thisActivity = this;
    Activity activity = this; // thisActivity, under the name the listeners use
    Context thisContext = this;


    Config config;
    private final int stateIdle = 0;
    private final int stateReady = 1;
    private final int stateSending = 2;

    int curState;
    private final int codeLength = 6;

    String resendText;//再次发送按钮文字
    String resendCountText;//再次发送的倒数文字
    private String code; // 国家编号

    /* 界面元素 */
    ClearEditText codeInput;
    private TextView phoneText;
    Button resendButton; // 再次发送
    Button nextButton;

    /* 电话信息 */
    String phone;
    /**
     * The code last submitted, passed on to the set-password screen.
     */
    int verifyCode;
    int flag;  // 0:reset_password  1:register
    ResendCountDownTimer countdown;

    private final int verifyFail = 25;
    private final int msgWrongCode = 31;

    private final int msgRetry = 10017;
    private final int msgNetwork = 10020;
    private final int msgServer = 10021;
    private final int msgVerifyDone = 10023;

    private final int msgLimit = 2000;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(2130903068);
        this.config = (Config) this.getApplicationContext();
        // initData must come before initViews, which reads phone and code and starts the countdown
        // created in initData; in the reverse order the countdown is still null.
        this.initTitleBar();
        this.initData();
        this.initViews();
        // Created last, so sendMessage called before this point fails on a null handler.
        this.handler = new VerifyHandler(this);
    }

    // 输入框有内容时启用下一步按钮
    static Boolean updateNextButtonState(UserVerifyActivity activity, EditText editText) {
        Boolean enabled;
        // Only length is tested, so any character enables the button; the return value doubles as
        // a non-empty check.
        if (editText.getText().toString().length() > 0) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(activity.getResources().getColor(2131165217));
            enabled = true;
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(activity.getResources().getColor(2131165228));
            enabled = false;
        }
        return enabled;
    }

    static void startResendTask(UserVerifyActivity activity, String phone) {
        // Starts ResendForgotCodeTask without a loading view, unlike the verify tasks.
        ThreadStarter.startThread(new ResendForgotCodeTask(activity, phone));
    }

    static void startVerifyTask(UserVerifyActivity activity, String phone, int code) {
        // The loading view is shown before CheckForgotCodeTask starts on its own thread.
        LoadingManager.showLoading(activity, 2131296799);
        ThreadStarter.startThread(new CheckForgotCodeTask(activity, phone, code));
    }

    static void showToast(UserVerifyActivity activity, int resId) {
        Toast.makeText(activity, resId, 1000).show();
    }

    static void startCodeRequestTask(UserVerifyActivity activity, String phone) {
        ThreadStarter.startThread(new SendRegisterCodeTask(activity, phone));
    }

    /**
     * 发信息
     *
     * @param what
     */
    public final void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        // The message carries only its what code.
        handler.sendMessage(message);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     */
    public final void showRetryDialog(Context context) {
        // The positive button goes to LoginRedirectDialogListener and the negative one to
        // VerifyDismissDialogListener, both holding this activity.
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.build();

        builder.setMessage(2131296783);
        LoginRedirectDialogListener listener = new LoginRedirectDialogListener(
                this);
        builder.setPositiveButton(2131296734, listener);
        builder.setNegativeButton(2131296733, new VerifyDismissDialogListener(this));
        builder.show();
    }

    /**
     * 提交手机和验证码,开启验证线程
     *
     * @param phone
     * @param code
     */
    public final void submitVerifyCode(String phone, int code) {
        LoadingManager
                .showLoading(this, 2131296799);
        // Same pattern as startVerifyTask, but for the register flow, using CheckRegisterCodeTask.
        ThreadStarter.startThread(new CheckRegisterCodeTask(this, phone, code));
    }

    // Names the listeners and handlers call the members above by. Flag 1 (forgot password) uses
    // startVerifyTask and startResendTask, the register flow submitVerifyCode and
    // startCodeRequestTask.
    final Boolean validateCodeInput(EditText editText) {
        return updateNextButtonState(this, editText);
    }

    final void showMessage(int resId) {
        showToast(this, resId);
    }

    final void showLoginRedirectDialog(Context context) {
        showRetryDialog(context);
    }

    final void checkForgotCode(String phone, int code) {
        startVerifyTask(this, phone, code);
    }

    final void checkRegisterCode(String phone, int code) {
        submitVerifyCode(phone, code);
    }

    final void resendForgotCode(String phone) {
        startResendTask(this, phone);
    }

    final void resendRegisterCode(String phone) {
        startCodeRequestTask(this, phone);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.phoneText = (TextView) findViewById(R.id.user_verification_pt);
        this.codeInput = (ClearEditText) findViewById(R.id.user_verification_code);
        this.resendButton = (Button) findViewById(R.id.user_verification_resend_btn);
        this.nextButton = (Button) findViewById(R.id.user_verification_next_btn);

        // Starts disabled, and the colour set below matches updateNextButtonState's empty case.
        this.nextButton.setEnabled(false);

        // With Code "86" and Phone "13812345678" this reads "+86 13812345678"; a missing extra
        // shows as "null".
        this.phoneText.setText("+" + code + " " + phone);
        this.codeInput.setFocusable(true);
        this.codeInput.requestFocus();
        this.nextButton.setTextColor(getResources().getColor(2131165228));
        boolean focus = this.codeInput.isFocused();

        final ClearEditText edit = this.codeInput;

        // One second later ToggleKeyboardRunnable receives the code field and whether it had focus
        // at this moment.
        new Handler().postDelayed(new ToggleKeyboardRunnable(this, edit, focus), 1000L);

        // The countdown starts as soon as the screen is built, before any resend tap.
        this.countdown.start();
        this.resendButton.setOnClickListener(new ResendCodeClickListener(this));
        this.codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        this.nextButton.setOnClickListener(new SubmitVerifyCodeClickListener(this));
    }

    @Override
    protected final void initData() {
        super.initData();
        Intent intent = this.getIntent();
        // A missing Flag becomes 0, and Phone and Code stay null when their extras are missing.
        flag = intent.getIntExtra("Flag", 0);
        this.phone = intent.getStringExtra("Phone");
        this.code = intent.getStringExtra("Code");
        // Both texts are read once here and kept in package-private fields that classes holding
        // this activity can reach.
        this.resendText = this.getResources().getString(
                2131296741);
        this.resendCountText = this.getResources().getString(
                2131296742);
        // Built here rather than in initViews, so the start call there and the cancel in onDestroy
        // share one timer.
        this.countdown = new ResendCountDownTimer(this);
    }


    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        ActivityViews.setTitle(thisActivity, 2131296738);

        ImageButton button = ActivityViews.showBackButton(thisActivity,
                2130837702);
        button.setOnClickListener(new VerifyBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep updating this screen's views after it is gone.
        this.countdown.cancel();
        super.onDestroy();
    }

}
