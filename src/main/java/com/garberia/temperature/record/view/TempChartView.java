/*
 * Draws one day of temperature readings as a curve over an hour grid, on a view six screens wide.
 * setData stores the readings and split indices, squeezes a background image into a 20 px strip,
 * wraps it in a repeating BitmapShader and invalidates. onDraw lays down 17 horizontal and 25
 * vertical grid lines, then passes the readings to drawSegments, which cuts them at the split
 * indices. drawCurve and drawPathPoints place each Temp by time of day on x and by temperature on
 * y, stroking with the shader. Hour labels go last with the shader cleared, and initialize
 * rebuilds the paint for the next pass.
 */
package com.garberia.temperature.record.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.temperature.service.network.DensityUtil;
import com.garberia.util.entity.Temp;

import java.util.ArrayList;
import java.util.List;

public final class TempChartView extends View {
    private int textSize = 10;
    private int hoursInDay = 24;
    /**
     * These defaults are replaced by dp and sp conversions in initialize.
     */
    private int leftPadding = 15;
    private int rightPadding = 15;
    private int topPadding = 10;
    private int bottomPadding = 20;

    private Context context;
    private Activity activity;
    private Paint paint;
    private Rect textBounds = new Rect();
    private String gridColor;
    private String textColor;
    private List temps;
    /**
     * Ascending Integer indices into temps where the curve is broken; an empty list means one
     * unbroken curve.
     */
    private List splitPoints = new ArrayList();
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    private PathEffect pathEffect;
    private Shader shader;
    /**
     * Both are set from getWidth and getHeight at the start of onDraw. drawPathPoints reads
     * chartHeight, so the curves use the height onDraw has just stored.
     */
    private int chartWidth;
    private int chartHeight;
    /**
     * These only carry the current segment bounds inside drawSegments.
     */
    private int splitStart = 0;
    private int splitEnd;

    public TempChartView(Context context, List temps, Activity activity) {
        super(context);
        this.context = context;
        this.temps = temps;
        this.activity = activity;
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_page);
        initialize();
    }

    // Converts the "HH:mm:ss" part of a "date time" string into an x offset
    private static float timeToPosition(String time, float hourWidth) {
        // Needs a space followed by three colon-separated numbers, or the split or parse throws.
        // For example, 14:30:00 with hourWidth 176 gives 2464 + 88 + 0 = 2552 px.
        String[] parts = time.split(" ")[1].split(":");
        int hours = Integer.valueOf(parts[0]);
        int minutes = Integer.valueOf(parts[1]);
        int seconds = Integer.valueOf(parts[2]);
        return hours * hourWidth + hourWidth / 60.0F * minutes + hourWidth / 3600.0F * seconds;
    }

    private void initialize() {
        textSize = DensityUtil.spToPx(context, 10.0F);
        leftPadding = DensityUtil.dipToPx(context, 15.0F);
        rightPadding = DensityUtil.dipToPx(context, 15.0F);
        topPadding = DensityUtil.dipToPx(context, 10.0F);
        bottomPadding = DensityUtil.dipToPx(context, 20.0F);
        gridColor = context.getString(R.color.gray);
        textColor = context.getString(R.color.graytext);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1.0F);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 5 px dashes with 5 px gaps for the dashed grid lines.
        pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
    }

    /**
     * Splits [10, 25] on 40 readings give the segments [0,10), [10,25) and [25,40); a single split
     * [10] gives [0,10) and [10,40). Each segment is its own path, so the curve has a gap at every
     * split. Indices must be ascending and within 0..temps.size(), or subList throws.
     */
    private void drawSegments(Canvas canvas, float height, float hourWidth) {
        if (splitPoints.size() == 0) {
            drawCurve(canvas, height, hourWidth, temps);
        } else {
            for (int idx = 0; idx < splitPoints.size(); idx++) {
                if (splitPoints.size() == 1) {
                    splitEnd = (Integer) splitPoints.get(idx);
                    drawCurve(canvas, height, hourWidth, temps.subList(0, splitEnd));
                    drawCurve(canvas, height, hourWidth, temps.subList(splitEnd, temps.size()));
                } else {
                    if (idx == 0) {
                        splitEnd = (Integer) splitPoints.get(idx);
                        drawCurve(canvas, height, hourWidth, temps.subList(0, splitEnd));
                    } else {
                        splitStart = (Integer) splitPoints.get(idx - 1);
                        splitEnd = (Integer) splitPoints.get(idx);
                        drawCurve(canvas, height, hourWidth, temps.subList(splitStart, splitEnd));
                    }

                    if (idx == splitPoints.size() - 1) {
                        splitEnd = (Integer) splitPoints.get(idx);
                        drawCurve(canvas, height, hourWidth, temps.subList(splitEnd, temps.size()));
                    }
                }
            }
        }
    }

    private void drawCurve(Canvas canvas, float height, float hourWidth, List tempList) {
        paint.setShader(shader);
        paint.setPathEffect(null);
        paint.setStrokeWidth(5.0F);
        paint.setStyle(Paint.Style.STROKE);

        // Maps 34.0 to 42.0 degrees onto the plot: tenths above 340 times plot height / 80. So
        // 37.5 sits 35/80 of the way up from the bottom padding.
        Float scale = (height - bottomPadding - topPadding) / 80.0F;

        // A lone reading is drawn as a single point with the 5 px stroke.
        if (tempList.size() == 1) {
            float x = leftPadding + timeToPosition(((Temp) tempList.get(0)).getRecordDate(), hourWidth);
            float y = height - bottomPadding - (((Temp) tempList.get(0)).getTemp() * 10.0F - 340.0F) * scale;
            canvas.drawPoint(x, y, paint);
        } else if (tempList.size() > 400) {
            // Long lists become three paths, each after the first starting one reading early so
            // the pieces join; 450 readings give [0,150), [149,300) and [299,450).
            int third = tempList.size() / 3;
            Path path1 = new Path();
            Path path2 = new Path();
            Path path3 = new Path();

            drawPathPoints(path1, tempList.subList(0, third), canvas, hourWidth, scale);
            drawPathPoints(path2, tempList.subList(third - 1, third * 2), canvas, hourWidth, scale);
            drawPathPoints(path3, tempList.subList(third * 2 - 1, tempList.size()), canvas, hourWidth, scale);
        } else if (tempList.size() > 200) {
            // Likewise, 300 readings give [0,150) and [149,300).
            int half = tempList.size() / 2;
            Path path1 = new Path();
            Path path2 = new Path();

            drawPathPoints(path1, tempList.subList(0, half), canvas, hourWidth, scale);
            drawPathPoints(path2, tempList.subList(half - 1, tempList.size()), canvas, hourWidth, scale);
        } else {
            Path path = new Path();
            drawPathPoints(path, tempList, canvas, hourWidth, scale);
        }
    }

    /**
     * The first reading starts the path with moveTo and every later one extends it with lineTo. y
     * uses the chartHeight field, not the height that drawCurve received.
     */
    private void drawPathPoints(Path path, List tempList, Canvas canvas, float hourWidth, float scale) {
        boolean moved = false;

        for (int i = 0; i < tempList.size(); i++) {
            Temp temp = (Temp) tempList.get(i);

            if (!moved) {
                float x = leftPadding + timeToPosition(temp.getRecordDate(), hourWidth);
                float y = chartHeight - bottomPadding - (((Temp) tempList.get(i)).getTemp() * 10.0F - 340.0F) * scale;
                path.moveTo(x, y);
                moved = true;
            } else {
                float x = leftPadding + timeToPosition(temp.getRecordDate(), hourWidth);
                float y = chartHeight - bottomPadding - (((Temp) tempList.get(i)).getTemp() * 10.0F - 340.0F) * scale;
                path.lineTo(x, y);
            }
        }

        canvas.drawPath(path, paint);
    }

    /**
     * Recycles the previous scaled bitmap before a new one is built in its place.
     */
    public final void setData(List tempList, List splitIndices) {
        temps = tempList;
        splitPoints = splitIndices;

        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
            System.gc();
        }

        chartHeight = DensityUtil.dipToPx(context, 220.0F);
        float height = chartHeight;

        int bmpWidth = sourceBitmap.getWidth();
        int bmpHeight = sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Squeezes the image to 20 px wide and 220 dp tall. With REPEAT tiling, the stroke color
        // at each point comes from the image at that height, repeated every 20 px across.
        matrix.postScale(20.0F / bmpWidth, height / bmpHeight);

        scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        chartWidth = getWidth();
        chartHeight = getHeight();

        // The width division is done on ints before becoming a float, so the hour step is truncated. A
        // 4320 px width with 45 px paddings gives 4230 / 24 = 176 rather than 176.25.
        // The grid step is exact, as the curves' scale is.
        float hourWidth = (chartWidth - rightPadding - leftPadding) / hoursInDay;
        // Sixteen rows of half a degree each, matching the 80-tenth scale in drawCurve.
        float gridStep = (chartHeight - topPadding - bottomPadding) / 16.0F;

        for (int i = 0; i < 17; i++) {
            // Even rows are solid and odd rows dashed. The dashed rows are drawn in three pieces
            // split at (chartWidth - rightPadding) / 3 and twice that, using integer division.
            if (i % 2 == 0) {
                paint.setColor(Color.parseColor(gridColor));
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                canvas.drawLine(leftPadding, gridStep * i + topPadding, chartWidth - rightPadding, gridStep * i + topPadding, paint);
            } else {
                Path path1 = new Path();
                Path path2 = new Path();
                Path path3 = new Path();

                paint.setColor(Color.parseColor(gridColor));
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(pathEffect);

                path1.moveTo(leftPadding, gridStep * i + topPadding);
                path1.lineTo((chartWidth - rightPadding) / 3, gridStep * i + topPadding);

                path2.moveTo((chartWidth - rightPadding) / 3, gridStep * i + topPadding);
                path2.lineTo((chartWidth - rightPadding) / 3 * 2, gridStep * i + topPadding);

                path3.moveTo((chartWidth - rightPadding) / 3 * 2, gridStep * i + topPadding);
                path3.lineTo(chartWidth - rightPadding, gridStep * i + topPadding);

                canvas.drawPath(path1, paint);
                canvas.drawPath(path2, paint);
                canvas.drawPath(path3, paint);
            }
        }

        // 25 dashed verticals, one per hour boundary from 0 to 24, at leftPadding + h * hourWidth.
        for (int h = 0; h < 25; h++) {
            Float gridWidth = hourWidth;
            Path path = new Path();

            paint.setColor(Color.parseColor(gridColor));
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(pathEffect);

            path.moveTo(leftPadding + gridWidth * h, topPadding);
            path.lineTo(leftPadding + gridWidth * h, chartHeight - bottomPadding);
            canvas.drawPath(path, paint);
        }

        // Curves are drawn over the grid and under the labels.
        drawSegments(canvas, chartHeight, hourWidth);

        for (int h = 0; h < 25; h++) {
            paint.setColor(Color.parseColor(textColor));
            paint.setPathEffect(null);
            // The shader must be cleared here, or the labels would be painted with the image
            // pattern that drawCurve left on the paint.
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);

            String hourStr = Integer.toString(h);
            // Single-digit hours get a leading zero: 7 becomes 07:00, while 24 stays 24:00.
            String label = hourStr.length() == 1 ? "0" + hourStr + ":00" : hourStr + ":00";

            paint.getTextBounds(label, 0, label.length(), textBounds);
            int textHeight = textBounds.height();
            int textWidth = textBounds.width();

            // Centered on its hour line, with the baseline one text height below the plot bottom.
            canvas.drawText(label, leftPadding + h * hourWidth - textWidth / 2, chartHeight - bottomPadding + textHeight, paint);
        }

        // Rebuilds the paint with no shader or effect. Paddings are reassigned from dp rather than
        // multiplied, so repeated calls give the same values.
        initialize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six screen widths, so each hour column is about a quarter of the screen wide.
        setMeasuredDimension(DensityUtil.getScreenWidth(activity) * 6, heightMeasureSpec);
    }
}
