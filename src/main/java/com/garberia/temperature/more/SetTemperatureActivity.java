/*
 * Lets the user pick and save a normal body temperature with a wheel picker in the stored unit.
 * onCreate calls initData, initContent and initViews in that order. initData reads the unit and
 * fills the option lists, which initContent needs to build the TextWheelPicker. initViews then
 * adds the close and save buttons. The picker is given valueView, whose text
 * SetTemperatureSaveListener stores.
 */
package com.garberia.temperature.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.TextWheelPicker;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SetTemperatureActivity extends MyActivity{

	private View wheelView;
	/**
	 * Package-private because SetTemperatureSaveListener reads its text.
	 */
	TextView valueView;
	private List celsiusIntegers = new ArrayList();
	private List celsiusDecimals = new ArrayList();
	private List fahrenheitDecimals = new ArrayList();
	private List fahrenheitTail = new ArrayList();
	private List fahrenheitIntegers = new ArrayList();
	private TextWheelPicker wheelPicker ;
	private String unit;
	
	@Override
	protected final void initContent() {
		wheelView = findViewById(R.id.remind_bottom_picker);
		valueView = (TextView) findViewById(R.id.txt_hour);
		// Units are matched exactly; for any other string neither branch runs, wheelPicker stays
		// null and valueView keeps its layout text.
		if (unit.equals("°F")) {
			DecimalFormat decimalFormat=new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));//华氏 英文样式	有一位小数点		
			// The stored value must parse as a double, or Double.parseDouble throws
			// NumberFormatException.
			double d = Double.parseDouble(DisplayUtil.getNormalTemperature(context));
			// Pattern ".0" with US symbols gives one decimal and a dot separator, so 98.6 shows as
			// "98.6" and 100 as "100.0".
			valueView.setText(decimalFormat.format(d));
			// The Fahrenheit picker gets integers 95 to 109, decimals 0 to 9 and a third list 0 to
			// 4, joined by ".".
			wheelPicker = new TextWheelPicker(this,wheelView,valueView,fahrenheitIntegers,fahrenheitDecimals,fahrenheitTail,".",new int[]{95, 0});
		}else if(unit.equals("℃")){
			DecimalFormat decimalFormat=new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));//摄氏度 有两位小数点
			double d = Double.parseDouble(DisplayUtil.getNormalTemperature(context));
			// Pattern ".00" gives two decimals, so 37 shows as "37.00".
			valueView.setText(decimalFormat.format(d));
			// Celsius passes null for the third list and {35, 0}, whose 35 equals the first
			// Celsius integer.
			wheelPicker = new TextWheelPicker(this,wheelView,valueView,celsiusIntegers,celsiusDecimals,null,".",new int[]{35, 0});
		}
	}

	
	@Override
	protected final void initData() {
		// The unit must be read before initContent, which compares it with "°F" and "℃".
		unit = DisplayUtil.getTemperatureUnit(this);
		for (int i = 35; i <= 42; i++) {	//摄氏度
			celsiusIntegers.add(""+i);
		}
		// Single digits get a leading zero, so every Celsius decimal has two characters, from "00"
		// to "99", matching the two-decimal display.
		for (int i = 0; i <= 9; i++) {
			celsiusDecimals.add("0"+i);
		}
		for (int i = 10; i <= 99; i++) {
			celsiusDecimals.add(""+i);
		}
		
		for (int i = 95; i <= 109; i++) {	//华氏
			fahrenheitIntegers.add(""+i);
		}
		// Fahrenheit decimals are single digits with no padding.
		for (int i = 0; i <= 9; i++) {
			fahrenheitDecimals.add(""+i);
		}
		for (int i = 0; i <= 4; i++) {
			fahrenheitTail.add(""+i);
		}
	}

	@Override
	protected final void initViews() {
		ActivityViews.setTitle(this, R.string.activity_more_settings_normal_temperature_title);
		Button bt_close = ActivityViews.showPrimaryButton(this);
		Button bt_save = ActivityViews.showSecondaryButton(this);
		bt_close.setBackgroundDrawable(getResources().getDrawable(R.drawable.more_bottom_backround));
		bt_save.setBackgroundDrawable(getResources().getDrawable(R.drawable.more_bottom_backround));
		bt_close.setText(R.string.setweight_muiti_parameters_close);
		bt_save.setText(R.string.setweight_muiti_parameters_save);
		//点击取消对话框
		bt_close.setOnClickListener(new SetTemperatureCloseListener(this));
		//点击保存对话框
		bt_save.setOnClickListener(new SetTemperatureSaveListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_settemperature);
		initData();
		initContent();
		initViews();
	}
}
