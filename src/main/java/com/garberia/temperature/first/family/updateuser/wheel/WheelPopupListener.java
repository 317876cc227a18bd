/*
 * Bridges a wheel's end-of-scroll event back to its WheelPickerPopup. The item under the wheel is
 * shown in the popup's text view and saved through saveSelection, and the hint view, if one was
 * given, is made visible.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

final class WheelPopupListener
  implements OnWheelScrollListener
{
  final WheelPickerPopup popup;

  WheelPopupListener(WheelPickerPopup paramWheelPickerPopup)
  {
    this.popup = paramWheelPickerPopup;
  }

  @Override
  public final void onScrollingStarted(WheelView paramWheelView)
  {
  }

  @Override
  public final void onScrollingFinished(WheelView paramWheelView)
  {
    int i = paramWheelView.getCurrentItem();
    this.popup.textView.setText((CharSequence)this.popup.items.get(i));
    this.popup.saveSelection(i);
    if (this.popup.hintView != null)
      this.popup.hintView.setVisibility(0);
  }
}
