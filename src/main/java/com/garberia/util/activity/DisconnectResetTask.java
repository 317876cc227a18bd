package com.garberia.util.activity;

import java.util.TimerTask;

/**
 * Runs on the main thread, one second after a disconnect.
 */
final class DisconnectResetTask extends TimerTask
{
  final GattEventReceiver receiver;

  DisconnectResetTask(GattEventReceiver paramGattEventReceiver)
  {
    this.receiver = paramGattEventReceiver;
  }

  @Override
  public final void run()
  {
	  MyActivity3.paused = false;
  }
}
