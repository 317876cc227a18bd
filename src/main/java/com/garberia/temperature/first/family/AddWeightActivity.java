/*
 * Weight step of the add-family flow: a horizontal scale scrolls under a fixed pointer image and
 * weightText shows the value. The scroll view gets a WeightWheelTouchListener and the confirm
 * button a WeightNextClickListener. The scale is built on window focus, once sizes are measured,
 * while currentWeight is still 0. That pass sets 16.2, so later focus changes only redraw the
 * rounded weight.
 */
package com.garberia.temperature.first.family;

import android.os.Bundle;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.view.HorizontalCalibrationView;
import com.garberia.temperature.remind.wheel.DimensionUtil;
import com.garberia.util.ActivityStack;
import com.garberia.util.AppConfig;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.entity.Family;

public class AddWeightActivity extends MyActivity2
{
	LinearLayout scaleLayout;
	HorizontalScrollView scrollView;
	int step = 0;
	int scrollX;
	TextView weightText;
	private ImageView pointer;
	private Button confirmButton;
	Family family;
	private HorizontalCalibrationView calibrationView;
	private int pointerX;
	float currentWeight = 0.0F;
	private float widthPx = 0.0F;
	float pixelsPerKg = 0.0F;
	int addMode;

	@Override
	protected final void findViews()
	{
		this.scaleLayout = ((LinearLayout) findViewById(2131492959));
		this.scrollView = ((HorizontalScrollView) findViewById(2131492958));
		this.weightText = ((TextView) findViewById(2131492961));
		this.pointer = ((ImageView) findViewById(2131492963));
		this.confirmButton = ((Button) findViewById(2131492964));
	}

	@Override
	protected final void initData()
	{
		this.family = session.getFamily();
		ActivityStack.getInstance();
		ActivityStack.add(this);
		this.addMode = getIntent().getIntExtra("add", 0);
	}

	@Override
	protected final void setupViews()
	{
		this.scrollView.setOnTouchListener(new WeightWheelTouchListener(this));
		this.confirmButton.setOnClickListener(new WeightNextClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_weight_controler);
		initData();
		findViews();
		setupViews();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (this.currentWeight != 0.0F)
		{
			this.weightText.setText(Float.toString(AppConfig.roundTo(this.currentWeight, 10)));
		}
		else
		{
			int[] location = new int[2];
			this.pointer.getLocationOnScreen(location);
			this.pointerX = (location[0] + this.pointer.getMeasuredWidth() / 2);
			this.widthPx = this.scaleLayout.getMeasuredWidth();
			// The scale covers 1000 steps of 0.1, so a 10000 px wide scale gives 10 px per step.
			this.pixelsPerKg = (this.widthPx / 1000.0F);
			// Widened by the gap from the pointer's centre to the screen's right edge, plus one
			// pixel, so the scale's end can still scroll to the pointer.
			int blank = (int) (this.widthPx + (DimensionUtil.getScreenWidth(this) - this.pointerX));
			this.scaleLayout.getLayoutParams().width = (blank + 1);
			this.scaleLayout.removeAllViews();
			this.calibrationView = new HorizontalCalibrationView(this,
					DimensionUtil.getScreenWidth(this) - this.pointerX);
			this.scaleLayout.addView(this.calibrationView);
			this.currentWeight = 16.2F;
			this.weightText.setText("16.2");
			// Puts 16.2 under the pointer: at 10 px per step, 162 steps is an x of 1620 px.
			this.scrollView.scrollTo((int) (this.pixelsPerKg * 162.0F),
					this.scaleLayout.getMeasuredHeight());
		}
	}
}
