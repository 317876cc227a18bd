/*
 * Back handler for the doctor information screen: it finishes ServiceDoctorImformationActivity and
 * then, because overridePendingTransition applies to the exit only when called right after finish,
 * sets that exit's transition pair.
 */
package com.garberia.temperature.service;

import android.view.View;

final class DoctorInfoBackListener implements View.OnClickListener {
    final ServiceDoctorImformationActivity activity;
    DoctorInfoBackListener(ServiceDoctorImformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968581, 2130968585);
    }
}
