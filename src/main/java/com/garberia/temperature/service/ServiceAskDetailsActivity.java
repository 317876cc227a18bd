/*
 * Shows one consultation from the AskDocHistoryDTO passed in the intent under "dto": the question,
 * the doctor's reply, both avatars and up to three attachment slots. onCreate runs initData first,
 * which copies the DTO fields and looks up the family member by id, because initView reads those
 * fields to fill the views and choose which layout to show. The handler is set before initListener
 * starts two background runnables, each given this activity. Tapping a photo slot opens
 * ServiceAskDocShowPhotoActivity with the whole attachment array and that slot's index.
 */
package com.garberia.temperature.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.entity.Family;

/**
  * ClassName:	ServiceAskDetailsActivity  [咨询详情展示]
  * Function: 	详情
 */
public class ServiceAskDetailsActivity extends MyActivity implements View.OnClickListener{
	/**
	 * Package-private fields like this one can be reached by same-package classes that are handed
	 * this activity, such as the listeners and runnables created below.
	 */
	ImageView docAvatarView;
	private ImageView familyAvatarView;
	private TextView docNameView,docContentView,docTimeView,askUsernameView,askDateView,askTitleView;
	private LinearLayout docInfoLayout,emptyLayout;
	//被咨询问题的基本信息
	private String docName,docContent,docTime;
	String docAvatar;//医生头像
	private String askUsername,askDateTime,askTitle;//咨询者信息
	private int familyId;
	/** 要展示的图片的网络地址*/
	String[] attachments=null;
	private Family family;//家庭成员的相关信息
	Handler handler;//用以接收handler消息的对象
	/** 加载到内存中的图片对象*/
	Bitmap bitmap=null;
	/**
	 * The three photo slots and their spinners are paired by index, so photoViewIds and
	 * progressBarIds must list the views in the same order and have the same length as these
	 * arrays.
	 */
	ImageView[] photoViews = new ImageView[3];
	ProgressBar[] progressBars = new ProgressBar[3];
	AskDocHistoryDTO dto;
	private int[] photoViewIds = {R.id._iv1,R.id._iv2,R.id._iv3};
	private int[] progressBarIds = {R.id.pb1,R.id.pb2,R.id.pb3};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);	
		initData();
		initTitle();
		// Assigned before initListener, so the field is already set when the runnables started
		// there receive this activity.
		handler = new ServiceAskDetailsImageHandler(this);//分别处理不同的消息
		initView();
		initListener();
	}
	
	@Override
	protected final void initView() {
		super.initView();
		docInfoLayout=(LinearLayout) findViewById(R.id.d_doc_info_layout);
		emptyLayout=(LinearLayout) findViewById(R.id.d_empty_layout);
		familyAvatarView=(ImageView) findViewById(R.id.ask_doc_author_avatar);
		docAvatarView=(ImageView) findViewById(R.id.doc_details_avatar);
		docNameView=(TextView) findViewById(R.id.d_doc_name);
		docNameView.setText(docName);
		
		docContentView=(TextView) findViewById(R.id.d_doc_content);
		docContentView.setText(docContent);
		docTimeView=(TextView) findViewById(R.id.d_doc_time);
		docTimeView.setText(docTime);
		askUsernameView=(TextView) findViewById(R.id.ask_doc_author_name);
		askUsernameView.setText(askUsername);
		askDateView=(TextView) findViewById(R.id.ask_doc_author_time);
		askDateView.setText(askDateTime);
		
		askTitleView=(TextView) findViewById(R.id.ask_doc_author_content);
		askTitleView.setText(askTitle);
		
		//添加医生信息显示
		docAvatarView.setOnClickListener(new ServiceAskDetailsDoctorClickListener(this));
		// Every slot starts hidden with no spinner; below, spinners are shown only for attachments
		// that exist, and the photo views stay hidden here.
		for (int i = 0; i < photoViews.length; i++) {
			photoViews[i] = (ImageView) findViewById(photoViewIds[i]);
			progressBars[i] = (ProgressBar) findViewById(progressBarIds[i]);
			photoViews[i].setVisibility(View.GONE);
			progressBars[i].setVisibility(View.GONE);
			photoViews[i].setOnClickListener(this);
		}
		
		//设置家庭成员头像
		if (family != null) {
			// When the family member is null the avatar view keeps its layout image; otherwise a
			// failed load falls back to icon_doctor1.
			Bitmap familyBitmap = AvatarImageLoader.loadAvatarBitmap(context, family.getAvatar());
			if(familyBitmap!=null){
				familyAvatarView.setImageBitmap(familyBitmap);
			}else{
				familyAvatarView.setImageResource(R.drawable.icon_doctor1);;
			}
		}
		
		//默认显示P样式
		if(attachments!=null){
			// Attachment i lights spinner i; attachments beyond the three slots get no spinner.
			for (int i = 0; i < attachments.length; i++) {
				if (i >= progressBars.length) {
					break;
				}
				progressBars[i].setVisibility(View.VISIBLE);
			}
			
		}
		//设置医生头像
		if(docAvatar!=null){
			// The doctor avatar is loaded by name rather than by path like the family avatar, with
			// the same icon_doctor1 fallback.
			Bitmap docBitmap = AvatarImageLoader.loadAvatarByName(context, docAvatar);
			if(docBitmap!=null){
				docAvatarView.setImageBitmap(docBitmap);
			}else{
				docAvatarView.setImageResource(R.drawable.icon_doctor1);;
			}
		}
		//医生姓名和回复内容都不为空时显示医生回复，否则显示空布局
		if(docName!=null&&docContent!=null){
			// Only one of the two layouts is made visible here; the other keeps the visibility it
			// already has.
			docInfoLayout.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		//赋值操作
		FamilyDao dao=new FamilyDaoImpl(context);
		// Requires the starting intent to carry a serializable AskDocHistoryDTO under "dto";
		// initView and onClick read everything from the fields filled here.
		dto=(AskDocHistoryDTO) getIntent().getExtras().getSerializable("dto");
		docAvatar = dto.getDoc_avatar();
		// When the DTO has no attachments, attachments stays null and initView shows no spinners.
		if(dto.getAttachmentstring()!=null){
			attachments = dto.getAttachmentstring();//这里获得图片的地址和路径
		}
		docName=dto.getDoc_name();
		docContent=dto.getDoc_content();
		docTime=dto.getDoc_time()	;
		askUsername=dto.getAsk_username()	;
		askDateTime=dto.getAsk_date_time()	;
		askTitle=dto.getAsk_title() ;
		familyId=dto.getFamilyId();
		// initView checks this result for null before drawing the family avatar.
		family=dao.findById(familyId);
	}
	
	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this,R.string.title_detail);
		ActivityViews.showBackButton(this,
				R.drawable.common_back_button_backgroud).setOnClickListener(
				new ServiceAskDetailsCloseListener(this));
	}
	@Override
	protected final void initListener() {
		super.initListener();
		//在子线程中执行图片相关的后台任务
		ThreadStarter.startThread(new AskImageLoadRunnable(this));
		// No order between the two runnables is set here.
		ThreadStarter.startThread(new AskDetailsBitmapRunnable(this));
	}
	
	
	@Override
	public void onClick(View v) {
		// The three cases differ only in the start index 0, 1 or 2. No "page" extra is put, so the
		// viewer uses source type 0 and maps each address to the file of the same name under
		// StoragePaths.basePath, e.g. ".../img/a.jpg" becomes basePath + "/a.jpg".
		switch (v.getId()) {
		case R.id._iv1:
			Log.v("test", "这里是不是第一张图片：："+attachments[0]);
			//指向了一个ServiceAskDocShowPhotoActivity的Activity
			Intent photoIntent1 = new Intent(context,ServiceAskDocShowPhotoActivity.class);
			photoIntent1.putExtra("image_url", attachments);
			photoIntent1.putExtra("num",0);
			startActivity(photoIntent1);
			break;
		case R.id._iv2:
			Log.v("test", "这里是不是第二张图片：："+attachments[1]);
			//指向了一个ServiceAskDocShowPhotoActivity的Activity
			Intent photoIntent2 = new Intent(context,ServiceAskDocShowPhotoActivity.class);
			photoIntent2.putExtra("image_url", attachments);
			photoIntent2.putExtra("num",1);
			startActivity(photoIntent2);
			break;
		case R.id._iv3:
			Log.v("test", "这里是不是第三张图片：："+attachments[2]);
			//指向了一个ServiceAskDocShowPhotoActivity的Activity
			Intent photoIntent3 = new Intent(context,ServiceAskDocShowPhotoActivity.class);
			photoIntent3.putExtra("image_url", attachments);
			photoIntent3.putExtra("num",2);
			startActivity(photoIntent3);
			break;
		default:
			break;
		}
	}

}
