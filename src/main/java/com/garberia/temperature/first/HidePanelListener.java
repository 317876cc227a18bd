/*
 * Click handler that hides the alert panel and overlay, shows the open button and hint in place of
 * the close button, and sets panelHidden.
 */
package com.garberia.temperature.first;

import android.view.View;

final class HidePanelListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.panelView.setVisibility(View.GONE);
        activity.overlayView.setVisibility(View.GONE);
        activity.openButton.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.GONE);
        activity.openHint.setVisibility(View.VISIBLE);
        activity.panelHidden = true;
        // Releasing and nulling the player makes SoundPlayerTask create a fresh one, and clearing
        // alertShown lets the next high reading alert again.
        if (activity.player != null) {
            activity.player.stop();
            activity.player.release();
            activity.player = null;
            activity.alertShown = false;
        }
    }

    HidePanelListener(FirstMainActivity activity) {
        this.activity = activity;
    }

    final FirstMainActivity activity;
}
