/*
 * Sends the tapped region back to the screen that opened this list. It takes the name of the
 * RegionItem at the tapped position from the activity's adapter, puts it in a Bundle under
 * "Region", adds that Bundle to the activity's own intent as extra "Key", and finishes with result
 * code 20.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.user.myview.RegionItem;

final class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final UserRegionSelectActivity activity;

    RegionItemClickListener(UserRegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String str = ((RegionItem) this.activity.adapter.getItem(position)).getName();
        Intent it = this.activity.getIntent();
        Bundle extras = new Bundle();
        extras.putString("Region", str);
        it.putExtra("Key", extras);
        this.activity.setResult(20, it);
        this.activity.finish();
    }
}
