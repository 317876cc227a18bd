/*
 * Lets the user write a question for a doctor, attach up to three photos from the camera or the
 * gallery, and submit it. onCreate creates and binds the handler before the dialog and views are
 * built and sends it message 6, which loadPhoto sends again after each picture. onActivityResult
 * turns the returned image into a File, and loadPhoto decodes a small preview and appends it to
 * the parallel path, name and bitmap lists. The submit button checks the text and the network,
 * then starts SubmitQuestionTask with noPhotos set from the name list.
 */
package com.garberia.temperature.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.DimensionUtil;
import com.garberia.temperature.service.network.ImageBoundsReader;
import com.garberia.temperature.service.network.NetworkChecker;
import com.garberia.util.ActivityViews;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;
import com.garberia.util.UniqueSuffix;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.file.FileTypeChecker;
import com.garberia.util.file.StoragePaths;
import com.garberia.util.text.StringUtils;
import com.garberia.util.toast.ToastUtils;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.ui.MessageSender;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
  * ClassName:	ServiceAskdoctorActivity  [向医生提问]
 */
public class ServiceAskdoctorActivity extends MyActivity  implements View.OnClickListener{
	/** 提交问题 按钮*/
	private LinearLayout submitButton;
	/** 添加 照片 按钮*/
	private LinearLayout attachButton;
	
	//编辑问题。
	EditText questionEdit;
	//图片
	GridView photoGrid;
	
	//弹出提示相机拍照窗口的布局
	Dialog photoDialog;
	//开启拍照或是调用相册的intent
	Intent intent;
	//拍照路径
	String photoName = "";

	String serverMessage;
	//调用相册获得的图片路径
	List<String> photoPaths=new ArrayList<String>();
	
	//选择的照片信息
	private Bitmap photoBitmap = null;
	/**
	 * photoPaths, photoNames and photoBitmaps are filled together in loadPhoto, so the same index
	 * in each refers to the same picture; photoFiles is appended separately in onActivityResult.
	 */
	List<Bitmap> photoBitmaps=new ArrayList<Bitmap>();
	List<String> photoNames = new ArrayList<String>();
	List<File> photoFiles = new ArrayList<File>();
	//Handler 用于处理消息（包括提交信息后合成服务接口消息）
	Handler handler;
	//标志当前是否没有要上传的图片
	boolean noPhotos = false;
	//上传进程
	List pendingPhotos=new ArrayList();
	
	/**
	 * @Title: initView
	 * @Description: 初始化view 
	 * @return void
	 */
	@Override
	protected final void initView() {
		super.initView();
		questionEdit = (EditText) findViewById(R.id.doc_question);
		photoGrid = (GridView)findViewById(R.id.all_avatar_gridView);
		submitButton = (LinearLayout) findViewById(R.id.ask_doctor_button);
		submitButton.setOnClickListener(this);
		attachButton = (LinearLayout) findViewById(R.id.attach_file_button);
		attachButton.setOnClickListener(this);
	}
	
	/**
	 * @Title: showMessage
	 * @Description: 弹出一个文字框
	 * @param message 
	 * @return void
	 */
	protected final void showMessage(String message) {
		// Shows message as the dialog title with a single yes button handled by
		// ServiceAskdoctorDismissListener.
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(message);
		builder.setPositiveButton(getString(R.string.alert_yes),
				new ServiceAskdoctorDismissListener(this));
		builder.create().show();
	}
	
	/**
	 * @Title: initData
	 * @Description: 初始化数据
	 * @return void
	 */
	@Override
	protected final void initData() {
		super.initData();
		intent = getIntent(); 
		//捕获调用相机时出现的窗体。
		AlertDialogBuilder builder=new AlertDialogBuilder(this);
		builder.setMessage(context.getResources().getString(R.string.dialog_take_photo));
		View view=LayoutInflater.from(this).inflate(R.layout.dialog_ask_take_photo, null);
		Button cameraButton=(Button) view.findViewById(R.id.ask_photo_camera_button);
		cameraButton.setOnClickListener(new ServiceAskdoctorCameraListener(this));
		Button galleryButton=(Button) view.findViewById(R.id.ask_photo_gallery_button);
		galleryButton.setOnClickListener(new ServiceAskdoctorGalleryListener(this));
		builder.setCustomView(view);
		builder.setCancelable(false);
		photoDialog=builder.build();
	}
	
	/**
	 * @Title: initTitle
	 * @Description: 初始化title 
	 * @return void
	 */
	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this, R.string.ask_doc_indox);
		ActivityViews.showBackButton(this,R.drawable.common_back_button_backgroud).setOnClickListener(new ServiceAskdoctorCloseListener(this));
	}

	/**
	 * @Title: initListener
	 * @Description: 初始化监听器 
	 * @return void
	 */
	@Override
	protected final void initListener() {
		photoGrid.setOnItemClickListener(new ServiceAskdoctorPhotoItemClickListener(this));
	}
	
	// 以 "family_" 开头的名称
	static String buildFamilyName() {
		return "family_" + UniqueSuffix.next();
	}

	// A new unique number for a camera photo's file name.
	static String nextPhotoId() {
		return String.valueOf(UniqueSuffix.next());
	}

	void markNoPhotos() {
		noPhotos = true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*
		 * 选取图片之后返回的数据
		 */
		File file = null;
		//返回的图片位于SD卡目录
		Uri outputFileUri=StoragePaths.getResultUri(resultCode, data);
		switch (requestCode) {
		//调用相机拍照
	    case 0: // outputFileString:file selected
	      switch (resultCode) {
	      case Activity.RESULT_OK:
	        if (!StringUtils.isEmpty(photoName)) {
	          file = new java.io.File(StoragePaths.basePath, photoName);
              //取出照片路径名
	          photoName  = file.getName();
	        }
	        break;
	      case Activity.RESULT_CANCELED:
	        // User cancelled the image capture
	        photoBitmap = null;
	        break;
	      default:
	        break;
	      }
	      break;
	    //调用本地相册选取照片
	    case 1:
	      // Request code 1 is the gallery: the URI is turned into a file path and photoName is
	      // overwritten with its last part, which loadPhoto then stores.
	      if (outputFileUri != null) {
	        String uriPath = StoragePaths.getPathFromUri(outputFileUri, this);
	        file = new File(uriPath);
	        photoName = file.getName();
	      }
	      break;

	    default:
	      break;
	    }
	    //对不同的文件类型进行处理。
	    final String[] imageExtensions = { "jpg", "png", "gif", "tif", "bmp", "jpeg" };
	    // Only files with one of the listed extensions are loaded and kept in photoFiles; others
	    // only show a toast.
	    if (FileTypeChecker.isAllowedType(imageExtensions, file)) {
	      loadPhoto(file);
	      photoFiles.add(file);
	    } else {
	      ToastUtils.showToast(context, R.string.ask_image_toast);
    }
  }
	
    /**
     * 加载图片进行更新操作 
     * 
     * @param file
     * @return
     */
	private boolean loadPhoto(File file) {
		boolean exists = file.exists();
		if (exists) {
			String filePath = file.getPath();
			// The preview target is 73 dp square in pixels; the sample size is the smaller of the
			// two truncated width and height ratios, so neither side is cut below the target.
			// Example: a 2000x1500 image with a 146 px target gives ratios 13.7 and 10.3, so
			// sampleSizes is 10 and the decode is about 200x150.
			float reqHeight=DimensionUtil.dpToPx(this, 73.0f);
	        float reqWidth=DimensionUtil.dpToPx(this, 73.0f);
	        final int imageHeight = ImageBoundsReader.readBounds(filePath).outHeight;
	        final int imageWidth = ImageBoundsReader.readBounds(filePath).outWidth;
	        float scaleX = imageWidth / reqWidth;
	        float scaleY = imageHeight / reqHeight;
	        int sampleSizes = scaleX > scaleY ? (int)scaleY : (int)scaleX;
			try {
				// An image smaller than the target truncates to 0, and bounds of -1 from an
				// unreadable file can give a negative value; both are forced to 1, which decodes
				// at full size.
				if (sampleSizes < 0) sampleSizes = 1;
				if (sampleSizes == 0) sampleSizes= 1;
		        filePath = file.getPath();
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inJustDecodeBounds= false;
				options.inSampleSize=sampleSizes;
		        // If any step throws, the catch skips all three appends, so the lists keep the
		        // same length.
		        photoBitmap=BitmapFactory.decodeFile(filePath,options);
		        photoPaths.add(file.getPath());
		        photoNames.add(photoName);
		        photoBitmaps.add(photoBitmap);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Sent whenever the file exists, even if the decode failed.
			MessageSender.send(6, handler, null);
		}
	    return exists;
	}
	
	/**
	 * 期间出现的点击详情
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.attach_file_button:
				// At most three photos: the grid has no cell for a fourth.
				if (photoBitmaps.size() >= 3) {
					break;
				}
				photoDialog.show();
				break;
			case R.id.ask_doctor_button:
				//如果用户没有输入信息进行提交 则提示添加文字
				if(questionEdit.getText()==null||questionEdit.getText().toString().isEmpty()){
					//发送消息到handler中准备弹出窗口
					MessageSender.send(5001, handler, null);
					break;
				}
				// Text with special characters is rejected with a toast and a shake of the field,
				// before any network check.
				if (StringUtils.hasSpecialChars(questionEdit.getText().toString())) {
					Toast.makeText(this, getString(R.string.ask_doctor_is_empty), Toast.LENGTH_LONG).show();
					questionEdit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
					break;
				}
				//如果用网络没有打开的，弹出的窗口设置网络排查。
				if (NetworkChecker.isNetworkAvailable(context)) {
					Log.v("test", "000000000000photoNames.size()   "+photoNames.size());
					LoadingManager.showLoading(this,R.string.submitting);
					// noPhotos is set from photoNames right before SubmitQuestionTask starts, so
					// it reflects the photos chosen at the moment of the tap.
					if(photoNames.size()!=0){
						noPhotos=false;
					}else{
						noPhotos = true;
					}
					ThreadStarter.startThread(new SubmitQuestionTask(this));
				}
				// Also reached when no network is available, in which case no loading view or task
				// was started.
				break;
			default:
				break;
		}
	}

	/**
	 * @Title: onCreate
	 * @Description: 调用oncreate()方法
	 * @param savedInstanceState 
	 * @return void
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askdoctor);	
		initTitle();
		//设置handler（界面）
		handler = new ServiceAskdoctorHandler(this);
		// The handler is bound before any message is sent and before initData builds listeners
		// that receive this activity.
		ServiceAskdoctorHandler.bindHandler(handler);
		MessageSender.send(6, handler, null);
		initData();//调用相机数据
		initView();//初始化界面
		initListener();//初始化监听器界面
	}
	
}
