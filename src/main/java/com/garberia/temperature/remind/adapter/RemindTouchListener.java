/*
 * Gives a reminder row pressed feedback. On touch down the row shows the blood_dry_selector
 * background; on lift or cancel it returns to the background its status calls for.
 */
package com.garberia.temperature.remind.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.util.entity.Remind;

final class RemindTouchListener implements View.OnTouchListener {
    private LinearLayout background;
    final RemindListAdapter owner;
    private Remind remind;

    public RemindTouchListener(RemindListAdapter remindlistadapter, LinearLayout background, Remind remind) {
        owner = remindlistadapter;
        this.background = background;
        this.remind = remind;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // The action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
        // ACTION_CANCEL. Status is read at event time, so a toggle made after binding is honored.
        if(motionevent.getAction() == 0) {
            background.setBackgroundResource(R.drawable.blood_dry_selector);
        } else
        if(motionevent.getAction() == 1) {
            if(remind.getStatus() == 1) {
                background.setBackgroundResource(R.drawable.remind_item_selector);
            } else {
                background.setBackgroundResource(R.drawable.blood_dry_selector);
            }
        } else
        if(motionevent.getAction() == 3) {
            if(remind.getStatus() == 1) {
                background.setBackgroundResource(R.drawable.remind_item_selector);
            } else {
                background.setBackgroundResource(R.drawable.blood_dry_selector);
            }
        }
        // Returning false leaves the event unconsumed, so click and long-click detection still
        // run.
        return false;
    }
}
