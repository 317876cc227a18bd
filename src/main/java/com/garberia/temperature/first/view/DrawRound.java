/*
 * Draws a round temperature display. It paints a filled circle in a caller-chosen colour, three
 * translucent sine-wave layers, the reading split into integer, point, fraction and unit texts,
 * and an outlined ring. update stores the texts, wave phase and fill colour and calls invalidate,
 * and onDraw lays everything out around the view centre from those fields. Size fields start as
 * fixed numbers converted through DimensionUtil in the constructor. The shared paint is rebuilt by
 * initPaint after each draw, so every frame starts from the same settings.
 */
package com.garberia.temperature.first.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.garberia.temperature.remind.wheel.DimensionUtil;
import com.garberia.util.DisplayUtil;

public class DrawRound extends View
{
  private Context context;
  private Paint paint;
  private float circleRadius;
  private int bigTextSize;
  private int smallTextSize;
  private int unitTextSize;
  private float outerRadius;
  private float numberX;
  private float unitOffset;
  private float gapX;
  private float waveOffsetY;
  private float integerBaselineY;
  private float decimalBaselineY;
  private float fractionBaselineY;
  private float unitBaselineY;
  /**
   * Radian offset added to every wave sample. update sets it, so passing a different value on each
   * call shifts the waves sideways.
   */
  private double phase;
  /**
   * Colour resource for the filled circle, resolved with getResources().getColor on each draw.
   */
  private int colorResId;
  private float waveStartX;
  private double wave1Y;
  private double wave2Y;
  private double wave3Y;
  private float viewWidth;
  private float viewHeight;
  /**
   * Wave heights in raw pixels; unlike the other sizes, they are not converted in the constructor.
   */
  private int amplitude1;
  private int amplitude2;
  private int amplitude3;
  /**
   * onDraw pads integerText to two digits and may replace integerText and fractionText with
   * dashes, and those changes persist in the fields.
   */
  private String integerText;
  private String decimalText;
  private String fractionText;
  private String unitText;

  public DrawRound(Context paramContext)
  {
    super(paramContext);
    this.bigTextSize = 40;
    this.smallTextSize = 30;
    this.unitTextSize = 20;
    this.outerRadius = 115.0F;
    this.circleRadius = 105.0F;
    this.numberX = 50.0F;
    this.unitOffset = 35.0F;
    this.gapX = 12.0F;
    this.waveOffsetY = 25.0F;
    this.integerBaselineY = 3.0F;
    this.decimalBaselineY = 8.0F;
    this.fractionBaselineY = 2.0F;
    this.unitBaselineY = -20.0F;
    this.phase = 0.0D;
    this.waveStartX = 0.0F;
    this.wave1Y = 0.0D;
    this.wave2Y = 0.0D;
    this.wave3Y = 0.0D;
    this.amplitude1 = 10;
    this.amplitude2 = 15;
    this.amplitude3 = 15;
    this.integerText = "0";
    this.decimalText = ".";
    this.fractionText = "0";
    this.unitText = "℃";
    this.context = paramContext;
    // Each size goes through DimensionUtil once here. The size literals in update and onDraw go
    // through toPixelSize at the point of use instead, so the stored sizes stay converted values.
    this.outerRadius = DimensionUtil.toPixels(this.context, this.outerRadius);
    this.circleRadius = DimensionUtil.toPixels(this.context, this.circleRadius);
    this.bigTextSize = DimensionUtil.toPixelSize(this.context, this.bigTextSize);
    this.smallTextSize = DimensionUtil.toPixelSize(this.context, this.smallTextSize);
    this.unitTextSize = DimensionUtil.toPixelSize(this.context, this.unitTextSize);
    this.numberX = DimensionUtil.toPixels(this.context, this.numberX);
    this.unitOffset = DimensionUtil.toPixels(this.context, this.unitOffset);
    this.gapX = DimensionUtil.toPixels(this.context, this.gapX);
    this.waveOffsetY = DimensionUtil.toPixels(this.context, this.waveOffsetY);
    this.integerBaselineY = DimensionUtil.toPixels(this.context, this.integerBaselineY);
    this.decimalBaselineY = DimensionUtil.toPixels(this.context, this.decimalBaselineY);
    this.fractionBaselineY = DimensionUtil.toPixels(this.context, this.fractionBaselineY);
    this.unitBaselineY = DimensionUtil.toPixels(this.context, this.unitBaselineY);
    this.colorResId = 2131165187;
    initPaint();
  }

  /**
   * Width at the paint's current text size, truncated to an int.
   */
  private int measureTextWidth(String paramString)
  {
    return (int)this.paint.measureText(paramString);
  }

  /**
   * Resets the paint to black, opaque, left-aligned fill at the big text size. It runs at
   * construction and after each draw to undo the alpha, path effect, stroke style, colour and
   * sizes that onDraw leaves behind.
   */
  private void initPaint()
  {
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setTextAlign(Paint.Align.LEFT);
    this.paint.setTextSize(this.bigTextSize);
    this.paint.setColor(-16777216);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setStrokeWidth(5.0F);
    this.paint.setAlpha(255);
  }

  /**
   * paramDouble1 is the reading, paramDouble2 the wave phase, paramInt1 the fill colour resource
   * and paramInt2 a mode. Mode 0 shows the reading, modes 1 and 2 show a string resource in place
   * of the number and clear the other texts, and any other value keeps the previous texts. Phase
   * and colour are stored and a redraw is requested in every mode.
   */
  public final void update(double paramDouble1, double paramDouble2, int paramInt1, int paramInt2)
  {
    switch (paramInt2)
    {
    default:
      break;
    case 0:
      // Restores the 40/30 sizes, which onDraw may have enlarged for the dashed display.
      this.bigTextSize = DimensionUtil.toPixelSize(this.context, 40.0F);
      this.smallTextSize = DimensionUtil.toPixelSize(this.context, 30.0F);
      this.decimalText = ".";
      if (DisplayUtil.getTemperatureUnit(this.context).equals("℃"))
      {
        this.unitText = "℃";
        // Rounds to two decimals and splits the decimal string at the point, padding a single
        // fraction digit. For example, 36.5 gives "36" and "50", and 37.256 rounds to 37.26,
        // giving "37" and "26".
        String[] arrayOfString2 = Double.toString(Math.round(paramDouble1 * 100.0D) / 100.0D).split("\\.");
        this.integerText = arrayOfString2[0];
        this.fractionText = arrayOfString2[1];
        if (this.fractionText.length() == 1)
          this.fractionText = (this.fractionText + "0");
      }
      else
      {
        // the value is in Celsius, shown converted to Fahrenheit
        this.unitText = "℉";
        // The same rounding and split after converting, so 37.0 becomes 98.6 and shows "98" and
        // "60".
        String[] arrayOfString1 = Double.valueOf(Math.round(100.0D * (paramDouble1 * 9.0D / 5.0D + 32.0D)) / 100.0D).toString().split("\\.");
        this.integerText = arrayOfString1[0];
        this.fractionText = arrayOfString1[1];
        if (this.fractionText.length() == 1)
          this.fractionText = (this.fractionText + "0");
      }
      break;
    case 1:
      // Only the big size shrinks here; smallTextSize keeps whatever value it last had.
      this.bigTextSize = DimensionUtil.toPixelSize(this.context, 25.0F);
      this.integerText = this.context.getResources().getString(2131296420);
      this.decimalText = "";
      this.fractionText = "";
      this.unitText = "";
      break;
    case 2:
      this.bigTextSize = DimensionUtil.toPixelSize(this.context, 25.0F);
      this.integerText = this.context.getResources().getString(2131296419);
      this.decimalText = "";
      this.fractionText = "";
      this.unitText = "";
    }
    this.phase = paramDouble2;
    this.colorResId = paramInt1;
    invalidate();
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    setMeasuredDimension(paramInt1, paramInt2);
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    this.viewWidth = getWidth();
    this.viewHeight = getHeight();
    // The disc is filled first so the waves and text paint over it.
    this.paint.setColor(getResources().getColor(this.colorResId));
    paramCanvas.drawCircle(this.viewWidth / 2.0F, this.viewHeight / 2.0F, this.circleRadius, this.paint);
    // three layered waves filling the lower part of the circle
    Path localPath1 = new Path();
    Path localPath2 = new Path();
    Path localPath3 = new Path();
    this.paint.setColor(getResources().getColor(2131165203));
    this.paint.setStrokeWidth(3.0F);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setPathEffect(new CornerPathEffect(20.0F));
    // f1 is the horizontal step per 30-degree sample, two ninths of the radius. Ten steps span
    // 20/9 of the radius from the circle's left edge: a radius of 90 gives 20 px steps ending 200
    // px right of that edge.
    float f1 = 2.0F * this.circleRadius / 9.0F;
    this.waveStartX = (this.viewWidth / 2.0F - this.circleRadius);
    // Each wave is amplitude * sin(angle + phase), centred waveOffsetY below the view centre.
    // Waves two and three add 30.0 and 60.0 directly to the radian argument, which offsets them
    // from the first wave.
    this.wave1Y = (this.amplitude1 * Math.sin(0.0D + this.phase) + this.viewHeight / 2.0F + this.waveOffsetY);
    localPath1.moveTo(this.waveStartX, (float)this.wave1Y);
    this.wave2Y = (this.amplitude2 * Math.sin(0.0D + this.phase + 30.0D) + this.viewHeight / 2.0F + this.waveOffsetY);
    localPath2.moveTo(this.waveStartX, (float)this.wave2Y);
    this.wave3Y = (this.amplitude3 * Math.sin(0.0D + this.phase + 60.0D) + this.viewHeight / 2.0F + this.waveOffsetY);
    localPath3.moveTo(this.waveStartX, (float)this.wave3Y);
    // Samples at 30 through 300 degrees, converted to radians, with x advancing one f1 per sample.
    for (int i = 30; i < 301; i += 30)
    {
      this.waveStartX = (this.viewWidth / 2.0F - this.circleRadius + i * f1 / 30.0F);
      this.wave1Y = (this.amplitude1 * Math.sin(i * 3.141592653589793D / 180.0D + this.phase) + this.viewHeight / 2.0F + this.waveOffsetY);
      this.wave2Y = (this.amplitude2 * Math.sin(i * 3.141592653589793D / 180.0D + this.phase + 30.0D) + this.viewHeight / 2.0F + this.waveOffsetY);
      this.wave3Y = (this.amplitude3 * Math.sin(i * 3.141592653589793D / 180.0D + this.phase + 60.0D) + this.viewHeight / 2.0F + this.waveOffsetY);
      localPath1.lineTo(this.waveStartX, (float)this.wave1Y);
      localPath2.lineTo(this.waveStartX, (float)this.wave2Y);
      localPath3.lineTo(this.waveStartX, (float)this.wave3Y);
    }
    // Each wave becomes a closed filled shape by dropping to the circle's bottom, centre plus
    // radius, and returning to the circle's left x.
    localPath1.lineTo(this.waveStartX, this.viewHeight / 2.0F + this.circleRadius);
    localPath1.lineTo(this.viewWidth / 2.0F - this.circleRadius, this.viewHeight / 2.0F + this.circleRadius);
    localPath2.lineTo(this.waveStartX, this.viewHeight / 2.0F + this.circleRadius);
    localPath2.lineTo(this.viewWidth / 2.0F - this.circleRadius, this.viewHeight / 2.0F + this.circleRadius);
    localPath3.lineTo(this.waveStartX, this.viewHeight / 2.0F + this.circleRadius);
    localPath3.lineTo(this.viewWidth / 2.0F - this.circleRadius, this.viewHeight / 2.0F + this.circleRadius);
    localPath1.close();
    localPath2.close();
    localPath3.close();
    // Alpha is set after setColor because setColor replaces the alpha. The layers are drawn from
    // most to least opaque, so the fainter ones tint over the first.
    this.paint.setAlpha(220);
    paramCanvas.drawPath(localPath1, this.paint);
    this.paint.setAlpha(180);
    paramCanvas.drawPath(localPath2, this.paint);
    this.paint.setAlpha(100);
    paramCanvas.drawPath(localPath3, this.paint);
    this.paint.setStrokeWidth(3.0F);
    // Padding makes a zero Celsius reading "00", which the check below relies on.
    if (this.integerText.length() == 1)
      this.integerText = ("0" + this.integerText);
    // a zero reading is shown as dashes
    if ((this.unitText.equals("℃")) && (this.integerText.equals("00")) && (this.fractionText.equals("00")) || (this.integerText.equals("32")) && (this.fractionText.equals("00")) && (this.unitText.equals("℉")))
    {
      // 32.00 in Fahrenheit is the converted zero and takes the same path. The larger sizes and
      // the dashes stay in the fields until update sets them again.
      this.bigTextSize = DimensionUtil.toPixelSize(this.context, 65.0F);
      this.smallTextSize = DimensionUtil.toPixelSize(this.context, 50.0F);
      this.integerText = "--";
      this.fractionText = "--";
    }
    this.paint.setTextSize(this.bigTextSize);
    this.paint.setPathEffect(null);
    this.paint.setColor(getResources().getColor(2131165217));
    // The integer part starts numberX left of centre. The point and the fraction follow to its
    // right at offsets built from measured text widths, with gapX before the fraction and a
    // separate baseline shift for each part.
    paramCanvas.drawText(this.integerText, this.viewWidth / 2.0F - this.numberX, this.viewHeight / 2.0F + this.integerBaselineY, this.paint);
    paramCanvas.drawText(this.decimalText, this.viewWidth / 2.0F - this.numberX + measureTextWidth(this.integerText), this.viewHeight / 2.0F + this.decimalBaselineY, this.paint);
    this.paint.setTextSize(this.smallTextSize);
    paramCanvas.drawText(this.fractionText, this.viewWidth / 2.0F - this.numberX + measureTextWidth(this.integerText) + measureTextWidth(this.decimalText) + this.gapX, this.viewHeight / 2.0F + this.fractionBaselineY, this.paint);
    this.paint.setTextSize(this.unitTextSize);
    // The unit sits unitOffset inside the circle's right edge, with its baseline at centre plus
    // unitBaselineY.
    paramCanvas.drawText(this.unitText, this.viewWidth / 2.0F + this.circleRadius - this.unitOffset, this.viewHeight / 2.0F + this.unitBaselineY, this.paint);
    // The ring is stroked last, 10 px wide on the same radius, over the rim of the disc.
    this.paint.setStrokeWidth(10.0F);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(getResources().getColor(2131165184));
    paramCanvas.drawCircle(this.viewWidth / 2.0F, this.viewHeight / 2.0F, this.circleRadius, this.paint);
    // Resets the paint for the next frame after the alpha, path effect and stroke changes above.
    initPaint();
  }
}
