/*
 * Caches a content row's title and icon views, along with a reference to the adapter that created
 * it.
 */
package com.garberia.temperature.service.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class KnowledgeContentViewHolder {
	final KnowledgeContentAdapter	adapter;
	TextView	titleView;
	ImageView	iconView;
	
	KnowledgeContentViewHolder(KnowledgeContentAdapter adapter) {
		this.adapter = adapter;
	}
}
