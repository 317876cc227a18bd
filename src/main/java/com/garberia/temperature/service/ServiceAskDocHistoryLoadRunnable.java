/*
 * Downloads avatars for the newest page of history rows, saving each URL under the file name at
 * the same index. After each download it posts 5556 with that index so the handler can refresh
 * that row. urls and fileNames are read by the same index and must be the same length.
 */
package com.garberia.temperature.service;

import com.garberia.temperature.service.network.PhotoDownloader;
import com.garberia.util.sync.MessageSender;

import java.util.List;

final class ServiceAskDocHistoryLoadRunnable implements Runnable {
	final ServiceAskDocHistory askDocHistoryActivity;
	private final List<String> urls;
	private final List<String> fileNames;

	ServiceAskDocHistoryLoadRunnable(ServiceAskDocHistory askDocHistoryActivity, List<String> urls, List<String> fileNames) {
		this.askDocHistoryActivity = askDocHistoryActivity;
		this.urls = urls;
		this.fileNames = fileNames;
	}

	@Override
	public final void run() {
		if (urls != null) {
			int i = 0;
			if (askDocHistoryActivity.startPage == 1) {
				i = 0;
			} else {
				// Later pages start at the first new row: startPage 3 with pageSize 10 gives i =
				// 20.
				i = (askDocHistoryActivity.startPage - 1) * askDocHistoryActivity.pageSize;
			}
			for (; i < urls.size(); i++) {
				new PhotoDownloader().downloadPhotoAs(urls.get(i), fileNames.get(i));
				MessageSender.send(askDocHistoryActivity.handler, 5556, i);
			}
		}

	}
}
