/*
 * Shows the seven weekdays as a checkable list and returns the checked ones as ascending indices 0
 * to 6. onResume checks the days stored in dayStore, or all days when none are stored. Each tap
 * toggles one flag. finish, reached from the back button too, collects the flags into dayStore for
 * the calling screen.
 */
package com.garberia.temperature.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.adapter.CheckedItemAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒选择日期列表
 */
public class ChooseAlarmDaysActivity extends MyActivity implements
		OnClickListener, OnItemClickListener {

	private ListView dayList;
	private CheckedItemAdapter dayAdapter;
	private List dayNames = new ArrayList();
	private List selectedDays = new ArrayList();
	/**
	 * One flag per weekday, handed by reference to the adapter, so changing a flag and calling
	 * notifyDataSetChanged redraws the checks.
	 */
	private boolean[] checkedDays;

	@Override
	protected final void initViews() {
		super.initViews();
		dayList = (ListView) findViewById(R.id.day_list);
		dayList.setOnItemClickListener(this);
		// checkedDays must already exist here, which is why onCreate calls initData first.
		dayAdapter = new CheckedItemAdapter(this, dayNames, checkedDays);
		dayList.setDivider(null);
		dayList.setAdapter(dayAdapter);

	}

	@Override
	protected final void initData() {
		super.initData();
		dayNames.add(getString(R.string.weekday_sun));
		dayNames.add(getString(R.string.weekday_mon));
		dayNames.add(getString(R.string.weekday_tue));
		dayNames.add(getString(R.string.weekday_wed));
		dayNames.add(getString(R.string.weekday_thu));
		dayNames.add(getString(R.string.weekday_fri));
		dayNames.add(getString(R.string.weekday_sat));

		checkedDays = new boolean[7];
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.docandmysoft_title_bell);
		ActivityViews.showBackButton(this, R.drawable.btn_back_selector)
				.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addremind_row_dialog);
		initData();
		initViews();
		initTitleBar();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position equals the weekday index because dayNames is built in weekday order starting
		// with the Sunday entry.
		if (checkedDays[position]) {
			checkedDays[position] = false;
		} else {
			checkedDays[position] = true;
		}
		dayAdapter.notifyDataSetChanged();
	}

	// 弹出选择日期对话框后返回设置提醒对话框, 并显示选择的日期
	public void finish() {
		// A fresh list drops days unchecked since the last selection; flags set at 1 and 3 give
		// [1, 3] and a day string holding both names, each followed by a comma.
		selectedDays = new ArrayList();
		String day = "";
		int count = 0;
		for (int i = 0; i < checkedDays.length; i++) {
			if (checkedDays[i]) {
				selectedDays.add(i);
				day += dayNames.get(i) + ",";
				count++;
			}
		}
		dayStore.setSelectedDays(selectedDays);
		Log.d("test", "count::"+count+"-->intDay::" + selectedDays.toString());
		Intent intent = new Intent(this,AddRemindActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("DAYS", day);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		super.finish();
		overridePendingTransition(R.anim.back_in, R.anim.back_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		int i =0;
		selectedDays = dayStore.getSelectedDays();
		if (selectedDays != null && selectedDays.size() > 0) {
			Log.d("test", "intDay::" + selectedDays.toString());

			for(i=0;i<selectedDays.size();i++)
			{
				// Only stored days are set true; the other flags keep their current values.
				checkedDays[(Integer)selectedDays.get(i)] = true;
			}
			dayAdapter.notifyDataSetChanged();
		} else {
			// With no stored selection every day starts checked.
			for(i=0;i<checkedDays.length;i++)
			{
				checkedDays[i] = true;
			}
			dayAdapter.notifyDataSetChanged();
			Log.d("test", "intDay==null");
		}
	}

}
