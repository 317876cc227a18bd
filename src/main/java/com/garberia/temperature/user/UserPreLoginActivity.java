/*
 * Entry screen before login, with register, login and guest buttons; each starts another activity
 * with a slide transition, using one shared Intent. refreshLayout styles a banner and a notice
 * area from ResourceReader and DisplayUtil, when the views are built and again on every resume.
 * initData registers a receiver for an exit broadcast and starts NoticeLoadRunnable. Pressing back
 * sends that broadcast and starts ExitCleanupRunnable before the screen closes.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.DisplayUtil;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.resource.ResourceReader;

/**
 * 登陆前的选择界面
 */
public class UserPreLoginActivity extends MyActivity implements View.OnClickListener {

  private LinearLayout noticeLayout;
  private TextView bannerView;
  private TextView noticeView;
  private Button registerButton;
  private Button loginButton;
  private Button guestButton;
  private Intent intent;
  private IntentFilter exitFilter;
  ExitAppReceiver exitReceiver;

  /**
   * 刷新布局
   */
  private void refreshLayout() {
    if (ResourceReader.readIntResource(context) == 2) {
      bannerView.setBackgroundResource(R.drawable.advertisement_emailversion);
    } else {
      bannerView.setBackgroundResource(R.drawable.advertisement_phoneversion);
    }
    // Only notice mode 1 shows the notice text. Every other mode makes the layout INVISIBLE, so it
    // still takes up its space.
    switch (DisplayUtil.getNoticeMode(context)) {
      case 1:
        noticeLayout.setVisibility(View.VISIBLE);
        noticeView.setText(getResources().getString(R.string.main_ad_tip));
        break;
      default:
        noticeLayout.setVisibility(View.INVISIBLE);
        break;
    }
  }

  @Override
  protected final void initViews() {
    super.initViews();
    this.bannerView = ((TextView) findViewById(R.id.tv_prelogin_banner));
    this.noticeView = ((TextView) findViewById(R.id.tv_pre_login_notice));
    this.registerButton = ((Button) findViewById(R.id.btn_prelogin_register));
    this.loginButton = ((Button) findViewById(R.id.btn_prelogin_login));
    this.guestButton = ((Button) findViewById(R.id.btn_prelogin_guest));
    this.noticeLayout = ((LinearLayout) findViewById(R.id.layout_prelogin_notice));
    // Also called from onResume, so the first display runs it twice: once from onCreate and once
    // from the first onResume.
    refreshLayout();
    //绑定监听器
    this.registerButton.setOnClickListener(this);
    this.loginButton.setOnClickListener(this);
    this.guestButton.setOnClickListener(this);

  }

  @Override
  protected final void initData() {
    super.initData();
    // One Intent serves every button. setClass changes the target on each click, while extras
    // added earlier, such as isGuestMode, stay on it.
    this.intent = new Intent();
    this.exitFilter = new IntentFilter();
    this.exitReceiver = new ExitAppReceiver(this);
    //注册广播
    this.exitFilter.addAction("退出应用程序");
    registerReceiver(this.exitReceiver, this.exitFilter);
    ThreadStarter.startThread(new NoticeLoadRunnable(this));
  }

  @Override
  public void onBackPressed() {
    // Order: the broadcast goes out first, then cleanup starts on its own thread, and then the
    // default back handling finishes the activity.
    sendBroadcast(new Intent("退出应用程序"));
    ThreadStarter.startThread(new ExitCleanupRunnable(this));
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_prelogin_register:
        // 判断是邮箱版还是电话号码版
        if (ResourceReader.readIntResource(this.context) == 2) {
          // 邮箱注册
          this.intent.setClass(this, UserRegisterEmailActivity.class);
          startActivity(this.intent);
          overridePendingTransition(R.anim.view_in, R.anim.view_out);
        } else {
          this.intent.setClass(this, UserRegisterActivity.class);
          startActivity(this.intent);
          overridePendingTransition(R.anim.view_in, R.anim.view_out);
        }
        break;
      case R.id.btn_prelogin_guest:
        this.intent.setClass(this, MainActivity.class);
        this.intent.putExtra("isGuestMode", true);
        startActivity(this.intent);
        overridePendingTransition(R.anim.view_in, R.anim.view_out);
        break;
      case R.id.btn_prelogin_login:
        this.intent.setClass(this, UserLoginActivity.class);
        startActivity(this.intent);
        overridePendingTransition(R.anim.view_in, R.anim.view_out);
        break;

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_prelogin_activity);
    // initData runs first, so the exit receiver is registered and the notice thread started before
    // any view is looked up.
    initData();
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshLayout();
  }
}
