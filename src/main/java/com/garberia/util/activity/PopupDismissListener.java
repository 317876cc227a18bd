/*
 * When the device popup closes while no service is bound, initBle starts again; with the service
 * bound dismissal changes nothing.
 */
package com.garberia.util.activity;

import android.widget.PopupWindow;

final class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final MyActivity3 activity;

  PopupDismissListener(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onDismiss()
  {
    if (!this.activity.serviceBound)
    {
      System.err.println("我重新开了4");
      this.activity.initBle();
    }
  }
}
