/*
 * Deletes the selected family member on the server and, on success, locally; deleteFamily runs it
 * on the thread pool. It sends DeleteFamily with memberId, clientKey and familyId and reads
 * err_code. On 0 it adjusts the stored selected index, deletes the row by id, sends message 0 to
 * the activity's handler and notifies the config. A nonzero code is forwarded, and a null or
 * unparsable reply is sent as code 9.
 */
package com.garberia.temperature.first.family;

import com.garberia.util.DisplayUtil;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.entity.Family;
import com.garberia.util.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteFamilyRunnable implements Runnable {
	public final void run() {
		Map map = new HashMap();
		map.put("memberId", activity.config.getType());
		map.put("clientKey", activity.config.getAddress());
		map.put("familyId", activity.familyId);
		String json = ApiClient.request("DeleteFamily", map);
		int errCode = -1;
		String err_msg = "";
		if (json != null) {
			JSONObject root;
			try {
				root = new JSONObject(json);
				errCode = root.getInt("err_code");
				err_msg = root.getString("msg");
				
				if (errCode == 0) {
					activity.familyDb = new FamilyDaoImpl(activity);
					// Deleting the selected entry clears the selection to -1; deleting one before
					// it shifts it down, e.g. selection 3 after deleting index 1 becomes 2.
					if (DisplayUtil.getSelectedFamilyIndex(activity.context) == activity.selectedIndex) {
						DisplayUtil.setSelectedFamilyIndex(this.activity.context, -1);
					} else if (DisplayUtil.getSelectedFamilyIndex(activity.context) > activity.selectedIndex) {
						DisplayUtil.setSelectedFamilyIndex(this.activity.context,
								DisplayUtil.getSelectedFamilyIndex(activity.context) - 1);
					}
					activity.familyDb
							.deleteById(((Family) activity.families
									.get(activity.selectedIndex)).getId());
					activity.handler.sendEmptyMessage(0);
					activity.config.notifyFamilyChanged();
				} else {
					MessageDispatcher.send(1, activity.handler, errCode);
				}
				return;
			} catch (JSONException e) {
				// reported below as a failed deletion
			}
		}
		MessageDispatcher.send(1, activity.handler, 9);
	}
	
	DeleteFamilyRunnable(FamilyMainActivity activity) {
		this.activity = activity;
	}

	private final FamilyMainActivity activity;
}
