/*
 * Full-screen pager over the images passed from the details screen. initData reads the address
 * array, start index and source type from the extras; initView turns them into paths for
 * AskPagerAdapter, and initListener then moves the pager to the start index, which needs the
 * adapter already set.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.service.adapter.AskPagerAdapter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.file.StoragePaths;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ServiceAskDocShowPhotoActivity
 * @Description: 查看网络图片的类
 */
public class ServiceAskDocShowPhotoActivity extends MyActivity implements View.OnClickListener {

	/** 滚动视图 */
	private ViewPager viewPager;
	
	/** 滚动视图适配器 */
	private AskPagerAdapter pagerAdapter;
	
	/** 图片的地址 */
	private String[] imageUrls;

	/** 开始的图片号 */
	private int startIndex;

	/** 退出按钮 */
	private LinearLayout backButton;
	
	/** 图片来源类型：1 直接使用传入的路径，其他值使用本地目录中的同名文件**/
	private int sourceType;
	
	/**
	 * @Title: initView
	 * @Description: 初始化控件
	 * @return void
	 */
	@Override
	protected final void initView() {
		// 退出按钮
		backButton = (LinearLayout) findViewById(R.id.back_button);

		// The back button is the only view handled in onClick, which closes this screen.
		backButton.setOnClickListener(this);

		// 实例化滚动视图
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// 滚动视图适配器
		pagerAdapter = new AskPagerAdapter(this);
		List<String> paths = new ArrayList<String>();
		// With source type 1 the strings are shown as given; any other value, including the
		// default 0 when no "page" extra is sent, keeps only the text after the last "/" and looks
		// for that name under StoragePaths.basePath, so "a/b/c.png" becomes basePath + "/c.png"
		// and a string with no "/" is used whole.
		if(sourceType == 1){
			for (int i = 0; i < imageUrls.length; i++) {
				paths.add(imageUrls[i]);
			}
		}else{
			for (int i = 0; i < imageUrls.length; i++) {
				String [] temp = imageUrls[i].split("/");
				String fileName = temp[temp.length-1];
				paths.add(StoragePaths.basePath+"/"+fileName);
			}
		}
		pagerAdapter.setImagePaths(paths);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * @Title: initData
	 * @Description: 初始化数据
	 * @return void
	 */
	@Override
	protected final void initData() {
		super.initData();
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		imageUrls = bundle.getStringArray("image_url");
		startIndex = bundle.getInt("num");
		// A missing "num" reads as 0, so the pager opens on the first image.
		sourceType = bundle.getInt("page", 0);
	}

	/**
	 * @Title: initListener
	 * @Description: 初始化监听类
	 * @return void
	 */
	@Override
	protected final void initListener() {
		// 显示开始的图片
		viewPager.setCurrentItem(startIndex);
	}

	/**
	 * @Title: onCreate
	 * @Description: 创建Activity
	 * @param savedInstanceState
	 * @return void
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_show_photo);
		initData();
		initView();
		initListener();
	}

	/**
	 * @Fields onClick : 监听类
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button:
				finish();
				break;

			default:
				break;
		}
	}

}
