/*
 * Handles the button of the email registration result dialog, choosing what to do by the action
 * code the dialog was built with. Each path dismisses the dialog and clears the notice bar.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class EmailResultDialogListener implements
		DialogInterface.OnClickListener {

	final UserRegisterEmailActivity activity;
	private final int action;

	EmailResultDialogListener(UserRegisterEmailActivity activity, int action) {
		this.activity = activity;
		this.action = action;

	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
		switch (this.action) {
		// Action 0, the success case, opens UserLoginActivity with the trimmed email and password
		// as extras and finishes this screen.
		case 0:
			this.activity.noticeLayout.setVisibility(View.GONE);
			this.activity.noticeText.setText(R.string.empty);
			Intent intent = new Intent(this.activity.context,
					UserLoginActivity.class);
			intent.putExtra("email",
					this.activity.emailEdit.getText().toString().trim());
			intent.putExtra("password",
					this.activity.passwordEdit.getText().toString().trim());
			this.activity.startActivity(intent);
			this.activity.finish();
			return;
		case 2000:
			this.activity.noticeLayout.setVisibility(View.GONE);
			this.activity.noticeText.setText(R.string.empty);
			return;
		}
		// Any other action, such as 2000, only clears the notice.
		this.activity.noticeLayout.setVisibility(View.GONE);
		this.activity.noticeText.setText(R.string.empty);
	}
}
