/*
 * Main settings screen of the "More" tab. It shows the saved alarm temperature and its unit, the
 * vibrate, email and sleep switches, a tip line that highlights which measuring sites apply to the
 * current unit, and entries that open other screens. loadData copies preferences from DisplayUtil
 * into fields and must run before initViews, which reads savedTemperature and unitSymbol. Every
 * click first turns the displayed temperature into validTemperature by checking it against the
 * range for the current unit, and then acts by view id. The unit switch and a tap on the tip both
 * convert the temperature and save it together with the new unit. onResume re-reads the switches
 * and the temperature from preferences, and exit_settings wipes stored data, restores defaults and
 * sends the user back to login.
 */
package com.garberia.temperature.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.service.ServiceKnowledgeActivity;
import com.garberia.util.ActivityViews;
import com.garberia.util.AppConfig;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.DisplayUtil;
import com.garberia.util.LoadingManager;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.dao.impl.PeripheralDaoImpl;
import com.garberia.util.resource.ResourceReader;
import com.umeng.fb.FeedbackAgent;

/**
 * More的MainActivity
 */
@SuppressWarnings("deprecation")
public class MoreMainActivity extends MyActivity implements View.OnClickListener {
    private TextView temperatureText, unitText, tipText;// 设定的温度,单位,使用提示
    /**
     * Tappable entry rows. Each one is registered with this activity as its click listener in
     * initViews.
     */
    private LinearLayout layoutSetTemperature, layoutUnit, layoutUnitSwitch, layoutUserGuide, layoutServiceKnowledge,
            layoutAboutUs;// 设置体温,单位,使用指南等入口
    private ToggleButton toggleReminder;// 是否设置提醒
    ToggleButton toggleVibrate, toggleEmail, toggleSleep;// 是否震动,邮件提醒,睡眠
    private View layoutFeedback, layoutSetPassword;
    /**
     * Scratch values that onClick rewrites on every click. validTemperature is always a numeric
     * string once the range check has run.
     */
    private String savedTemperature, savedUnit, inputText, currentUnitText, convertedTemperature, validTemperature,
            unitSymbol;
    private InputMethodManager inputMethodManager;
    boolean vibrateEnabled, vibrateOn;
    private SharedPreferences sp;
    boolean flagX, emailOn, sleepOn;
    protected boolean modified = false;

    @Override
    protected final void initViews() {
        unitText = (TextView) findViewById(R.id.moreSetTemperatureChangeUnitImageBnt);// 温度单位
        temperatureText = (TextView) findViewById(R.id.moreSetTemperatureNumberButton);// 默认体温

        // 读取savedTemperature初始化默认体温
        temperatureText.setText(savedTemperature);

        // 设置默认体温可点击
        temperatureText.setOnClickListener(this);
        // 获取温度的单位
        layoutUnit = (LinearLayout) findViewById(R.id.linearLayout2);
        // 获取提醒开关,设为默认开启
        toggleReminder = (ToggleButton) findViewById(R.id.moreSetTemperatureOpenToggleButton);
        // This switch is set checked on every creation, without reading any preference.
        toggleReminder.setChecked(true);

        // 获取震动的开关
        toggleVibrate = (ToggleButton) findViewById(R.id.toggleButtonVibration);
        // The listeners are attached before onResume sets the checked states.
        // CompoundButton.setChecked notifies the listener when the state actually changes, so the
        // refresh in onResume can trigger these listeners.
        toggleVibrate.setOnCheckedChangeListener(new VibrateSwitchListener(this));

        toggleSleep = (ToggleButton) findViewById(R.id.toggleButtonSleep);
        toggleSleep.setOnCheckedChangeListener(new SleepSwitchListener(this));

        // 获取邮件提醒的开关
        toggleEmail = (ToggleButton) findViewById(R.id.toggleButtonEmail);
        toggleEmail.setOnCheckedChangeListener(new EmailSwitchListener(this));

        tipText = (TextView) findViewById(R.id.MoreTempTipText);
        StringBuffer tip = new StringBuffer();
        String[] text = new String[3];
        // Only the exact string "℃" takes the Celsius branch; every other unit value is shown as
        // °F. Colour #373737 marks the sites that apply to the unit and #d8d8d8 greys out the site
        // that does not: in Celsius the anus standard is greyed, in Fahrenheit the face standard.
        if (unitSymbol.equals("℃")) {
            unitText.setText("℃");
            text[0] = "<font font color=#373737>" + getResources().getString(R.string.standard_face)
                    + " " + "</font>";
            text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm)
                    + " " + "</font>";
            text[2] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_anus)
                    + " " + "</font>";
            for (int j = 0; j < 3; j++) {
                tip.append(text[j]);
            }
            tipText.setText(Html.fromHtml(tip.toString()));
        } else {
            unitText.setText("°F");
            text[0] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_face)
                    + " " + "</font>";
            text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm)
                    + " " + "</font>";
            text[2] = "<font font color=#373737>" + getResources().getString(R.string.standard_anus)
                    + " " + "</font>";
            for (int j = 0; j < 3; j++) {
                tip.append(text[j]);
            }
            tipText.setText(Html.fromHtml(tip.toString()));
        }
        // 设置提示语可改变
        tipText.setOnClickListener(this);

        // 切换到使用指南
        layoutUserGuide = (LinearLayout) findViewById(R.id.moreUserGuide);
        layoutUserGuide.setOnClickListener(this);

        TextView userGuideText = (TextView) findViewById(R.id.moreUserGuideImage);
        // 服务与知识
        layoutServiceKnowledge = (LinearLayout) findViewById(R.id.MoreServiceKnowledge);
        layoutServiceKnowledge.setOnClickListener(this);

        TextView serviceKnowledgeText = (TextView) findViewById(R.id.moreServiceKnowledgeImage);
        // When readIntResource returns 2, both the user guide row and the service row are hidden,
        // together with their icons.
        if (ResourceReader.readIntResource(this) == 2) {
            layoutUserGuide.setVisibility(View.GONE);
            userGuideText.setVisibility(View.GONE);
            layoutServiceKnowledge.setVisibility(View.GONE);
            serviceKnowledgeText.setVisibility(View.GONE);
        }
        /*
        * 切换到反馈页
        */
        layoutFeedback = findViewById(R.id.moreFeedbackButton);
        layoutFeedback.setOnClickListener(this);

        // 设置密码
        layoutSetPassword = findViewById(R.id.moreSetPassworldButton);
        layoutSetPassword.setOnClickListener(this);

        // 切换到关于我们
        layoutAboutUs = (LinearLayout) findViewById(R.id.moreAboutUs);
        layoutAboutUs.setOnClickListener(this);

        // 切换到设置体温的界面
        layoutSetTemperature = (LinearLayout) findViewById(R.id.linearLayout1);
        layoutSetTemperature.setOnClickListener(this);
        // 切换温度单位
        layoutUnitSwitch = (LinearLayout) findViewById(R.id.moreSetTemperatureChangeUnit);
        layoutUnitSwitch.setOnClickListener(this);
    }

    @Override
    protected final void loadData() {
        // Must run before initViews. Otherwise unitSymbol is still null when initViews compares
        // it, and the temperature text is set from a null field.
        sp = DisplayUtil.getPreferences(this);
        // 读入savedTemperature作为温度默认值
        savedTemperature = DisplayUtil.getSavedTemperature(this);
        // 震动功能是否开启
        vibrateEnabled = DisplayUtil.isVibrateEnabled(this);
        // 震动按钮
        vibrateOn = DisplayUtil.isVibrateOn(this);
        // 邮件按钮
        emailOn = DisplayUtil.isEmailOn(this);
        // 读入单位
        unitSymbol = DisplayUtil.getUnitSymbol(this);
        // 舒眠按钮
        sleepOn = DisplayUtil.isSleepOn(this);

    }

    @Override
    protected final void initTitleBar() {
        ActivityViews.setTitle(this, R.string.moreMore);

    }

    public void exit_settings(View v) {
        LoadingManager.showLoading(this, R.string.exit_settings_clearing);

        DisplayUtil.clearAll(this);
        // Static flags on MainActivity, set before the data is cleared, so MainActivity reads them
        // when it next checks.
        MainActivity.finishWithoutPrompt = true;
        MainActivity.tabIndex = 0;
        
        Message m = new Message();
        m.what = 1114;
        // Posts message 1114 to the handler held by HandlerHolder before the local tables are
        // emptied.
        HandlerHolder.getHandler().sendMessage(m);

        // Deletes every stored family, peripheral and event record.
        new FamilyDaoImpl(this).deleteAll();
        new PeripheralDaoImpl(this).deleteAll();
        new EventDaoImpl(this).deleteAll();
        
        // 恢复默认设置
        DisplayUtil.saveUserId(context, "0");
        DisplayUtil.saveMemberId(context, "0");
        DisplayUtil.setLoggedIn(context, false);
        AppConfig.DEBUG_MODE = false;
        DisplayUtil.saveTemperature(context, "38.5");
        DisplayUtil.setVibrateOn(context, false);
        DisplayUtil.setEmailOn(context, false);
        DisplayUtil.saveUnit(context, "℃");
        AvatarImageLoader.clearCache();
        ((Config) getApplicationContext()).resetState();
        LoadingManager.showTimedMessage(R.string.exit_settings_clear_succeed);
        // The login redirect runs after a 1500 ms delay, which leaves time for the success message
        // to show.
        new Handler().postDelayed(new LoginRedirectRunnable(this), 1500);
    }

    @Override
    public void onClick(View v) {

        // 每次点击都要读入设定体温和当前单位
        inputText = temperatureText.getText().toString();
        currentUnitText = unitText.getText().toString();

        if (currentUnitText.equals("°F")) {
            // Fahrenheit range check, 95 to 109.4 inclusive. For example, "100" is kept; "120"
            // shows a warning and falls back to "99.5"; empty text falls back to "99.5" with no
            // warning. Float.parseFloat throws NumberFormatException if the text is not numeric.
            if (inputText.isEmpty() == false && Float.parseFloat(inputText) <= 109.4f
                    && Float.parseFloat(inputText) >= 95) {
                // 当“单位”是“°F”并且“设定温度”在可选范围95-109.4内，那么保存当前值
                validTemperature = temperatureText.getText().toString();
            } else {
                // 否则，给出提示，并且传递默认值
                if(!inputText.isEmpty()){
                    showToast(R.string.validate_temperature_fahrenheit_error);
                }
                // The default 99.5 °F is the same temperature as the Celsius default 37.5 °C,
                // because (99.5 − 32) / 1.8 = 37.5.
                validTemperature = "99.5";
            }
        } else {
            // Celsius range check, 35 to 43 inclusive. An out-of-range or empty value falls back
            // to "37.5", with a warning only when the text was not empty.
            if (inputText.isEmpty() == false && Float.parseFloat(inputText) <= 43
                    && Float.parseFloat(inputText) >= 35) {
                // 当“单位”是摄氏度并且，“设定温度”在可选范围35-43内，那么保存当前值
                validTemperature = temperatureText.getText().toString();
            } else {
                // 否则，给出提示，并且传递默认值
                if(!inputText.isEmpty()){
                    showToast(R.string.validate_temperature_error);
                }
                validTemperature = "37.5";
            }
        }

        switch (v.getId()) {

            case R.id.linearLayout1:// 设定体温
                // 输入设定温度
                startActivity(new Intent(this, SetTemperatureActivity.class));
                // The slide transition is applied through getParent(), so this activity expects to
                // run inside a parent activity. Without a parent, getParent() returns null.
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);
                break;
            case R.id.moreSetTemperatureNumberButton:// 设定温度&保存
                // 点击设定温度跳转到 SetTemperatureActivity
                startActivity(new Intent(this, SetTemperatureActivity.class));
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);
                break;
            case R.id.moreSetTemperatureChangeUnit:// 切换温度属性
                // Toggles the unit. The current text "°F" switches to Celsius, and anything else
                // switches to Fahrenheit. The converted temperature, the new unit and the rebuilt
                // tip highlighting are all applied together.
                StringBuffer s = new StringBuffer();
                String[] text = new String[3];// 用于显示在使用提示的三个标准
                if (currentUnitText.equals("°F")) {//当前界面单位是华氏度
                    text[0] = "<font font color=#373737>" + getResources().getString(R.string.standard_face) + " " + "</font>";
                    text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm) + " " + "</font>";
                    text[2] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_anus) + " " + "</font>";
                    unitText.setText("℃");
                    // 保存了validTemperature切换温度单位，转换后保存为摄氏度
                    float temp = Float.parseFloat(validTemperature);
                    // Rounded to one decimal, so 99.5 gives "37.5" and 100 gives "37.8"; that
                    // text is what gets saved.
                    convertedTemperature = Math.round((temp - 32) / 1.8 * 10) / 10.0 + "";
                    temperatureText.setText(convertedTemperature);
                    DisplayUtil.saveTemperature(this, convertedTemperature);
                    
                } else {//当前界面单位是摄氏度
                    text[0] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_face) + " " + "</font>";
                    text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm) + " " + "</font>";
                    text[2] = "<font font color=#373737>" + getResources().getString(R.string.standard_anus) + " " + "</font>";
                    unitText.setText("°F");
                    float temp = Float.parseFloat(validTemperature);
                    // Converts to °F, rounded to one decimal. For example, 37.5 gives 99.5 and 40
                    // gives "104.0": the double-to-string step keeps a trailing ".0" in the saved
                    // text.
                    convertedTemperature = Math.round((32 + temp * 1.8) * 10) / 10.0 + "";
                    temperatureText.setText(convertedTemperature);
                    DisplayUtil.saveTemperature(this, convertedTemperature);
                    
                }
                // 保存当前单位
                savedUnit = unitText.getText().toString();
                DisplayUtil.saveUnit(this, savedUnit);
                
                for (int j = 0; j < 3; j++) {
                    s.append(text[j]);
                }
                // The tip is rebuilt with the highlighting of the new unit, matching what
                // initViews shows for that unit.
                tipText.setText(Html.fromHtml(s.toString()));
                break;
            case R.id.MoreTempTipText://工程师标识
                // Tapping the tip turns on AppConfig.DEBUG_MODE, then performs exactly the same
                // unit toggle, conversion and save as the unit switch above.
                AppConfig.DEBUG_MODE = true;

                s = new StringBuffer();
                text = new String[3];// 用于显示在使用提示的三个标准
                if (currentUnitText.equals("°F")) {//当前界面单位是华氏度
                    text[0] = "<font font color=#373737>" + getResources().getString(R.string.standard_face) + " " + "</font>";
                    text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm) + " " + "</font>";
                    text[2] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_anus) + " " + "</font>";
                    unitText.setText("℃");
                    // 保存了validTemperature切换温度单位，转换后保存为摄氏度
                    float temp = Float.parseFloat(validTemperature);
                    convertedTemperature = Math.round((temp - 32) / 1.8 * 10) / 10.0 + "";
                    temperatureText.setText(convertedTemperature);
                    DisplayUtil.saveTemperature(this, convertedTemperature);
                    
                } else {//当前界面单位是摄氏度
                    text[0] = "<font font color=#d8d8d8>" + getResources().getString(R.string.standard_face) + " " + "</font>";
                    text[1] = "<font font color=#373737>" + getResources().getString(R.string.standard_arm) + " " + "</font>";
                    text[2] = "<font font color=#373737>" + getResources().getString(R.string.standard_anus) + " " + "</font>";
                    unitText.setText("°F");
                    float temp = Float.parseFloat(validTemperature);
                    convertedTemperature = Math.round((32 + temp * 1.8) * 10) / 10.0 + "";
                    temperatureText.setText(convertedTemperature);
                    DisplayUtil.saveTemperature(this, convertedTemperature);
                    
                }
                // 保存当前单位
                savedUnit = unitText.getText().toString();
                DisplayUtil.saveUnit(this, savedUnit);
                
                for (int j = 0; j < 3; j++) {
                    s.append(text[j]);
                }
                tipText.setText(Html.fromHtml(s.toString()));
                break;
            case R.id.moreUserGuide:// 切换到使用指南界面
                startActivity(new Intent(this, MoreUserGuideActivity.class));
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);

                break;
            case R.id.MoreServiceKnowledge:
                startActivity(new Intent(this, ServiceKnowledgeActivity.class));
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);
                break;

            case R.id.moreFeedbackButton:// 反馈
            	// 进入友盟反馈界面
                FeedbackAgent agent = new FeedbackAgent(this);
                // The feedback screen comes from the Umeng FeedbackAgent SDK rather than from an
                // Intent to one of this app's activities.
                agent.startFeedbackActivity();
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);

                break;
            case R.id.moreSetPassworldButton:// 设置密码
                startActivity(new Intent(this, MoreSetPassworldActivity.class));
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);
                break;

            case R.id.moreAboutUs:// 切换到关于我们界面
                startActivity(new Intent(this, MoreAboutUsActivity.class));
                getParent().overridePendingTransition(R.anim.out_from_right, R.anim.unchange1);
                break;

            default:
                break;
        }
    }

    /**
     * 弹出显示提示框
     * @param res 提示文字的资源id
     */
    private void showToast(int res) {
        Toast.makeText(this, res, 10000).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_main);
        // loadData must come first, because initViews uses the fields it fills.
        loadData();
        initViews();
        ActivityViews.setTitle(this, R.string.moreMore);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The input method manager is fetched through the parent's application context. When it is
        // active, the soft keyboard tied to temperatureText's window is hidden as the screen
        // leaves the foreground.
        inputMethodManager = (InputMethodManager) getParent().getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(temperatureText.getWindowToken(), 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置开关
        if (DisplayUtil.isVibrateOn(this)) {
        	// 设置振动开关的背景打开
            toggleVibrate.setChecked(true);
        } else {
            // 设置振动开关的背景关闭
            toggleVibrate.setChecked(false);
        }
        // 设置开关
        if (DisplayUtil.isEmailOn(this)) {
        	// 设置邮件开关的背景打开
            toggleEmail.setChecked(true);
        } else {
        	// 设置邮件开关的背景关闭
            toggleEmail.setChecked(false);
        }
        // Re-read here so that a temperature saved while another screen was on top, for example by
        // SetTemperatureActivity, is shown on return.
        savedTemperature = DisplayUtil.getSavedTemperature(this);
        temperatureText.setText(savedTemperature);
        // 设置开关
        sleepOn = DisplayUtil.isSleepOn(this);
        if (sleepOn) {
        	// 设置舒眠开关的背景打开
            toggleSleep.setChecked(true);
        } else {
        	 // 设置舒眠开关的背景关闭
            toggleSleep.setChecked(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        
    }

  }
