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
		askDocHistoryActivity.loadPage(askDocHistoryActivity.pageSize, askDocHistoryActivity.currentPage);

	}
}
