/*
 * Custom wheel whose position is currentItem plus a pixel scrollingOffset. Drags from the gesture
 * listener and steps from the handler all pass through doScroll, which turns whole rows of offset
 * into item changes and clamps at the ends; justify then animates the leftover offset to the
 * nearest row. startScrolling and finishScrolling bracket a user scroll, and scrollingPerformed
 * makes listeners hear one start and one finish. Steps travel as messages on animationHandler, and
 * setNextMessage keeps only one pending at a time.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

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
import android.widget.Scroller;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items, the current one in the middle. Drags move it
 * (WheelViewGestureListener), flings and snapping run on the scroller one step per message
 * (WheelViewHandler: what 0 snaps when done, any other what finishes). Written for this app from
 * its callers: WheelPickerPopup, remind/wheel/TimeWheelPicker, the handler and gesture listener.
 */
public class WheelView extends View
{
  /** Rows drawn: the current one and two above and below it. */
  private static final int VISIBLE_ITEMS = 5;
  /**
   * Length in ms of both the scrollToItem move and the justify snap.
   */
  private static final int SCROLL_DURATION = 400;
  /** Message what: scroller step, then justify() when done. */
  private static final int MESSAGE_SCROLL = 0;
  /** Message what: scroller step, then finishScrolling() when done. */
  private static final int MESSAGE_JUSTIFY = 1;

  WheelAdapter adapter;
  int currentItem = 0;
  /** Pixels the rows are drawn below their resting place; positive shows earlier items. */
  int scrollingOffset = 0;
  /**
   * True from the first startScrolling until finishScrolling; only calls in that span reach the
   * listeners.
   */
  boolean scrollingPerformed = false;
  /** Read by the gesture listeners; nothing makes a wheel cyclic, so it always stops at its ends. */
  boolean cyclic = false;
  int lastScrollY;
  Scroller scroller;
  /** Takes the scroll steps one frame apart; WheelViewHandler runs each. */
  Handler animationHandler = new FrameHandler(new WheelViewHandler(this));
  GestureDetector gestureDetector;
  private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
  private Paint textPaint;
  private Paint centerTextPaint;
  private Paint linePaint;

  public WheelView(Context context)
  {
    super(context);
    setup();
  }

  public WheelView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setup();
  }

  public WheelView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setup();
  }

  /**
   * (Re)creates the gesture detector, the scroller and the paints; the wheel keeps its adapter and
   * its current item.
   */
  public void setup()
  {
    this.gestureDetector = new GestureDetector(getContext(), new WheelViewGestureListener(this));
    // With long press on, GestureDetector stops reporting scrolls once a finger has rested long
    // enough, so a slow drag could stall.
    this.gestureDetector.setIsLongpressEnabled(false);
    this.scroller = new Scroller(getContext());
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0F, getResources().getDisplayMetrics());
    this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    this.textPaint.setTextSize(textSize);
    this.textPaint.setColor(Color.GRAY);
    this.centerTextPaint = new Paint(this.textPaint);
    this.centerTextPaint.setColor(Color.BLACK);
    this.linePaint = new Paint();
    this.linePaint.setColor(Color.LTGRAY);
  }

  public void setAdapter(WheelAdapter wheelAdapter)
  {
    this.adapter = wheelAdapter;
    // Always back to the first item with no leftover offset, even if the old index would fit the
    // new adapter.
    this.currentItem = 0;
    this.scrollingOffset = 0;
    requestLayout();
    invalidate();
  }

  public int getCurrentItem()
  {
    return this.currentItem;
  }

  /** Moves to the item at once; an index outside the items is ignored. */
  public void setCurrentItem(int index)
  {
    // An accepted change drops any partial offset and notifies no listener; the same index leaves
    // the offset as it is.
    if (this.adapter == null || index < 0 || index >= this.adapter.getItemsCount())
      return;
    if (index != this.currentItem)
    {
      this.scrollingOffset = 0;
      this.currentItem = index;
      invalidate();
    }
  }

  /**
   * Scrolls by the given number of items (negative: back) and snaps to the item reached. A move
   * made by the program: the scrolling listeners are not called for it.
   */
  public void scrollToItem(int itemsToScroll)
  {
    // Any running fling is cut off so the new move starts from rest; 2 items at row height 100
    // scroll Y by 200.
    this.scroller.forceFinished(true);
    this.lastScrollY = 0;
    this.scroller.startScroll(0, 0, 0, itemsToScroll * getItemHeight(), SCROLL_DURATION);
    setNextMessage(MESSAGE_SCROLL);
  }

  public void addScrollingListener(OnWheelScrollListener listener)
  {
    this.scrollingListeners.add(listener);
  }

  /** Height of one row: twice the text height. */
  int getItemHeight()
  {
    Paint.FontMetricsInt fm = this.textPaint.getFontMetricsInt();
    // ascent is negative, so with ascent -47 and descent 12 a row is 2 × 59 = 118 px.
    return 2 * (fm.descent - fm.ascent);
  }

  /**
   * Moves the rows by delta pixels (negative: towards later items); whole rows passed change the
   * current item, the rest stays in scrollingOffset.
   */
  void doScroll(int delta)
  {
    if (this.adapter == null || this.adapter.getItemsCount() == 0)
      return;
    int itemHeight = getItemHeight();
    int itemsCount = this.adapter.getItemsCount();
    this.scrollingOffset += delta;
    // Integer division truncates toward zero: with row height 100, offset 250 gives count 2 and
    // -130 gives -1, and the remainder stays as offset.
    int count = this.scrollingOffset / itemHeight;
    int pos = this.currentItem - count;
    // Past the first item: current 1 with offset 350 wants item -2, so count becomes 1 and the
    // item 0; the leftover 250 is then cut back to one row, 100.
    if (pos < 0)
    {
      count = this.currentItem;
      pos = 0;
    }
    else if (pos >= itemsCount)
    {
      // Past the last of 5 items: current 3 with offset -300 wants item 6, so count becomes -1 and
      // the item 4; the leftover -200 is then cut back to -100.
      count = this.currentItem - itemsCount + 1;
      pos = itemsCount - 1;
    }
    this.currentItem = pos;
    this.scrollingOffset -= count * itemHeight;
    // At either end the rows may be pulled at most one row past the last item.
    if (pos == 0 && this.scrollingOffset > itemHeight)
      this.scrollingOffset = itemHeight;
    if (pos == itemsCount - 1 && this.scrollingOffset < -itemHeight)
      this.scrollingOffset = -itemHeight;
    invalidate();
  }

  /** Snaps the nearest row to the middle, then finishes the scroll. */
  void justify()
  {
    if (this.adapter == null)
      return;
    this.lastScrollY = 0;
    int offset = this.scrollingOffset;
    int itemHeight = getItemHeight();
    // Row height 100: offset 60 on item 3 is past half a row, so it becomes -40, the rows'
    // distance from item 2's rest place; offset 30 stays 30 and returns to item 3. At item 0 a
    // large positive offset is handed on unchanged.
    if (offset > itemHeight / 2 && this.currentItem > 0)
      offset -= itemHeight;
    else if (offset < -itemHeight / 2 && this.currentItem < this.adapter.getItemsCount() - 1)
      offset += itemHeight;
    // Nothing to move: the scroll ends now instead of starting an empty animation.
    if (offset != 0)
    {
      this.scroller.startScroll(0, 0, 0, offset, SCROLL_DURATION);
      setNextMessage(MESSAGE_JUSTIFY);
    }
    else
      finishScrolling();
  }

  void startScrolling()
  {
    if (!this.scrollingPerformed)
    {
      this.scrollingPerformed = true;
      for (OnWheelScrollListener listener : this.scrollingListeners)
        listener.onScrollingStarted(this);
    }
  }

  void finishScrolling()
  {
    if (this.scrollingPerformed)
    {
      this.scrollingPerformed = false;
      for (OnWheelScrollListener listener : this.scrollingListeners)
      {
        // A ParseException from one listener is printed, and the remaining listeners are still
        // called.
        try
        {
          listener.onScrollingFinished(this);
        }
        catch (ParseException e)
        {
          e.printStackTrace();
        }
      }
    }
    // Redraws even when no scroll was under way, so the final offset is shown.
    invalidate();
  }

  /** Runs the fling the gesture listener put on the scroller; the wheel snaps when it ends. */
  void startScrollAnimation()
  {
    setNextMessage(MESSAGE_SCROLL);
  }

  void clearMessages()
  {
    this.animationHandler.removeMessages(MESSAGE_SCROLL);
    this.animationHandler.removeMessages(MESSAGE_JUSTIFY);
  }

  private void setNextMessage(int what)
  {
    // Any pending step is removed first, so two step chains never run on one scroller.
    clearMessages();
    this.animationHandler.sendEmptyMessage(what);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Only with no width limit: room for four times the text "0000", plus padding.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
      width = (int)(4 * this.textPaint.measureText("0000")) + getPaddingLeft() + getPaddingRight();
    int height = VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
    // EXACTLY takes the parent's size; AT_MOST keeps the five-row height unless the limit is
    // smaller.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
      height = MeasureSpec.getSize(heightMeasureSpec);
    else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
      height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (this.adapter == null || this.adapter.getItemsCount() == 0)
      return;
    int itemHeight = getItemHeight();
    int itemsCount = this.adapter.getItemsCount();
    float centerX = getWidth() / 2.0F;
    float centerY = getHeight() / 2.0F;
    canvas.drawLine(0, centerY - itemHeight / 2.0F, getWidth(), centerY - itemHeight / 2.0F, this.linePaint);
    canvas.drawLine(0, centerY + itemHeight / 2.0F, getWidth(), centerY + itemHeight / 2.0F, this.linePaint);
    Paint.FontMetrics fm = this.textPaint.getFontMetrics();
    // Added to a row's centre y, this puts the text's vertical middle on that centre.
    float baseline = -(fm.ascent + fm.descent) / 2.0F;
    // Rows -3 to 3: one more on each side than the five shown, so a row sliding in with the offset
    // is already drawn.
    int half = VISIBLE_ITEMS / 2 + 1;
    for (int i = -half; i <= half; i++)
    {
      int index = this.currentItem + i;
      if (index < 0 || index >= itemsCount)
        continue;
      String text = this.adapter.getItem(index);
      if (text == null)
        continue;
      float y = centerY + i * itemHeight + this.scrollingOffset;
      // The dark paint goes to whichever row lies within half a row of the centre, so it passes to
      // a neighbour during a scroll.
      boolean center = Math.abs(y - centerY) < itemHeight / 2.0F;
      canvas.drawText(text, centerX, y + baseline, center ? this.centerTextPaint : this.textPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.adapter == null)
      return true;
    // An UP that the gesture detector does not report as handled snaps the wheel here; returning
    // true keeps the rest of the gesture coming to this view.
    if (!this.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
      justify();
    return true;
  }
}
