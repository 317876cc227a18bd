/*
 * Sets photoName to the next id plus ".jpg", as the camera path does, then opens the gallery
 * through StoragePaths and dismisses the photo dialog. Unlike the camera path, the name is not
 * handed to the opener.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.util.photo.StoragePaths;

final class ServiceAskdoctorGalleryListener implements android.view.View.OnClickListener {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorGalleryListener(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	@Override
	public final void onClick(View view) {
		askdoctorActivity.photoName = String.valueOf(ServiceAskdoctorActivity.nextPhotoId()) + ".jpg";
		StoragePaths.openGallery(askdoctorActivity);
		// 关闭对话框
		askdoctorActivity.photoDialog.dismiss();
	}
}
