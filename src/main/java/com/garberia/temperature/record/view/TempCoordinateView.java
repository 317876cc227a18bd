/*
 * Draws a column of temperature axis labels: a unit header, then 41 down to 35 degrees in Celsius
 * or as Fahrenheit equivalents. setUnit switches between the two sets and redraws.
 */
package com.garberia.temperature.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.garberia.util.view.BaseView;

public class TempCoordinateView extends BaseView {
    private String unit = "℃";
    private String[] cValues = new String[]{"℃", "41", "40", "39", "38", "37", "36", "35"};
    /**
     * Each entry is the Celsius value times 1.8 plus 32, e.g. 37 gives 98.6.
     */
    private String[] fValues = new String[]{"°F", "105.8", "104.0", "102.2", "100.4", "98.6", "96.8", "95.0"};

    public TempCoordinateView(Context context) {
        super(context);
        resetTextSize();
        resetDefaults();
        initialize();
    }

    public TempCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetTextSize();
        resetDefaults();
        initialize();
    }

    private void drawLabel(Canvas canvas, int spacing, String label, int index) {
        float y = gapLarge + spacing * index;
        canvas.drawText(label, 0, y, paint);
    }

    /**
     * Only the exact string ℃ selects Celsius; any other value shows Fahrenheit.
     */
    public final void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Splits the height between the two gaps into 8 slots. Labels 0 to 7 sit at gapLarge +
        // spacing * i with x 0, so the header takes the first slot.
        int spacing = (getHeight() - gapLarge - gapXLarge) / 8;
        setPaintColor(label);

        if ("℃".equals(unit)) {
            for (int i = 0; i < cValues.length; i++) {
                drawLabel(canvas, spacing, cValues[i], i);
            }
        } else {
            for (int i = 0; i < fValues.length; i++) {
                drawLabel(canvas, spacing, fValues[i], i);
            }
        }

        initialize();
    }
}
