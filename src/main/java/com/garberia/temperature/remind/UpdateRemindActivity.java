/*
 * Edits an existing reminder on the add screen's layout with the same three-row flow, then writes
 * it back with RemindDao.update. initData loads the reminder named by the REMIND_ID extra. For
 * types other than 2 it seeds dayStore with the weekday indices, so onResume and
 * ChooseAlarmDaysActivity start from the saved days. initContent puts the stored type, days and
 * time into the rows and wheels. On confirm the shown label maps back to a type number.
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
import com.garberia.util.service.AlarmScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新提醒
 */
public class UpdateRemindActivity extends MyActivity implements OnClickListener {

	TimeWheelPicker timeWheel;
	TextView hintView;
	private Context context;
	/**
	 * Parsed from the stored days in initData, replaced from dayStore on each onResume, and
	 * written back by updateDays.
	 */
	List selectedDays;
	private Remind remind;
	private RemindDao remindDao;
    private TextWheelPicker typeWheel,intervalWheel;
    TextView[] valueViews = new TextView[3];
	private TextView[] labelViews = new TextView[3];
	private View[] rowViews = new View[3];
	private List typeLabels = new ArrayList();
	
	private int[] valueIds = {R.id.type_value, R.id.day_value, R.id.time_value};
    private int[] rowIds = {R.id.type_row, R.id.day_row, R.id.time_row};
    private int[] panelIds = {R.id.panel_type, R.id.panel_day, R.id.panel_time};
    private int[] labelIds = {R.id.type_label, R.id.day_label, R.id.time_label};
    private View[] panels = new View[3];
	
	List dayNames = new ArrayList();
	int selectedIndex = -1;
	
	/**
	 * Hides the open panel and clears its highlight before highlighting the chosen row; choosing
	 * the open row again leaves it visible.
	 */
	private void selectPanel(int index) {
        if (selectedIndex != -1) {
            panels[selectedIndex].setVisibility(View.GONE);
            rowViews[selectedIndex].setBackgroundColor(
            		context.getResources().getColor(R.color.transparent));
        }

        rowViews[index].setBackgroundColor(
        		context.getResources().getColor(R.color.panel_color));
        panels[index].setVisibility(View.VISIBLE);
        selectedIndex = index;
        
    }
	
	private Boolean isNoRepeatType(){
		return valueViews[0].getText().toString().equals(
				context.getResources().getString(R.string.docandmysoft_alarm_interval));
	}
	
	/**
	 * The everyday label stores 0 to 6; otherwise selectedDays.toString(), for example [2, 4],
	 * loses its brackets and is stored as 2, 4.
	 */
	private void updateDays(){
		if (valueViews[1].getText().toString().equals(getString(R.string.docandmysoft_alarm_everyday))) {
			remind.setDays("0,1,2,3,4,5,6");
		} else {
			String s = selectedDays.toString();
			String dayStr = s.substring(1, (s.length()-1));
			Log.d("test", "dayStr::"+dayStr);
			remind.setDays(dayStr);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
		for(int i=0; i<3; i++){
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
		
        remindDao = new RemindDaoImpl(context);
        
        // 0 is the default for an absent extra and counts as no reminder, so nothing is loaded.
        int remindId = getIntent().getIntExtra("REMIND_ID", 0);
        if(remindId!=0){
        	remind = remindDao.findById(remindId);
        	// Type 2 stores the day row text as shown rather than weekday indices, so only other
        	// types are parsed here.
        	if(remind.getType()!=2){
        		Log.d("test", "remind::"+remind.toString());
        		selectedDays = AlarmScheduler.parseIntList(remind.getDays().split(","));
        		Log.d("test", "intDay::"+selectedDays.toString());
        		dayStore.setSelectedDays(selectedDays);
        	}
        }
		
        typeLabels.add(context.getResources().getString(R.string.docandmysoft_alarm_once));
        typeLabels.add(context.getResources().getString(R.string.docandmysoft_alarm_multiple));
        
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
		ActivityViews.setTitle(this,R.string.docandmysoft_title_add_alarm);
		
		ImageButton backButton = ActivityViews.showBackButton(this,R.drawable.btn_back_selector);
		ImageButton okButton = ActivityViews.showMenuButton(this, R.drawable.btn_ok_selector);
		
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	protected final void initContent() {
		super.initContent();
		timeWheel = new TimeWheelPicker(this,valueViews[2]);
        timeWheel.setPanelVisible(View.GONE);
        typeWheel = new TextWheelPicker(this,valueViews[0], typeLabels);
        
        // Registered before the type text is set, so the setText below reaches the watcher.
        valueViews[0].addTextChangedListener(new UpdateRemindDaysWatcher(this));
        
        // The stored type indexes typeLabels and the type wheel directly, 0 for once and 1 for
        // multiple.
        valueViews[0].setText(((String)typeLabels.get(remind.getType())));
        typeWheel.setSelectedIndex(remind.getType());
        // Raw stored days for now; onResume, which follows onCreate, replaces them with day names
        // for weekday types.
        valueViews[1].setText(remind.getDays());
        String time = remind.getDatetime();
        if (isNoRepeatType()) {
        	// The stored interval text picks the wheel position: 10 gives index 0, 30 index 1 and
        	// any other value index 2.
        	if("10".equals(remind.getDays())){
        		intervalWheel.setSelectedIndex(0);
        	}else if("30".equals(remind.getDays())){
        		intervalWheel.setSelectedIndex(1);
        	}else{
        		intervalWheel.setSelectedIndex(2);
        	}
        	
        	timeWheel.setTime(time);
		}else {
			timeWheel.setTime(time);
		}
        
        valueViews[2].setText(remind.getDatetime());
        
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.menu_btn:
			// Same mapping as when adding: once gives 0, multiple 1, anything else 2 with the day
			// text kept as shown; status is set to 1 on every update.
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
			remindDao.update(remind);
			
			finish();
			break;
		case R.id.day_row:
			selectPanel(1);
			// Weekday types close the inline day panel and open the chooser; the interval type
			// keeps it and writes selectedDays to dayStore.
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
        setContentView(R.layout.add_remind);
        
        initData();
        initViews();
        // selectPanel and initContent rely on context, the loaded reminder and the view arrays set
        // up by the two calls above.
        selectPanel(0);
        initContent();
		initTitleBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		selectedDays = dayStore.getSelectedDays();
		// The interval type shows the stored days value rather than any wheel choice.
		if (isNoRepeatType()) {
			valueViews[1].setText(remind.getDays());
			hintView.setVisibility(View.VISIBLE);
		} else {
			if (selectedDays != null
					&& selectedDays.size() > 0) {
				
				hintView.setVisibility(View.GONE);
				// Fewer than seven indices become names joined by commas, e.g. [0, 6] gives the
				// names at indices 0 and 6; seven, none or null show the everyday label.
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
