/*
 * Caches a category row's name and icon views, along with the adapter that built it.
 */
package com.garberia.temperature.service.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class KnowledgeViewHolder {
	final KnowledgeAdapter	adapter;
	TextView	classNameView;
	ImageView	iconView;
	
	KnowledgeViewHolder(KnowledgeAdapter adapter) {
		this.adapter = adapter;
	}
}
