/*
 * Shows the home screen of a thermometer app. A SurfaceView draws a thermometer picture filled up
 * to the current reading, with a value callout beside it. A DrawRound gauge and a RecordCurveView
 * chart sit in their own containers, and a two-page ViewFlipper swaps pages on horizontal swipes.
 * onCreate runs initData, installs a MessageHandler as the app's handler, then calls initViews,
 * startTimers and initTitleBar, while three Timers drive CounterTask every second, StatusPollTask
 * every 100 ms and RefreshTask every 3 s. drawTemperature renders the temperature field while the
 * bound panel shows and the surface is live, and saveTemp keeps each reading in the static
 * recentTemps list and, outside guest mode, stores it through TempDao for the chosen family
 * member.
 */
package com.garberia.temperature.first;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.device.DeviceDetailsActivity;
import com.garberia.temperature.first.family.FamilyMainActivity;
import com.garberia.temperature.first.view.DrawRound;
import com.garberia.temperature.record.view.RecordCurveView;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.AppConfig;
import com.garberia.util.DisplayUtil;
import com.garberia.util.UniqueIds;
import com.garberia.util.ActivityViews;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Temp;
import com.garberia.util.AgeCalculator;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.DateUtils;
import com.garberia.util.dao.TempDao;
import com.garberia.util.dao.impl.TempDaoImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FirstMainActivity extends MyActivity implements Callback,
		OnClickListener, OnTouchListener {
	/**
	 * Static, so it is shared by every instance and readable from other classes without a
	 * reference to this activity.
	 */
	public static boolean connected = false;
	TextView headerText;
	TextView statusText;
	private ViewFlipper viewFlipper;
	private LinearLayout pageLeft;
	private LinearLayout pageRight;
	/**
	 * Index of the page the ViewFlipper shows, 0 or 1; onTouch flips it on each swipe and uses it
	 * to pick the highlighted child of indicatorLayout.
	 */
	private int currentPage = 0;
	private int pointCount = 24;
	private int touchDownX;
	private int touchUpX;
	Handler handler;
	LinearLayout deviceLayout;
	LinearLayout familyLayout;

	private TextView nameText;

	private TextView birthdayText;

	private TextView heightText;
	private TextView weightText;

	private ImageView avatarView;

	/**
	 * One avatar per family member, indexed like families; loadFamilyInfo only reloads it when the
	 * list is non-empty.
	 */
	private BitmapDrawable[] avatarDrawables;

	private LinearLayout indicatorLayout;
	ImageView iconLeft;
	ImageView iconRight;
	ImageView iconArrow;
	TempDao tempDao;
	private String tempUnit;
	private String targetTempText;
	boolean vibrateOn = false;
	boolean reminderOn;
	private TimerTask statusPollTask;
	private TimerTask refreshTask;
	private TimerTask counterTask;
	/**
	 * Each timer runs its task on its own background thread; onDestroy cancels all three.
	 */
	private final Timer statusTimer = new Timer();
	private final Timer refreshTimer = new Timer();
	private final Timer counterTimer = new Timer();
	/**
	 * Target held in Celsius whatever unit the settings use, so checkAlert can compare it with
	 * temperature directly.
	 */
	double targetTemp;
	TextView reminderToggle;
	ProgressBar progressBar;

	public static boolean soundEnabled;
	boolean busy = false;
	int refreshState = 1;
	/**
	 * Latest reading in Celsius; drawTemperature converts it to Fahrenheit only for display.
	 */
	double temperature = 0.0;
	private int reminderState = 1;
	int pollCount;
	boolean ready = true;
	boolean active = true;
	private LinearLayout infoLayout;
	private ImageView coverImage;
	RelativeLayout unboundPanel;
	RelativeLayout boundPanel;
	int tick = 0;
	DrawRound roundView;
	RecordCurveView recordCurve;
	MediaPlayer mediaPlayer;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * Starts true and is cleared at the end of onResume; surfaceDestroyed sets it again so no draw
	 * locks a canvas on a surface that is gone.
	 */
	boolean paused = true;
	/**
	 * While set, drawTemperature reloads and rescales the bitmaps before drawing and leaves out
	 * the value callout.
	 */
	boolean measuring = false;
	private boolean suppressed = false;
	/**
	 * Keeps startMeasuring from running again until stopRefreshing clears it.
	 */
	boolean refreshing = false;

	/**
	 * When set, saveTemp still adds readings to recentTemps but marks them deleted and skips the
	 * database.
	 */
	boolean markDeleted = false;

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private int screenWidth, screenHeight;
	Bitmap celsiusBitmap;
	Bitmap fahrenheitBitmap;
	Bitmap waveBitmap;
	private LinearLayout chartContainer;
	private LinearLayout recordContainer;
	private ImageButton settingsButton;
	ImageButton showPanelButton;
	ImageButton hidePanelButton;
	int loopCount = 0;
	int surfaceWidth = 0;
	int surfaceHeight = 0;
	int bitmapWidth = 0;
	int bitmapHeight = 0;
	/**
	 * Drawing scale, bitmapHeight / 1000, set in loadWaveBitmaps; every offset and size of the
	 * callout is multiplied by it.
	 */
	float scale = 1;

	// The names MessageHandler, the tasks and the panel listeners use; set in onCreate, initViews
	// and startTimers.
	Handler uiHandler;
	DrawRound gaugeView;
	RelativeLayout panelView;
	ImageButton openButton;
	ImageButton closeButton;
	View connectedView;
	View receivingView;
	View busyView;
	View batteryIcon;
	/** The layer behind the screen, shown with the bound panel; it flashes during the fever alarm. */
	View overlayView;
	View openHint;
	boolean panelHidden = false;
	/** The gauge's wave phase, advanced on every status tick. */
	double angle = 0;
	/** The flash runs while this is set; AnimationThread alternates frame between 0 and 1. */
	boolean animating = false;
	int frame = 0;
	int frameCounter = 0;
	/** Seconds since the alarm last sounded; CounterTask re-arms alertShown every 10 s. */
	int alertSeconds = 0;
	boolean alertShown = false;
	/** Set while no flash runs, so a high reading starts one. */
	boolean belowThreshold = true;
	static int alertMode;
	/** Plays the alarm sound (SoundPlayerTask); released when the panel is hidden. */
	MediaPlayer player;

	/**
	 * Renders one frame: the thermometer picture for the current unit, the wave bitmap cropped so
	 * it fills the tube up to the reading, and, unless measuring, a callout with the value text.
	 * It locks and posts the canvas itself, so callers must not run it while the surface is
	 * destroyed.
	 */
	final void drawTemperature(double value) {
		Log.e("test", "value::" + value);
		if (surfaceView == null) {
			surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		}
		if (null == surfaceHolder)
			surfaceHolder = surfaceView.getHolder();

		// lockCanvas returns null when the surface is not available, which is why callers check
		// paused first.
		Canvas canvas = surfaceHolder.lockCanvas();
		canvas.drawColor(Color.WHITE);
		// Loading here reads the surface size, so the bitmaps follow the surface's current
		// dimensions.
		if (measuring)
			loadWaveBitmaps();
		// Horizontal offset that centres the bitmap; the vertical offset (surfaceHeight -
		// bitmapHeight) / 2 used below centres it the same way.
		int left = (int) ((surfaceWidth - bitmapWidth) * 0.5F);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.BLACK);
		p.setStyle(Style.FILL);
		String s = "";
		String degree = DisplayUtil.getTempUnit(context);
		// 45.47 and 45.46 stand for readings above and below the measurable range
		double defTemp;
		// The comparison unboxes Double.valueOf, so it is an exact match against the same literals
		// refreshDisplay passes.
		if (value == Double.valueOf(45.47)) {
			s = ">45" + degree;
			defTemp = (double) 45;
		} else if (value == Double.valueOf(45.46)) {
			s = "<25" + degree;
			defTemp = (double) 25;
		} else {
			// Rounds to two decimals: 36.876 gives round(3687.6) = 3688, then 36.88.
			s = (float) (Math.round(value * 100)) / 100 + degree;
			defTemp = value;
		}
		// Clamping keeps the crop row inside the pictured scale; the >45 value fills to the 41.5
		// level and the <25 value to the 35.1 level.
		if (defTemp < 35.1)
			defTemp = 35.1D;
		else if (defTemp > 41.5)
			defTemp = 41.5D;
		// Row where the fill starts, counted from the bitmap top; a higher reading gives a smaller
		// h and a taller fill. With bitmapHeight 800 (scale 0.8) and 37.1: (328 + 2 × 88.28125) ×
		// 0.8 = 403.65, so h = (int)(800 - 403.65) = 396.
		int h = (int) (bitmapHeight - (328.0D + (defTemp - 35.1) * 88.28125D) * scale);
		Log.e("test", "h::" + h + "==defTemp::" + defTemp);

		// Takes the wave from row h to the bottom; drawn at the same h offset below, it lines up
		// with the thermometer picture.
		Bitmap wave = Bitmap.createBitmap(waveBitmap, 0, h, waveBitmap.getWidth(), this.bitmapHeight - h);
		if (DisplayUtil.getTempUnit(context).equals("℃")) {
			canvas.drawBitmap(celsiusBitmap, left, (surfaceHeight - bitmapHeight) / 2, p);
			if (value == Double.valueOf(45.47)) {
				s = ">45" + degree;
				value = (double) 45;
			} else if (value == Double.valueOf(45.46)) {
				s = "<25" + degree;
				value = (double) 25;
			} else {
				s = (float) (Math.round(value * 100)) / 100 + degree;
			}
		} else {
			canvas.drawBitmap(fahrenheitBitmap, left, (surfaceHeight - bitmapHeight) / 2, p);
			if (value == Double.valueOf(45.47)) {
				// The Fahrenheit bounds mirror the Celsius ones: 45 × 9 / 5 + 32 = 113 and 25
				// gives 77.
				s = ">113" + degree;
			} else if (value == Double.valueOf(45.46)) {
				s = "<77" + degree;
			} else {
				// Display-only conversion: 37.0 becomes 9 × 37 / 5 + 32 = 98.6.
				value = (double) 9 * value / 5 + 32;
				s = (double) (Math.round(value * 100)) / 100 + degree;
			}
		}

		canvas.drawBitmap(wave, left, (surfaceHeight - bitmapHeight) / 2 + h, p);
		// The callout's anchor sits 60 scaled units right of the surface centre, at the fill
		// level.
		int drawX = (int) (60 * scale) + surfaceWidth / 2;
		int drawY = (int) (surfaceHeight - bitmapHeight) / 2 + h;
		if (!measuring) {
			p.setColor(Color.parseColor("#59b9c8"));
			// A triangle whose tip is at the anchor and whose base lies 50 scaled units to the
			// right, 30 high, pointing from the box to the fill level.
			Path path = new Path();
			path.moveTo(drawX, drawY);// 此点为多边形的起点
			path.lineTo(drawX + 50 * scale, drawY + 15 * scale);
			path.lineTo(drawX + 50 * scale, drawY - 15 * scale);
			p.setStrokeWidth(2);
			p.setStyle(Style.FILL);
			path.close(); // 使这些点构成封闭的多边形
			canvas.drawPath(path, p);
		}
		if (!measuring) {
		p.setColor(Color.parseColor("#59b9c8"));
		// The box spans 50 to 260 scaled units right of the anchor and 60 above and below it; the
		// text baseline sits 18 units below the anchor.
		RectF r2 = new RectF(drawX + 50 * scale, drawY - 60 * scale, drawX + 260 * scale, drawY + 60 * scale);
		p.setStyle(Style.FILL);
		canvas.drawRoundRect(r2, 15 * scale, 15 * scale, p);
		p.setColor(Color.parseColor("#ffffff"));
		p.setTextSize(50 * scale);
		canvas.drawText(s, drawX + 60 * scale, drawY + 18 * scale, p);
		}
		// Posting releases the lock taken above; every path through the method reaches this line.
		surfaceHolder.unlockCanvasAndPost(canvas);
	}

	/**
	 * Stores the display size in pixels; the drawing code works from the surface size instead.
	 */
	private void updateScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Hands ReenableRunnable to ThreadStarter instead of running it on the surface callback.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		ReenableRunnable r = new ReenableRunnable(this);
		ThreadStarter.startThread(r);
	}

	/**
	 * Setting paused stops refreshDisplay and startMeasuring from drawing to a surface that no
	 * longer exists.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e("lg", "-----------------surfaceDestroyed------------销毁");
		paused = true;
	}

	/**
	 * Redraws only while the bound panel shows and the surface is live; MainActivity.tempStatus 1
	 * and 2 select the above- and below-range values, and any other status draws temperature.
	 */
	final void refreshDisplay() {
		if (boundPanel.getVisibility() == View.VISIBLE && !paused) {
			if (MainActivity.tempStatus == 1)
				drawTemperature(45.47);
			else if (MainActivity.tempStatus == 2)
				drawTemperature(45.46);
			else
				drawTemperature(temperature);
		}
	}

	/**
	 * Fills the profile card from app.getFamilies(): the stored selected member if one is set,
	 * else the first member, else an add-member prompt with a default avatar. When not -1,
	 * selectedFamily must be a valid index into families.
	 */
	final void loadFamilyInfo() {
		families = app.getFamilies();
		selectedFamily = DisplayUtil.getSelectedFamily(context);
		if (families.size() != 0) {
			// With an empty list avatarDrawables keeps its earlier value, so the branches below
			// index it only when they read a member.
			avatarDrawables = AvatarImageLoader.loadAvatars(context, families);
		}

		if (selectedFamily != -1) {
			nameText.setText(families.get(selectedFamily).getName());
			birthdayText.setText(Integer.toString(AgeCalculator
					.getAge(families.get(selectedFamily).getBirthday()))
					+ getString(R.string.year));
			// A height or weight of 0 or less hides its field instead of showing a zero.
			if (families.get(selectedFamily).getHeight() > 0) {
				heightText.setVisibility(View.VISIBLE);
				heightText.setText(Integer.toString(families
						.get(selectedFamily).getHeight())
						+ getString(R.string.cm));
			} else {
				heightText.setVisibility(View.GONE);
			}
			if (families.get(selectedFamily).getWeight() > 0) {
				weightText.setVisibility(View.VISIBLE);
				weightText.setText(Float.toString(families
						.get(selectedFamily).getWeight())
						+ getString(R.string.kg));
			} else {
				weightText.setVisibility(View.GONE);
			}
			if (avatarDrawables[selectedFamily] != null) {
				avatarView
						.setBackgroundDrawable(avatarDrawables[selectedFamily]);
			} else {
				avatarView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.photo_local));
			}
		} else {
			if (families.size() != 0) {
				nameText.setText(families.get(0).getName());
				birthdayText.setText(Integer.toString(AgeCalculator
						.getAge(families.get(0).getBirthday()))
						+ getString(R.string.year));
				if (families.get(0).getHeight() > 0) {
					heightText.setVisibility(View.VISIBLE);
					heightText.setText(Integer.toString(families.get(0)
							.getHeight())
							+ getString(R.string.cm));
				} else {
					heightText.setVisibility(View.GONE);
				}
				if (families.get(0).getWeight() > 0) {
					weightText.setVisibility(View.VISIBLE);
					weightText.setText(Float.toString(families.get(0)
							.getWeight())
							+ getString(R.string.kg));
				} else {
					weightText.setVisibility(View.GONE);
				}
				if (avatarDrawables[0] != null) {
					avatarView.setBackgroundDrawable(avatarDrawables[0]);
				} else {
					avatarView.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.photo_local));
				}
			} else {
				nameText.setText(getResources().getString(
						R.string.add_new_family_member));
				birthdayText.setText("");
				heightText.setText("");
				weightText.setText("");
				avatarView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.photo_local));
			}
		}
	}

	/**
	 * Guest mode stores fixed settings: Celsius, reminder on, target 38.5. Exactly one of the
	 * show/hide buttons is visible: hide while the bound panel shows, show while it is hidden.
	 */
	private void updateBindState() {
		if (!DisplayUtil.isDeviceBound(context) && !MainActivity.guestMode) {
			unboundPanel.setVisibility(View.VISIBLE);
			boundPanel.setVisibility(View.GONE);
			hidePanelButton.setVisibility(View.GONE);
			showPanelButton.setVisibility(View.GONE);
			familyLayout.setVisibility(View.VISIBLE);
		} else {
			if (MainActivity.guestMode) {
				DisplayUtil.setTempUnit(context, "℃");
				DisplayUtil.setReminderOn(context, true);
				DisplayUtil.setTargetTemp(context, "38.5");
			}
			if (boundPanel.getVisibility() == View.VISIBLE) {
				hidePanelButton.setVisibility(View.VISIBLE);
				showPanelButton.setVisibility(View.GONE);
			} else {
				showPanelButton.setVisibility(View.VISIBLE);
				hidePanelButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Decodes the Celsius, Fahrenheit and thermometer pictures and, while the thermometer is
	 * taller than the surface, scales all three by surfaceHeight / bitmapHeight. The crops use the
	 * thermometer's size for all three, so the other two must be at least that large or
	 * createBitmap throws.
	 */
	private void loadWaveBitmaps() {
		Bitmap valueBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.celsius_bg);
		Bitmap degreeBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fahrenheit_bg);

		Bitmap bitmapValue = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thermometer);
		float scale = 0.0F;
		this.surfaceWidth = this.surfaceView.getWidth();
		this.surfaceHeight = this.surfaceView.getHeight();
		this.bitmapWidth = bitmapValue.getWidth();
		this.bitmapHeight = bitmapValue.getHeight();
		Log.e("test", "bitmapValue.getWidth()::" + bitmapValue.getWidth());
		Log.e("test", "bitmapValue.getHeight()::" + bitmapValue.getHeight());
		Log.e("test", "maxWith::" + this.surfaceWidth);
		Log.e("test", "maxHeight::" + this.surfaceHeight);
		// Example: a 1200-pixel bitmap in a 900-pixel surface gives 1.333, so one pass scales by
		// 0.75 to about 900 pixels, and the loop ends once the ratio is 1 or less.
		scale = (float) this.bitmapHeight / this.surfaceHeight;
		Log.e("test", "scale::" + scale);
		while (scale > 1.0F) {
			Matrix matrix = new Matrix();
			matrix.postScale(1 / scale, 1 / scale);
			valueBitmap = Bitmap.createBitmap(valueBitmap, 0, 0,
					this.bitmapWidth, this.bitmapHeight, matrix, true);
			degreeBitmap = Bitmap.createBitmap(degreeBitmap, 0, 0,
					this.bitmapWidth, this.bitmapHeight, matrix, true);
			bitmapValue = Bitmap.createBitmap(bitmapValue, 0, 0,
					this.bitmapWidth, this.bitmapHeight, matrix, true);
			this.bitmapWidth = bitmapValue.getWidth();
			this.bitmapHeight = bitmapValue.getHeight();
			Log.e("test", "resizeBmpV::" + this.bitmapWidth);
			Log.e("test", "resizeBmpV::" + this.bitmapHeight);

			scale = (float) this.bitmapHeight / this.surfaceHeight;
		}
		this.celsiusBitmap = valueBitmap;
		this.fahrenheitBitmap = degreeBitmap;
		this.waveBitmap = bitmapValue;
		// This sets the field, not the local of the same name: a 900-pixel-high result gives 0.9
		// for all callout geometry.
		this.scale = this.bitmapHeight / 1000.0F;
		Log.e("test", "scale::" + scale);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The handler is registered before initViews and startTimers so messages and timer tasks
		// find it; initViews must come before startTimers and initTitleBar, which use the
		// containers and panels it looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_main);
		this.initData();
		handler = new MessageHandler(this);
		uiHandler = handler;
		app.setHandler(handler);
		// the frame parser sends the readings (1003) and the high state (1004) here
		app.setTempHandler(handler);
		this.initViews();
		this.startTimers();
		this.initTitleBar();
	}

	int selectedFamily = -1;
	List<Family> families = new ArrayList<Family>();
	double lastTemp = 0;
	/**
	 * Static, and passed to RecordCurveView in initViews; saveTemp appends to these lists and
	 * onDestroy clears them.
	 */
	public static List recordIndexes = new ArrayList();
	public static List recentTemps = new ArrayList();

	@Override
	protected final void initData() {
		tempDao = new TempDaoImpl(this);
		tempUnit = DisplayUtil.getTempUnit(this);
		targetTempText = DisplayUtil
				.getTargetTemp(this);
		reminderOn = DisplayUtil.isReminderOn(
				this);
		vibrateOn = DisplayUtil.isVibrateOn(this);
		soundEnabled = DisplayUtil
				.isSoundOn(this);
		// Fahrenheit targets are converted to Celsius: 100.4 gives (100.4 - 32) / 1.8 = 38.0. A
		// unit string matching neither branch leaves targetTemp unchanged.
		if (tempUnit.equals("°F")) {
			targetTemp = (double)((Double.valueOf(targetTempText) - 32) / 1.8 * 10 / 10);
		} else if (tempUnit.equals("℃")) {
			targetTemp = (Double.valueOf(targetTempText));
		}
		counterTask = new CounterTask(this);
		// CounterTask starts at once and runs every second until onDestroy.
		counterTimer.schedule(counterTask, 0, 1000);
		mediaPlayer = new MediaPlayer();
		mediaPlayer = MediaPlayer.create(context, R.raw.heartbeat);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		updateScreenSize();
	}

	@Override
	protected final void initViews() {
		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);

		pageLeft = (LinearLayout) findViewById(R.id.first_page_left);
		pageRight = (LinearLayout) findViewById(R.id.first_page_right);

		deviceLayout = (LinearLayout) findViewById(R.id.first_device_layout);

		familyLayout = (LinearLayout) findViewById(R.id.third_left_layout);

		recordContainer = (LinearLayout) findViewById(R.id.first_record_container);

		chartContainer = (LinearLayout) findViewById(R.id.first_chart_container);

		headerText = (TextView) findViewById(R.id.first_header_view);

		statusText = (TextView) findViewById(R.id.first_status_txt);

		nameText = (TextView) findViewById(R.id.first_name_txt);

		iconLeft = (ImageView) findViewById(R.id.fitst_icon_left);

		iconRight = (ImageView) findViewById(R.id.fitst_icon_right);

		avatarView = (ImageView) findViewById(R.id.first_avatar);

		birthdayText = (TextView) findViewById(R.id.first_birthday_txt);

		heightText = (TextView) findViewById(R.id.first_height_txt);

		weightText = (TextView) findViewById(R.id.first_weight_txt);

		reminderToggle = (TextView) findViewById(R.id.first_on_txt);

		iconArrow = (ImageView) findViewById(R.id.first_icon_right);

		indicatorLayout = (LinearLayout) findViewById(R.id.first_bottom_indicator);

		progressBar = (ProgressBar) findViewById(R.id.first_reat_time_progress);

		infoLayout = (LinearLayout) findViewById(R.id.third_name_info_layout);

		coverImage = (ImageView) findViewById(R.id.first_cover_image);

		unboundPanel = (RelativeLayout) findViewById(R.id.first_mask_layout);

		boundPanel = (RelativeLayout) findViewById(R.id.second_bottom_layout);

		settingsButton = (ImageButton) findViewById(R.id.first_name);

		showPanelButton = (ImageButton) findViewById(R.id.first_mask_exit);

		hidePanelButton = (ImageButton) findViewById(R.id.second_login);

		// Both pages use this activity as touch listener, so a swipe on either one flips the
		// pager.
		pageLeft.setOnTouchListener(this);
		pageRight.setOnTouchListener(this);

		deviceLayout.setOnClickListener(this);
		// setOnClickListener marks the view clickable, so this call must come after it to leave
		// the device row not clickable.
		deviceLayout.setClickable(false);

		familyLayout.setOnClickListener(this);

		this.surfaceView = ((SurfaceView) findViewById(R.id.surfaceView));
		this.surfaceHolder = this.surfaceView.getHolder();

		avatarView.setBackgroundResource(R.drawable.head_borderframe);
		showPanelButton.setBackgroundResource(R.drawable.username);
		hidePanelButton.setBackgroundResource(R.drawable.username);

		hidePanelButton.setVisibility(View.VISIBLE);
		showPanelButton.setVisibility(View.GONE);

		// Registering the callback lets surfaceCreated and surfaceDestroyed below run for this
		// surface.
		surfaceHolder.addCallback(this);

		// Clearing first keeps a single chart even if the container already holds a view.
		recordContainer.removeAllViews();
		recordCurve = new RecordCurveView(context, recentTemps,
				recordIndexes);
		recordContainer.addView(recordCurve);

		showPanelButton.setOnClickListener(new ShowPanelListener(this));
		hidePanelButton.setOnClickListener(new HidePanelListener(this));

		settingsButton.setVisibility(View.INVISIBLE);

		// Aliases used by MessageHandler, the tasks and the panel listeners; they point to the
		// same views looked up above.
		connectedView = iconLeft;
		receivingView = iconRight;
		busyView = progressBar;
		batteryIcon = findViewById(R.id.first_battery_icon);
		overlayView = findViewById(R.id.first_overlay);
		openHint = headerText;
		panelView = boundPanel;
		openButton = showPanelButton;
		closeButton = hidePanelButton;
		reminderToggle.setOnClickListener(this);
	}

	@Override
	protected final void initTitleBar() {
		ActivityViews.setTitle(this, 2131296298);
		// updateBindState runs here, after initViews has found the panels and buttons it toggles.
		updateBindState();
	}

	@Override
	protected final void startTimers() {
		this.statusPollTask = new StatusPollTask(this);
		this.refreshTask = new RefreshTask(this);
		// The gauge is created here rather than in initViews; gaugeView aliases it for
		// updateGaugeView.
		roundView = new DrawRound(FirstMainActivity.this);
		chartContainer.removeAllViews();
		chartContainer.addView(roundView);
		gaugeView = roundView;
		// Both tasks first run after 500 ms; the status poll then repeats every 100 ms and the
		// refresh every 3 s.
		this.statusTimer.schedule(this.statusPollTask, 500, 100);
		this.refreshTimer.schedule(this.refreshTask, 500, 3000);
	}

	final void clearTemperature() {
		// A reading of 0.0 clamps to 35.1, the lowest fill level.
		drawTemperature(0.0);
	}

	final void startWorkerThread() {
		new AnimationThread(this).start();
	}

	final void startMeasuring() {
		// Begins a measurement only when the panel shows, the surface is live and none is running.
		// Drawing 0.0 with measuring set reloads the bitmaps and shows the lowest fill without a
		// callout; for bitmapHeight 1000 the fill starts at row 1000 - 328 = 672.
		if (boundPanel.getVisibility() == View.VISIBLE && !refreshing && !paused) {
			measuring = true;
			refreshing = true;
			drawTemperature(0.0);
		}
	}

	final void stopRefreshing() {
		refreshing = false;
	}

	// The names MessageHandler and the tasks call these steps by.
	final void refreshData() {
		refreshDisplay();
	}

	final void startAnimation() {
		startWorkerThread();
	}

	final void startAlertTimer() {
		startBackgroundTask();
	}

	/**
	 * For the states without a reading (the handler has zeroed it): redraws the thermometer once
	 * per change, after its first draw.
	 */
	final void updateStatusView() {
		if (waveBitmap != null && lastTemp != temperature) {
			lastTemp = temperature;
			refreshDisplay();
		}
	}

	final void updateGaugeView() {
		gaugeView.invalidate();
	}

	/**
	 * A reading above the target while the panel shows and no alarm runs yet vibrates once, when
	 * the reminder and vibration are on.
	 */
	final void checkAlert() {
		if (reminderOn && vibrateOn && !alertShown && temperature > targetTemp
				&& panelView.getVisibility() == View.VISIBLE) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1000);
		}
	}

	final void saveTemp() {
		// Builds a Temp record for the current reading with part 1 and a new id and dates. It adds
		// the record to recentTemps for the chart and, outside guest mode and when a family member
		// exists, inserts it for that member unless markDeleted is set.
		Temp temp = new Temp();
		temp.setPart(1);
		temp.setTemp((float) temperature);
		temp.setRecordDate(DateUtils.now());
		temp.setUpdatedDate(DateUtils.now());
		temp.setCreatedDate(DateUtils.now());
		temp.setTempId(UniqueIds.newId());
		if (!markDeleted) {
			temp.setIsDeleted(0);
		} else {
			temp.setIsDeleted(1);
		}
		// keep at most 150 recent readings and shift the stored indexes with them
		if (recentTemps.size() > 150) {
			recentTemps.remove(0);
			// Indexes point into recentTemps, so each moves down one once the oldest entry is
			// removed; any index below 2 is dropped and i steps back to stay on the next entry.
			// Example: [1, 5] becomes [4].
			for (int i = 0; i < recordIndexes.size(); i++) {
				int index = (Integer) recordIndexes.get(i);
				if (index - 1 >= 0 && index - 1 != 0) {
					index--;
					recordIndexes.set(i, index);
				} else {
					recordIndexes.remove(i);
					i--;
				}
			}
			recentTemps.add(temp);
		} else {
			recentTemps.add(temp);
		}
		// In guest mode the reading is kept only in memory; with no family members the method
		// returns after adding it to the list.
		if (!MainActivity.guestMode) {
			if (selectedFamily != -1) {
				// The index is read again from the stored setting rather than taken from
				// selectedFamily.
				temp.setFamilyID(families.get(DisplayUtil.getSelectedFamily(context)).getFamilyId());
			} else {
				if (families.size() == 0) {
					return;
				}
				temp.setFamilyID(families.get(0).getFamilyId());
			}
			if (!markDeleted) {
				tempDao.insertTemp(temp);
			}
		}
	}

	final void startBackgroundTask() {
		ThreadStarter.startThread(new SoundPlayerTask(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_device_layout:
				Intent intent = new Intent(FirstMainActivity.this,
						DeviceDetailsActivity.class);
				startActivity(intent);
				// getParent() is non-null only when the activity is embedded in a parent activity,
				// which this transition call relies on.
				this.getParent().overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.third_left_layout:
			// Guests cannot open the family screen.
			if (!MainActivity.guestMode) {
			intent = new Intent(FirstMainActivity.this,
					FamilyMainActivity.class);
			startActivity(intent);
			this.getParent().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			}
			break;
		case R.id.first_on_txt:
			// reminderState mirrors the stored setting (1 on, 0 off) and onResume resets it from
			// storage; reminderOn is read back afterwards so checkAlert sees the new value.
			if (reminderState == 1) {
				reminderToggle.setBackgroundDrawable(context
						.getResources()
						.getDrawable(R.drawable.temp_reminding_default));
				DisplayUtil.setReminderOn(FirstMainActivity.this,
						false);
				reminderState = 0;
			} else {
				reminderToggle.setBackgroundDrawable(context
						.getResources()
						.getDrawable(R.drawable.temp_reminding_pressed));
				DisplayUtil.setReminderOn(FirstMainActivity.this,
						true);
				reminderState = 1;
			}
			reminderOn = DisplayUtil.isReminderOn(context);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the timer tasks from running against views and players after
		// destruction.
		this.statusTimer.cancel();
		this.refreshTimer.cancel();
		this.counterTimer.cancel();
		// The lists are static, so without clearing they would outlive this activity.
		recordIndexes.clear();
		recentTemps.clear();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			busy = false;
		}
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateScreenSize();
		updateBindState();
		refreshState = 1;
		busy = false;
		reminderOn = DisplayUtil.isReminderOn(FirstMainActivity.this);
		reminderState = reminderOn ? 1 : 0;
		reminderToggle.setBackgroundResource(reminderOn ? R.drawable.temp_reminding_pressed
				: R.drawable.temp_reminding_default);
		vibrateOn = DisplayUtil.isVibrateOn(FirstMainActivity.this);
		soundEnabled = DisplayUtil.isSoundOn(FirstMainActivity.this);
		tempUnit = DisplayUtil.getTempUnit(FirstMainActivity.this);
		targetTempText = DisplayUtil.getTargetTemp(FirstMainActivity.this);
		// Same conversion as initData, so settings changed on other screens apply on return.
		if (tempUnit.equals("°F")) {
			targetTemp = (double)((Double.valueOf(targetTempText) - 32) / 1.8 * 10 / 10);
		} else if (tempUnit.equals("℃")) {
			targetTemp = (Double.valueOf(targetTempText));
		}
		if (MainActivity.guestMode) {
			nameText.setText(getResources().getString(R.string.visitor_mode));
			nameText.setGravity(Gravity.CENTER);
			coverImage.setVisibility(View.GONE);
			infoLayout.setVisibility(View.GONE);
		} else {
			loadFamilyInfo();
		}
		// AppConfig.needRefresh asks for one redraw; it is reset first so the redraw happens once.
		if (AppConfig.needRefresh) {
			AppConfig.needRefresh = false;
			refreshDisplay();
		}
		 Log.e("myk", "执行 onResume。。。体温报警。。 " + DisplayUtil.isReminderOn(context));
		// paused is cleared last, so the refreshDisplay call above still skips drawing while the
		// surface is marked paused.
		paused = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true for every event consumes ACTION_DOWN; without that the view would not
		// receive the matching ACTION_UP.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = (int) event.getX();
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = (int) event.getX();
			TextView textView = (TextView) indicatorLayout
					.getChildAt(currentPage);
			// A swipe needs more than 100 pixels of horizontal travel; with two pages, both
			// directions toggle currentPage between 0 and 1.
			if (touchUpX - touchDownX > 100) {
				viewFlipper.setInAnimation(context, R.anim.push_right_in);
				viewFlipper.setOutAnimation(context, R.anim.push_right_out);
				viewFlipper.showPrevious();
				if (currentPage == 0) {
					currentPage = 1;
				} else {
					currentPage = 0;
				}

			} else if (touchUpX - touchDownX < -100) {
				viewFlipper.setInAnimation(context, R.anim.push_left_in);
				viewFlipper.setOutAnimation(context, R.anim.push_left_out);
				viewFlipper.showNext();

				if (currentPage == 0) {
					currentPage = 1;
				} else {
					currentPage = 0;
				}
			}
			TextView textView2 = (TextView) indicatorLayout
					.getChildAt(currentPage);
			// Without a swipe both views are the same child, so it ends up highlighted again.
			textView.setBackgroundResource(R.drawable.indicator_normal);
			textView2.setBackgroundResource(R.drawable.indicator_current);
			break;
		}
		return true;
	}
}
