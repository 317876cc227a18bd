/*
 * Builds a device-binding request from the peripheral and app config held in
 * DeviceBindingActivity's static fields. It sends the request with ApiClient.request("AddDevice",
 * ...) and reports the outcome through activity.postMessage. When err_code is 0, it stores the
 * returned bound_id on the peripheral and through the manager, then posts what 1. A null reply, an
 * unparsable reply or a non-zero err_code is posted as what 2 with a text for BindResultHandler to
 * show.
 */
package com.garberia.temperature.first.device;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.temperature.R;
import com.garberia.util.net.ApiClient;

/**
 * 提交绑定请求
 */
final class AddDeviceTask implements Runnable
{
    final DeviceBindingActivity activity;

    AddDeviceTask(DeviceBindingActivity devicebindingactivity)
    {
        activity = devicebindingactivity;
    }

    @Override
    public final void run()
    {
        // The device details travel as one JSON string inside the infoJson form field, not as
        // separate parameters.
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("device_id", 3);
            jsonobject.put("sn", DeviceBindingActivity.peripheral.getPreipheralSN());
            jsonobject.put("remark", DeviceBindingActivity.peripheral.getRemark());
            jsonobject.put("protocol_ver", "1.0");
            jsonobject.put("firmware_ver", "1.0");
        }
        catch(JSONException jsonexception)
        {
            // A failure while filling the payload is only logged, and the request is still sent
            // with the keys added before it.
            jsonexception.printStackTrace();
        }
        HashMap hashmap = new HashMap();
        hashmap.put("clientKey", DeviceBindingActivity.appConfig.getClientKey());
        hashmap.put("memberId", DeviceBindingActivity.appConfig.getMemberId());
        hashmap.put("infoJson", jsonobject.toString());
        // A null result skips the parsing below and is shown with the server_exception text.
        String s = ApiClient.request("AddDevice", hashmap);
        if(s != null)
            try
            {
                JSONObject jsonobject1 = new JSONObject(s);
                // getInt and getString throw JSONException when a key is missing, which lands in
                // the catch below and posts the manage_server_token text.
                int i = jsonobject1.getInt("err_code");
                String s1 = jsonobject1.getString("msg");
                if(i == 0)
                {
                    // The bound id is set on the in-memory peripheral and saved through
                    // manager.saveBinding with the SN before the success message is posted, so the
                    // handler finds it already set.
                    int j = jsonobject1.getJSONObject("data").getInt("bound_id");
                    DeviceBindingActivity.peripheral.setBoundId(j);
                    DeviceBindingActivity.manager.saveBinding(j, DeviceBindingActivity.peripheral.getPreipheralSN());
                    activity.postMessage(1, null);
                } else
                {
                    activity.postMessage(2, s1);
                }
            }
            catch(JSONException jsonexception1)
            {
                activity.postMessage(2, activity.getString(R.string.manage_server_token));
            }
        else
            activity.postMessage(2, activity.getString(R.string.server_exception));
    }
}
