/*
 * Supplies a list view with one row per Peripheral in the list given to the constructor, showing
 * each device's name, remark and serial number. getView inflates the adapter_device_info layout
 * only when the list view offers no recycled row. It caches that row's three text views in a
 * ViewHolder stored as the row's tag, so a reused row skips the findViewById lookups and is just
 * refilled.
 */
package com.garberia.temperature.first.device.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.entity.Peripheral;

import java.util.List;

public final class PeripheralAdapter extends BaseAdapter
{
	private List peripherals;

	private Context context;

	private LayoutInflater inflater;

	public PeripheralAdapter(Activity activity, List peripherals)
	{
		// Stored by reference, so getCount and getView read whatever the caller's list holds at
		// that moment.
		this.peripherals = peripherals;
		this.context = activity.getApplicationContext();
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount()
	{
		return this.peripherals.size();
	}

	public final Object getItem(int position)
	{
		return null;
	}

	public final long getItemId(int position)
	{
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.adapter_device_info, null);
			holder.nameView = ((TextView) convertView.findViewById(R.id.tx_device_name));
			holder.remarkView = ((TextView) convertView.findViewById(R.id.tx_device_remark));
			holder.serialView = ((TextView) convertView.findViewById(R.id.tx_device_serial_number));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		Peripheral peripheral = (Peripheral) this.peripherals.get(position);
		holder.remarkView.setText(peripheral.getRemark());
		holder.nameView.setText(peripheral.getName());
		holder.serialView.setText(peripheral.getPreipheralSN());
		return convertView;
	}
}
