/*
 * Applies results from the history fetch and the avatar loader to the question list. Code 0
 * appends a page of rows, removes the footer on the last page, shows the list and starts avatar
 * downloads. 5556 refreshes one row once its avatar is saved, and 2000 removes the footer. Any
 * other code becomes a toast whose text comes from ErrorMessages.
 */
package com.garberia.temperature.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.sync.ErrorMessages;

final class ServiceAskDocHistoryHandler extends Handler {
	final ServiceAskDocHistory askDocHistoryActivity;

	ServiceAskDocHistoryHandler(ServiceAskDocHistory askDocHistoryActivity) {
		this.askDocHistoryActivity = askDocHistoryActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			List<AskDocHistoryDTO> addList = (List<AskDocHistoryDTO>) message.obj;
			if (addList != null) {
				// 添加
				System.out.println("111111111111 addlist!= null");
				// Rows are appended, not replaced. In the last-page test that follows, with
				// pageSize 10 and total 25, page 3 gives 30 >= 25 and removes the footer, while
				// page 2 gives 20 and keeps it.
				askDocHistoryActivity.items.addAll(addList);
				// 判断当前页面是否是最后一页
				if (askDocHistoryActivity.currentPage * askDocHistoryActivity.pageSize >= askDocHistoryActivity.total) {
					// 移除底部标签
					askDocHistoryActivity.listView.removeFooterView(askDocHistoryActivity.footerView);
				}

				// 若列表中至少有一条可以进行显示 list
				if (askDocHistoryActivity.items.size() != 0) {
					System.out.println("222222 acticity_list.size() != 0");
					askDocHistoryActivity.showList(askDocHistoryActivity.items);

					// 移除加载的
					if (askDocHistoryActivity.startPage != 1) {
						ServiceAskDocHistory.resetLoadMore(askDocHistoryActivity);
					}
				}
				// 开始下载头像
				askDocHistoryActivity.downloadAvatars(askDocHistoryActivity.avatarUrls, askDocHistoryActivity.avatarNames);
			} else {
				System.out.println("List<AskDocHistoryDTO> addlist = null");
			}
			break;
		case 5556:// 加载头像图片
			// With no adapter yet, the list is built instead of refreshed. obj carries the row
			// index the loader just finished.
			if (askDocHistoryActivity.adapter == null) {
				// 若适配器为空，则显示列表
				askDocHistoryActivity.showList(askDocHistoryActivity.items);
			} else {
				// 刷新适配器，只是有一个头像加载成功则刷新一次
				askDocHistoryActivity.adapter.refreshItem(askDocHistoryActivity.context, (Integer) message.obj);
			}

			break;
		case 2000:
			// 移除底部标签
			askDocHistoryActivity.listView.removeFooterView(askDocHistoryActivity.footerView);
			// 移除加载的
			if (askDocHistoryActivity.startPage != 1) {
				ServiceAskDocHistory.resetLoadMore(askDocHistoryActivity);
			}
			break;
		default:
			String errorMessage = ErrorMessages.getErrorMessage(askDocHistoryActivity.context, message.what);
			Toast.makeText(askDocHistoryActivity.context, errorMessage, 1000).show();
			if (askDocHistoryActivity.startPage != 1) {
				ServiceAskDocHistory.resetLoadMore(askDocHistoryActivity);
			}
			break;
		}
	}
}
