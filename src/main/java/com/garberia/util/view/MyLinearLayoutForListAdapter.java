/*
 * LinearLayout that stores the click listener in a public field instead of passing it to the
 * superclass. View's own click handling therefore never receives it, and taps on the layout do not
 * invoke it.
 */
package com.garberia.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public class MyLinearLayoutForListAdapter extends LinearLayout {
	public View.OnClickListener clickListener=null;
	public AdapterView.OnItemLongClickListener itemLongClickListener=null;

	public MyLinearLayoutForListAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnClickListener(View.OnClickListener clickListener) {
		this.clickListener=clickListener;
	}
}
