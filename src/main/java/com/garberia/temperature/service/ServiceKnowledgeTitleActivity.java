/*
 * Lists the knowledge entries of one category, passed as a Knowledge under "know". initData reads
 * its class name, used as the screen title, and its id, used with
 * KnowledgeContentDao.findByClassId; initView then shows that list through
 * KnowledgeContentAdapter, with taps going to KnowledgeTitleItemClickListener. onCreate never
 * calls initListener.
 */
package com.garberia.temperature.service;

import android.os.Bundle;
import android.widget.ListView;

import com.garberia.temperature.R;
import com.garberia.temperature.service.adapter.KnowledgeContentAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.impl.KnowledgeContentDao;
import com.garberia.util.entity.Knowledge;

import java.util.List;

/**
  * ClassName:	ServiceKnowledgeTitleActivity  [知识标题列表]
 */
public class ServiceKnowledgeTitleActivity extends MyActivity {
	private ListView listView;
	private KnowledgeContentAdapter listAdapter;
	private String className;
	private int knowledgeId;//知识编号
	private Knowledge knowledge;
	private KnowledgeContentDao contentQuery;
	List contents;//包含内容信息的数据列表
	
/**
 * @Title: initView  [初始化控件]
 * @Description: 初始化所有的控件
 * @return void 
 */
	@Override
	protected final void initView() {
		super.initView();
		listView = (ListView) findViewById(R.id.service_know_title_list);
		// The adapter takes the list read in initData, so initData must run before this.
		listAdapter = new KnowledgeContentAdapter(context,contents);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new KnowledgeTitleItemClickListener(this));
	}

	
	/**
	 * @Title: initData  [初始化数据]
	 * @Description: 初始化所有数据
	 * @return void 
	 */
	@Override
	protected final void initData() {
		super.initData();
		//首先获得Knowledge的全部知识信息
		knowledge = (Knowledge) this.getIntent().getExtras()
				.getSerializable("know");
		// 获得标题和内容
		className = knowledge.getClassName();
		// The category id, not the name, selects the rows; the name is only shown in the title.
		knowledgeId = knowledge.getId();
		//获得含有标题和内容的列表
		 contentQuery = new KnowledgeContentDao(context);
		//根据知识编号寻找对应的数据
		 contents = contentQuery.findByClassId(knowledgeId);
		 System.out.println("In know title : mKnowledgeContents"+contents.toString());
	}
	
	/**
	 * @Title: initTitle  [初始化标题]
	 * @Description: 初始化标题
	 * @return void 
	 */
	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this, className);
		ActivityViews.showBackButton(this,R.drawable.common_back_button_backgroud).setOnClickListener(new KnowledgeTitleBackListener(this));
	}
	/**
	 * @Title: onCreate  [创建应用]
	 * @Description: 创建应用
	 * @param savedInstanceState
	 * @return void 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_title);	
		// initData comes first because initTitle needs className and initView needs contents.
		initData();
		initTitle();
		initView();
	}
	
	
	

}
