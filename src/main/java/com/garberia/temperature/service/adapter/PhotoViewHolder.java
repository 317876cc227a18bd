/*
 * Holds a photo cell's TextView and the adapter that built it.
 */
package com.garberia.temperature.service.adapter;

import android.widget.TextView;

final class PhotoViewHolder {
	final PhotoGridAdapter adapter;
	TextView textView;
	
	PhotoViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
