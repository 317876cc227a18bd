/*
 * Draws the background grid of a temperature record chart on a view fixed at 2000 px wide: six
 * colored horizontal bands, temperature labels in the left margin, and dashed vertical time lines
 * whose layout depends on mode (24, 48 or 72). init scales margins and text to the screen width
 * once, loads the colors as strings and builds the paint. onDraw uses these, then calls init again
 * so the next draw starts from a freshly set paint. The plot height is split into 14 rows of half
 * a degree, from 41 at the top to 34 at the bottom.
 */
package com.garberia.temperature.record.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.AppConfig;
import com.garberia.util.DisplayUtil;

public class RecordBTView extends View {
    private Context context;
    private Activity activity;
    private String gridColor;
    private String textColor;
    /**
     * Guards the one-time scaling in init. onDraw calls init on every pass, so without this flag
     * the margins and text size would multiply again each time, e.g. 2.25 then about 5.06 on a
     * 1080 px screen.
     */
    private boolean initialized = false;
    private float scale;

    private float textSize = 15.0F;
    private float leftMargin = 40.0F;
    private float rightMargin = 15.0F;
    private float bottomMargin = 40.0F;
    private float topMargin = 15.0F;

    private float labelGap = 4.0F;
    /**
     * Scratch values, overwritten by each label measured in onDraw.
     */
    private int labelWidth = 0;
    private int labelHeight = 0;
    private Rect textBounds;
    private String colorBand1, colorBand2, colorBand3, colorBand4, colorBand5, colorBand6, colorBand7;

    /**
     * Chooses the time axis drawn in onDraw; it starts at 24, and any value other than 24, 48 or
     * 72 draws only the bands and temperature labels.
     */
    private int mode = 24;
    private Paint paint;

    // ---------- 构造函数 ----------
    public RecordBTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context must be an Activity because init reaches the window manager through it; any
        // other context throws ClassCastException here.
        this.activity = (Activity) context;
        init();
    }

    // ---------- 初始化方法 ----------
    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        if (!initialized) {
            initialized = true;
            float baseWidth = 480.0F;
            // Ratio of the real screen width to 480 px. A 1080 px screen gives 2.25, so textSize
            // 15 becomes 33.75 and leftMargin 40 becomes 90.
            scale = screenWidth / baseWidth;

            textSize *= scale;
            leftMargin *= scale;
            rightMargin *= scale;
            bottomMargin *= scale;
            topMargin *= scale;
            labelGap *= scale;
        }

        // 从资源中获取颜色值
        colorBand1 = context.getString(R.color.paint_bg_red);
        // Colors are kept as strings and only turned into ints with Color.parseColor during
        // onDraw.
        colorBand2 = context.getString(R.color.paint_bg_orange);
        colorBand3 = context.getString(R.color.paint_bg_lorange);
        colorBand4 = context.getString(R.color.paint_bg_yellow);
        colorBand5 = context.getString(R.color.paint_bg_green);
        colorBand6 = context.getString(R.color.paint_bg_blue);
        colorBand7 = context.getString(R.color.paint_point_blue);

        gridColor = context.getString(R.color.bgWhite);
        textColor = context.getString(R.color.paint_text_color);

        // 创建并设置画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    // ---------- onDraw ----------
    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        canvas.drawColor(0xF3F3F3);

        // Row height for 14 rows, truncated to int. With height 600, top 33.75 and bottom 90, this
        // is 476.25 / 14 = 34.02, so rows are 34 px and the bands stop 0.25 px short of the bottom
        // margin.
        int step = (int) ((height - bottomMargin - topMargin) / 14.0F);

        // 颜色带绘制
        paint.setColor(Color.parseColor(colorBand1));
        // Bands span rows 0-2, 2-4, 4-7, 7-8, 8-12 and 12-14. At half a degree per row these are
        // 41-40, 40-39, 39-37.5, 37.5-37, 37-35 and 35-34, which matches the labels placed below.
        // The right edge uses the fixed 2000 px width.
        canvas.drawRect(leftMargin, topMargin, 2000 - rightMargin, step * 2 + topMargin, paint);

        paint.setColor(Color.parseColor(colorBand2));
        canvas.drawRect(leftMargin, step * 2 + topMargin, 2000 - rightMargin, step * 4 + topMargin, paint);

        paint.setColor(Color.parseColor(colorBand3));
        canvas.drawRect(leftMargin, step * 4 + topMargin, 2000 - rightMargin, step * 7 + topMargin, paint);

        paint.setColor(Color.parseColor(colorBand4));
        canvas.drawRect(leftMargin, step * 7 + topMargin, 2000 - rightMargin, step * 8 + topMargin, paint);

        paint.setColor(Color.parseColor(colorBand5));
        canvas.drawRect(leftMargin, step * 8 + topMargin, 2000 - rightMargin, step * 12 + topMargin, paint);

        paint.setColor(Color.parseColor(colorBand6));
        canvas.drawRect(leftMargin, step * 12 + topMargin, 2000 - rightMargin, step * 14 + topMargin, paint);

        // Y轴文字
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textSize);
        paint.setColor(Color.parseColor(textColor));

        textBounds = new Rect();
        String text41 = AppConfig.formatTemperature(41.0F, DisplayUtil.getUnit(activity));
        paint.getTextBounds(text41, 0, text41.length(), textBounds);
        labelHeight = textBounds.bottom - textBounds.top;
        labelWidth = textBounds.right - textBounds.left;
        // Right-aligns the label so it ends labelGap before the plot. Adding half the text height
        // to the baseline centers the text on the row line; 41 sits on row 0.
        canvas.drawText(text41, leftMargin - labelWidth - labelGap, topMargin + labelHeight / 2, paint);

        String text39 = AppConfig.formatTemperature(39.0F, DisplayUtil.getUnit(activity));
        paint.getTextBounds(text39, 0, text39.length(), textBounds);
        labelHeight = textBounds.bottom - textBounds.top;
        labelWidth = textBounds.right - textBounds.left;
        // 39 falls on row 4, four half-degree steps below 41.
        canvas.drawText(text39, leftMargin - labelWidth - labelGap, topMargin + step * 4 + labelHeight / 2, paint);

        String text3750 = AppConfig.formatTemperature(37.5f, DisplayUtil.getUnit(activity));
        paint.getTextBounds(text3750, 0, text3750.length(), textBounds);
        labelHeight = textBounds.bottom - textBounds.top;
        labelWidth = textBounds.right - textBounds.left;
        // 37.5 on row 7, 37 on row 8 and 35 on row 12 follow the same half-degree spacing.
        canvas.drawText(text3750, leftMargin - labelWidth - labelGap, topMargin + step * 7 + labelHeight / 2, paint);

        String text37 = AppConfig.formatTemperature(37.0F, DisplayUtil.getUnit(activity));
        paint.getTextBounds(text37, 0, text37.length(), textBounds);
        labelHeight = textBounds.bottom - textBounds.top;
        labelWidth = textBounds.right - textBounds.left;
        canvas.drawText(text37, leftMargin - labelWidth - labelGap, topMargin + step * 8 + labelHeight / 2, paint);

        String text35 = AppConfig.formatTemperature(35.0F, DisplayUtil.getUnit(activity));
        paint.getTextBounds(text35, 0, text35.length(), textBounds);
        labelHeight = textBounds.bottom - textBounds.top;
        labelWidth = textBounds.right - textBounds.left;
        canvas.drawText(text35, leftMargin - labelWidth - labelGap, topMargin + step * 12 + labelHeight / 2, paint);

        if (mode == 24) {
            // Six columns of four hours each; e.g. (2000 - 90 - 33.75) / 6 = 312.7, truncated to
            // 312.
            int xStep = (int) ((2000 - leftMargin - rightMargin) / 6.0F);
            DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

            paint.setColor(Color.parseColor(gridColor));
            paint.setPathEffect(dashEffect);
            paint.setStrokeWidth(1.0F);

            // Only the five inner lines are drawn; the band edges already mark both ends.
            for (int i = 1; i < 6; i++) {
                Path path = new Path();
                path.moveTo(leftMargin + xStep * i, topMargin);
                path.lineTo(leftMargin + xStep * i, topMargin + step * 14);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

            // The grid lines changed the style, stroke width, path effect and color, so all four
            // are reset before the labels are drawn.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(textSize);
            paint.setPathEffect(null);
            paint.setColor(Color.parseColor(textColor));

            int idx = 0;
            // i runs 0, 4, ..., 24, giving seven labels at columns idx 0 to 6. The first three get
            // a leading zero, producing 00, 04 and 08, then 12 through 24.
            for (int i = 0; i < 25; i += 4) {
                if (idx < 3) {
                    String label = "0" + Integer.toString(i);
                    paint.getTextBounds(label, 0, label.length(), textBounds);
                    labelHeight = textBounds.bottom - textBounds.top;
                    labelWidth = textBounds.right - textBounds.left;
                    // The label is centered on its column line, with its baseline labelGap plus
                    // one text height below row 14.
                    canvas.drawText(label, leftMargin - labelWidth / 2 + xStep * idx, topMargin + step * 14 + labelHeight + labelGap, paint);
                } else {
                    String label = Integer.toString(i);
                    paint.getTextBounds(label, 0, label.length(), textBounds);
                    labelWidth = textBounds.right - textBounds.left;
                    labelHeight = textBounds.bottom - textBounds.top;
                    canvas.drawText(label, leftMargin - labelWidth / 2 + xStep * idx, topMargin + step * 14 + labelHeight + labelGap, paint);
                }
                idx++;
            }
        }

        if (mode == 48) {
            // Two columns: one dashed line at the middle, labeled 12.
            int xStep = (int) ((2000 - leftMargin - rightMargin) / 2.0F);
            DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

            paint.setColor(Color.parseColor(gridColor));
            paint.setPathEffect(dashEffect);
            paint.setStrokeWidth(1.0F);

            Path path = new Path();
            path.moveTo(leftMargin + xStep, topMargin);
            path.lineTo(leftMargin + xStep, topMargin + step * 14);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(textSize);
            paint.setPathEffect(null);
            paint.setColor(Color.parseColor(textColor));
            paint.getTextBounds("12", 0, 2, textBounds);
            labelWidth = textBounds.right - textBounds.left;
            labelHeight = textBounds.bottom - textBounds.top;
            canvas.drawText("12", leftMargin - labelWidth / 2 + xStep, topMargin + step * 14 + labelHeight + labelGap, paint);
        }

        if (mode == 72) {
            // Three columns: dashed lines at one and two thirds, each carrying one of the two day
            // labels.
            int xStep = (int) ((2000 - leftMargin - rightMargin) / 3.0F);
            DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

            paint.setColor(Color.parseColor(gridColor));
            paint.setPathEffect(dashEffect);
            paint.setStrokeWidth(1.0F);

            for (int i = 1; i < 3; i++) {
                Path path = new Path();
                path.moveTo(leftMargin + xStep * i, topMargin);
                path.lineTo(leftMargin + xStep * i, topMargin + step * 14);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(textSize);
            paint.setPathEffect(null);
            paint.setColor(Color.parseColor(textColor));

            paint.getTextBounds("一天", 0, 2, textBounds);
            labelWidth = textBounds.right - textBounds.left;
            labelHeight = textBounds.bottom - textBounds.top;
            canvas.drawText("一天", leftMargin - labelWidth / 2 + xStep, topMargin + step * 14 + labelHeight + labelGap, paint);

            paint.getTextBounds("俩天", 0, 2, textBounds);
            labelWidth = textBounds.right - textBounds.left;
            labelHeight = textBounds.bottom - textBounds.top;
            canvas.drawText("俩天", leftMargin - labelWidth / 2 + xStep * 2, topMargin + step * 14 + labelHeight + labelGap, paint);
        }

        // Reloads the colors and rebuilds the paint so the next draw starts with no leftover path
        // effect or stroke. Margins are not rescaled because initialized is already true.
        init();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is fixed at 2000 px to match the constant right edge that onDraw uses for bands
        // and columns.
        setMeasuredDimension(2000, heightMeasureSpec);
    }
}
