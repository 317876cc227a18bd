/*
 * Back handler for the knowledge title screen: it finishes ServiceKnowledgeTitleActivity and calls
 * overridePendingTransition straight after, so the pair applies to this exit.
 */
package com.garberia.temperature.service;

import android.view.View;

final class KnowledgeTitleBackListener implements View.OnClickListener {
    final ServiceKnowledgeTitleActivity activity;
    KnowledgeTitleBackListener(ServiceKnowledgeTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968581, 2130968585);
    }
}
