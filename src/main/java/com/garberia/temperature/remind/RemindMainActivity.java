/*
 * Lists saved reminders in two sections, one-time (type 0) and repeating (type 1). initContent
 * reloads them from RemindDao on each onResume and after a deletion. Deletion uses a static
 * confirmation dialog: showConfirmDialog keeps the id in pendingRemindId for DeleteRemindListener.
 * Static fields hold the latest instance and the AlarmManager so those helpers reach them without
 * a reference.
 */
package com.garberia.temperature.remind;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.adapter.MyLinearLayoutForListAdapter;
import com.garberia.temperature.remind.adapter.RemindListAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.RemindDao;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;
import com.garberia.util.service.PlanStartReceiver;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class RemindMainActivity extends MyActivity {

	private View contentView;
	private View emptyView;
	private LinearLayout singleLayout;
	private LinearLayout repeatLayout;
	private RemindDao remindDao;
	private List reminds;
	private List singleReminds;
	private List repeatReminds;
	private RemindListAdapter singleAdapter;
	private RemindListAdapter repeatAdapter;
	private MyLinearLayoutForListAdapter singleListView;
	private MyLinearLayoutForListAdapter repeatListView;
	private Button addButton;
	Context context;
	/**
	 * Set in initData to the latest instance; getAlarmManager and DeleteRemindListener read it, so
	 * onCreate must have run.
	 */
	static Activity activity;
	private static AlarmManager am;

	// ============ define pendingID =================//
	public static boolean isRunning = false;
	/**
	 * Id awaiting delete confirmation, also the request code used when its alarm is cancelled.
	 */
	static int pendingRemindId;

	public static Dialog confirmDialog;

	/**
	 * Needs confirmDialog from onCreate; the id is stored before showing so the positive button
	 * acts on this reminder.
	 */
	public static Dialog showConfirmDialog(int remindId) {

		pendingRemindId = remindId;
		confirmDialog.show();

		return confirmDialog;
	}

	public static AlarmManager getAlarmManager() {
		// Fetched lazily from the static activity and cached; initContent also overwrites the
		// cached value.
		if (am != null) {
			return am;
		} else {
			am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			return am;
		}
	}

	@Override
	public final void initViews() {
		super.initViews();

		contentView = findViewById(R.id.remind_content_layout);
		emptyView = findViewById(R.id.remind_empty_layout);

		ActivityViews.setTitle(this, R.string.docandmysoft_title_remind);

		ImageButton addRemindButton = ActivityViews.showMenuButton(this, R.drawable.btn_add_selector7);
		addRemindButton.setOnClickListener(new OpenAddRemindListener(this));

		addButton = (Button) findViewById(R.id.add_remind);
		addButton.setOnClickListener(new OpenAddRemindButtonListener(this));

		singleLayout = (LinearLayout) findViewById(R.id.remind_single_layout);
		repeatLayout = (LinearLayout) findViewById(R.id.remind_repeat_layout);
		singleListView = (MyLinearLayoutForListAdapter) findViewById(R.id.remind_single_listview);
		repeatListView = (MyLinearLayoutForListAdapter) findViewById(R.id.remind_repeat_listview);
	}

	@Override
	protected final void initData() {
		super.initData();
		this.context = this;
		activity = this;
		isRunning = true;

	}

	@Override
	public final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, context.getResources().getString(R.string.docandmysoft_item_alarm));

	}

	@Override
	public final void initContent() {
		super.initContent();
		Log.d("test", "getData");
		reminds = new ArrayList();
		repeatReminds = new ArrayList();
		singleReminds = new ArrayList();
		
		remindDao = new RemindDaoImpl(context);
		reminds = remindDao.findAll();
		if (reminds!=null&&reminds.size()>0) {
			Iterator iterator = reminds.iterator();
			while (iterator.hasNext()) {
				Remind remind = (Remind)iterator.next();
				// Any other type, such as 2 saved for interval reminders, lands in neither list
				// but still makes reminds non-empty, so for types [2] the content view shows with
				// both sections hidden.
				switch (remind.getType()) {
				case 1:
					repeatReminds.add(remind);
					break;
				case 0:
					singleReminds.add(remind);
					break;
				default:
					break;
				}
			}
			
		}

		if (reminds!=null&&reminds.size()>0) {
			
			am = (AlarmManager) getSystemService(ALARM_SERVICE);
			// 创建意图对象
			Intent i = new Intent(this, PlanStartReceiver.class);
			// 创建延迟意图
			PendingIntent pending = PendingIntent.getBroadcast(this, 0, i, 0);
			// 获得系统时间
			Calendar calendar = Calendar.getInstance();
			long currentTime = calendar.getTimeInMillis();
			// 设置闹铃
			am.set(0, currentTime, pending);
			
			emptyView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
			if (singleReminds.size() > 0) {
				singleAdapter = new RemindListAdapter(this, singleReminds, this);
				singleLayout.setVisibility(View.VISIBLE);
				singleListView.bindAdapter(singleAdapter);
			} else {
				singleLayout.setVisibility(View.GONE);
			}
			if (repeatReminds.size() > 0) {
				repeatAdapter = new RemindListAdapter(this, repeatReminds, this);
				repeatLayout.setVisibility(View.VISIBLE);
				repeatListView.bindAdapter(repeatAdapter);
			} else {
				repeatLayout.setVisibility(View.GONE);
			}

		} else {
			// A null or empty result shows only the empty view.
			contentView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	protected final void openAddRemind() {
		Intent intent = new Intent(this, AddRemindActivity.class);
		startActivity(intent);

		overridePendingTransition(R.anim.zhongjian, R.anim.zhongjian2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remind_main);

		// initData must precede initTitleBar, which reads context; initViews then sets the title
		// again, so its title stays shown.
		initData();
		initTitleBar();
		initViews();

		// Built once and reused by showConfirmDialog for every delete.
		AlertDialogBuilder myBuilder = new AlertDialogBuilder(context);
		myBuilder
				.setMessage(context.getResources().getString(R.string.docandmysoft_remind_delete_hint));
		myBuilder.setPositiveButton(R.string.positive, new DeleteRemindListener(this));
		myBuilder.setNegativeButton(R.string.negative, new DismissDialogListener(this));
		confirmDialog = myBuilder.build();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("test", "RemindMainActivity::onResume::");
		// Reloads each time the screen returns, picking up reminders added or changed elsewhere.
		initContent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
