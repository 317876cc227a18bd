/*
 * Handles UI messages for the ask-doctor screen. 4001 confirms the submit, dismisses loading and
 * returns to MainActivity. 19, 5003, 4005, 5000 and 5001 each dismiss loading and show a message.
 * 6 rebuilds the photo grid and 2 opens the photo dialog.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.service.adapter.PhotoGridAdapter;
import com.garberia.util.LoadingManager;
import com.garberia.util.config.Config;
import com.garberia.util.toast.ToastUtil;

final class ServiceAskdoctorHandler extends Handler {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorHandler(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	/**
	 * Makes h Config's sync handler, where the photo grid's add cell posts message 2. h is the
	 * screen's own ServiceAskdoctorHandler.
	 */
	static void bindHandler(Handler h) {
		// The cast limits bindHandler to a ServiceAskdoctorHandler; any other Handler throws
		// ClassCastException. The application object must likewise be a Config for the next cast.
		ServiceAskdoctorActivity activity = ((ServiceAskdoctorHandler) h).askdoctorActivity;
		((Config) activity.getApplicationContext()).setSyncHandler(h);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 4001:// 成功
			ToastUtil.show(askdoctorActivity.context, "提交成功");
			LoadingManager.dismissLoading();
			// 回到ServiceMainActivity
			Intent intent = new Intent(askdoctorActivity.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			askdoctorActivity.startActivity(intent);
			askdoctorActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case 19:
			LoadingManager.dismissLoading();
			askdoctorActivity.showMessage(askdoctorActivity.getString(2131296706));
			break;
		case 5003:
			LoadingManager.dismissLoading();
			askdoctorActivity.showMessage("提交问题失败");
			break;
		case 4005:
			LoadingManager.dismissLoading();
			askdoctorActivity.showMessage(askdoctorActivity.getString(2131296345));
			break;
		case 5000:
			LoadingManager.dismissLoading();
			// 5000 shows serverMessage, which must already hold the server text when this message
			// is posted.
			askdoctorActivity.showMessage(askdoctorActivity.serverMessage);
			break;
		case 5001:
			LoadingManager.dismissLoading();
			askdoctorActivity.showMessage(askdoctorActivity.getString(2131296577));
			break;
		case 6:
			// Each time, the grid gets a new adapter over photoBitmaps rather than a refresh of
			// the old one.
			PhotoGridAdapter gridAdapter = new PhotoGridAdapter(askdoctorActivity.context, askdoctorActivity.photoBitmaps);
			askdoctorActivity.photoGrid.setAdapter(gridAdapter);
			break;
		case 2:
			askdoctorActivity.photoDialog.show();
			break;
		}
		super.handleMessage(msg);
	}
}
