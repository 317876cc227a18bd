/*
 * Draws a fine horizontal ruler from leftMargin to the right edge. It has 1000 short ticks, with
 * every fifth doubled in length and every tenth four times as long in the highlight colour, and
 * the numbers 1 to 99 beneath the longest ticks. Sizes are scaled once from the activity's display
 * width, and onDraw rebuilds the paint afterward for the next frame.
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

public class HorizontalCalibrationView extends View
{
  private float textSize = 30.0F;

  private boolean scaled = false;
  private float scale;
  private Paint paint;
  private float labelHalfWidth = 10.0F;

  private float tickHeight = 25.0F;

  private float labelY = 30.0F;

  Rect textBounds = new Rect();

  private float leftMargin = 0.0F;
  private Activity activity;
  private String baseColor;
  private String highlightColor;
  private String textColor;

  /**
   * paramFloat is the left margin in pixels where the first tick sits. The colours are strings
   * that onDraw passes to Color.parseColor.
   */
  public HorizontalCalibrationView(Activity paramActivity, float paramFloat)
  {
    super(paramActivity.getApplicationContext());
    this.activity = paramActivity;
    Context localContext = paramActivity.getApplicationContext();
    this.baseColor = localContext.getString(2131165234);
    this.highlightColor = localContext.getString(2131165235);
    this.textColor = localContext.getString(2131165216);
    this.leftMargin = paramFloat;
    initPaint();
  }

  public HorizontalCalibrationView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);

    initContext(paramContext);
    initPaint();
  }

  public HorizontalCalibrationView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);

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
    this.highlightColor = paramContext.getString(2131165235);
    this.textColor = paramContext.getString(2131165216);
  }

  /**
   * Field initialisers run before the constructor body, so the first call scales their values, and
   * scaled stops later calls from onDraw scaling again. For example, a 720 px display gives scale
   * 1.5, textSize 45, tickHeight 37.5 and labelY 45.
   */
  private void initPaint()
  {
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    int i = localDisplayMetrics.widthPixels;
    // sizes are given for a 480 px wide screen
    if (!this.scaled)
    {
      this.scaled = true;
      this.scale = (i / 480.0F);
      this.textSize *= this.scale;
      this.labelHalfWidth *= this.scale;
      this.labelY *= this.scale;
      this.tickHeight *= this.scale;
    }
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setTextAlign(Paint.Align.LEFT);
    this.paint.setTextSize(this.textSize);
    this.paint.setColor(-16777216);
    this.paint.setStyle(Paint.Style.FILL);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    // f2 is the ruler length, which each loop divides evenly. With width 1080 and margin 80, short
    // ticks are 1 px apart, medium ones 5 px and long ones 10 px.
    float f1 = getWidth();
    float f2 = f1 - this.leftMargin;
    paramCanvas.drawColor(0xFFF3F3F3);
    this.paint.setStrokeWidth(5.0F);
    this.paint.setColor(Color.parseColor(this.baseColor));
    // The loop bounds 1001, 201 and 101 include both ends, so the ruler starts and ends on a tick.
    // Longer ticks are drawn after shorter ones and cover them at shared positions.
    for (int i = 0; i < 1001; i++)
      paramCanvas.drawLine(this.leftMargin + f2 / 1000.0F * i, 0.0F, this.leftMargin + f2 / 1000.0F * i, this.tickHeight, this.paint);
    for (int j = 0; j < 201; j++)
      paramCanvas.drawLine(this.leftMargin + f2 / 200.0F * j, 0.0F, this.leftMargin + f2 / 200.0F * j, 2.0F * this.tickHeight, this.paint);
    this.paint.setColor(Color.parseColor(this.highlightColor));
    for (int k = 0; k < 101; k++)
      paramCanvas.drawLine(this.leftMargin + f2 / 100.0F * k, 0.0F, this.leftMargin + f2 / 100.0F * k, 4.0F * this.tickHeight, this.paint);
    this.paint.setColor(Color.parseColor(this.textColor));
    // Only labels 1 to 99 are drawn, none at either end. Each label is shifted left by
    // labelHalfWidth rather than by its measured width, with its baseline labelY below the long
    // ticks.
    for (int n = 1; n < 100; n++)
      paramCanvas.drawText(Integer.toString(n), this.leftMargin + f2 / 100.0F * n - this.labelHalfWidth, 4.0F * this.tickHeight + this.labelY, this.paint);
    // Rebuilds the paint so the colour and stroke changes above do not carry into the next frame.
    initPaint();
    super.onDraw(paramCanvas);
  }
}
