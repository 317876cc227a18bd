/*
 * Applies the images that the details runnables post, on the thread whose looper built this
 * handler. 5555 sets the doctor avatar. 6661 to 6663 each show photo slot 0 to 2: they make the
 * image view visible, set the bitmap and hide that slot's progress bar.
 */
package com.garberia.temperature.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ServiceAskDetailsImageHandler extends Handler {
	final ServiceAskDetailsActivity askDetailsActivity;

	ServiceAskDetailsImageHandler(ServiceAskDetailsActivity askDetailsActivity) {
		this.askDetailsActivity = askDetailsActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Unknown codes are ignored. A null bitmap in obj leaves that view showing no image.
		switch (message.what) {
		case 5555:
			Bitmap bitmap = (Bitmap) message.obj;
			askDetailsActivity.docAvatarView.setImageBitmap(bitmap);
			break;
		case 6661:// 加载图
			bitmap = (Bitmap) message.obj;
			askDetailsActivity.photoViews[0].setVisibility(View.VISIBLE);
			askDetailsActivity.photoViews[0].setImageBitmap(bitmap);
			askDetailsActivity.progressBars[0].setVisibility(View.GONE);
			break;
		case 6662:// 加载图
			bitmap = (Bitmap) message.obj;
			askDetailsActivity.photoViews[1].setVisibility(View.VISIBLE);
			askDetailsActivity.photoViews[1].setImageBitmap(bitmap);
			askDetailsActivity.progressBars[1].setVisibility(View.GONE);
			break;
		case 6663:// 加载图
			bitmap = (Bitmap) message.obj;
			askDetailsActivity.photoViews[2].setVisibility(View.VISIBLE);
			askDetailsActivity.photoViews[2].setImageBitmap(bitmap);
			askDetailsActivity.progressBars[2].setVisibility(View.GONE);
			break;
		}
	}
}
