/*
 * Posts a question to a doctor. Each attached photo is read, shrunk according to its size,
 * Base64-encoded and uploaded through ApiClient as "UploadPhoto", and the names the server returns
 * are collected in the activity's pendingPhotos. When uploads finish, a "SubmitQuestionToDoctor"
 * request carries the question title, the family member id and those names joined with commas. The
 * task reads and writes fields on ServiceAskdoctorActivity and reports each outcome by sending a
 * numeric code to the activity's handler.
 */
package com.garberia.temperature.service;

import android.util.Base64;
import android.util.Log;

import com.garberia.util.DisplayUtil;
import com.garberia.util.StreamUtils;
import com.garberia.util.message.HandlerUtil;
import com.garberia.util.storage.StoragePaths;
import com.garberia.util.net.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class SubmitQuestionTask implements Runnable {
    final ServiceAskdoctorActivity activity;
    SubmitQuestionTask(ServiceAskdoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A familyID of -1 means the extra is absent, which skips all work and sends code 19.
            if(this.activity.intent.getIntExtra("familyID", -1) != -1) {
                // A fresh list on each run keeps names from an earlier attempt out of this
                // submission.
                this.activity.pendingPhotos = new ArrayList();

                int index;
                // The loop counts photoNames but reads paths from photoFiles at the same index, so
                // both lists must match in length and order.
                for(index = 0; index < this.activity.photoNames.size(); ++index) {
                    String path = this.activity.photoFiles.get(index).getPath();
                    FileInputStream stream = new FileInputStream(new File(path));
                    byte[] photoBytes;

                    // Larger files are read with a larger sample size; small ones are read as they are.
                    int level = 30000;
                    int sampleSize = 11;
                    while(true) {
                        if(sampleSize <= 0) {
                            photoBytes = null;
                            break;
                        }

                        // available()/100 is compared with a threshold that starts at 30000 and
                        // falls with the sample size. Example: 2,500,000 bytes gives 25000, which
                        // fails at 11 (30000) but passes at 10 (24300), so the image is scaled
                        // with sample size 10.
                        if(stream.available() / 100 > level) {
                            photoBytes = StreamUtils.readStream(StoragePaths.scaleDown(stream, sampleSize));
                            break;
                        }

                        // Threshold for the next smaller size s is (s-1)*(s-1)*300, computed here
                        // from the current s: 24300 for 10, 19200 for 9, down to 300 for 2. A file
                        // under 30,100 bytes never passes and is read unscaled at 2.
                        level = (sampleSize - 2) * 300 * (sampleSize - 2);
                        if(sampleSize == 2) {
                            photoBytes = StreamUtils.readStream(stream);
                            break;
                        }

                        --sampleSize;
                    }

                    // Flag 0 is Base64.DEFAULT, which wraps the output into lines; the result is
                    // sent as the photoStream string.
                    byte[] encoded = Base64.encode(photoBytes, 0);
                    HashMap params = new HashMap();
                    params.put("memberId", this.activity.account.getMemberId());
                    params.put("clientKey", this.activity.account.getClientKey());
                    String photoStream = new String(encoded);
                    params.put("photoStream", photoStream);
                    String response = ApiClient.request("UploadPhoto", params);
                    // A null reply or a non-zero ret stops uploading the remaining photos; names
                    // already uploaded stay in pendingPhotos.
                    if(response == null) {
                        Log.v("test", "22222222上传图片 服务器返回为空");
                        break;
                    }

                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if(ret != 0) {
                        Log.v("test", "333333上传图片 服务器提示报错");
                        break;
                    }

                    JSONObject data = json.getJSONObject("data");
                    String name = data.getString("name");
                    this.activity.pendingPhotos.add(name);
                    // markNoPhotos runs only after the last photo's upload returns ret 0, so any
                    // break above skips it.
                    if(this.activity.photoNames.size() == index + 1) {
                        this.activity.markNoPhotos();
                    }

                    stream.close();
                }

                // The question is sent only when noPhotos is true; otherwise code 4005 goes out.
                // With no photos the loop never runs, so the flag's existing value decides.
                if(this.activity.noPhotos) {
                    HashMap params = new HashMap();
                    params.put("memberId", this.activity.account.getMemberId());
                    params.put("clientKey", this.activity.account.getClientKey());
                    // The member picked in the family list, as checked above.
                    int familyId = this.activity.intent.getIntExtra("familyID", 0);
                    params.put("familyId", familyId);
                    String title = this.activity.questionEdit.getText().toString();
                    params.put("title", title);
                    // description is always sent empty; the question text travels only in title.
                    String description = "";
                    params.put("description", description);
                    StringBuilder attachments = new StringBuilder();

                    // Names are joined with commas and no trailing comma: ["a","b","c"] gives
                    // "a,b,c", one name gives just that name, and an empty list gives "".
                    for(index = 0; index < this.activity.pendingPhotos.size(); ++index) {
                        if(index == this.activity.pendingPhotos.size() - 1) {
                            String photoName = (String)this.activity.pendingPhotos.get(index);
                            attachments.append(photoName);
                        } else {
                            String photoName = (String)this.activity.pendingPhotos.get(index);
                            attachments.append(photoName);
                            attachments.append(",");
                        }
                    }

                    String attachmentList = attachments.toString();
                    params.put("attachments", attachmentList);
                    String response = ApiClient.request("SubmitQuestionToDoctor", params);
                    // A null reply sends 5003, the same code used for any exception.
                    if(response == null) {
                        HandlerUtil.sendMessage(5003, this.activity.handler, null);
                        Log.v("SumbitQuestionDoctor", "5555555555提问医生  参数错误");
                        return;
                    }

                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // ret 0 sends 4001; any other ret keeps the server's msg in serverMessage and
                    // sends it along with code 5000.
                    if(ret == 0) {
                        HandlerUtil.sendMessage(4001, this.activity.handler, null);
                        return;
                    }

                    Log.v("SumbitQuestionDoctor", "6666666666666提问医生  成功提交后，服务器返回错误");
                    System.out.println(json);
                    this.activity.serverMessage = json.getString("msg");
                    HandlerUtil.sendMessage(5000, this.activity.handler, this.activity.serverMessage);
                    return;
                }

                Log.v("test", "444444提交照片 服务器返回异常");
                HandlerUtil.sendMessage(4005, this.activity.handler, null);
                return;
            }

            Log.v("test", "111111111111获取不到家庭成员");
            HandlerUtil.sendMessage(19, this.activity.handler, null);
        } catch (Exception e) {
            HandlerUtil.sendMessage(5003, this.activity.handler, null);
        }

    }
}
