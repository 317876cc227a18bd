/*
 * Shows the user guide, a local HTML page from the app's assets, in a WebView with JavaScript
 * enabled and zoom turned off. The page is chosen by DisplayUtil.getBrandState: state 1 loads the
 * CN guide, and states 0, 2 and any other value load the neutral guide. onCreate builds the title
 * bar and then calls setupViews. onResume calls setupViews again, so the brand is re-read and the
 * page reloads every time the screen comes to the foreground, including right after the first
 * creation.
 */
package com.garberia.temperature.more;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;

/**
 * 使用指南
 */
public class MoreUserGuideActivity extends MyActivity {
    private String guideUrl;
    private WebView webView;

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        ActivityViews.setTitle(this, R.string.moreUserGuideTitle);
        ImageButton close = ActivityViews.showBackButton(this, R.drawable.back_arrow);
        close.setOnClickListener(new UserGuideCloseListener(this));
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        
        webView = (WebView) findViewById(R.id.webView);
        // 得到webview设置
        WebSettings webSettings = webView.getSettings();
        // 设置webview使用JavaScrip
        webSettings.setJavaScriptEnabled(true);

        // 屏蔽webview的手势缩放功能
        webView.getSettings().setSupportZoom(false);
        // 允许JS自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 根据品牌的选择，加载对应的指南
        switch (DisplayUtil.getBrandState(context)) {
            case 0:
                guideUrl = "file:///android_asset/web_info/UserGuide_Neutral.htm";
                break;
            case 1:
                guideUrl = "file:///android_asset/web_info/UserGuide_CN.htm";

                break;
            case 2:
                guideUrl = "file:///android_asset/web_info/UserGuide_Neutral.htm";

                break;
            default:
                guideUrl = "file:///android_asset/web_info/UserGuide_Neutral.htm";

                break;
        }
        webView.loadUrl(guideUrl);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_user_guide);
        initTitleBar();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, the guide is loaded twice when the screen first
        // opens.
        setupViews();
    }

}
