/*
 * Finishes DeviceBindingActivity when BindResultHandler runs it 2300 ms after a successful bind.
 */
package com.garberia.temperature.first.device;

/**
 * 绑定成功后，延迟关闭当前页面
 */
final class FinishActivityTask implements Runnable
{
    final BindResultHandler listener;

    FinishActivityTask(BindResultHandler bindresulthandler)
    {
        listener = bindresulthandler;
    }

    @Override
    public final void run()
    {
        listener.activity.finish();
    }
}
