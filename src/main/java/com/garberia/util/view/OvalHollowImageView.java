/*
 * Adds nothing to OvalImageView; the three constructors match View's so it can be built in code,
 * inflated from XML, or inflated with a default style.
 */
package com.garberia.util.view;

import android.content.Context;
import android.util.AttributeSet;

/** OvalImageView under the name the ask-history rows use. */
public class OvalHollowImageView extends OvalImageView {

	public OvalHollowImageView(Context context) {
		super(context);
	}

	public OvalHollowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OvalHollowImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
