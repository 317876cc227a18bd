/*
 * Collects dialog text, button labels with their listeners and an optional custom view through
 * chained setters. build() then inflates one shared layout into a StyledDialog and shows or hides
 * each part according to which fields were set. The integer setters resolve the string resource at
 * once through the context, so the builder holds only strings. Button taps go through
 * PositiveClickListener and NegativeClickListener, which look up the stored DialogInterface
 * listener on this builder at click time. show() is build() followed by showing the dialog.
 */
package com.garberia.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garberia.temperature.R;

public final class AlertDialogBuilder {
	private Context context;
	private String positiveText;
	private String negativeText;
	private String message;
	private String title;
	private String hint;
	/**
	 * Boxed. With a custom view set, build() hides the message view unless this is true (null
	 * counts as false).
	 */
	private Boolean cancelable;
	/**
	 * Package-visible so the click wrappers can read them. Because the wrappers read them at click
	 * time, a listener replaced after build() is the one a built dialog calls.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	
	private View customView;//由于添加的可编辑TextView
	private TextView messageView;

	/**
	 * Static and reassigned on every build(), so it refers to the view of the most recently built
	 * dialog from any builder.
	 */
	private static View sharedView;//对话框的主视图

	public AlertDialogBuilder(final Context context) {
		this.context = context;
	}

	public final AlertDialogBuilder setMessage(final String message) {
		this.message = message;
		return this;
	}

	public final AlertDialogBuilder setMessage(final int message) {
		this.message = (String) context.getText(message);
		return this;
	}

	public final AlertDialogBuilder setNegativeButton(final int negativeText,
			final DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(negativeText);
		this.negativeListener = listener;
		return this;
	}

	public final AlertDialogBuilder setNegativeButton(final String negativeText,
			final DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}

	public final AlertDialogBuilder setPositiveButton(final int positiveText,
			final DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(positiveText);
		this.positiveListener = listener;
		return this;
	}
	
	public final AlertDialogBuilder setCustomView(final View customView) {//设置自定义View
		this.customView = customView;
		return this;
	}

	public final AlertDialogBuilder setCancelable(Boolean cancel) {
		this.cancelable = cancel;
		return this;
	}


	public final AlertDialogBuilder setHint(String hint) {
		this.hint = hint;
		return this;
	}

	public final AlertDialogBuilder setPositiveButton(final String positiveText,
			final DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public final AlertDialogBuilder setTitle(final int title) {
		this.title = context.getText(title).toString();
		return this;
	}

	/**
	 * The message view shows whenever a message is set, so there is nothing more to switch on.
	 */
	public final AlertDialogBuilder showMessageView() {
		return this;
	}

	public final AlertDialogBuilder setDefaultTitle() {
		this.title = (String) context.getText(R.string.title_is_null);
		return this;
	}

	public final StyledDialog build() {
		final LayoutInflater inflate = LayoutInflater.from(context);
		final StyledDialog dialog = new StyledDialog(context);
		// Inflated with no parent; the later setContentView makes this same view the dialog's
		// content.
		sharedView = inflate.inflate(R.layout.alert_dialog_view_shared, null);
		dialog.addContentView(sharedView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		

		// Title and hint are only filled in when a message is set; without a message the whole
		// dialog_title view is hidden. Each text goes through Html.fromHtml, so markup such as
		// <b>x</b> renders bold.
		if (message!=null) {
			((TextView) sharedView.findViewById(R.id.alert_dialog_message)).setText(Html.fromHtml(message));
			if(title!=null){
				((TextView) sharedView.findViewById(R.id.dialog_tip)).setText(Html.fromHtml(title));
			}else{
				((TextView) sharedView.findViewById(R.id.dialog_tip)).setVisibility(View.GONE);
			}
			if(hint!=null){
				((TextView) sharedView.findViewById(R.id.dialog_suggest_message)).setText(Html.fromHtml(hint));
			}else{
				((TextView) sharedView.findViewById(R.id.dialog_suggest_message)).setVisibility(View.GONE);
			}
		} else {
			sharedView.findViewById(R.id.dialog_title).setVisibility(View.GONE);
		}

		if (positiveText!=null) {
			((Button) sharedView.findViewById(R.id.alert_btn_confirm))
					.setText(positiveText);
			// A label without a listener is shown but gets no click handler from this builder.
			if (positiveListener != null) {
				((Button) sharedView.findViewById(R.id.alert_btn_confirm))
						.setOnClickListener(new PositiveClickListener(this,dialog));
			}
		} else {
			sharedView.findViewById(R.id.alert_btn_confirm).setVisibility(
					View.GONE);
		}

		if (negativeText!=null) {
			((Button) sharedView.findViewById(R.id.alert_btn_cancel))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) sharedView.findViewById(R.id.alert_btn_cancel))
						.setOnClickListener(new NegativeClickListener(this,dialog));
			}
		} else {
			sharedView.findViewById(R.id.alert_btn_cancel).setVisibility(
					View.GONE);
		}
		
	
		// With a custom view, facebg loses its background and its children and then holds only the
		// custom view. The 20 side margins are raw pixels, not dip.
		if(customView!=null){
			//自定义View
			sharedView.findViewById(R.id.facebg).setBackgroundDrawable(null);
			((LinearLayout)sharedView.findViewById(R.id.facebg)).removeAllViews();
			
			messageView = (TextView)sharedView.findViewById(R.id.dialog_content);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);   
			lp.leftMargin = 20;
			lp.rightMargin = 20;
			((LinearLayout)sharedView.findViewById(R.id.facebg)).addView(customView, lp);
			//显示信息控件是否显示
			if(!Boolean.TRUE.equals(cancelable)){
				messageView.setVisibility(View.GONE);
			}
			
		}else{
			sharedView.findViewById(R.id.facebg).setVisibility(View.GONE);
		}
		
		
		dialog.setContentView(sharedView);
		// Touching outside the dialog cancels it.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	public final StyledDialog show() {
		final StyledDialog dialog = build();
		dialog.show();

		return dialog;
	}

}
