/*
 * Opens the ask-details screen for a tapped row, taking the dto at that position from the list
 * passed in and sending it under the "dto" extra, with a push-right transition.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.R;
import com.garberia.util.entity.AskDocHistoryDTO;

import java.util.List;

final class ServiceAskDocHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceAskDocHistory askDocHistoryActivity;
	private final List<AskDocHistoryDTO> items;

	ServiceAskDocHistoryItemClickListener(ServiceAskDocHistory askDocHistoryActivity, List<AskDocHistoryDTO> items) {
		this.askDocHistoryActivity = askDocHistoryActivity;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The retry footer sits after the rows and opens nothing.
		if (position >= items.size()) {
			return;
		}
		// 跳入
		Intent intent = new Intent(askDocHistoryActivity.context, ServiceAskDetailsActivity.class);
		// position is used directly as the index into items; the check above keeps it in range.
		intent.putExtra("dto", items.get(position));
		askDocHistoryActivity.startActivity(intent);
		askDocHistoryActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
