/*
 * TextView that creates an AutofitHelper for itself at construction and registers itself as a
 * listener. It then forwards line-limit and text-size changes to the helper, so the fitted size
 * follows them.
 */
package com.garberia.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutofitTextView extends TextView implements AutofitListener {
	private AutofitHelper autofitHelper;

	public AutofitTextView(Context context) {
		super(context);
		this.initAutofit(null, 0);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initAutofit(attrs, 0);
	}

	public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initAutofit(attrs, defStyle);
	}

	/**
	 * Creates the AutofitHelper and registers this view as its listener.
	 */
	private void initAutofit(AttributeSet attrs, int defStyle){
		// Attributes decide whether fitting is enabled, with the default being enabled.
		AutofitHelper autofitHelper = AutofitHelper.create(this, attrs, defStyle);
		this.autofitHelper = autofitHelper.addListener(this);

	}
	@Override
	public void setLines(int lines) {
		super.setLines(lines);
		// Guards calls made before initAutofit assigns the helper, such as from the superclass
		// constructor.
		if (this.autofitHelper != null){
			// Both exact and maximum line counts become the helper's line limit.
			this.autofitHelper.setMaxLines(lines);
		}
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		if (this.autofitHelper != null){
			this.autofitHelper.setMaxLines(maxlines);
		}
	}

	@Override
	public void setTextSize(int unit, float size) {
		// The superclass applies the size first; the helper records it as the raw size unless
		// autofit is running.
		super.setTextSize(unit, size);
		if (this.autofitHelper != null){
			this.autofitHelper.setTextSize(unit, size);
		}
	}
}
