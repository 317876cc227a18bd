/*
 * Click listener that finishes the given activity, so that activity's finish override and its exit
 * transition run.
 */
package com.garberia.util.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final MyActivity2 activity;

    FinishClickListener(final MyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
