/*
 * Runs the first step of phone registration: choosing a region, typing a number and requesting a
 * verify code. The region starts from the defaults set in initData. When the region picker returns
 * result code 20, the chosen name replaces it, along with that region's phone regex and country
 * code. showConfirmDialog shows "+code number" with a confirm listener that holds the number.
 * submitPhone shows a loading view and starts SendVerifyCodeTask on a new thread. Background
 * results come back through sendMessage to a VerifyCodeHandler bound to this activity.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.user.myview.ClearEditText;
import com.garberia.util.ActivityViews;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Region;
import com.garberia.util.regionxml.RegionXmlParser;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public class UserRegisterActivity extends MyActivity {
	Activity thisActivity = this;
	Context thisContext = this;
	Button nextButton;

	private final int stateIdle = 0;
	private final int stateReady = 1;

	private final int codeLength = 6;

    ClearEditText phoneInput;
    ClearEditText phoneEdit; // phoneInput, under the name the listeners use
    View formView; // the form's submit button, for the click guard
    String phone; // the trimmed number of the last Next tap, without the country code
    Handler handler;
	Config config;
	
	private final int requestRegion = 26;
	private final int requestPhone = 27;
	private final int msgRegionPicked = 1007;
	private final int msgRegisterOk = 10017;
	private final int msgVerifyOk = 10018;
	private final int msgRetry = 10019;
	private final int msgTimeout = 2000;
	
	private TextView regionText;
	private LinearLayout layout;
	private String regionName;
	String countryCode;// 区号
	String phoneRegex;// 手机正则表达式
	String fallbackRegex;
	private RegionXmlParser regionParser;
	private List regions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(2130903066);
		this.config = (Config) this.getApplicationContext();
		// initData must run before initViews, because initViews writes regionName and countryCode
		// into the region row; in the reverse order the row would read "null +null".
		this.initData();
		this.initTitleBar();
		this.initViews();
		this.initHandler();

		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A new handler is created on every result and replaces the one sendMessage uses.
		this.initHandler();

		// The region file is parsed again so the chosen name can be looked up; any exception is
		// swallowed and regions keeps its earlier value.
		try {
			InputStream is = this.getAssets().open("regions.xml");
			regionParser = new RegionXmlParser();
			regions = regionParser.parseRegions(is);
		} catch (Exception e) {
		}

		if (resultCode == 20) {
			Bundle bundle = data.getBundleExtra("Key");
			regionName = bundle.getString("Region");

			// Every region is checked, and the last one whose name equals the chosen name wins; if
			// none matches, phoneRegex and countryCode keep their earlier values.
			for (int ii = 0; ii <= regions.size() - 1; ii++) {
				if (regionName.equals(((Region) regions.get(ii)).getName())) {
					phoneRegex = ((Region) regions.get(ii)).getRegex();
					countryCode = ((Region) regions.get(ii)).getCode();
				}
			}
			regionText.setText(regionName + " +" + countryCode);
		}

	}

	// 根据输入内容设置下一步按钮是否可用
	static Boolean updateNextButtonState(UserRegisterActivity activity, EditText editText) {
		// Only an empty string disables the button, so a single space still enables it; the return
		// value lets callers use the call as a non-empty check.
		Boolean enabled;
		if (editText.getText().toString().length() > 0) {
			activity.nextButton.setEnabled(true);
			activity.nextButton.setTextColor(activity.getResources().getColor(2131165217));
			enabled = true;
		} else {
			activity.nextButton.setEnabled(false);
			activity.nextButton.setTextColor(activity.getResources().getColor(2131165228));
			enabled = false;
		}
		return enabled;
	}

	static void showToast(UserRegisterActivity activity, int resId) {
		Toast.makeText(activity, resId, 1000).show();
	}

	public static boolean matchesRegex(String phoneString, String regex) {
		// The pattern is compiled on every call, and matches() needs the whole string to fit, not
		// just part of it.
		Pattern r = Pattern.compile(regex);
		return r.matcher(phoneString).matches();
	}

	// 显示加载并在后台提交手机号
	static void submitPhone(UserRegisterActivity activity, String phone) {
		// The loading view is shown first, then SendVerifyCodeTask runs on a new thread with the
		// number.
		LoadingManager.showLoading(activity, 2131296799);
		ThreadStarter.startThread(new SendVerifyCodeTask(activity, phone));
	}

	// Names the listeners and handlers call the members above by.
	static Boolean checkPhoneField(UserRegisterActivity activity, EditText editText) {
		return updateNextButtonState(activity, editText);
	}

	static void showError(UserRegisterActivity activity, int resId) {
		showToast(activity, resId);
	}

	static boolean isPhoneMatched(String phoneString, String regex) {
		return matchesRegex(phoneString, regex);
	}

	final void startRegistration(Context context, String code, String phone) {
		showConfirmDialog(context, code, phone);
	}

	static void requestVerifyCode(UserRegisterActivity activity, String phone) {
		submitPhone(activity, phone);
	}

	// 初始化handler
	private void initHandler() {
		// sendMessage depends on this handler; onCreate sets it last, after the views, so no
		// message can be sent before then.
		handler = new VerifyCodeHandler(this);

	}

	/**
	 * 发信息
	 * 
	 * @param what
	 */
	public final void sendMessage(int what) {
		Message message = new Message();
		message.what = what;
		handler.sendMessage(message);
	}

	/**
	 * 显示手机号码对话框
	 * 
	 * @param context
	 * @param code
	 * @param phone
	 */
	public final void showConfirmDialog(Context context, String code, String phone) {
		AlertDialogBuilder builder = new AlertDialogBuilder(context);
		builder.build();

		builder.setTitle(2131296730);
		builder.showMessageView();

		// For the default region and the number 13812345678 this reads "+86  13812345678", with
		// two spaces.
		builder.setMessage("+" + code + "  " + phone);

		// The listener gets the same number the dialog displays.
		ConfirmDialogClickListener listener = new ConfirmDialogClickListener(
				this, phone);
		builder.setPositiveButton(2131296732, listener);
		builder.setNegativeButton(2131296733, new RegisterDismissDialogListener(this));
		builder.show();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.phoneInput = (ClearEditText) findViewById(R.id.user_register_sendvc_et);
		this.nextButton = (Button) findViewById(R.id.user_register_next_btn);
		this.phoneEdit = this.phoneInput;
		this.formView = this.nextButton;
		this.layout = (LinearLayout) findViewById(R.id.layout);
		this.regionText = (TextView) findViewById(R.id.txt_Region);
		regionText.setText(regionName + " +" + countryCode);
		this.phoneInput.setFocusable(true);
		this.phoneInput.requestFocus();
		boolean focus = this.phoneInput.isFocused();
		final ClearEditText edit = this.phoneInput;
		// One second later SoftInputRunnable receives the field and whether it had focus at this
		// moment.
		new Handler().postDelayed(new SoftInputRunnable(this, edit, focus), 1000L);
		// The button starts disabled, with the same colour updateNextButtonState uses for an empty
		// field.
		this.nextButton.setEnabled(false);
		this.nextButton.setTextColor(getResources().getColor(
				2131165228));
		this.nextButton.setOnClickListener(new RegisterClickListener(this));
		// 添加text监听
		this.phoneInput.addTextChangedListener(new RegisterInputWatcher(this));
		layout.setOnClickListener(new OpenRegionClickListener(this));

		final EditText editText = phoneInput;
		editText
				.setOnFocusChangeListener(new RegisterHintColorFocusListener(this,
						editText));

	}

	@Override
	protected final void initData() {
		super.initData();
		regionName = "中国大陆";
		countryCode = "86";
		// Matched against the whole string: an optional leading 86, then 1, one character from the
		// bracket set, then nine digits. For example, 13812345678 and 8613812345678 match, while
		// the ten-digit 1381234567 does not.
		phoneRegex = "^(86){0,1}1[1,2,3,4,5,6,7,8,9,0]\\d{9}$";
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(thisActivity,
				2131296716);
		ImageButton button = ActivityViews.showBackButton(thisActivity,
				2130837702);
		button.setOnClickListener(new GoPreLoginClickListener(this));
	}
}
