/*
 * Dismisses the dialog that LoadingManager.loadingDialog holds at the moment this runs.
 */
package com.garberia.util;

final class DismissLoadingTask implements Runnable {
	@Override
	public void run() {
		LoadingManager.loadingDialog.dismiss();
	}
}
