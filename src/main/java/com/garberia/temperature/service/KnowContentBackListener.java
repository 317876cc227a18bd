/*
 * Back handler for the knowledge content screen: finish closes ServiceKnowContentActivity, and the
 * transition pair set immediately afterwards is the one played for that exit.
 */
package com.garberia.temperature.service;

import android.view.View;

final class KnowContentBackListener implements View.OnClickListener {
    final ServiceKnowContentActivity activity;
    KnowContentBackListener(ServiceKnowContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968581, 2130968585);
    }
}
