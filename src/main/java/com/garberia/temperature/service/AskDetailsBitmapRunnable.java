/*
 * Fetches the doctor's avatar named by docAvatar through PhotoDownloader.downloadPhotoIfMissing
 * and hands the bitmap to the details screen's handler as message 5555.
 */
package com.garberia.temperature.service;

import android.graphics.Bitmap;

import com.garberia.temperature.service.network.PhotoDownloader;
import com.garberia.util.sync.MessageSender;

final class AskDetailsBitmapRunnable implements Runnable {

	final ServiceAskDetailsActivity askDetailsActivity;

	AskDetailsBitmapRunnable(ServiceAskDetailsActivity askDetailsActivity) {
		this.askDetailsActivity = askDetailsActivity;
	}

	@Override
	public final void run() {
		try {
			Bitmap bitmap = new PhotoDownloader().downloadPhotoIfMissing(askDetailsActivity.docAvatar);
			// A null result posts nothing, so the avatar view keeps whatever it already shows.
			if (bitmap != null) {
				MessageSender.send(askDetailsActivity.handler, 5555, bitmap);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
