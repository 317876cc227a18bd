/*
 * Opens the photo viewer for a tapped grid cell. It passes every path in photoPaths as a String
 * array under "image_url", the tapped position as "num" and a fixed "page" of 1.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ServiceAskdoctorPhotoItemClickListener implements OnItemClickListener {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorPhotoItemClickListener(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(askdoctorActivity.context, ServiceAskDocShowPhotoActivity.class);
		// toArray fills the presized array in list order, so entry num is the tapped photo while
		// grid cells follow photoPaths.
		String[] paths = new String[askdoctorActivity.photoPaths.size()];
		askdoctorActivity.photoPaths.toArray(paths);
		intent.putExtra("image_url", paths);
		// 当前图片位置
		intent.putExtra("num", position);
		// 当前页
		intent.putExtra("page", 1);
		askdoctorActivity.startActivity(intent);
	}
}
