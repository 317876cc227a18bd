/*
 * Draws a horizontal ruler of year, month or day labels, chosen by the mode string "1", "2" or
 * "3". onMeasure makes the view one screen width plus a third of a screen for each extra entry.
 * onDraw spreads count ticks across that width starting half a screen in, so neighbouring entries
 * are a third of a screen apart. The entry at selectedIndex is drawn in the highlight colours and
 * the others in baseColor. Sizes are scaled once from the activity's display width.
 */
package com.garberia.temperature.first.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garberia.temperature.record.RecordMainActivity;
import com.garberia.util.resource.ResourceReader;

import java.util.Calendar;

public class DateCalibrationView extends View
{
  private float textSize;
  private boolean scaled;
  private float scale;
  private Paint paint;
  private float labelHalfWidth;
  private float tickLength;
  private float labelOffset;
  Rect textBounds;
  /**
   * Number of ticks. Modes "1" and "2" overwrite it in onDraw, and mode "3" keeps the constructor
   * value. The layout constructors leave it 0, so mode "3" then draws no ticks or labels.
   */
  private int count;
  private int screenWidth;
  /**
   * Zero-based entry drawn in highlight colours; the layout constructors leave it 0.
   */
  private int selectedIndex;
  private String mode;
  private String baseColor;
  private String textHighlightColor;
  private String tickHighlightColor;
  private Activity activity;
  private int textWidth;

  /**
   * paramString is the mode, paramInt1 the day count used only by mode "3", and paramInt2 the
   * highlighted index. The colour strings are later passed to Color.parseColor, which throws on
   * text it cannot parse.
   */
  public DateCalibrationView(Activity paramActivity, String paramString, int paramInt1, int paramInt2)
  {
    super(paramActivity.getApplicationContext());
    this.textSize = 30.0F;
    this.scaled = false;
    this.labelHalfWidth = 10.0F;
    this.tickLength = 25.0F;
    this.labelOffset = 5.0F;
    this.textBounds = new Rect();
    this.count = 0;
    this.screenWidth = 0;
    this.selectedIndex = 0;
    this.activity = paramActivity;
    Context localContext = paramActivity.getApplicationContext();
    this.baseColor = localContext.getString(2131165234);
    this.textHighlightColor = localContext.getString(2131165216);
    this.tickHighlightColor = localContext.getString(2131165208);
    this.mode = paramString;
    this.count = paramInt1;
    this.selectedIndex = paramInt2;
    initPaint();
  }

  public DateCalibrationView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.textSize = 30.0F;
    this.scaled = false;
    this.labelHalfWidth = 10.0F;
    this.tickLength = 25.0F;
    this.labelOffset = 5.0F;
    this.textBounds = new Rect();
    this.count = 0;
    this.screenWidth = 0;
    this.selectedIndex = 0;
    initContext(paramContext);
    initPaint();
  }

  public DateCalibrationView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.textSize = 30.0F;
    this.scaled = false;
    this.labelHalfWidth = 10.0F;
    this.tickLength = 25.0F;
    this.labelOffset = 5.0F;
    this.textBounds = new Rect();
    this.count = 0;
    this.screenWidth = 0;
    this.selectedIndex = 0;
    initContext(paramContext);
    initPaint();
  }

  /** For the layout constructors: the activity is the view's context, the colours are the first constructor's. */
  private void initContext(Context paramContext)
  {
    // The cast requires a view inflated with an Activity context; any other context throws
    // ClassCastException.
    this.activity = (Activity) paramContext;
    this.baseColor = paramContext.getString(2131165234);
    this.textHighlightColor = paramContext.getString(2131165216);
    this.tickHighlightColor = paramContext.getString(2131165208);
  }

  /**
   * Reads the display width on every call but scales sizes only on the first call, guarded by
   * scaled, so calling it again from onDraw does not compound the factor. For example, a 720 px
   * screen gives scale 1.5, text 45, tick 37.5 and label offset 7.5.
   */
  private void initPaint()
  {
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    this.screenWidth = localDisplayMetrics.widthPixels;
    // sizes are given for a 480 px wide screen
    if (!this.scaled)
    {
      this.scaled = true;
      this.scale = (this.screenWidth / 480.0F);
      this.textSize *= this.scale;
      this.labelHalfWidth *= this.scale;
      this.labelOffset *= this.scale;
      this.tickLength *= this.scale;
    }
    // A fresh Paint on each call drops the stroke width and colour that onDraw set.
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setTextAlign(Paint.Align.LEFT);
    this.paint.setTextSize(this.textSize);
    this.paint.setColor(-16777216);
    this.paint.setStyle(Paint.Style.FILL);
  }

  /**
   * Draws count vertical ticks of tickLength rising to baseline y paramFloat2. Tick i sits at
   * screenWidth/2 + (viewWidth - screenWidth)/(count - 1) * i. For example, screenWidth 480 and 12
   * months give width 2240 from onMeasure, a spacing of 1760 / 11 = 160, and ticks at 240, 400 and
   * so on up to 2000, half a screen from the right edge.
   */
  private void drawTicks(Canvas paramCanvas, float paramFloat1, float paramFloat2)
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.count)
        return;
      if (i != this.selectedIndex)
        paramCanvas.drawLine(this.screenWidth / 2 + (paramFloat1 - this.screenWidth) / (this.count - 1) * i, paramFloat2 - this.tickLength, this.screenWidth / 2 + (paramFloat1 - this.screenWidth) / (this.count - 1) * i, paramFloat2, this.paint);
      else
      {
        // Only the selected tick switches colour, and baseColor is restored so the ticks after it
        // and the labels draw normally.
        this.paint.setColor(Color.parseColor(this.tickHighlightColor));
        paramCanvas.drawLine(this.screenWidth / 2 + (paramFloat1 - this.screenWidth) / (this.count - 1) * i, paramFloat2 - this.tickLength, this.screenWidth / 2 + (paramFloat1 - this.screenWidth) / (this.count - 1) * i, paramFloat2, this.paint);
        this.paint.setColor(Color.parseColor(this.baseColor));
      }
    }
  }

  /**
   * Centres the string on tick paramInt by measuring its bounds and shifting left by half its
   * width, halved as an int. The baseline sits labelOffset above the tick tops. The selected index
   * uses textHighlightColor, and baseColor is restored afterward.
   */
  private void drawLabel(Canvas paramCanvas, float paramFloat1, float paramFloat2, String paramString, int paramInt)
  {
    this.paint.getTextBounds(paramString, 0, paramString.length(), this.textBounds);
    this.textWidth = (this.textBounds.right - this.textBounds.left);
    if (paramInt != this.selectedIndex)
    {
      int j = this.screenWidth;
      paramCanvas.drawText(paramString, (paramFloat1 - this.screenWidth) / (this.count - 1) * paramInt - this.textWidth / 2 + j / 2, paramFloat2 - this.tickLength - this.labelOffset, this.paint);
      return;
    }
    this.paint.setColor(Color.parseColor(this.textHighlightColor));
    int i = this.screenWidth;
    paramCanvas.drawText(paramString, (paramFloat1 - this.screenWidth) / (this.count - 1) * paramInt - this.textWidth / 2 + i / 2, paramFloat2 - this.tickLength - this.labelOffset, this.paint);
    this.paint.setColor(Color.parseColor(this.baseColor));
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    // The axis line and the tick bottoms sit on the view's bottom edge, y equal to the height, so
    // half of the 7 px line falls outside the view.
    float f1 = getHeight();
    float f2 = getWidth();
    paramCanvas.drawColor(0xFFF3F3F3);
    this.paint.setStrokeWidth(7.0F);
    this.paint.setColor(Color.parseColor(this.baseColor));
    paramCanvas.drawLine(0.0F, f1, f2, f1, this.paint);
    // years from 1937 up to the current one
    if ("1".equals(this.mode))
    {
      // The count includes the current year, with 1937 at index 0.
      this.count = (Calendar.getInstance().get(1) - 1936);
      drawTicks(paramCanvas, f2, f1);
      for (int i = 0; i < this.count; i++)
        drawLabel(paramCanvas, f2, f1, Integer.toString(i + 1937), i);
    }
    // months
    if ("2".equals(this.mode))
    {
      this.count = 12;
      drawTicks(paramCanvas, f2, f1);
      for (int k = 0; k < this.count; k++)
        if (ResourceReader.readIntResource(this.activity.getApplicationContext()) == 0)
        {
          drawLabel(paramCanvas, f2, f1, Integer.toString(k + 1) + this.activity.getString(2131296441), k);
        }
        else
        {
          drawLabel(paramCanvas, f2, f1, RecordMainActivity.monthName(k + 1), k);
        }
    }
    // days of the month
    if ("3".equals(this.mode))
    {
      drawTicks(paramCanvas, f2, f1);
      for (int j = 0; j < this.count; j++)
        drawLabel(paramCanvas, f2, f1, Integer.toString(j + 1), j);
    }
    // Rebuilds the paint for the next frame with its stroke width and colour reset; the scale is
    // not applied again.
    initPaint();
    super.onDraw(paramCanvas);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // Ignores the width spec and sets the width to screenWidth plus (entries - 1) thirds of
    // screenWidth, passing the height spec through unchanged. screenWidth / 3 is integer division,
    // so 1000 px gives steps of 333. Mode "1" computes the year count from the calendar rather
    // than reading count, and any other mode string keeps the raw width spec.
    int i = paramInt1;
    if ("1".equals(this.mode))
      i = (int)(this.screenWidth + (float)(Calendar.getInstance().get(1) - 1936 - 1) * (this.screenWidth / 3));
    int j = i;
    if ("2".equals(this.mode))
      j = (int)(11.0F * (this.screenWidth / 3) + this.screenWidth);
    int k = j;
    if ("3".equals(this.mode))
      k = (int)(this.screenWidth + (float)(this.count - 1) * (this.screenWidth / 3));
    setMeasuredDimension(k, paramInt2);
  }
}
