/*
 * Names a new photo file from createPhotoName plus ".jpg", opens the camera with that name and
 * closes the source-choice dialog.
 */
package com.garberia.temperature.first.family;

import android.view.View;

import com.garberia.util.image.StoragePaths;

final class CameraClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		activity.photoFileName = String.valueOf(AddPhotoActivity.createPhotoName()) + ".jpg";
		StoragePaths.openCamera(activity, this.activity.photoFileName);
		this.activity.chooseDialog.dismiss();
	}
	
	CameraClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}
	
	private final AddPhotoActivity activity;
}
