/*
 * Lets the user view and save the phone number stored for SMS notices. onCreate sets the layout,
 * then initViews points the back button and the save subtitle at this activity's onClick, then
 * initContent fills the phone field from DisplayUtil.getSmsPhone. Save accepts only a non-empty
 * entry of exactly 11 characters, stores it and closes. Otherwise it shows a toast and stays open.
 */
package com.garberia.temperature.more;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;

public class SetSMSNoticeActivity extends MyActivity implements View.OnClickListener {

	private EditText phoneEdit;
	
	@Override
	protected final void initContent() {
		phoneEdit = (EditText) findViewById(R.id.phone);
		phoneEdit.setText(DisplayUtil.getSmsPhone(this));
	}

	@Override
	protected final void initViews() {
		ActivityViews.setTitle(this, R.string.activity_more_sms_notice_title);
		ImageButton back = ActivityViews.showBackButton(this, R.drawable.more_backgroundhead);
		TextView save = ActivityViews.showSubtitle(this, R.string.setsmsnotice_save);
		// 单击退出
		back.setOnClickListener(this);
		// 单击保存
		save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the clicked view's id picks the action; any other
		// id does nothing.
		switch(v.getId()){
		//点击返回
		case R.id.back_btn:
			finish();
			break;
		//点击保存
		case R.id.subtitle_text:
			if (phoneEdit.getText().toString().isEmpty()) {
				Toast.makeText(context, R.string.user_rec_phone_emty, Toast.LENGTH_SHORT).show();
				// Leaving the switch here means an empty field skips the length check and the
				// animation.
				break;
			}
			// Only the length is checked, not the characters: "12345678901" passes, and so would
			// any other 11 characters. A wrong length also plays the error_time animation on the
			// field.
			if (phoneEdit.getText().toString().length() != 11) {
				Toast.makeText(context, R.string.user_rec_phone_not_ok, Toast.LENGTH_SHORT).show();
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.error_time);
				phoneEdit.startAnimation(anim);								
			}else{
				DisplayUtil.setSmsPhone(this, phoneEdit.getText().toString());
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_set_sms_notices);
		initViews();
		initContent();
	}
}
