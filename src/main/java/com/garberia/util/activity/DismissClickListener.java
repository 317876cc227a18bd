/*
 * Click handler that closes the activity's popup; popupWindow must already exist when the click
 * arrives.
 */
package com.garberia.util.activity;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final MyActivity3 activity;

  DismissClickListener(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.popupWindow.dismiss();
  }
}
