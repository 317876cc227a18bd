/*
 * Caches one device row's text views for PeripheralAdapter, kept on the row as its tag.
 */
package com.garberia.temperature.first.device.adapter;

import android.widget.TextView;

final class ViewHolder
{
	TextView nameView;
	TextView remarkView;
	TextView serialView;
}
