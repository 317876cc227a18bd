/*
 * Runs the set-password step shared by registration and password reset. The intent's Flag chooses
 * the title and button text: 1 for register, any other value for reset. The phone number and
 * verify code from the previous screen are kept for the request. The button is usable only while
 * both fields hold text. submitPassword and registerByPhone start RegisterByPhoneTask, while
 * startSetPasswordTask and resetPassword start ResetPasswordRunnable; each path shows a loading
 * view first. Results arrive through sendMessage at PasswordResultHandler.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.util.ActivityViews;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;

/**
 * 设置密码
 * 
 */
public class UserRegisterSetPassWord extends MyActivity {
	Context thisContext = this;
	Activity thisActivity = this;
    Handler handler;
    Config config;

    private final int stateIdle = 0;
    private final int stateReady = 1;

    private final int codeLength = 6;

    /* 界面元素 */
    ClearEditText passwordInput; // 新密码
    ClearEditText confirmInput;  // 再次输入密码
    // passwordInput, confirmInput, phone and flag under the names the listeners use
    ClearEditText passwordEdit;
    ClearEditText confirmEdit;
    String phoneNumber;
    int mode;
    View formView; // the form's submit button, for the click guard
    Button nextButton;

    private final int msgRegionPicked = 1007;
    private final int msgRegisterOk = 22;
    private final int msgSetFail = 25;
    private final int msgWrongCode = 31;
    private final int msgTimeout = 28;
    private final int msgRetry = 10017;
    private final int msgNetwork = 10020;
    private final int msgServer = 10021;
    private final int msgDone = 10022;
    private final int msgLimit = 2000;

    String phone;
    int verifyCode;
    int flag;   // 0:忘记密码  1：注册页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(2130903040);
        ((InputMethodManager)getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        config =(Config) this.getApplicationContext();
        // initData must run first, because initTitleBar and initViews read flag, which stays 0
        // until initData copies it from the intent.
        this.initData();
        this.initTitleBar();
        this.initViews();
        // Created last, so sendMessage must not be called before onCreate finishes.
        this.handler = new PasswordResultHandler(this);
    }

    // 两个输入框都有内容时启用下一步按钮
    static Boolean updateNextButtonState(UserRegisterSetPassWord activity, EditText passwordEdit,
                                         EditText confirmEdit) {
        // Only length is tested, so a field of spaces counts as filled; the Boolean return lets
        // callers use the call as a check.
        String password = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        Boolean enabled;
        if (password.length() > 0) {
            if (confirm.length() > 0) {
                activity.nextButton.setEnabled(true);
                activity.nextButton.setTextColor(activity.getResources().getColor(2131165217));
                enabled = true;
            } else {
                activity.nextButton.setEnabled(false);
                activity.nextButton.setTextColor(activity.getResources().getColor(2131165228));
                enabled = false;
            }
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(activity.getResources().getColor(2131165228));
            enabled = false;
        }
        return enabled;
    }

    static void showToast(UserRegisterSetPassWord activity, int resId) {
        Toast.makeText(activity, resId, 1000).show();
    }

    static void startSetPasswordTask(UserRegisterSetPassWord activity, String phoneNumber,
                                     int verifyCode, String password) {
        LoadingManager.showLoading(activity, 2131296799);
        // The parameters arrive as phone, code, password, but ResetPasswordRunnable takes phone,
        // password, code; keep the order straight when changing either one.
        ThreadStarter.startThread(new ResetPasswordRunnable(activity, phoneNumber, password, verifyCode));
    }

    /**
     * 发信息
     *
     * @param what
     */
    public final void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        // Needs the handler from onCreate; unlike the e-mail screen there is no null check here.
        handler.sendMessage(message);
    }

    /**
     * 设定密码
     *
     * @param phoneNumber
     * @param password
     * @param verifyCode
     */
    public final void submitPassword(String phoneNumber, String password,
                                     int verifyCode) {
        LoadingManager
                .showLoading(this, 2131296799);
        // Unlike startSetPasswordTask, this starts RegisterByPhoneTask, whose constructor takes
        // phone, password and code in that order.
        Runnable task = new RegisterByPhoneTask(this,
                phoneNumber, password, verifyCode);
        ThreadStarter.startThread(task);
    }

    // Names the listeners and handlers call the members above by.
    static Boolean checkPasswordFields(UserRegisterSetPassWord activity, EditText passwordEdit,
                                       EditText confirmEdit) {
        return updateNextButtonState(activity, passwordEdit, confirmEdit);
    }

    static void showError(UserRegisterSetPassWord activity, int resId) {
        showToast(activity, resId);
    }

    static void resetPassword(UserRegisterSetPassWord activity, String phoneNumber,
                              int verifyCode, String password) {
        startSetPasswordTask(activity, phoneNumber, verifyCode, password);
    }

    final void registerByPhone(String phoneNumber, String password, int verifyCode) {
        submitPassword(phoneNumber, password, verifyCode);
    }

    // 绑定焦点
    private void bindFocusListener(EditText et) {
        // Each field gets its own PasswordHintFocusListener, which holds that field.
        et.setOnFocusChangeListener(new PasswordHintFocusListener(this, et));
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.passwordInput = (ClearEditText) findViewById(R.id.user_setpass_pass);
        this.confirmInput = (ClearEditText) findViewById(R.id.user_setpass_confirm);
        this.nextButton = (Button) findViewById(R.id.user_setpass_next);
        this.passwordEdit = this.passwordInput;
        this.confirmEdit = this.confirmInput;
        this.formView = this.nextButton;

        // Only 1 selects the register text; 0, a missing extra or any other value gets the reset
        // text.
        if (flag == 1) {// 注册
            this.nextButton.setText(2131296755);
        } else {// 0 重置密码
            this.nextButton.setText(2131296754);
        }
        this.passwordInput.setFocusable(true);
        this.passwordInput.requestFocus();
        // Hint colours are set in code for both fields, and the button gets the disabled colour
        // that updateNextButtonState uses for the empty case.
        this.passwordInput.setHintTextColor(getResources().getColor(2131165215));// 密码框显示提示字符串颜色

        this.confirmInput.setHintTextColor(getResources().getColor(
                2131165215));// 再次输入密码框显示提示字符串颜色
        this.nextButton.setTextColor(getResources().getColor(
                2131165228));// 按钮显示提示字符串颜色
        boolean focus = this.passwordInput.isFocused();

        final ClearEditText edit = this.passwordInput;

        // One second later PasswordSoftInputRunnable receives the password field and whether it
        // had focus at this moment.
        new Handler().postDelayed(new PasswordSoftInputRunnable(this, edit, focus), 1000L);

        this.nextButton.setEnabled(false);
        // 为输入密码框增加输入监听
        this.passwordInput.addTextChangedListener(new PasswordFieldWatcher(this));
        // 为确认密码框增加输入监听
        this.confirmInput.addTextChangedListener(new PasswordConfirmWatcher(this));

        this.nextButton.setOnClickListener(new PasswordSubmitClickListener(this));
        this.bindFocusListener(this.passwordInput);
        this.bindFocusListener(this.confirmInput);
    }

    @Override
    protected final void initData() {
        super.initData();
        Intent intent = this.getIntent();
        this.phone = intent.getStringExtra("Phone");
        // A missing VerifyCode extra becomes 0, and a missing Flag becomes 0, which is reset mode.
        this.verifyCode = intent.getIntExtra("VerifyCode", 0);
        this.flag = intent.getIntExtra("Flag", 0);
        // The aliases are copied once, after the intent is read; assigning phone or flag later
        // does not change phoneNumber or mode.
        this.phoneNumber = this.phone;
        this.mode = this.flag;
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        // Same rule as in initViews: only flag 1 gets the register title.
        if (flag == 1) {
            ActivityViews.setTitle(thisActivity, 2131296753);
        } else {
            ActivityViews.setTitle(thisActivity,
                    2131296752);
        }
        ImageButton button = ActivityViews.showBackButton(thisActivity,
                2130837702);
        button.setOnClickListener(new SetPasswordCloseClickListener(this));
    }


}
