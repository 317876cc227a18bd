/*
 * Caches a strip cell's day label and sizing layout, stored in the view's tag for reuse.
 */
package com.garberia.temperature.record.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class RecordStateHolder {
	
	final RecordState state;
	
	public TextView label;
	
	public RelativeLayout cell;

	RecordStateHolder(RecordState recordState) {
		this.state = recordState;
	}
}
