/*
 * Shows the "About us" screen: the app version read from the package manager, shown as "V"
 * followed by the version name, and one of two brand-rule panels chosen by
 * DisplayUtil.getBrandState. onCreate sets the layout and then calls initTitleBar, initViews and
 * loadData in that order. initViews must run before loadData, because loadData writes into
 * versionText. onResume applies the brand visibility again, so the panels follow the current brand
 * state each time the screen returns to the foreground.
 */
package com.garberia.temperature.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity;

/**
 * 更多中的“关于我们” 页面
 */
public class MoreAboutUsActivity extends MyActivity {
    private TextView versionText;
    private String versionName;
    private LinearLayout layoutBrandOn,layoutBrandOff;

    @Override
    protected final void initViews() {
        super.initViews();
        // 版本代号
        versionText = (TextView) findViewById(R.id.moreAboutUsVersionNoTextView);
        // 品牌规则
        layoutBrandOn = (LinearLayout) findViewById(R.id.layout_brand_rules_on);
        layoutBrandOff = (LinearLayout) findViewById(R.id.layout_brand_rules_off);
        // 根据品牌的选择，设置界面
        updateBrandViews();
    }

    private void updateBrandViews() {
        Log.e("myk","现在的是那个   SharedPreferencesUtil.getBrand(context):::::"+ DisplayUtil.getBrandState(context));
        // State 1 shows only the "on" panel and state 2 shows only the "off" panel. State 0 and
        // any other value hide both panels.
        switch (DisplayUtil.getBrandState(context)) {
            case 0:
                layoutBrandOn.setVisibility(View.GONE);
                layoutBrandOff.setVisibility(View.GONE);
                break;
            case 1:
                layoutBrandOn.setVisibility(View.VISIBLE);
                layoutBrandOff.setVisibility(View.GONE);
                break;
            case 2:
                layoutBrandOn.setVisibility(View.GONE);
                layoutBrandOff.setVisibility(View.VISIBLE);
                break;
            default:
                layoutBrandOn.setVisibility(View.GONE);
                layoutBrandOff.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected final void loadData() {
        super.loadData();
        // 用来调用获得包名和版本信息的方法。
        PackageManager pm = context.getPackageManager();
       
        try {
        	// 获取本应用的包信息，从中取得版本名
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        // versionText is filled here, so it must already have been looked up by initViews.
        versionText.setText("V" + versionName);

    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        ActivityViews.setTitle(this, R.string.moreAboutUsTitle);
        ImageButton back = ActivityViews.showBackButton(this, R.drawable.back_arrow);

        // The back button is the one returned by ActivityViews.showBackButton, so its click
        // handling is set here rather than in the layout.
        back.setOnClickListener(new AboutUsFinishListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_about_us);

        initTitleBar();
        initViews();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume as well, right after initViews has already applied the
        // same visibility.
        updateBrandViews();
    }

}
