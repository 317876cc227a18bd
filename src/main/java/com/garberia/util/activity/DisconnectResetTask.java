package com.garberia.util.activity;

/**
 * Runs on the main thread, one second after a disconnect.
 */
final class DisconnectResetTask implements Runnable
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
