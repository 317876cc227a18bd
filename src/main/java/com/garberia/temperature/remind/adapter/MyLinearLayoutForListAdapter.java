/*
 * A LinearLayout that builds every adapter row at once in place of a ListView, so no rows are
 * recycled. Rows are created when an adapter is bound, and each gets the stored click listener at
 * that moment.
 */
package com.garberia.temperature.remind.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class MyLinearLayoutForListAdapter extends LinearLayout {

    public BaseAdapter adapter;

    /**
     * 单击
     */
    public View.OnClickListener clickListener = null;
    /**
     * 长按
     */
    public AdapterView.OnItemLongClickListener longClickListener = null;

    public MyLinearLayoutForListAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayoutForListAdapter(Context context) {
        super(context);
    }

    /**
     * 绑定适配器:将布局代替ListView
     */
    public final void bindAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        final int count = adapter.getCount();
        Log.d("test", "bindLinearLayout::count::" + count);
        // Old rows are removed first so that rebinding replaces rows rather than appending.
        // BaseAdapter's default getDropDownView returns getView, so the adapter's normal row
        // layout is used unless it overrides that method.
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = adapter.getDropDownView(i, null, null);
            view.setOnClickListener(clickListener);
            this.addView(view, i);
        }
        Log.v("countTAG", "" + count);
    }

    /**
     * The records screen's name for bindAdapter.
     */
    public final void setAdapter(BaseAdapter adapter) {
        bindAdapter(adapter);
    }

    /**
     * Only stores the listener for rows. Call it before bindAdapter, because rows added earlier
     * keep the listener they already had.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

}
