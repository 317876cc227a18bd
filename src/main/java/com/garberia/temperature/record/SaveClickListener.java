/*
 * Saves the event being added once a time is chosen. After the network check, it joins the chosen
 * day with the wheel's time text, fills the shared event's member, record and audit dates, a new
 * short id and a not-deleted flag, shows a loading view and starts the sync. The activity's
 * handler goes to the sync, so its outcome is handled by EventMessageHandler.
 */
package com.garberia.temperature.record;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.DateUtils;
import com.garberia.util.LoadingManager;
import com.garberia.util.NetworkUtils;
import com.garberia.util.UniqueIds;
import com.garberia.util.sync.SyncPayloads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 添加事件保存监听
final class SaveClickListener implements View.OnClickListener {
    final AddEventTimeMainActivity activity;

    SaveClickListener(AddEventTimeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // With no network the check is expected to prompt the user, and nothing is saved.
        if (NetworkUtils.checkNetworkAndPrompt(this.activity.context)) {// 判断网络
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The text must read like "yyyy-MM-dd HH:mm"; parsing then formatting again gives
                // "2:05" back as "02:05".
                Date date = sdf.parse(this.activity.selectedDate + " " + this.activity.timeView.getText().toString());
                this.activity.event.setFamilyId(this.activity.familyId);
                this.activity.event.setRecordDate(sdf.format(date));
                this.activity.event.setCreatedDate(DateUtils.now());
                this.activity.event.setUpdatedDate(DateUtils.now());
                this.activity.event.setTempEventId(UniqueIds.generateShortId());
                // 0 marks the event as not deleted.
                this.activity.event.setIsDeleted(0);
                LoadingManager.showLoading(this.activity.context, R.string.family_loading_save_msg);
                // 开启同步
                SyncPayloads.startEventSync(this.activity.handler, this.activity.context, this.activity.application, this.activity.event);
            } catch (ParseException e) {
                // On a parse failure the event is not sent and no loading view is shown.
                e.printStackTrace();
            }
        }

    }
}
