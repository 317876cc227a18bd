/*
 * Validates the typed member name and starts the add-member record. An empty name shows a hint
 * toast and shakes the field; a name flagged by containsIllegalChars shows an error toast; in both
 * cases nothing is saved. A valid name is set on the family record, the record is stored in
 * config, and AddPhotoActivity opens with the same add mode.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.garberia.temperature.R;

final class NameNextClickListener implements View.OnClickListener {


	public final void onClick(View arg0) {
		if (this.activity.nameEdit.getText().toString() == null||this.activity.nameEdit.getText().toString().length() == 0) {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(this.activity.context,
					this.activity.context.getResources().getString(R.string.first_first_input_name_hint), 0)
					.show();
			Animation shake = AnimationUtils.loadAnimation(this.activity.context,
					R.anim.shake_x);
			this.activity.nameEdit.startAnimation(shake);
			return;
		}
		
		if(AddNameActivity.containsIllegalChars(this.activity.nameEdit.getText().toString())){
			Toast.makeText(this.activity.context,  this.activity.context.getResources()
					.getString(R.string.f_1030), 0).show();
			return;
		}
		
		
		this.activity.family.setName(this.activity.nameEdit.getText().toString());
		this.activity.config.setFamily(this.activity.family);
		Intent  intent = new Intent(this.activity.context,AddPhotoActivity.class);
		intent.putExtra("add", activity.addMode);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
	}

	NameNextClickListener(AddNameActivity activity) {
		this.activity = activity;
	}

	private final AddNameActivity activity;
}
