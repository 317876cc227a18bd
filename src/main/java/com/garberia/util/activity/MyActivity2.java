/*
 * Base activity that colours the title bar and shows a back button which finishes the activity.
 * finish always plays the same exit transition, so every way out animates alike.
 */
package com.garberia.util.activity;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;

public class MyActivity2 extends MyActivity {

    @Override
    protected void initViews() {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.titleLayout);
        final ImageButton backButton = ActivityViews.showBackButton(this, R.drawable.fanhui);
        layout.setBackgroundColor(getResources().getColor(R.color.title_bg));
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow super.finish() to apply to this closing
        // transition.
        overridePendingTransition(R.anim.ica_activity_disappear, R.anim.ica_activity_animation5);
    }
}
