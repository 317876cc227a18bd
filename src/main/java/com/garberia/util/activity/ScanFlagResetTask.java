package com.garberia.util.activity;

/**
 * Runs on the main thread, one second after a disconnect.
 */
final class ScanFlagResetTask implements Runnable
{
  final GattEventReceiver receiver;

  ScanFlagResetTask(GattEventReceiver paramGattEventReceiver)
  {
    this.receiver = paramGattEventReceiver;
  }

  @Override
  public final void run()
  {
	  MyActivity3.paused = false;
  }
}
