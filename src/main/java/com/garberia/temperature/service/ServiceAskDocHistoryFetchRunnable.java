/*
 * Fetches one page of the member's question history through the GetQuestionsByMemberId call and
 * builds one AskDocHistoryDTO per question. The history screen's handler then gets one of four
 * messages. It gets what 0 with the page list, or 2000 with the server text when no questions
 * array is read. A reply that reports failure sends the server's err_code, or 1, and anything
 * thrown sends 1. Parsing also appends one avatar URL and one file name per row to the activity's
 * lists, which the avatar loader later reads by row index.
 */
package com.garberia.temperature.service;

import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.net.ApiClient;
import com.garberia.util.sync.MessageSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceAskDocHistoryFetchRunnable implements Runnable {
	final ServiceAskDocHistory askDocHistoryActivity;
	private final int pageSize;
	private final int pageNumber;

	ServiceAskDocHistoryFetchRunnable(ServiceAskDocHistory askDocHistoryActivity, int pageSize, int pageNumber) {
		this.askDocHistoryActivity = askDocHistoryActivity;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
	}

	@Override
	public final void run() {
		try {
			Map<String, Object> parm = new HashMap<String, Object>();
			parm.put("memberId", askDocHistoryActivity.user.getMemberId());
			parm.put("clientKey", askDocHistoryActivity.user.getClientKey());
			parm.put("count", pageSize);
			parm.put("page", pageNumber);
			// A null reply falls past both branches and posts nothing, so the handler never hears
			// about this page.
			String jsonString = ApiClient.request("GetQuestionsByMemberId", parm);

			if (jsonString != null) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					int ret = jsonObject.getInt("ret");
					int err_code = jsonObject.getInt("err_code");
					String msg = jsonObject.getString("msg");
					// Both ret and err_code must be 0 before data is read. getInt and getString
					// throw JSONException on a missing key; the catch below handles that and posts
					// 1.
					if (err_code == 0 && ret == 0) {
						JSONObject data = jsonObject.getJSONObject("data");
						// total is stored before any rows are added. The handler compares it with
						// currentPage times pageSize to decide whether this was the last page.
						askDocHistoryActivity.total = data.getInt("total_number");
						JSONArray questions = data.getJSONArray("questions");
						if (questions != null) {
							List<AskDocHistoryDTO> addList = new ArrayList<AskDocHistoryDTO>();
							for (int i = 0; i < questions.length(); i++) {
								JSONObject question = questions.getJSONObject(i);
								AskDocHistoryDTO dto = new AskDocHistoryDTO();
								int id = question.getInt("id");
								int familyId = question.getInt("family_id");
								String title = question.getString("title");
								String description = question.getString("description");
								String created_date = question.getString("created_date");
								String family_name = question.getString("family_name");
								String family_avatar = question.getString("family_avatar");
								String avaterName;
								//保存原始路径
								if (family_avatar.length() > 0) {
									// The file name is the text after the last slash: "img/a1.jpg"
									// yields "a1.jpg". A value with no slash is used whole.
									String[] split = family_avatar.split("/");
									avaterName = split[split.length - 1];
									// avatarNames and avatarUrls each grow by one entry per row,
									// holding null when the row has no avatar. This keeps position
									// i in both lists lined up with the i-th row fetched across
									// pages.
									askDocHistoryActivity.avatarNames.add(avaterName);
									askDocHistoryActivity.avatarUrls.add(family_avatar);
								} else {
									askDocHistoryActivity.avatarNames.add(null);
									askDocHistoryActivity.avatarUrls.add(null);
									avaterName = null;
								}
								JSONArray attachments = question.getJSONArray("attachments");
								if (attachments.length() > 0) {
									String[] s = new String[attachments.length()];
									for (int j = 0; j < attachments.length(); j++) {
										s[j] = attachments.getString(j);
									}
									dto.setAttachmentstring(s);
								}
								JSONArray answers = question.getJSONArray("answers");
								// At least one answer marks the row 已回复 (replied) and fills the
								// doctor fields from the first answer only. With no answers the
								// row is marked 未回复 (not replied) and the doctor fields stay
								// unset.
								if (answers.length() > 0) {
									JSONObject answer = answers.getJSONObject(0);
									String doctor_name = answer.getString("doctor_name");
									String content = answer.getString("content");
									String answer_date = answer.getString("answer_date");
									String doctor_pic_url = answer.getString("doctor_pic_url");
									String doc_is_read = answer.getString("is_read");
									String doc_title = answer.getString("doctor_title");
									String doc_customer_id = answer.getString("customer_id_in_provider");
									String doc_department = answer.getString("doctor_department");
									String hospital_name = answer.getString("doctor_hospital");
									String introduction = answer.getString("doctor_introduction");
									// 为dto赋值
									dto.setDoctor_title(doc_title);
									dto.setCustomer_id_in_provider(doc_customer_id);
									dto.setDoctor_department(doc_department);
									dto.setDoctor_introduction(introduction);
									dto.setDoctor_hospital(hospital_name);
									content = answer.getString("content");
									dto.setDoc_name(doctor_name);// 医生名字
									dto.setDoc_time(answer_date);// 回复时间
									dto.setDoc_avatar(doctor_pic_url);// 头像地址
									dto.setDoc_content(content);// 具体内容
									dto.setAsk_reply("已回复");// 是否回复
									dto.setIs_read(doc_is_read);
								} else {
									dto.setAsk_reply("未回复");
								}
								dto.setId(id);
								dto.setAsk_username(family_name);// 名字
								dto.setAsk_avatar(avaterName);// 头像
								dto.setAsk_title(title);// 标题
								dto.setAsk_date_time(created_date);// 创建时间
								dto.setDescription(description);
								dto.setFamilyId(familyId);
								addList.add(dto);
							}
							// The whole page goes out in one message, even when the array is
							// empty. An empty list still runs the handler's last-page check and
							// starts the avatar download.
							MessageSender.send(askDocHistoryActivity.handler, 0, addList);
						} else {
							MessageSender.send(askDocHistoryActivity.handler, 2000, msg);
						}
					} else {
						// ret != 0 with err_code 0 is reported as the generic failure 1 (0 would
						// be taken for a page of rows).
						MessageSender.send(askDocHistoryActivity.handler, err_code != 0 ? err_code : 1, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure posts 1 with a null obj. The handler's default branch turns
					// 1 into text through ErrorMessages.
					MessageSender.send(askDocHistoryActivity.handler, 1, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failures outside parsing, such as the request throwing or a null user, also post 1.
			MessageSender.send(askDocHistoryActivity.handler, 1, null);
		}
	}
}
