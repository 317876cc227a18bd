/*
 * Builds the next photo name from ServiceAskdoctorActivity.nextPhotoId() plus ".jpg" and keeps it
 * in photoName. It passes that name to StoragePaths.openCamera, then dismisses the photo dialog.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.util.photo.StoragePaths;

final class ServiceAskdoctorCameraListener implements android.view.View.OnClickListener {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorCameraListener(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	@Override
	public final void onClick(View view) {
		askdoctorActivity.photoName = String.valueOf(ServiceAskdoctorActivity.nextPhotoId()) + ".jpg";
		StoragePaths.openCamera(askdoctorActivity, askdoctorActivity.photoName);
		// 关闭对话框
		askdoctorActivity.photoDialog.dismiss();
	}
}
