/*
 * Each layout change reported to it calls autofit on the helper it was built with, whatever the
 * old and new bounds; a change of position alone also triggers it.
 */
package com.garberia.util.view;

import android.view.View;

/** Fits the text again whenever the text view's layout changes. */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
	private final AutofitHelper helper;

	LayoutChangeListener(AutofitHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
			int oldRight, int oldBottom) {
		helper.autofit();
	}
}
