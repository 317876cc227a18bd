/*
 * Service menu screen with four tappable rows. The first row opens a dialog whose buttons use
 * MainCallListener and MainCancelListener. The family and question-history rows open their screens
 * only when DisplayUtil.isLoggedIn is true, and the login screen otherwise. The statement row
 * always opens the service statement. Each jump animates through getParent(), so the screen has to
 * run inside a parent activity.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.first.family.FamilyMainActivity;
import com.garberia.temperature.user.UserLoginActivity;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;

public class ServiceMainActivity extends MyActivity implements OnClickListener {
	private LinearLayout layoutFirst;
	private LinearLayout layoutFamily;
	private LinearLayout layoutAskHistory;
	private LinearLayout layoutStatement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_main);
		// The title bar is set before the views. initData and setupViews are called on MyActivity
		// directly, which matches the overrides here since they only call super.
		this.initTitleBar();
		super.initData();
		this.initViews();
		super.setupViews();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		layoutFirst = (LinearLayout) this.findViewById(R.id.main_layoutFirst);
		layoutFamily = (LinearLayout) this.findViewById(R.id.main_layoutFamily);
		layoutAskHistory = (LinearLayout) this.findViewById(R.id.main_layoutAskHistory);
		layoutStatement = (LinearLayout) this.findViewById(R.id.main_layoutStatement);
		layoutStatement.setOnClickListener(this);// 点击跳入服务声明
		layoutAskHistory.setOnClickListener(this);// 点击跳入咨询历史
		layoutFamily.setOnClickListener(this);// 点击跳入家人界面
		// All four rows share this activity as listener, and onClick tells them apart by view id.
		layoutFirst.setOnClickListener(this);
	}

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.me_counsel);
	}

	@Override
	protected final void setupViews() {
		super.setupViews();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.main_layoutFirst:
			DialogBuilder builder=new DialogBuilder(this);
			builder.setDefaultTitle();
			builder.setPositiveButton(getString(R.string.adddoctor_dialog_call), new MainCallListener(this));    
			builder.setNegativeButton(getString(R.string.adddoctor_dialog_cancel), new MainCancelListener(this));   
			builder.create().show();
			break;
		case R.id.main_layoutFamily:
			if (DisplayUtil.isLoggedIn(context)) {
				intent = new Intent(context, FamilyMainActivity.class);
				// Both logged-in targets get the extra "Activity" set to 1.
				intent.putExtra("Activity", 1);
				startActivity(intent);// 跳入
				// getParent() returns null unless this activity is embedded in another activity,
				// so this transition call relies on that setup.
				getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				// Without a login the tap goes to UserLoginActivity instead, and this code does
				// not open the requested screen afterward.
				startActivity(new Intent(this, UserLoginActivity.class));
				getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			break;
		case R.id.main_layoutAskHistory:
			if (DisplayUtil.isLoggedIn(context)) {
				intent = new Intent(context, ServiceAskDocHistory.class);
				intent.putExtra("Activity", 1);
				startActivity(intent);// 跳入
				getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				startActivity(new Intent(this, UserLoginActivity.class));
				getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			break;
		case R.id.main_layoutStatement:
			// 进入服务声明
			startActivity(new Intent(this, ServiceStatement.class));
			getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}
}
