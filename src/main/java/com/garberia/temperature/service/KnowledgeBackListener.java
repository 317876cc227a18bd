/*
 * Back handler for the knowledge list screen: it finishes ServiceKnowledgeActivity and sets the
 * exit transition right after finish so it applies to this close.
 */
package com.garberia.temperature.service;

import android.view.View;

final class KnowledgeBackListener implements View.OnClickListener {
    final ServiceKnowledgeActivity activity;
    KnowledgeBackListener(ServiceKnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968581, 2130968585);
    }
}
