/*
 * Photo button of the avatar dialog. It builds "family_" plus a timestamp name plus ".jpg" and
 * stores it in avatarFileName, so onActivityResult and the uploader use the same file. It then
 * calls takePhoto and closes the dialog.
 */
package com.garberia.temperature.first.family.updateuser;

import android.view.View;

import com.garberia.util.UniqueIds;
import com.garberia.util.image.StoragePaths;

final class UpdateUserPhotoClickListener implements
		android.view.View.OnClickListener {

	final UpdateUserActivity activity;

	UpdateUserPhotoClickListener(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void onClick(View view) {
		String s = (new StringBuilder("family_")).append(
				UniqueIds.generateTimestampName()).toString();
		activity.avatarFileName = (new StringBuilder(s)).append(
				".jpg").toString();
		StoragePaths.takePhoto(activity, activity.avatarFileName);
		activity.photoDialog.dismiss();
	}
}
