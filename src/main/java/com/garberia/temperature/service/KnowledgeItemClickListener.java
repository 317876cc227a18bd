/*
 * Opens the title list for a tapped knowledge entry, passing that Knowledge object to
 * ServiceKnowledgeTitleActivity under "know" and setting the forward transition pair.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.Knowledge;

final class KnowledgeItemClickListener implements AdapterView.OnItemClickListener {
    final ServiceKnowledgeActivity activity;
    KnowledgeItemClickListener(ServiceKnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position comes from the list view, so knowledgeTitles must hold its entries in the same
        // order as the adapter's rows.
        Knowledge knowledge = (Knowledge)this.activity.knowledgeTitles.get(position);
        Intent intent = new Intent(this.activity.context, ServiceKnowledgeTitleActivity.class);
        intent.putExtra("know", knowledge);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(2130968582, 2130968586);
    }
}
