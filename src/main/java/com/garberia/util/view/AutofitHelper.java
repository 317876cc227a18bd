/*
 * Shrinks a TextView's text size until its text fits the view's inner width and line limit. The
 * constructor records the view's current size as both the raw size and the upper bound, sets a
 * lower bound of 8 × scaledDensity pixels, and sets a search precision of 0.5 px. create then
 * applies XML attributes and, when enabled, attaches a text watcher and a layout-change listener.
 * autofit measures the displayed text with a private paint. When the text overflows,
 * findFittingTextSize binary-searches between 0 and the upper bound, and the result is clamped to
 * the minimum. inLayout marks the span in which autofit is changing the size.
 */
package com.garberia.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.garberia.temperature.R;

import java.util.ArrayList;

public final class AutofitHelper
{
  private TextView textView;
  /**
   * Raw size in pixels taken from the view; setTextSize updates it outside autofit, and create
   * reapplies it when disabling.
   */
  private float currentTextSize;
  /**
   * Upper bound for the search, equal to the view's size at construction; nothing in this class
   * changes it afterwards.
   */
  private float maxTextSize;
  private float minTextSize;
  /**
   * Line limit; autofit skips fitting when it is zero or less, or Integer.MAX_VALUE.
   */
  private int maxLines;
  /**
   * The search stops once its bounds are closer than this many pixels.
   */
  private float precision;
  /**
   * Starts false, so create's comparison attaches the listeners when autofit is enabled.
   */
  private boolean enabled;
  private TextPaint textPaint;
  /**
   * True while autofit runs, so the view's setTextSize calling back into this helper does not
   * record the fitted size as the raw size.
   */
  private boolean inLayout;
  private ArrayList listeners;
  
/**
 * Calls autofit on each text change; only create attaches it, and only when enabled.
 */
private TextWatcher textWatcher = new AutofitTextWatcher(this);
  
/**
 * Attached and removed together with the text watcher.
 */
private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener(this);

  private AutofitHelper(TextView view)
  {
    // Used for the minimum size, e.g. a scaledDensity of 2.0 gives a 16 px floor.
    float scaledDensity = view.getContext().getResources().getDisplayMetrics().scaledDensity;
    textView = view;
    textPaint = new TextPaint();
    setRawTextSize(view.getTextSize());
    int lines = -1;
    TransformationMethod transformationMethod = view.getTransformationMethod();
    // Single-line transformation forces one line; otherwise API 16+ reads getMaxLines, and older
    // versions keep -1, which autofit treats as no limit.
    if (transformationMethod != null && transformationMethod instanceof SingleLineTransformationMethod)
      lines = 1;
    else if (Build.VERSION.SDK_INT >= 16)
      lines = view.getMaxLines();
    maxLines = lines;
    this.minTextSize = 8.0F * scaledDensity;
    // Read after setRawTextSize, so the upper bound is the view's starting size.
    this.maxTextSize = this.currentTextSize;
    this.precision = 0.5F;
  }

  /**
   * Binary search for the largest text size between low and high that fits the width and line count.
   */
  private static float findFittingTextSize(CharSequence text, TextPaint paint, float targetWidth, int maxLines, float low, float high, float precision, DisplayMetrics displayMetrics)
  {
	
    // Each pass halves [low, high]; with low 0, high 40 and precision 0.5, seven halvings bring
    // the gap to 0.3125, where the precision checks return low.
    while (true)
    {
      float mid = (low + high) / 2.0F;
      // In pixels, mid is passed through unchanged.
      paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));
      StaticLayout layout;
      int lineCount;
      // A one-line fit needs no layout; its width is checked with measureText further down.
      if (maxLines != 1)
      {
    	// Wraps the text at the target width with no extra line spacing, to count lines at this
    	// size.
    	layout = new StaticLayout(text, paint, (int)targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        lineCount = layout.getLineCount();
      }
      else
      {
        layout = null;
        lineCount = 1;
      }
      // Too many lines shrinks the upper bound; once the gap is under precision, control falls
      // through to return low.
      if (lineCount > maxLines)
      {
        if (!(high - low < precision))
        {
          high = mid;
          continue;
        }
      }
      else
      {
        // Fewer lines than allowed means the size can still grow.
        if (lineCount < maxLines)
        {
          low = mid;
          continue;
        }
    	 // With exactly maxLines lines, the widest line decides whether this size overflows
    	 // horizontally.
    	 float maxLineWidth;
	     if (maxLines == 1)
	       maxLineWidth = paint.measureText(text, 0, text.length());
	     else
	     {
	      maxLineWidth = 0.0F;
	      for (int line = 0; line < lineCount; line++)
	      {
	    	if (layout.getLineWidth(line) > maxLineWidth)
	    	   maxLineWidth = layout.getLineWidth(line);
	      }
	     }
	     if (!(high - low < precision))
	     {
	      if (maxLineWidth > targetWidth)
	      {
	        high = mid;
	        continue;
	      }
	      if (maxLineWidth < targetWidth)
	      {
	        low = mid;
	        continue;
	      }
	      // An exact width match keeps mid and falls through to the return.
	      low = mid;
	    }
	  }
	 // low only ever holds a size that fit, so it is returned rather than mid.
	 return low;
    }
  }

  /**
   * Builds a helper, applies XML attributes, and attaches listeners when enabled; the literal
   * styleable indices 0, 1 and 2 must match the attribute order of AutofitTextViewAttrs.
   */
  public static AutofitHelper create(TextView view, AttributeSet attrs, int defStyle)
  {
    AutofitHelper helper = new AutofitHelper(view);
    boolean enable = true;
    if (attrs != null)
    {
      Context context = view.getContext();
      // The default minimum is truncated to whole pixels, e.g. 8 × 2.625 = 21.0 gives 21.
      int defaultMinTextSize = (int)helper.minTextSize;
      float defaultPrecision = helper.precision;
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextViewAttrs, defStyle, 0);
      enable = typedArray.getBoolean(2, true);
      int minTextSizePx = typedArray.getDimensionPixelSize(0, defaultMinTextSize);
      float newPrecision = typedArray.getFloat(1, defaultPrecision);
      typedArray.recycle();
      Context viewContext = helper.textView.getContext();
      Resources resources;
      if (viewContext != null)
    	  resources=viewContext.getResources();
      else
    	  resources=Resources.getSystem();
      // The PX unit leaves the value unchanged; this only turns the int into a float.
      float newMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, minTextSizePx, resources.getDisplayMetrics());
     if (newMinTextSize!=helper.minTextSize){
    	 helper.minTextSize=newMinTextSize;
    	 // Before layout the view width is 0, so this autofit changes no size.
    	 helper.autofit();
     }
    	 
    if (helper.precision!=newPrecision){
    	helper.precision=newPrecision;
    	helper.autofit();
      }
    }
    if (helper.enabled!=enable){
      helper.enabled = enable;
      if (enable)
        {
          helper.textView.addTextChangedListener(helper.textWatcher);
          helper.textView.addOnLayoutChangeListener(helper.layoutChangeListener);
          helper.autofit();
          
      } else
       {
          helper.textView.removeTextChangedListener(helper.textWatcher);
          helper.textView.removeOnLayoutChangeListener(helper.layoutChangeListener);
          helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, helper.currentTextSize);
        }
    }
    return helper;
  }

  /**
   * Fits the current text; the text watcher, create and setMaxLines call it.
   */
  final void autofit()
  {
    // Kept so listeners are notified only when the size really changes.
    float oldTextSize = textView.getTextSize();
    inLayout = true;
    TextView view = textView;
    TextPaint paint = textPaint;
    float minSize = minTextSize;
    float size = maxTextSize;
    int lines = maxLines;
    float sizePrecision = precision;
    if (lines > 0 && lines != Integer.MAX_VALUE)
    {
      // Inner width; when it is zero or less (not yet laid out), nothing is resized.
      int targetWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
      if (targetWidth > 0)
      {
        CharSequence text = view.getText();
        TransformationMethod transformationMethod = view.getTransformationMethod();
        // Measures the text as displayed, after the view's transformation.
        if (transformationMethod != null)
          text = transformationMethod.getTransformation(text, view);
        Context context = view.getContext();
        Resources resources;
        if (context != null)
        	resources=context.getResources();
        else
    	    resources=Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Copies typeface and other settings into a private paint, so measuring never alters the
        // view's paint.
        paint.set(view.getPaint());
        paint.setTextSize(size);
		// A single line wider than the target goes straight to the search; otherwise the text is
		// laid out at the maximum size and searched only if it needs too many lines.
		if (lines != 1 || !(paint.measureText(text, 0, text.length()) > targetWidth))
        {
          float width = targetWidth;
          paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));
          if (new StaticLayout(text, paint, (int)width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true).getLineCount() > lines)
            size = findFittingTextSize(text, paint, targetWidth, lines, 0.0F, size, sizePrecision, displayMetrics);
        }
        else
          size = findFittingTextSize(text, paint, targetWidth, lines, 0.0F, size, sizePrecision, displayMetrics);
        // Clamps to the minimum, e.g. a found 12 px with a 21 px floor sets 21 px even if the text
        // still overflows.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size < minSize ? minSize : size);
      }
    }
    this.inLayout = false;
    if (textView.getTextSize() != oldTextSize)
      notifyListeners();
  }
  
  private void notifyListeners()
  {
    if (listeners != null)
    {
      for (Object listener : listeners)
      {
      }
    }
  }

  private void setRawTextSize(float size)
  {
    if (currentTextSize != size)
      currentTextSize = size;
  }

  /**
   * Re-fits only when the limit actually changes.
   */
  public final AutofitHelper setMaxLines(int lines)
  {
    if (maxLines != lines)
    {
      maxLines = lines;
      autofit();
    }
    return this;
  }

  /**
   * Creates the list on first use; the same listener can be added twice.
   */
  public final AutofitHelper addListener(AutofitListener listener)
  {
    if (listeners == null)
      listeners = new ArrayList();
    listeners.add(listener);
    return this;
  }

  /**
   * Converts the unit to pixels with the view's display metrics, e.g. 14 sp at scaledDensity 2.0
   * records 28 px.
   */
  public final void setTextSize(int unit, float size)
  {
    if (!inLayout){
    	Context context = textView.getContext();
        Resources resources;
        if (context != null)
        	resources=context.getResources();
        else
        	resources=Resources.getSystem();
        setRawTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
     }
  }
}
