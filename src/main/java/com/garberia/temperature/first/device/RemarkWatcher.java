/*
 * Copies the remark field's text into activity.remark on every change, so SaveRemarkClickListener
 * reads the latest text without querying the view.
 */
package com.garberia.temperature.first.device;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 备注内容变化观察者
 */
final class RemarkWatcher implements TextWatcher
{
	final DeviceDetailsActivity activity;

	RemarkWatcher(DeviceDetailsActivity devicedetailsactivity)
    {
        activity = devicedetailsactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {        
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    	activity.remark = charsequence.toString();
    }
}
