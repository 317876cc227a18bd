/*
 * Fetches the member's families from the GetFamiliesByMemberId endpoint, parses each entry into a
 * Family, replaces the stored families and sends message 17 to the temperature handler. The
 * request code decides what follows. With 20, success sends message 20 to uiHandler and any
 * failure sends message 21. ActivityHandler maps 20 to startTempSync, and maps 21 to another
 * loadFamilies(20) while familyLoadRetries is below 4. With any other code, such as 12, failures
 * pass silently and nothing follows.
 */
package com.garberia.temperature;

import com.garberia.util.MessageDispatcher;
import com.garberia.util.entity.Family;
import com.garberia.util.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FamilyLoader implements Runnable {
    final MainActivity activity;
    private final int requestCode;

    FamilyLoader(MainActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        JSONObject json;
        int errCode;
        JSONArray arr;
        Family family;
        JSONObject item;
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("clientKey", MainActivity.config2.getClientKey());
            params.put("memberId", MainActivity.config2.getMemberId());

            String response = ApiClient.post("GetFamiliesByMemberId", params);
            if (response != null) {
                List<Family> families = new ArrayList<Family>();
                json = new JSONObject(response);
                errCode = json.getInt("err_code");
                if (errCode == 0) {
                	JSONObject dataNode = json.getJSONObject("data");
                    arr = dataNode.getJSONArray("families");
                    // A missing key or type mismatch in any entry throws JSONException, which the
                    // catch at the end handles, so a bad entry aborts the load before the stored
                    // families are touched.
                    for (int i = 0; i < arr.length(); i++) {
                        family = new Family();
                        item = arr.getJSONObject(i);
                        family.setAvatar(item.getString("avatar"));
                        family.setName(item.getString("name"));
                        family.setFamilyId(item.getInt("id"));
                        family.setGender(item.getInt("gender"));
                        family.setBirthday(item.getString("birthday"));
                        family.setWeight((float)item.getDouble("weight"));
                        family.setHeight(item.getInt("height"));
                        // Only a non-empty avatar string is passed to savePhoto for this member;
                        // the Family keeps the string either way.
                        if (!"".equals(item.getString("avatar"))) {
                        	MainActivity.savePhoto(MainActivity.config2.getMemberId(), item.getString("avatar"));
                        }
                        families.add(family);
                    }
                    // Clearing and replacing happen only after every entry parsed, so a parse
                    // error never reaches these DAO calls.
                    activity.familyDao.clear();
                    activity.familyDao.replaceAll(families);
                    MainActivity.config2.commit();
                    MessageDispatcher.send(17, MainActivity.config2.getTempHandler(), null);
                    if (requestCode == 20) {
                        MessageDispatcher.send(20, activity.uiHandler, null);
                    }
                } else if (requestCode == 20) {
                    MessageDispatcher.send(21, activity.uiHandler, null);
                }
            } else if (requestCode == 20) {
                MessageDispatcher.send(21, activity.uiHandler, null);
            }
        } catch (Exception e) {
            if (requestCode == 20) {
                MessageDispatcher.send(21, activity.uiHandler, null);
            }
        }
    }
}
