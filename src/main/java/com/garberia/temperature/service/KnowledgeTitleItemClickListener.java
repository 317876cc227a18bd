/*
 * Starts ServiceKnowContentActivity for a tapped row, putting the matching element of the
 * activity's contents list into the intent under "content" and then setting the forward transition
 * pair.
 */
package com.garberia.temperature.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class KnowledgeTitleItemClickListener implements AdapterView.OnItemClickListener {
    final ServiceKnowledgeTitleActivity activity;
    KnowledgeTitleItemClickListener(ServiceKnowledgeTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        Context context = this.activity.context;
        Class<?> contentClass = ServiceKnowContentActivity.class;
        intent.setClass(context, contentClass);
        // The element at the row's position is cast to Serializable so putExtra can store it; an
        // element that is not Serializable throws ClassCastException here.
        Serializable content = (Serializable)this.activity.contents.get(position);
        intent.putExtra("content", content);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(2130968582, 2130968586);
    }
}
