/*
 * Uploads the member's avatar, if one is set, before the member is added. The file under photoDir
 * is read, Base64-encoded and sent as photoStream. On ret 0 the server's name replaces the avatar,
 * the local file is renamed to it and addFamily runs. A server error forwards err_code and msg,
 * and a null reply or any exception sends 1111110. Without an avatar it stores an empty one and
 * adds the member directly.
 */
package com.garberia.temperature.first.family;

import android.util.Base64;

import com.garberia.util.FileUtils;
import com.garberia.util.StreamUtils;
import com.garberia.util.image.StoragePaths;
import com.garberia.util.net.ApiClient;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class PhotoUploadRunnable implements Runnable {
	public final void run() {
		try{
			if(this.activity.family.getAvatar()!=null&&!this.activity.family.getAvatar().isEmpty()){
				// Kept so the local file can still be renamed after the avatar field is
				// overwritten with the server name.
				this.activity.localPhotoName = activity.family.getAvatar();
				FileInputStream fileInputStream = new FileInputStream(
						StoragePaths.photoDir+"/"+this.activity.family.getAvatar());
				byte[] data = StreamUtils.readStream(fileInputStream);
				byte[] image = null;
				image = Base64.encode(data, Base64.DEFAULT);
				Map<String, Object> map = new HashMap();
				map.put("memberId", this.activity.config.getType());
				map.put("clientKey", this.activity.config.getAddress());
				map.put("photoStream", new String(image));
				String json = ApiClient.request("UploadPhoto", map);

				if (json != null) {
					JSONObject root;

					root = new JSONObject(json);

					// Success is read from ret, while failure details come from err_code and msg.
					int errCode = root.getInt("ret");
					if (errCode == 0) {
						JSONObject data2= root.getJSONObject("data");
						this.activity.family.setAvatar(data2.getString("name"));
						FileUtils.renameFile(StoragePaths.photoDir, this.activity.localPhotoName, this.activity.family.getAvatar());
						this.activity.addFamily();
					} else {
						int err_code = root.getInt("err_code");
						String err_msg = root.getString("msg");
						activity.sendMessage(err_code, err_msg);
					}

				} else {
					activity.sendMessage(1111110, "");
				}
			}else{
				this.activity.family.setAvatar("");
				this.activity.addFamily();
			}
			
		}catch(Exception e){
			activity.sendMessage(1111110, "");
			e.printStackTrace();
		}
	}
	
	
	
	PhotoUploadRunnable(AddBirthdayActivity activity) {
		this.activity = activity;
	}

	final AddBirthdayActivity activity;
}
