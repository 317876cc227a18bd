/*
 * Lists every knowledge category read from the local database. initData fills knowledgeTitles from
 * KnowledgeDao.findAll before initView hands that list to KnowledgeAdapter, so the order in
 * onCreate matters; taps go to KnowledgeItemClickListener.
 */
package com.garberia.temperature.service;

import android.os.Bundle;
import android.widget.ListView;

import com.garberia.temperature.R;
import com.garberia.temperature.service.adapter.KnowledgeAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.impl.KnowledgeDao;

import java.util.List;

/**
  * ClassName:	ServiceKnowledgeActivity  [知识库的总活动文件]
 */
public class ServiceKnowledgeActivity extends MyActivity{
	
	//知识库操作囊括所有知识库的类
	private KnowledgeDao knowledgeQuery;
	private ListView listView;
	private KnowledgeAdapter listAdapter;
	//定义知识列表
	List knowledgeTitles;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge);	
		initData();
		initTitle();
		initView();
		// Calls the parent's initListener directly; the override below does the same and nothing
		// more.
		super.initListener();
		
	}
/**
 * @Title: initView  [初始化控件]
 * @Description: 初始化控件
 * @return void 
 */
	@Override
	protected final void initView() {
		super.initView();
		listView = (ListView) findViewById(R.id.service_knowledge_list);
		//展示的形式是listAdapter
		listAdapter = new KnowledgeAdapter(context,
				knowledgeTitles);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new KnowledgeItemClickListener(this));
	}
/**
 * @Title: initData  [初始化数据]
 * @Description: 初始化数据
 * @return void 
 */
	@Override
	protected final void initData() {
		super.initData();
		knowledgeQuery =  new KnowledgeDao(context);
		// findAll runs on the calling thread, which in onCreate is the main thread.
		knowledgeTitles = knowledgeQuery.findAll();
		
	}
/**
 * @Title: initTitle  [初始化标题]
 * @Description: 初始化标题
 * @return void 
 */
	@Override
	protected final void initTitle() {
		super.initTitle();
		//主页标题设置为健康知识库
		ActivityViews.setTitle(this, R.string.my_service_btn_knowledge);
		ActivityViews.showBackButton(this,R.drawable.common_back_button_backgroud).setOnClickListener(new KnowledgeBackListener(this));
	}
	@Override
	protected final void initListener() {
		super.initListener();
		
	}
}
