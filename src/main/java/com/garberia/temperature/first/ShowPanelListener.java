/*
 * Click handler that reverses HidePanelListener: it shows the panel and overlay, replaces the open
 * button and hint with the close button, and clears panelHidden. The sound player is left
 * untouched.
 */
package com.garberia.temperature.first;

import android.view.View;

final class ShowPanelListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.overlayView.setVisibility(View.VISIBLE);
        activity.panelView.setVisibility(View.VISIBLE);
        activity.openButton.setVisibility(View.GONE);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.openHint.setVisibility(View.GONE);
        activity.panelHidden = false;
    }

    ShowPanelListener(FirstMainActivity activity) {
        this.activity = activity;
    }

    final FirstMainActivity activity;
}
