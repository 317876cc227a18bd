/*
 * Closes MoreUserGuideActivity when clicked and swaps the default exit transition for the
 * out_left_in and out_right_out animations.
 */
package com.garberia.temperature.more;

import android.view.View;

import com.garberia.temperature.R;

final class UserGuideCloseListener implements View.OnClickListener {

    final MoreUserGuideActivity activity;
    UserGuideCloseListener(MoreUserGuideActivity more_userguide_activity)
    {
        activity = more_userguide_activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // Called right after finish() so that it applies to this closing transition.
        activity.overridePendingTransition(R.anim.out_left_in, R.anim.out_right_out);
    }
}
