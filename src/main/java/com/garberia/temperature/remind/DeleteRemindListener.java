/*
 * Runs on the delete dialog's positive button. It removes the reminder whose id showConfirmDialog
 * stored, then refreshes the list.
 */
package com.garberia.temperature.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.temperature.R;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.message.MessageUtil;
import com.garberia.util.service.AlarmReceiver;

final class DeleteRemindListener implements DialogInterface.OnClickListener {
	
	final RemindMainActivity activity;
	
	DeleteRemindListener(RemindMainActivity remindmainactivity){
		activity = remindmainactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		RemindDaoImpl daoImpl = new RemindDaoImpl(activity.context);
		AlarmManager am = RemindMainActivity.getAlarmManager();
		Intent _intent = new Intent(RemindMainActivity.activity, AlarmReceiver.class);
		// Built with the same receiver and the reminder id as request code, so AlarmManager.cancel
		// drops an alarm registered with a matching PendingIntent before the record goes.
		PendingIntent pi = PendingIntent.getBroadcast(RemindMainActivity.activity,
				RemindMainActivity.pendingRemindId, _intent, 0);
		am.cancel(pi);
		daoImpl.deleteById(RemindMainActivity.pendingRemindId);
		dialog.dismiss();
		
		MessageUtil.show(activity.context.getResources().getString(R.string.docandmysoft_action_delete), activity.context);
		
		// Reloads both lists from the DAO so the deleted reminder disappears.
		activity.initContent();
		RemindMainActivity.isRunning = false;
	}

}
