/*
 * Height step of the add-family flow: a vertical ScrollView moves a scale under a fixed pointer
 * image, with a HeightWheelTouchListener on the scroll view and a HeightNextClickListener on the
 * confirm button. Sizes exist only after layout, so the first window focus measures the scale and
 * rebuilds it as a VerticalCalibrationView. That pass then shows the default 1.03, scrolls it
 * under the pointer and sets initialized so it runs once. Later focus changes only redraw the two
 * value texts from heightParts.
 */
package com.garberia.temperature.first.family;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.view.VerticalCalibrationView;
import com.garberia.temperature.remind.wheel.DimensionUtil;
import com.garberia.util.ActivityStack;
import com.garberia.util.AppConfig;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.entity.Family;

import java.lang.reflect.Field;

public class AddHeightActivity extends MyActivity2
{
  private ImageView pointer;
  private Button confirmButton;
  private VerticalCalibrationView calibrationView;
  LinearLayout scaleLayout;
  ScrollView scrollView;
  int step = 0;
  Family family;
  int addMode;
  int scrollY;
  float currentHeight = 0.0F;
  private float viewHeight;
  float pixelsPerCm;
  TextView integerText;
  TextView decimalText;
  int initialized = 0;
  String[] heightParts = new String[2];
  int defaultHeight = 103;

  static void markInitialized(AddHeightActivity activity)
  {
    activity.initialized = 1;
  }

  /**
   * Called by HeightWheelHandler after each snap. The scale has no spring effect: the snap's
   * smoothScrollTo is its only movement, so there is nothing more to update here.
   */
  void updateSpring()
  {
  }

  @Override
  protected final void findViews()
  {
    this.confirmButton = ((Button)findViewById(R.id.btnConfirm));
    this.integerText = ((TextView)findViewById(R.id.txIntegerPart));
    this.decimalText = ((TextView)findViewById(R.id.txDecimalPart));
    this.pointer = ((ImageView)findViewById(R.id.imgPointer));
    this.scaleLayout = ((LinearLayout)findViewById(R.id.llScaleWheel));
    this.scrollView = ((ScrollView)findViewById(R.id.scrollWheel));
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
    this.scrollView.setOnTouchListener(new HeightWheelTouchListener(this));
    this.confirmButton.setOnClickListener(new HeightNextClickListener(this));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.family_height_controler);
    initData();
    findViews();
    setupViews();
    initViews();
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    if (this.initialized == 0)
    {
      // Stays 0 if the reflective lookup below fails, and the pointer position is then measured
      // from the screen top.
      int statusBarHeight = 0;
      try
      {
        // Status bar height read from the internal dimension resources.
        Class c = Class.forName("com.android.internal.R$dimen");
        Object o = c.newInstance();
        Field field = c.getField("status_bar_height");
        int x = Integer.parseInt(field.get(o).toString());
        statusBarHeight = getResources().getDimensionPixelSize(x);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      int[] location = new int[2];
      this.pointer.getLocationOnScreen(location);
      this.viewHeight = this.scaleLayout.getMeasuredHeight();
      // The scale covers 400 units, so a 4000 px tall scale gives 10 px per unit.
      this.pixelsPerCm = (this.viewHeight / 400.0F);
      // Distance from the pointer's centre to the screen bottom; the scale is lengthened by it,
      // plus one pixel, so its far end can still scroll up to the pointer.
      float blank = DimensionUtil.getScreenHeight(this) - (location[1] + this.pointer.getMeasuredHeight() / 2);
      // Pointer centre below the content top, in scale units: at 10 px per unit, a centre at 600
      // px with a 100 px status bar gives 50.
      this.currentHeight = ((location[1] + this.pointer.getMeasuredHeight() / 2 - statusBarHeight) / this.pixelsPerCm);
      this.scaleLayout.getLayoutParams().height = ((int)(this.scaleLayout.getMeasuredHeight() + blank) + 1);
      this.calibrationView = new VerticalCalibrationView(this, blank);
      this.scaleLayout.removeAllViews();
      this.scaleLayout.addView(this.calibrationView);
      this.heightParts = Float.toString(AppConfig.roundTo(1.03F, 100)).split("\\.");
      // The default 103 is split into the texts "1" and "03" so it reads 1.03.
      this.integerText.setText(Integer.toString(103).substring(0, 1));
      this.decimalText.setText(Integer.toString(103).substring(1, 3));
      // Scroll distance that puts 103 under the pointer: with currentHeight 50 and 10 px per unit,
      // 400 − 50 − 103 = 247 units, or 2470 px.
      int height = 400 - (int)this.currentHeight - 103;
      this.scrollView.scrollTo(this.scaleLayout.getMeasuredWidth(), (int)(height * this.pixelsPerCm));
      this.initialized = 1;
    }
    else
    {
      this.integerText.setText(this.heightParts[0]);
      // A single decimal digit is padded, so "1.5" shows as 1 and 50.
      if (this.heightParts[1].length() == 1)
        this.decimalText.setText(this.heightParts[1] + "0");
      else
        this.decimalText.setText(this.heightParts[1]);
    }
  }
}
