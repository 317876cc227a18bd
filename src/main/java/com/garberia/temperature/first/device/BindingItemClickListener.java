/*
 * Handles taps on the unbound-device list. It hands the tapped Peripheral, its SN and the
 * activity's position to DeviceBindingActivity, then closes the list screen with a fade. Index i
 * is used directly on unboundDevices, so the adapter must show that list in the same order.
 */
package com.garberia.temperature.first.device;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.R;
import com.garberia.util.entity.Peripheral;

/**点击跳转到绑定界面 */
final class BindingItemClickListener implements AdapterView.OnItemClickListener {
	final DeviceBindOrNotBindActivity activity;
	BindingItemClickListener(
			DeviceBindOrNotBindActivity devicebindornotbindactivity) {
		activity = devicebindornotbindactivity;
	}
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// While the list is null, a tap does nothing.
		if (activity.unboundDevices != null) {
			String preipheralSN = ((Peripheral) activity.unboundDevices.get(i)).getPreipheralSN();
			Intent intent = new Intent(activity.context, DeviceBindingActivity.class);
			intent.putExtra("SN", preipheralSN);
			intent.putExtra("pre", (Peripheral) activity.unboundDevices.get(i));
			intent.putExtra("positions", activity.position);
			activity.startActivity(intent);
			activity.refreshVisibility();
			activity.finish();
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

}
