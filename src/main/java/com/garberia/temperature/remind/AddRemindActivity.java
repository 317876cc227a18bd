/*
 * Collects a new reminder's type, days and time and saves it through RemindDao. Each row opens its
 * own wheel panel via selectPanel. For repeating types the day row instead starts
 * ChooseAlarmDaysActivity, whose choice comes back through dayStore and is turned into day names
 * in onResume. DayTypeWatcher rewrites the day text whenever the type text changes. On confirm,
 * onClick maps the shown type label to a type number and stores the days and time.
 */
package com.garberia.temperature.remind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.TextWheelPicker;
import com.garberia.temperature.remind.wheel.TimeWheelPicker;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.RemindDao;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加提醒
 */
public class AddRemindActivity extends MyActivity implements OnClickListener {

	Context context;
	TimeWheelPicker timeWheel;
	TextView hintView;
	/**
	 * Weekday indices last read from dayStore; updateDays turns this list into the stored days
	 * string.
	 */
	List selectedDays;

	// ==============================================//
	//                  类型，天数，时间 
	private TextWheelPicker typeWheel;
	TextWheelPicker intervalWheel;
	/**
	 * Index 0 is the type row, 1 the day row and 2 the time row, matching the id arrays below;
	 * labelViews, rowViews and panels use the same indexing.
	 */
	TextView[] valueViews = new TextView[3];
	private TextView[] labelViews = new TextView[3];
	private View[] rowViews = new View[3];
	private List typeLabels = new ArrayList();
	List intervals = new ArrayList();
	private RemindDao remindDao;
	private Remind remind;
	private int[] valueIds = {R.id.type_value, R.id.day_value, R.id.time_value};
	private int[] rowIds = {R.id.type_row, R.id.day_row, R.id.time_row};
	private int[] panelIds = {R.id.panel_type, R.id.panel_day, R.id.panel_time};
	private int[] labelIds = {R.id.type_label, R.id.day_label, R.id.time_label};
	private View[] panels = new View[3];

	/**
	 * Indices 0 to 6 hold the names from the Sunday resource through the Saturday one, so a stored
	 * weekday number indexes this list directly; index 7 holds the everyday label.
	 */
	List dayNames = new ArrayList();
	/**
	 * -1 means no panel has been opened yet, so selectPanel has nothing to hide.
	 */
	int selectedIndex = -1;

	/**
	 * 点击每一项，弹出相应的滚轮菜单，并变换背景
	 * @param index
	 */
	private void selectPanel(int index) {
		// Closing the previous panel first keeps at most one open; moving from row 0 to row 2
		// hides panel 0, clears its highlight, then highlights row 2. Choosing the open row again
		// hides and reshows it.
		if (selectedIndex != -1) {
			panels[selectedIndex].setVisibility(View.GONE);
			rowViews[selectedIndex].setBackgroundColor(context.getResources()
					.getColor(R.color.transparent));
		}

		rowViews[index].setBackgroundColor(context.getResources().getColor(
				R.color.panel_color));
		panels[index].setVisibility(View.VISIBLE);
		selectedIndex = index;

	}

	private Boolean isNoRepeatType() {
		return valueViews[0].getText().toString().equals(
				context.getResources().getString(R.string.docandmysoft_alarm_interval));
	}

	/**
	 * The everyday label stores all seven indices; otherwise the list's toString, for example [1,
	 * 3, 5], loses its brackets and is stored as 1, 3, 5, which needs selectedDays to be non-null.
	 */
	private void updateDays() {
		if (valueViews[1].getText().toString().equals(
				context.getResources().getString(R.string.docandmysoft_alarm_everyday)))
		{
			remind.setDays("0,1,2,3,4,5,6");
		} else {
			String s = selectedDays.toString();
			String dayStr = s.substring(1, (s.length() - 1));
			Log.d("test", "dayStr::" + dayStr);
			remind.setDays(dayStr);
		}
		
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
        // These arrays must be filled before selectPanel or initContent touches them.
        for(int i=0; i<3; i++) {
        	valueViews[i] = (TextView)findViewById(valueIds[i]);
        	rowViews[i] = findViewById(rowIds[i]);
        	rowViews[i].setOnClickListener(this);
        	panels[i] = findViewById(panelIds[i]);
        	labelViews[i] = (TextView)findViewById(labelIds[i]);
        }
        hintView = (TextView)findViewById(R.id.day_hint);
		
	}

	@Override
	protected final void initData() {
		super.initData();
		context = this;
		
        typeLabels.add(context.getResources().getString(R.string.docandmysoft_alarm_once));
        typeLabels.add(context.getResources().getString(R.string.docandmysoft_alarm_multiple));
        
        intervals.add("10");
        intervals.add("30");
        intervals.add("60");
        
        remindDao = new RemindDaoImpl(context);
        remind = new Remind();
        
        dayNames.add(getString(R.string.dayname_sun));
        dayNames.add(getString(R.string.dayname_mon));
        dayNames.add(getString(R.string.dayname_tue));
        dayNames.add(getString(R.string.dayname_wed));
        dayNames.add(getString(R.string.dayname_thu));
        dayNames.add(getString(R.string.dayname_fri));
        dayNames.add(getString(R.string.dayname_sat));
        dayNames.add(getString(R.string.docandmysoft_alarm_everyday));
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.docandmysoft_title_add_alarm);

		ImageButton backButton = ActivityViews.showBackButton(this,
				R.drawable.btn_back_selector);
		ImageButton okButton = ActivityViews.showMenuButton(this,
				R.drawable.btn_ok_selector);

		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * The watcher is added only after the wheels exist, because it reads intervalWheel and
	 * timeWheel.
	 */
	@Override
	protected final void initContent() {
		super.initContent();
		timeWheel = new TimeWheelPicker(this, valueViews[2]);
        timeWheel.setPanelVisible(View.GONE);
        typeWheel = new TextWheelPicker(this, valueViews[0], typeLabels);
        intervalWheel = new TextWheelPicker(this, valueViews[1], intervals, (byte) 0);
        valueViews[0].addTextChangedListener(new DayTypeWatcher(this));
        
	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.menu_btn:
			
			// The type comes from the shown label: once gives 0, multiple gives 1, and any other
			// text gives 2, whose day text is stored as shown.
			if(context.getResources().getString(R.string.docandmysoft_alarm_once).equals(valueViews[0].getText().toString())){
				
				remind.setType(0);
				updateDays();
			}else if(context.getResources().getString(R.string.docandmysoft_alarm_multiple).equals(valueViews[0].getText().toString())){
				remind.setType(1);
				updateDays();
			}else{
				remind.setType(2);
				remind.setDays(valueViews[1].getText().toString());
			}
			
			remind.setDatetime(valueViews[2].getText().toString());
			remind.setStatus(1);
			remindDao.save(remind);
			
			finish();
			break;
		case R.id.day_row:
			selectPanel(1);
			// For repeating types the day panel just opened is hidden again and the weekday
			// chooser starts; the interval type keeps the panel and writes selectedDays to
			// dayStore.
			if (!isNoRepeatType()) {
				panels[1].setVisibility(View.GONE);
				Intent intent = new Intent(this,ChooseAlarmDaysActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zhongjian,R.anim.zhongjian2);
				break;
			} else {
				dayStore.setSelectedDays(selectedDays);
				break;
			}
			
		case R.id.time_row:
			selectPanel(2);
			break;
		case R.id.type_row:
			selectPanel(0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // initData sets context and the lists, initViews fills the view arrays, selectPanel(0)
        // needs both, and initContent builds the wheels on the filled value views.
        setContentView(R.layout.add_remind);
        
        initData();
        initViews();
        
        selectPanel(0);
        initContent();
        
		initTitleBar();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("test", "onResume::");
		selectedDays = dayStore.getSelectedDays();
		// The interval type shows the interval chosen on its wheel again, not weekday names.
		if (isNoRepeatType()) {
			valueViews[1].setText((CharSequence) intervals.get(intervalWheel.getSelectedIndex()));
			hintView.setVisibility(View.VISIBLE);
		} else {
			// Fewer than seven days become names joined by commas, e.g. [1, 3] gives the names at
			// indices 1 and 3; seven, an empty list or null show the everyday label.
			if (selectedDays != null
					&& selectedDays.size() > 0) {
				
				Log.d("test", "intDay::" + selectedDays.toString());
				hintView.setVisibility(View.GONE);
				if (selectedDays.size() < 7) {
					String dayText="";
					for (int i = 0; i < selectedDays.size(); i++) {
						dayText += dayNames.get((Integer) selectedDays.get(i));
						if(i!=selectedDays.size()-1){
							dayText += ",";
						}
					}
					valueViews[1].setText(dayText);
				} else {
					valueViews[1].setText(getString(R.string.docandmysoft_alarm_everyday));
				}
			} else {
				valueViews[1].setText(getString(R.string.docandmysoft_alarm_everyday));
				hintView.setVisibility(View.GONE);
			}
		}
	}

}
