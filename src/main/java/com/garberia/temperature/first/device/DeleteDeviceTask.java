/*
 * Sends DeleteDeviceByBoundId for the peripheral's bound id and maps the reply onto
 * activity.postMessage, which UnbindResultHandler then handles. A ret of 0 posts what 1, and any
 * other ret posts what 2 with the server's msg.
 */
package com.garberia.temperature.first.device;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.net.ApiClient;

final class DeleteDeviceTask implements Runnable
{
    final DeviceDetailsActivity activity;

    DeleteDeviceTask(DeviceDetailsActivity devicedetailsactivity)
    {
    	activity = devicedetailsactivity;
    }

    @Override
    public final void run()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("clientKey", activity.appConfig.getClientKey());
        hashmap.put("memberId", activity.appConfig.getMemberId());
        hashmap.put("boundId", activity.peripheral.getBoundId());
        String s = ApiClient.request("DeleteDeviceByBoundId", hashmap);
        System.out.println((new StringBuilder("resultStr=")).append(s).toString());
        // A null reply skips the parsing and reaches the fallback post at the end.
        if(s != null)
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // A missing ret or msg throws JSONException, which is swallowed, so control also
                // reaches the fallback post.
                int i = jsonobject.getInt("ret");
                String s1 = jsonobject.getString("msg");
                if(i == 0)
                {
                    activity.postMessage(1, "解绑失败");
                } else
                {
                    activity.postMessage(2, s1);
                }
                // Returning here keeps a parsed reply from also triggering the fallback post.
                return;
            }
            catch(JSONException jsonexception) { }
        // 无响应或响应无法解析时按解绑失败处理
        activity.postMessage(2, "解绑失败");
    }
}
