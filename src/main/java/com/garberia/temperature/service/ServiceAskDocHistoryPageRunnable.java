package com.garberia.temperature.service;

/**
 * Advances currentPage before loading, so it always names the last page requested.
 */
final class ServiceAskDocHistoryPageRunnable implements Runnable {
	final ServiceAskDocHistory askDocHistoryActivity;

	ServiceAskDocHistoryPageRunnable(ServiceAskDocHistory askDocHistoryActivity) {
		this.askDocHistoryActivity = askDocHistoryActivity;
	}

	@Override
	public final void run() {
		askDocHistoryActivity.currentPage++;
		// startPage names the page being loaded, as the handler and the avatar loader read it.
		askDocHistoryActivity.startPage = askDocHistoryActivity.currentPage;
		askDocHistoryActivity.loadPage(askDocHistoryActivity.pageSize, askDocHistoryActivity.currentPage);

	}
}
