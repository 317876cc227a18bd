/*
 * Opens UpdateRemindActivity for the tapped reminder, passing its id as REMIND_ID and playing the
 * zoom animations.
 */
package com.garberia.temperature.remind.adapter;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.UpdateRemindActivity;
import com.garberia.util.entity.Remind;

final class RemindItemClickListener implements View.OnClickListener {
    final RemindListAdapter owner;
    private final int position;

    RemindItemClickListener(RemindListAdapter remindlistadapter, int i) {
        owner = remindlistadapter;
        position = i;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, UpdateRemindActivity.class);
        // position was fixed when the row was bound, so if the list is reordered before the click,
        // another reminder opens.
        intent.putExtra("REMIND_ID", ((Remind) owner.reminds.get(position)).getId());
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
