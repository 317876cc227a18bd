/*
 * Downloads the question's attachments in order and posts each bitmap to the details screen's
 * handler as 6661, 6662 or 6663, one code per photo slot. When a download returns null, it falls
 * back to AvatarImageLoader.loadPhotoByName with the same attachment string. The activity's shared
 * bitmap field carries each image from the download to its message.
 */
package com.garberia.temperature.service;

import com.garberia.temperature.service.network.PhotoDownloader;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.sync.MessageSender;

final class AskImageLoadRunnable implements Runnable {
	final ServiceAskDetailsActivity askDetailsActivity;

	AskImageLoadRunnable(ServiceAskDetailsActivity askDetailsActivity) {
		this.askDetailsActivity = askDetailsActivity;
	}

	@Override
	public final void run() {
		try {
			if (askDetailsActivity.attachments != null) {
				System.out.println("test111111 ask_image != null and ask_image ==  " + askDetailsActivity.attachments);
				System.out.println("ask_image.length == " + askDetailsActivity.attachments.length);
				// Attachments past the third are still downloaded, but no case matches them, so
				// nothing is posted for them.
				for (int i = 0; i < askDetailsActivity.attachments.length; i++) {
					askDetailsActivity.bitmap = new PhotoDownloader().downloadPhotoByUrl(askDetailsActivity.attachments[i]);
					switch (i) {
					case 0:// 图1
						if (askDetailsActivity.bitmap == null) {
							askDetailsActivity.bitmap = AvatarImageLoader.loadPhotoByName(askDetailsActivity.context, askDetailsActivity.attachments[i]);
						}
						MessageSender.send(askDetailsActivity.handler, 6661, askDetailsActivity.bitmap);
						break;
					case 1:// 图2
						if (askDetailsActivity.bitmap == null) {
							askDetailsActivity.bitmap = AvatarImageLoader.loadPhotoByName(askDetailsActivity.context, askDetailsActivity.attachments[i]);
						}
						MessageSender.send(askDetailsActivity.handler, 6662, askDetailsActivity.bitmap);
						break;
					case 2:// 图3
						if (askDetailsActivity.bitmap == null) {
							askDetailsActivity.bitmap = AvatarImageLoader.loadPhotoByName(askDetailsActivity.context, askDetailsActivity.attachments[i]);
						}
						MessageSender.send(askDetailsActivity.handler, 6663, askDetailsActivity.bitmap);
						break;

					}
				}
			}
		} catch (Exception exception) {
			// Any exception ends the whole loop, so slots after the failing one never get a
			// message and their progress bars stay up.
			exception.printStackTrace();
		}
	}
}
