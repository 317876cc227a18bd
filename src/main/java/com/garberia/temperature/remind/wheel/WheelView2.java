/*
 * Text wheel whose position is currentItem plus a pixel baseOffset, with a row height of a fifth
 * of the view height. doScroll is the one place where drags and fling steps change the item, and
 * it calls setCurrentItem so changing listeners hear every row passed. justify hands the distance
 * to the nearest row to the scroller, and handler steps it a frame at a time until finishScrolling
 * clears the offset.
 */
package com.garberia.temperature.remind.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.garberia.temperature.first.family.updateuser.wheel.FrameHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Written for this project from its callers: a vertical wheel of text items. The item in the middle
 * is the current one; a drag moves the items, a fling runs on through WheelView2ScrollHandler,
 * and when it stops the wheel settles on the nearest item.
 */
public class WheelView2 extends View {
	/** Rows shown at once; the middle one is the current item. */
	private static final int VISIBLE_ITEMS = 5;
	/** Row height, in dp, used until the view has a height. */
	private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
	/**
	 * Length in ms of the justify snap.
	 */
	private static final int JUSTIFY_DURATION = 400;
	/** Handler codes: when the scroller stops, 0 finishes the scroll and any other code justifies. */
	private static final int MESSAGE_JUSTIFY = 0;
	private static final int MESSAGE_SCROLL = 1;

	WheelAdapter adapter;
	int currentItem = 0;
	/** Read by the gesture listeners; nothing makes a wheel cyclic, so it always stops at its ends. */
	boolean cyclic = false;
	boolean isScrolling;
	/** Pixel shift of the rows from their rest position; positive moves them down. */
	int baseOffset;
	/** Last Y read from the scroller, so each handler step applies only the change. */
	int scrollPosition;
	Scroller scroller;
	/** Takes the scroll steps; WheelView2ScrollHandler runs each, one frame after it was sent. */
	Handler handler;

	private GestureDetector gestureDetector;
	/**
	 * Told on every change of currentItem, including each row passed while scrolling, in the order
	 * they were added.
	 */
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private Paint itemPaint;
	private Paint currentPaint;
	private Paint linePaint;

	public WheelView2(Context context) {
		super(context);
		init(context);
	}

	public WheelView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new WheelView2GestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		// DecelerateInterpolator slows each scroller run toward its end.
		scroller = new Scroller(context, new DecelerateInterpolator());
		handler = new FrameHandler(new WheelView2ScrollHandler(this));

		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics());
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		currentPaint = new Paint(itemPaint);
		currentPaint.setColor(Color.BLACK);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
	}

	public final void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		baseOffset = 0;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// A current index the new adapter cannot hold is clamped: 7 with 5 items becomes 4, and no
		// items gives 0; an index that fits is kept.
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		requestLayout();
		invalidate();
	}

	public final WheelAdapter getAdapter() {
		return adapter;
	}

	public final void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public final int getCurrentItem() {
		return currentItem;
	}

	/** Out-of-range indexes are clamped. A change reaches the listeners added so far. */
	public final void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// -3 becomes 0, and 12 with 5 items becomes 4; listeners then see the new index with the
		// offset already at 0.
		index = Math.max(0, Math.min(index, count - 1));
		if (index != currentItem) {
			baseOffset = 0;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this);
			}
			invalidate();
		}
	}

	final int getItemHeight() {
		// A 500 px view gives rows of 100; before layout, height 0 falls back to 40 dp, which is
		// also what onMeasure uses to ask for five rows.
		int height = getHeight() / VISIBLE_ITEMS;
		if (height > 0) {
			return height;
		}
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_HEIGHT_DP,
				getResources().getDisplayMetrics());
	}

	/** Called as a drag begins. */
	final void onScrollStart() {
		if (!isScrolling) {
			isScrolling = true;
		}
	}

	/** Moves the rows by delta pixels, changing the current item for every full row passed. */
	final void doScroll(int delta) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		baseOffset += delta;
		// Truncates toward zero: row height 100, current 2 and offset 180 give rows 1 and item 1,
		// leaving 80.
		int rows = baseOffset / itemHeight;
		int index = currentItem - rows;
		// Clamped at the ends: current 1 with offset 350 wants item -2, so only 1 row is taken and
		// item 0 keeps the rest.
		if (index < 0) {
			rows = currentItem;
			index = 0;
		} else if (index >= count) {
			rows = currentItem - count + 1;
			index = count - 1;
		}
		// setCurrentItem zeroes baseOffset, so the offset is saved first and the rows passed are
		// subtracted from the saved value.
		int offset = baseOffset;
		if (index != currentItem) {
			setCurrentItem(index);
		}
		baseOffset = offset - rows * itemHeight;
		// At either end the rows stretch no more than one row past it.
		if (Math.abs(baseOffset) > itemHeight) {
			baseOffset = baseOffset > 0 ? itemHeight : -itemHeight;
		}
		invalidate();
	}

	/** Drops pending scroll steps; the finger has taken over. */
	final void stopScrolling() {
		handler.removeMessages(MESSAGE_SCROLL);
		handler.removeMessages(MESSAGE_JUSTIFY);
	}

	/** Starts stepping a fling that the scroller has been set up for. */
	final void startScrolling() {
		stopScrolling();
		handler.sendEmptyMessage(MESSAGE_SCROLL);
	}

	/** Settles the rows on the nearest item, then finishes the scroll. */
	final void justify() {
		if (adapter == null) {
			return;
		}
		int itemHeight = getItemHeight();
		int count = adapter.getItemsCount();
		int distance = -baseOffset;
		// Row height 100: offset 30 moves -30 back to the current item; offset 70 with an earlier
		// item present moves 30 on to it; at the first or last item the rows always return.
		if (baseOffset > itemHeight / 2 && currentItem > 0) {
			distance = itemHeight - baseOffset;
		} else if (baseOffset < -itemHeight / 2 && currentItem < count - 1) {
			distance = -itemHeight - baseOffset;
		}
		if (distance == 0) {
			finishScrolling();
			return;
		}
		// The scroller starts at Y 0, so the last-read Y restarts there.
		scrollPosition = 0;
		// The handler applies the negated change of Y, so Y runs the opposite way.
		scroller.startScroll(0, 0, 0, -distance, JUSTIFY_DURATION);
		// Drops any fling still queued, so only the snap runs.
		stopScrolling();
		handler.sendEmptyMessage(MESSAGE_JUSTIFY);
	}

	final void finishScrolling() {
		if (isScrolling) {
			isScrolling = false;
		}
		// Any offset not yet absorbed is dropped, so the rows rest exactly on currentItem.
		baseOffset = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		// A scrolling parent must leave the vertical drag to the wheel.
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// An UP that the gesture detector does not report as handled settles the wheel here;
		// returning true keeps the rest of the gesture coming to this view.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int wanted = getItemHeight() * VISIBLE_ITEMS;
			// AT_MOST keeps five rows unless the limit is smaller; UNSPECIFIED takes five rows.
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		// Width is the offered size under EXACTLY or AT_MOST, and the suggested minimum when
		// UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		int centerY = getHeight() / 2;
		// The frame around the middle row is drawn before the adapter check, so an empty wheel
		// still shows it.
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		// Rows -3 to 3, one past each visible edge, so rows sliding in with the offset are drawn.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// The dark paint stays on index currentItem itself, whatever the offset.
			Paint paint = i == 0 ? currentPaint : itemPaint;
			// Subtracting half of descent + ascent puts the text's middle on the row centre.
			float y = centerY + i * itemHeight + baseOffset - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, getWidth() / 2f, y, paint);
		}
	}
}
