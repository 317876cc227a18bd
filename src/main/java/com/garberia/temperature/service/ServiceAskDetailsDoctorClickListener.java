/*
 * Opens the doctor information screen from the ask-details screen, passing the details screen's
 * dto under the "dto" extra with a push-right transition.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class ServiceAskDetailsDoctorClickListener implements android.view.View.OnClickListener {
	final ServiceAskDetailsActivity askDetailsActivity;

	ServiceAskDetailsDoctorClickListener(ServiceAskDetailsActivity askDetailsActivity) {
		this.askDetailsActivity = askDetailsActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(askDetailsActivity.context, ServiceDoctorImformationActivity.class);
		// The key "dto" is the contract with the target screen, which must read the same key to
		// get the object back.
		intent.putExtra("dto", askDetailsActivity.dto);
		askDetailsActivity.startActivity(intent);
		askDetailsActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
