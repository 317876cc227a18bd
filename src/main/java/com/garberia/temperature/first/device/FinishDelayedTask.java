/*
 * Finishes DeviceDetailsActivity when UnbindResultHandler runs it 2300 ms after a successful
 * unbind.
 */
package com.garberia.temperature.first.device;

/**
 * 解绑成功后延迟一定的时间后finish
 */
final class FinishDelayedTask implements Runnable
{

    final UnbindResultHandler listener;

    FinishDelayedTask(UnbindResultHandler unbindresulthandler)
    {
    	listener = unbindresulthandler;
    }

    @Override
    public final void run()
    {
    	listener.activity.finish();
    }
}
