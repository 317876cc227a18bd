/*
 * Runs a WheelView2 scroll animation as a message loop that reposts itself. Each message advances
 * the Scroller, applies the change since the last position through doScroll, and reposts the same
 * what code until the scroller finishes. Once finished, what 0 calls finishScrolling and any other
 * value calls justify.
 */
package com.garberia.temperature.remind.wheel;

import android.os.Handler;
import android.os.Message;

final class WheelView2ScrollHandler extends Handler {
	final WheelView2 wheelView;

	WheelView2ScrollHandler(WheelView2 wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public final void handleMessage(Message message) {
		this.wheelView.scroller.computeScrollOffset();
		int currY = this.wheelView.scroller.getCurrY();

		// A stored position of 100 and a currY of 90 give a delta of 10.
		int delta = this.wheelView.scrollPosition - currY;
		this.wheelView.scrollPosition = currY;
		if (delta != 0) {
			this.wheelView.doScroll(delta);
		}

		if (Math.abs(currY - this.wheelView.scroller.getFinalY()) <= 0) {
			this.wheelView.scroller.getFinalY();
			this.wheelView.scroller.forceFinished(true);
		}

		if (!this.wheelView.scroller.isFinished()) {
			this.wheelView.handler.sendEmptyMessage(message.what);
		}
		else if (message.what == 0) {
			this.wheelView.finishScrolling();
		}
		else {
			this.wheelView.justify();
		}
	}
}
