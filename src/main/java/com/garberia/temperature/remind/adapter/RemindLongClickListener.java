/*
 * Handles a long press on a reminder row by asking RemindMainActivity to show its confirm dialog
 * for that reminder's id. It also sets the row to the blood_dry_selector background.
 */
package com.garberia.temperature.remind.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.RemindMainActivity;
import com.garberia.util.entity.Remind;

final class RemindLongClickListener implements View.OnLongClickListener {
    private LinearLayout background;
    final RemindListAdapter owner;
    private int position;

    public RemindLongClickListener(RemindListAdapter remindlistadapter, int i, LinearLayout background) {
        owner = remindlistadapter;
        position = i;
        this.background = background;
    }

    public final boolean onLongClick(View view) {
        Log.e("test", (new StringBuilder("~~~~~~~~~~vh.showl::")).append(owner.reminds.size()).toString());
        RemindMainActivity.showConfirmDialog(((Remind) owner.reminds.get(position)).getId());
        background.setBackgroundResource(R.drawable.blood_dry_selector);
        // Returning true consumes the long press, so the row's click listener does not also open
        // the edit screen.
        return true;
    }
}
