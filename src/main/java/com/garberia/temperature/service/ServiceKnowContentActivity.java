package com.garberia.temperature.service;

import android.os.Bundle;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.KnowledgeContent;

/**
  * ClassName:	ServiceKnowContentActivity  [知识内容展示]
 */
public class ServiceKnowContentActivity extends MyActivity{
	//Knowledge中对应的内容显示
	private TextView contentView;
	private String title, content;
	//knowledge知识信息的类
	private KnowledgeContent knowledgeContent;
	/**
	 * @Title: initView  [初始化所有的控件]
	 * @Description: 初始化所有的控件
	 * @return void 
	 */
	@Override
	protected final void initView() {
		super.initView();
		// 初始化所有控件
		contentView = (TextView) findViewById(R.id.service_content_content);
		contentView.setText(content);
	}
	/**
	 * @Title: initData  [初始化数据]
	 * @Description: 初始化所有的数据
	 * @return void 
	 */
	@Override
	protected final void initData() {
		super.initData();
		// The intent must carry a KnowledgeContent under "content". Title and body both come from
		// it.
		knowledgeContent = (KnowledgeContent) this.getIntent().getExtras()
				.getSerializable("content");
		// 获得标题和内容
		title = knowledgeContent.getTitle();
		content = knowledgeContent.getContent();
		System.out.println("in activity_content titleName and content"+title+content);
	}
	
	/**
	 * @Title: initTitle  [初始化标题]
	 * @Description: 初始化标题
	 * @return void 
	 */
	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this, title);
		ActivityViews.showBackButton(this,R.drawable.common_back_button_backgroud).setOnClickListener(new KnowContentBackListener(this));
	}
	
	
	/**
	 * @Title: onCreate  [初始化]
	 * @param savedInstanceState
	 * @return void 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);	
		// initData must come first, because initTitle uses title and initView uses content.
		// initListener is not called here.
		initData();
		initTitle();
		initView();
	}

	

}
