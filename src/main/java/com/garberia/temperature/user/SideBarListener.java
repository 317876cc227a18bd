/*
 * Connects the letter bar to the region list: the adapter maps a letter to the first row with that
 * sort letter, and the list jumps to that row.
 */
package com.garberia.temperature.user;

import com.garberia.temperature.user.myview.SideBar;

/**
 * Letter bar of the region picker: scrolls the list to the first region under the touched
 * letter. A letter no region has leaves the list where it is.
 */
final class SideBarListener implements SideBar.OnLetterChangedListener {
    final UserRegionSelectActivity activity;

    SideBarListener(UserRegionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLetterChanged(String letter) {
        int position = this.activity.adapter.getPositionForLetter(letter);
        // -1 means no row has that sort letter, so setSelection is not called and the list stays
        // where it is.
        if (position != -1) {
            this.activity.regionListView.setSelection(position);
        }
    }
}
