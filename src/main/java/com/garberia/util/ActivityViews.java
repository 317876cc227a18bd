/*
 * Static helpers for a shared title bar. Each one looks up a view by a fixed id in the given
 * activity, makes it visible where needed and sets its text or image. The button and subtitle
 * helpers return the view so callers can attach listeners. Every helper assumes the activity's
 * current layout contains that id, because findViewById returns null otherwise and the next call
 * on the result would throw.
 */
package com.garberia.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import com.garberia.temperature.R;

public final class ActivityViews {
	
	public static Button showPrimaryButton(final Activity activity) {
		Button primaryButton = (Button) activity.findViewById(R.id.primary_btn);

		primaryButton.setVisibility(View.VISIBLE);
		// The label is always the save string, whatever screen calls this.
		primaryButton.setText(R.string.btn_save);

		return primaryButton;
	}
	
	/**
	 * Neither setTitle overload changes visibility; this one takes a string resource id, the other
	 * a literal string.
	 */
	public static void setTitle(final Activity activity, final int title) {
		TextView titleView = (TextView) activity.findViewById(R.id.title_text);

		titleView.setText(title);
	}

	public static void setTitle(final Activity activity, final String title) {
		TextView titleView = (TextView) activity.findViewById(R.id.title_text);

		titleView.setText(title);
	}
	
	public static ImageButton showBackButton(final Activity activity,
			final int backgroundResId) {
		ImageButton backButton = (ImageButton) activity
				.findViewById(R.id.back_btn);

		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(backgroundResId);

		return backButton;
	}
	
	
	/**
	 * Unlike the primary button, no text is set here, so callers supply it.
	 */
	public static Button showSecondaryButton(final Activity activity) {
		Button secondaryButton = (Button) activity
				.findViewById(R.id.secondary_btn);

		secondaryButton.setVisibility(View.VISIBLE);
		return secondaryButton;
	}
	
	public static ImageButton showMenuButton(final Activity activity,
			final int backgroundResId) {
		ImageButton menuButton = (ImageButton) activity
				.findViewById(R.id.menu_btn);

		menuButton.setVisibility(View.VISIBLE);
		menuButton.setImageResource(backgroundResId);

		return menuButton;
	}
	
	
	public static TextView showSubtitle(final Activity activity,
			final int subtitle) {
		TextView subtitleView = (TextView) activity
				.findViewById(R.id.subtitle_text);
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(subtitle);

		return subtitleView;
	}
}
