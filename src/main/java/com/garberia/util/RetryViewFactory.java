/*
 * Builds the network-error view, whose retry button posts a given task, and holds the debounce
 * clock shared by every retry button.
 */
package com.garberia.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.service.network.DensityUtil;

public final class RetryViewFactory {
	private static long lastClickTime;

	public static View createRetryView(final Context context,
			final Handler handler, final Runnable task) {
		View retryView = LayoutInflater.from(context).inflate(
				R.layout.view_network_error, null);
		retryView.setVisibility(View.VISIBLE);
		TextView retryButton = (TextView) retryView
				.findViewById(R.id.view_network_error_retry);

		// The cast requires the retry button's parent in the layout to be a LinearLayout. The
		// button is then made 50 dip tall with no margins.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) retryButton
				.getLayoutParams();
		lp.height = DensityUtil.dipToPx(context, 50.0F);
		lp.setMargins(0, 0, 0, 0);

		retryButton.setVisibility(View.VISIBLE);
		retryButton.setText(R.string.retry);
		retryButton.setBackgroundResource(R.drawable.bg_rectangle_dialog);
		retryButton.setOnClickListener(new RetryClickListener(handler, task));
		return retryView;
	}

	/**
	 * A click within 500 ms of the last accepted click is rapid and does not move the clock. For
	 * example, if a click is accepted at 1000, one at 1300 is rapid and one at 1600 is accepted. A
	 * zero delay, meaning two clicks in the same millisecond, counts as not rapid.
	 */
	public static boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long delay = currentTime - lastClickTime;
		boolean isRapidClick = false;

		if ((0L < delay) && (delay < 500L)) {
			isRapidClick = true;
		} else {
			lastClickTime = currentTime;
		}

		return isRapidClick;
	}
}
