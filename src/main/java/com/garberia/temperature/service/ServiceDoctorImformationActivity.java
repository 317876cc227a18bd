/*
 * Shows a doctor's profile from the AskDocHistoryDTO under "dto": name, title, department,
 * introduction and avatar over a header image. onCreate runs initData before initView, which fills
 * the text views from the fields copied there. initListener does no listener work; it sizes the
 * header to the screen width, decodes the background image at reduced size and sets the avatar.
 */
package com.garberia.temperature.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.AskDocHistoryDTO;

/**
  * ClassName:	ServiceDoctorImformationActivity 
  * Function: 	显示医生的相关信息，包括头像和其他
 */
public class ServiceDoctorImformationActivity extends MyActivity{
	//相关数据
	private TextView docNameView;
	private TextView doctorTitleView,departmentView,introductionView;
	private String docName;
	private String doctorDepartment,doctorIntroduction,doctorTitle;
	private ImageView backgroundView,avatarView;
	private String docAvatar;//头像
	private RelativeLayout headerLayout;
	private AskDocHistoryDTO dto;
	
	@Override
	protected final void initView() {
		super.initView();
		// 初始化所有控件
		docNameView = (TextView) findViewById(R.id.service_information_name);
		doctorTitleView = (TextView) findViewById(R.id.service_medicalprofessional_title);
		departmentView = (TextView) findViewById(R.id.service_information_department);
		introductionView = (TextView) findViewById(R.id.service_information_introduction);
		//赋值
		docNameView.setText(docName);
		doctorTitleView.setText(doctorTitle);
		departmentView.setText(doctorDepartment);
		introductionView.setText(doctorIntroduction);
		backgroundView=(ImageView)findViewById(R.id.doctor_information_bg);//获得空间背景
		avatarView = (ImageView) findViewById(R.id.doctor_information_avatar);
		headerLayout = (RelativeLayout) findViewById(R.id.doctor_information_head_layout);
	}

	/**
	 * @Title: initData
	 * @Description: 初始化所有数据
	 * @return void
	 */
	@Override
	protected final void initData() {
		super.initData();
		// Requires a serializable AskDocHistoryDTO under "dto" in the intent extras.
		dto=(AskDocHistoryDTO) getIntent().getExtras().getSerializable("dto");//获得具体的信息
		//赋值操作
		docName=dto.getDoc_name();
		doctorDepartment=dto.getDoctor_department();
		doctorIntroduction=dto.getDoctor_introduction();
		docAvatar = dto.getDoc_avatar();
		doctorTitle =dto.getDoctor_title();
	}
	
	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this,R.string.doc_info);
		ActivityViews.showBackButton(this,R.drawable.common_back_button_backgroud).setOnClickListener(new DoctorInfoBackListener(this));
	}
	@Override
	protected final void initListener() {
		//根据屏幕情况动态设置图片大小。
		DisplayMetrics dm = new DisplayMetrics();
		// The size comes from the default display, so the header follows the full screen width
		// rather than its parent's width.
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Background height is 40% of the screen width and the header is that plus 26 dp rounded
		// to pixels, e.g. width 1080 at density 3 gives 432 + 78 = 510.
		int bgHeight=(int) (screenWidth*0.4);
		int h=(int) (26*context.getResources().getDisplayMetrics().density + 0.5f);

		headerLayout.getLayoutParams().height = bgHeight+h;//设置合适大小图片
		backgroundView.getLayoutParams().height = bgHeight;
		backgroundView.getLayoutParams().width = screenWidth;
		headerLayout.getLayoutParams().width = screenWidth;

		ImageView background=backgroundView;
		
		// The first decode only fills the size fields; the second decodes with inSampleSize 2,
		// about half the source's width and height, in ARGB_8888.
		final BitmapFactory.Options options= new BitmapFactory.Options();
	    //仅获取图片的宽度和高度
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(getResources(), R.drawable.message_info_bg, options);
	    options.inJustDecodeBounds = false;
	    options.inSampleSize = 2;
	    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    options.inPurgeable = true;
	    options.inInputShareable = true;
		Bitmap	mBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.message_info_bg, options);
		// Set as the view's background rather than its image, so it is stretched to the size set
		// above.
		BitmapDrawable mBitmapDrawable=new BitmapDrawable(mBitmap);
		background.setBackgroundDrawable(mBitmapDrawable);
		//添加医生头像图片
	    if(avatarView!=null){
	    	// Falls back to icon_doctor1 when no bitmap is returned.
	    	Bitmap docBitmap = AvatarImageLoader.loadAvatarByName(context, docAvatar);
	    	if(docBitmap!=null){
	    		avatarView.setImageBitmap(docBitmap);
	    	}else{
	    		avatarView.setImageResource(R.drawable.icon_doctor1);
	    	}
	    }

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_information);	
		initData();
		initTitle();
		initView();
		initListener();
	}
	
}
