/*
 * Names a new photo file from createPhotoName plus ".jpg" and stores it on the activity, opens the
 * gallery picker and closes the source-choice dialog.
 */
package com.garberia.temperature.first.family;

import android.view.View;

import com.garberia.util.image.StoragePaths;

final class GalleryClickListener implements View.OnClickListener {


	public final void onClick(View v) {
		activity.photoFileName = String.valueOf(AddPhotoActivity.createPhotoName()) + ".jpg";
		StoragePaths.openGallery(activity);
		this.activity.chooseDialog.dismiss();
	}
	
	GalleryClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}
	private final AddPhotoActivity activity;
}
