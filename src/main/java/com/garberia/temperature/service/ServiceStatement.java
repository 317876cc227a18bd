/*
 * Shows the bundled service statement page in a WebView, with a close button in the title bar.
 * onCreate runs MyActivity's initData, then the title bar, the views and the settings. This order
 * finds webView before setupViews configures and loads it.
 */
package com.garberia.temperature.service;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;

public class ServiceStatement extends MyActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_web_layout);
		super.initData();
		this.initTitleBar();
		this.initViews();
		this.setupViews();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.webView = (WebView) this.findViewById(R.id.servicewebView);
	}

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.me_statement);
		ImageButton closeBtn = ActivityViews.showBackButton(this, R.drawable.button_close);
		closeBtn.setOnClickListener(new ServiceStatementCloseListener(this));
	}

	@Override
	protected final void setupViews() {
		super.setupViews();
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		// 支持javascript打开新窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// 设置字体大小
		WebSettings.TextSize fonSize = WebSettings.TextSize.NORMAL;
		webSettings.setTextSize(fonSize);
		this.getIntent();
		webView.loadUrl("file:///android_asset/web_services_statement/Services_Statement.htm");

	}
}
