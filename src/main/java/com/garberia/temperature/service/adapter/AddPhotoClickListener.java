/*
 * Click handler for the photo grid's add cell: sends message code 2, with no payload, to the sync
 * handler held by the adapter's Config.
 */
package com.garberia.temperature.service.adapter;

import android.view.View;

import com.garberia.util.handler.HandlerUtil;

final class AddPhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;

	AddPhotoClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
			HandlerUtil.sendMessage(2, this.adapter.config.getSyncHandler(), null);
	}
}
