/*
 * Saves the edited Family in the background. If a new avatar bitmap exists, it first uploads the
 * photo file as Base64, takes the server's returned name as the avatar, renames the local file to
 * match, then sends the profile through SetFamily. Without a new bitmap it sends SetFamily
 * directly. On ret 0 the local database row is updated and what 0 is sent; otherwise the server's
 * err_code and msg are sent. A null response or any exception sends 1111110, and every result
 * reaches the UI only through activity.sendMessage.
 */
package com.garberia.temperature.first.family.updateuser;

import android.util.Base64;

import com.garberia.util.DisplayUtil;
import com.garberia.util.FileUtils;
import com.garberia.util.StreamUtils;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.net.ApiClient;
import com.garberia.util.image.StoragePaths;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class UpdateUserPhotoUploader implements Runnable {

	final UpdateUserActivity activity;

	UpdateUserPhotoUploader(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void run() {
		try {
			// avatarBitmap is set only by loadAvatar after a crop, so a non-null value means a new
			// photo was chosen on this screen.
			if (activity.avatarBitmap != null) {
				// Reads basePath + "/" + avatarFileName and encodes it with flag 0, which is
				// Base64.DEFAULT and wraps lines every 76 characters.
				byte abyte0[] = Base64
						.encode(StreamUtils
								.readStream(new FileInputStream(
										(new StringBuilder(
												StoragePaths.basePath))
												.append("/")
												.append(activity.avatarFileName)
												.toString())), 0);
				// memberId and clientKey are sent with every request here.
				HashMap hashmap = new HashMap();
				hashmap.put("memberId",
						DisplayUtil.getMemberId(activity.context));
				hashmap.put("clientKey",
						DisplayUtil.getClientKey(activity.context));
				hashmap.put("photoStream", new String(abyte0));
				String s = ApiClient.post("UploadPhoto", hashmap);
				if (s != null) {
					JSONObject jsonobject = new JSONObject(s);
					// ret 0 is taken as success. data.name then becomes the family's avatar name.
					int j = jsonobject.getInt("ret");
					if (j == 0) {
						JSONObject jsonobject1 = jsonobject
								.getJSONObject("data");
						String s2 = jsonobject1.getString("name");
						activity.family.setAvatar(s2);
						// The local file gets the server-assigned name, so the stored avatar name
						// matches the file under photoDir.
						FileUtils.renameFile(StoragePaths.photoDir,
								activity.avatarFileName,
								activity.family.getAvatar());
						HashMap hashmap2 = new HashMap();
						hashmap2.put("memberId",
								DisplayUtil.getMemberId(activity.context));
						hashmap2.put("clientKey",
								DisplayUtil.getClientKey(activity.context));
						// infoJson carries the whole profile as a JSON string. height and gender
						// are boxed as Integer and weight as Float, so JSONObject writes them as
						// numbers.
						Map map2 = new HashMap();
						map2.put("name", activity.family.getName());
						map2.put("avatar", activity.family.getAvatar());
						map2.put("height", Integer.valueOf(activity.family
								.getHeight()));
						map2.put("gender", Integer.valueOf(activity.family
								.getGender()));
						map2.put("birthday", activity.family.getBirthday());
						map2.put("weight",
								Float.valueOf(activity.family.getWeight()));
						JSONObject jsonobject4 = new JSONObject(map2);
						hashmap2.put("infoJson", jsonobject4.toString());
						hashmap2.put("familyId", activity.family.getFamilyId());
						String s3 = ApiClient.post("SetFamily", hashmap2);
						if (s3 != null) {
							JSONObject jsonobject5 = new JSONObject(s3);
							int k1 = jsonobject5.getInt("ret");
							// The database is updated only after the server accepts the change.
							// The Family object itself already holds the new values from the save
							// listener.
							if (k1 == 0) {
								(new FamilyDaoImpl(activity))
										.update(activity.family);
								activity.config.notifyEventChanged();
								activity.sendMessage(0, Integer
										.valueOf(0x7f0900cb));
							} else {
								int l1 = jsonobject5.getInt("err_code");
								String s4 = jsonobject5.getString("msg");
								// The server error code becomes the message what, which
								// UpdateUserHandler maps to a toast for the codes it knows.
								activity.sendMessage(l1, s4);
							}
						} else {
							// 1111110 matches no case in UpdateUserHandler, so only its general
							// timed message shows.
							activity.sendMessage(1111110, "");
						}
					} else {
						int i1 = jsonobject.getInt("err_code");
						String s1 = jsonobject.getString("msg");
						activity.sendMessage(i1, s1);
					}
				} else {
					activity.sendMessage(1111110, "");
				}
			} else {
				// No new photo, so the current avatar name is sent unchanged.
				HashMap hashmap1 = new HashMap();
				hashmap1.put("memberId",
						DisplayUtil.getMemberId(activity.context));
				hashmap1.put("clientKey",
						DisplayUtil.getClientKey(activity.context));
				Map map = new HashMap();
				map.put("name", activity.family.getName());
				map.put("avatar", activity.family.getAvatar());
				map.put("height", Integer.valueOf(activity.family.getHeight()));
				map.put("gender", Integer.valueOf(activity.family.getGender()));
				map.put("birthday", activity.family.getBirthday());
				map.put("weight", Float.valueOf(activity.family.getWeight()));
				JSONObject jsonobject2 = new JSONObject(map);
				hashmap1.put("infoJson", jsonobject2.toString());
				hashmap1.put("familyId", activity.family.getFamilyId());
				String s5 = ApiClient.post("SetFamily", hashmap1);
				if (s5 != null) {
					JSONObject jsonobject6 = new JSONObject(s5);
					int j1 = jsonobject6.getInt("ret");
					if (j1 == 0) {
						(new FamilyDaoImpl(activity))
								.update(activity.family);
						activity.config.notifyEventChanged();
						activity.sendMessage(0,
								Integer.valueOf(0x7f0900cb));
					} else {
						int k = jsonobject6.getInt("err_code");
						String s6 = jsonobject6.getString("msg");
						activity.sendMessage(k, s6);
					}
				} else {
					activity.sendMessage(1111110, "");
				}
			}
		} catch (Exception exception) {
			// Any failure, such as reading the file, parsing JSON or a missing field, reports the
			// same 1111110 code.
			activity.sendMessage(1111110, "");
		}
	}
}
