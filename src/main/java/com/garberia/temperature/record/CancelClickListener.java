/*
 * Closes the add-event time screen from its cancel button, leaving the held event unsaved.
 */
package com.garberia.temperature.record;

import android.view.View;

// 添加事件时间取消监听
final class CancelClickListener implements View.OnClickListener {
    final AddEventTimeMainActivity activity;

    CancelClickListener(AddEventTimeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
