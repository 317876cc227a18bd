/*
 * Click handler that names the avatar file, opens the gallery picker through StoragePaths and
 * closes the photo dialog.
 */
package com.garberia.temperature.first.family.updateuser;

import android.view.View;

import com.garberia.util.UniqueIds;
import com.garberia.util.image.StoragePaths;

final class UpdateUserGalleryClickListener implements
		android.view.View.OnClickListener {

	final UpdateUserActivity activity;

	UpdateUserGalleryClickListener(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void onClick(View view) {
		// The crop of the picked image (request 1, then 2) is saved under this name.
		activity.avatarFileName = "family_" + UniqueIds.generateTimestampName() + ".jpg";
		// avatarFileName is set before the gallery opens, so it is already in place for the
		// result; each click replaces it.
		StoragePaths.openGallery(activity);
		activity.photoDialog.dismiss();
	}
}
