/*
 * Opens a popup holding a WheelView over a list of strings, mirrors the chosen string into a
 * TextView and stores the chosen index in the "user_setting" preferences. Each constructor runs
 * initView, setupWheel and setupListeners in that order. The popup is inflated and shown, then the
 * wheel gets its adapter and starting index, then the text is set and a WheelPopupListener is
 * registered to write back when scrolling ends. Constructing an instance therefore opens the
 * popup, and dismiss closes it.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.util.config.Config;

import java.util.List;

public final class WheelPickerPopup
{
  private LayoutInflater inflater;
  private PopupWindow popupWindow;
  private View contentView;
  private Context context;
  private Config config;
  /**
   * textView, hintView and items are package-private because WheelPopupListener reads them when
   * scrolling ends.
   */
  TextView textView;
  private WheelView wheelView;
  private View anchorView;
  TextView hintView;
  List items;
  public static boolean enabled;
  private Integer currentIndex;
  private String prefKey;

  /**
   * paramInt is the starting index and must be valid for paramList, whose elements are cast to
   * CharSequence. The application context must be a Config or the cast throws.
   */
  public WheelPickerPopup(Context paramContext, TextView paramTextView, List paramList, int paramInt)
  {
    this.hintView = null;
    this.context = paramContext;
    this.config = ((Config)this.context.getApplicationContext());
    this.textView = paramTextView;
    this.anchorView = paramTextView;
    this.items = paramList;
    this.currentIndex = Integer.valueOf(paramInt);
    initView();
    setupWheel();
    setupListeners();
  }

  /**
   * Also takes a hint view, which is made visible at once. The starting item's text is set again
   * after setupListeners has already set it.
   */
  public WheelPickerPopup(Context paramContext, TextView paramTextView1, List paramList, int paramInt, TextView paramTextView2)
  {
    this.hintView = null;
    this.context = paramContext;
    this.textView = paramTextView1;
    this.anchorView = paramTextView1;
    this.items = paramList;
    this.hintView = paramTextView2;
    this.currentIndex = Integer.valueOf(paramInt);
    initView();
    setupWheel();
    setupListeners();
    paramTextView1.setText((CharSequence)paramList.get(paramInt));
    paramTextView2.setVisibility(0);
  }

  private void initView()
  {
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.contentView = this.inflater.inflate(2130903086, null);
    // Full width, wrapped height and focusable, so the popup takes input while it is open.
    this.popupWindow = new PopupWindow(this.contentView, -1, -2, true);
    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // shown at the bottom of the screen
    this.popupWindow.showAtLocation(this.anchorView, 80, 0, 0);
    this.wheelView = ((WheelView)this.contentView.findViewById(2131493125));
    // The wheel's own setup runs here, before setupWheel gives it an adapter and current item.
    this.wheelView.setup();
  }

  private void setupWheel()
  {
    this.wheelView.setAdapter(new WheelListAdapter(this.items));
    this.wheelView.setCurrentItem(this.currentIndex.intValue());
  }

  private void setupListeners()
  {
    // Show the starting item before any scroll happens, so the text view matches the wheel from
    // the first frame.
    this.textView.setText((CharSequence)this.items.get(this.currentIndex.intValue()));
    this.wheelView.addScrollingListener(new WheelPopupListener(this));
  }

  public final void dismiss()
  {
    this.popupWindow.dismiss();
  }

  /**
   * commit writes synchronously, and its boolean result is ignored.
   */
  public final void saveSelection(int paramInt)
  {
    this.context.getSharedPreferences("user_setting", 0).edit().putInt(this.prefKey, paramInt).commit();
  }
}
