/*
 * A Theme_Dialog dialog holding the progress_dialog layout, which has a progress bar and a message
 * line. LoadingManager creates and drives it.
 */
package com.garberia.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.garberia.temperature.R;

public final class ProgressDialog extends Dialog {
	private Context context;
	private View view;
	private TextView messageView;
	private ProgressBar progressBar;

	public ProgressDialog(final Context context) {
		super(context, R.style.Theme_Dialog);
		this.context = context;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(R.layout.progress_dialog, null);
		this.progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
		this.messageView = ((TextView) view
				.findViewById(R.id.progressBar_message));
		// The pop animation is attached to the content view before that view is set on the dialog.
		this.view
				.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pop));
		// Outside touches do not cancel it, so it stays until it is dismissed in code or cancelled
		// with the back key.
		setCanceledOnTouchOutside(false);
		setContentView(view);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setMessage(final int messageRes) {
		// The null check covers a layout without the progressBar_message id; in that case the
		// message is ignored.
		if (messageView != null)
			messageView.setText(messageRes);
	}

}
