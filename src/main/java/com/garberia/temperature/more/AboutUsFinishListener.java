/*
 * Closes the MoreAboutUsActivity it was built with when any view it is attached to is clicked.
 */
package com.garberia.temperature.more;

import android.view.View;

final class AboutUsFinishListener implements View.OnClickListener {

    final MoreAboutUsActivity activity;
    AboutUsFinishListener(MoreAboutUsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
