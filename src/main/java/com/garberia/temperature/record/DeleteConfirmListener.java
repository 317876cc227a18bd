package com.garberia.temperature.record;

import android.content.DialogInterface;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.NetworkUtils;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.sync.SyncPayloads;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final RecordMainActivity activity;

	DeleteConfirmListener(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// When the network check fails, the dialog stays open and nothing changes.
		if (NetworkUtils.checkNetworkAndPrompt(activity.context)) {
			dialogInterface.dismiss();
			LoadingManager.showLoading(activity.context, R.string.deleteing);
			// The delete is soft: the event is flagged and saved first. Its temp event id goes
			// into deletingTempEventId so handler codes 1 and 2 can find it again.
			BT_Event event = activity.eventDao.findById(RecordMainActivity.deletingEventId);
			event.setIsDeleted(1);
			activity.deletingTempEventId = event.getTempEventId();
			activity.eventDao.save(event);
			SyncPayloads.startEventSync(activity.handler, activity.context, activity.config, event);
		}
	}
}
