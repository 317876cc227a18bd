/*
 * Draws a vertical ruler used to calibrate the temperature bar. It paints a light grey background,
 * tick marks at the right edge in three lengths, and a label with the unit string beside 40 of the
 * longest ticks. Both construction paths read the unit text and three colour strings from
 * resources and then call initPaint. initPaint scales the text size, offsets and tick length to
 * the display width, taking 480 pixels as the base, and does this scaling only once. onDraw lays
 * the whole ruler over the view height minus bottomMargin, and ends by calling initPaint again to
 * rebuild the paint.
 */
package com.garberia.temperature.first.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.AppConfig;

/**
 * 添加竖直标定线view，用以标定温度状态条，从而确定缩放比例
 */
public class VerticalCalibrationView extends View {
    /**
     * Rebuilt by every initPaint call, so any colour or stroke set during one draw does not carry
     * over to the next draw.
     */
    private Paint paint;
    private float textSize = 25;
    /**
     * Guards the one-time scaling in initPaint, which runs again after every draw.
     */
    private boolean initialized = false;
    private float scale;
    private float textOffsetX = 5;
    private float tickLength = 25;
    private float textOffsetY = 30;
    private String unitText, lineColor, majorTickColor, textColor;
    private float bottomMargin = 0;
    /**
     * Kept separately because the view itself is built on the application context, and initPaint
     * needs an Activity to reach the window manager.
     */
    private Activity activity;

    /**
     * bottomMargin is the pixel gap kept free under the scale; only this constructor sets the
     * margin (the layout constructors leave it 0).
     */
    public VerticalCalibrationView(Activity activity, float bottomMargin) {
        // The View is given the application context, not the activity, while the activity is kept
        // for the display query in initPaint.
        super(activity.getApplicationContext());
        this.activity = activity;
        Context applicationContext = activity.getApplicationContext();
        unitText = applicationContext.getString(R.string.UNIT);
        lineColor = applicationContext.getString(R.color.calibrationLineColor);
        majorTickColor = applicationContext.getString(R.color.calibrationMajorTickColor);
        textColor = applicationContext.getString(R.color.calibrationTextColor);
        this.bottomMargin = bottomMargin;
        initPaint();
    }

    public VerticalCalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
        initPaint();
    }

    public VerticalCalibrationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
        initPaint();
    }

    /** For the layout constructors: the activity is the view's context, the texts are the first constructor's. */
    private void initContext(Context context) {
        // The layout's context has to be an Activity; any other context type makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        unitText = context.getString(R.string.UNIT);
        lineColor = context.getString(R.color.calibrationLineColor);
        majorTickColor = context.getString(R.color.calibrationMajorTickColor);
        textColor = context.getString(R.color.calibrationTextColor);
    }

    private void initPaint() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int displayWidth = dm.widthPixels;


        if (!initialized) {
            initialized = true;
            // Worked example: a 1080-pixel-wide display gives scale 2.25, so textSize 25 becomes
            // 56.25, tickLength 25 becomes 56.25 and textOffsetY 30 becomes 67.5. Without the
            // initialized flag, each redraw would multiply these values again and they would keep
            // growing.
            scale = displayWidth / 480f;
            textSize *= scale;
            textOffsetX *= scale;
            textOffsetY *= scale;
            tickLength *= scale;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: a view 800 px high with a 100 px bottom margin gives a 700 px ruler,
        // with a longest tick every 17.5 px.
        final float height = getHeight() - bottomMargin;
        final float w = getWidth();
        canvas.drawColor(0xfff3f3f3);
        paint.setStrokeWidth(5);
        // Color.parseColor throws IllegalArgumentException unless the resource string is a colour
        // it recognises, such as "#rrggbb".
        paint.setColor(Color.parseColor(lineColor));
        // 画小标定线
        for (int i = 0; i < 401; i++) {
            // There are 401 short ticks, from y = 0 to y = height inclusive. Every fifth one is
            // overdrawn by the double-length ticks below, and every tenth one by the
            // quadruple-length ticks.
            canvas.drawLine(w - tickLength, i * (height / 400), w, i * (height / 400), paint);
        }
        // 画次标定线
        for (int i = 0; i < 81; i++) {
            canvas.drawLine(w - tickLength * 2, i * (height / 80), w, i * (height / 80), paint);
        }

        // 画主标定线
        paint.setColor(Color.parseColor(majorTickColor));
        for (int i = 0; i < 41; i++) {
            canvas.drawLine(w - tickLength * 4, i * (height / 40), w, i * (height / 40), paint);
        }

        // 写上刻度值
        float values = 0.0f;
        paint.setColor(Color.parseColor(textColor));
        // Labels run from bottom to top: at i = 39 the value is 0.1, and at i = 0 it has
        // accumulated to 4.0. The tick at i = 40, on the bottom edge, gets no label.
        for (int i = 39; i >= 0; i--) {
            values = (float) (values + 0.1); // 状态条每次变长0.1摄氏度，更新values值
            values = AppConfig.roundTo(values, 10); // 保留一位小数，防止计数3.1000001这种状况

            final String string = Float.toString(values);
            // Each label starts just right of its long tick's left end, and textOffsetY moves it
            // below the tick's line.
            canvas.drawText(string+unitText, w - tickLength * 4+textOffsetX, i * (height / 40) + textOffsetY, paint);
        }

        // Re-creates the paint after each draw and resets its colour and text size. The
        // initialized flag keeps the size scaling from being applied again.
        initPaint();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
