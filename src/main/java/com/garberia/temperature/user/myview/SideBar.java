/*
 * Draws LETTERS in equal-height rows and maps each touch's y coordinate to a row. The current row
 * is kept in chosen, so the listener and the overlay hear only about changes, and that row is
 * drawn in red until the touch ends.
 */
package com.garberia.temperature.user.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter bar beside the region list. Touching or sliding over a letter reports it to the
 * listener and shows it large in the overlay TextView; the overlay hides when the touch ends.
 */
public class SideBar extends View {

    /**
     * Told each time the touch moves onto another letter.
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    private final Paint paint = new Paint();
    private OnLetterChangedListener listener;
    private TextView letterOverlay;
    /**
     * -1 means no letter is being touched.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLetterOverlay(TextView letterOverlay) {
        this.letterOverlay = letterOverlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float rowHeight = (float) getHeight() / LETTERS.length;
        paint.setAntiAlias(true);
        // The text fills 80 percent of the smaller of row height and bar width. For example, a 540
        // px tall bar gives 20 px rows and 16 px text when the bar is at least 20 px wide.
        paint.setTextSize(Math.min(rowHeight, width) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.GRAY);
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            // Each letter is centred horizontally, with its baseline a fifth of a row above the
            // row's bottom edge.
            canvas.drawText(LETTERS[i], x, rowHeight * (i + 1) - rowHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // With a 540 px bar, a touch at y 130 gives 130 / 540 * 27 = 6.5, which truncates to 6,
        // the letter G.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (letterOverlay != null) {
                letterOverlay.setVisibility(View.INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            if (letterOverlay != null) {
                letterOverlay.setText(LETTERS[index]);
                letterOverlay.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the gesture, so later move and up events keep coming to this view.
        return true;
    }
}
