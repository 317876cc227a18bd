/*
 * Pages through the user's past doctor consultations in a list with a retry footer. onCreate
 * prepares an empty items list, the handler, title and views, adds the footer built around a
 * ServiceAskDocHistoryPageRunnable, then initListener loads page 1 with 10 items. loadPage starts
 * ServiceAskDocHistoryFetchRunnable when a network is up; showList creates the adapter on the
 * first call and only refreshes it later, while resetLoadMore and showNoMore switch the load-more
 * and no-more rows.
 */
package com.garberia.temperature.service;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.service.adapter.AskDocHistoryAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.RetryViewFactory;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.AskDocHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAskDocHistory extends MyActivity {

	ListView listView;
	// 存储数据的集合，全部变量
	List<AskDocHistoryDTO> items; List<String> avatarNames = new ArrayList<String>(), avatarUrls = new ArrayList<String>();
	Handler handler;
	AskDocHistoryAdapter adapter;
	LinearLayout loadMoreLayout;
	View footerView;
	TextView noMoreText;
	
	int total;
	int currentPage = 1;
	int pageSize = 10; // 这里写定为最多加载一次10个item

	protected static int defaultPageSize = 30;

	protected int startPage = 1;

	private boolean hasMore = true;

	private LinearLayout errorLayout,contentLayout,progressLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_doc_history);
		initData();
		handler = new ServiceAskDocHistoryHandler(this);
		initTitle();
		initView();
		footerView = RetryViewFactory
				.createRetryView(context, handler, new ServiceAskDocHistoryPageRunnable(this));
		// The footer is added here, before showList first sets an adapter on the list.
		listView.addFooterView(footerView);
		this.initListener();
	}

	@Override
	protected final void initView() {
		super.initView();
		errorLayout = (LinearLayout) findViewById(R.id.readMessageLayout);
		contentLayout = (LinearLayout) findViewById(R.id.d_layout);
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		listView = (ListView) findViewById(R.id.listview);
		errorLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void initData() {
		super.initData();
		startPage = 1;
		items = new ArrayList<AskDocHistoryDTO>();
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this, R.string.title_ask_history);
		ActivityViews.showBackButton(this,
				R.drawable.common_back_button_backgroud).setOnClickListener(
				new ServiceAskDocHistoryCloseListener(this));

	}

	@Override
	protected final void initListener() {
		super.initListener();
		loadPage(pageSize, currentPage);
	}

	protected final void loadPage(int pageSize, int currentPage) {
		// A missing active network counts as no network; then the list is hidden and nothing is
		// fetched.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		boolean isNetwork = cm.getActiveNetworkInfo() != null ? cm
				.getActiveNetworkInfo().isAvailable() : false;
		if (isNetwork) {
			// Page 1 only logs; for later pages the load-more row and no-more text are looked up
			// here, the only place these two fields get set.
			if (currentPage == 1) {
				System.out.println("page == 1");
			} else {
				loadMoreLayout = (LinearLayout) findViewById(R.id.load_more);
				noMoreText = (TextView) findViewById(R.id.no_more);
				loadMoreLayout.setVisibility(View.VISIBLE);
				noMoreText.setVisibility(View.GONE);
			}
			// The parameters shadow the fields of the same name, so the values passed in are the
			// ones sent with the fetch.
			ThreadStarter.startThread(new ServiceAskDocHistoryFetchRunnable(this, pageSize,
					currentPage));
		} else {
			listView.setVisibility(View.GONE);
		}
	}

	// Hides the load-more row once a later page has answered (the handler calls it).
	static void resetLoadMore(ServiceAskDocHistory activity) {
		// loadMoreLayout stays null until a page above 1 has been requested.
		if (activity.loadMoreLayout != null) {
			activity.loadMoreLayout.setVisibility(View.GONE);
		}
	}

	// 隐藏加载更多，显示没有更多数据
	void showNoMore() {
		// Expects a page above 1 to have been requested first, since both views are only looked up
		// in loadPage.
		loadMoreLayout.setVisibility(View.GONE);
		noMoreText.setVisibility(View.VISIBLE);
	}
	
	protected final void showList(List<AskDocHistoryDTO> items) {
		// Later calls ignore their argument: the adapter and the item click listener keep the list
		// from the first call, so new rows must be added to that same list before this refreshes.
		if (adapter == null) {
			adapter = new AskDocHistoryAdapter(this, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ServiceAskDocHistoryItemClickListener(this, items));
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The downloads run on a background thread, not on the caller's.
	 */
	protected final void downloadAvatars(List<String> urls, List<String> fileNames) {
		ThreadStarter.startThread(new ServiceAskDocHistoryLoadRunnable(this, urls, fileNames));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
