/*
 * Shows the family member list, or an empty page when there are none, and hosts adding and
 * deleting members. onCreate must set config and call loadData before initViews and initListeners,
 * because the adapter and the empty/has-family switch read the families loaded from the Config
 * application object. Deletion runs in deleteFamily on the thread pool, and DeleteFamilyRunnable
 * reports back through handler, which onCreate also registers with the config as the reload
 * handler.
 */
package com.garberia.temperature.first.family;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.CustomDialogBuilder;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.MyListView;
import com.garberia.util.ThreadPoolUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.family.FamilyAdapter;

import java.util.List;

public class FamilyMainActivity extends MyActivity {

	/**
	 * Family entries from config; null or empty puts the screen in its empty state.
	 */
	List families;

	MyListView familyListView = null;

	/**
	 * Sent as familyId in the DeleteFamily request.
	 */
	int familyId = 0;

	TextView titleView;

	Dialog dialog;

	FamilyDaoImpl familyDb;

	FamilyAdapter familyAdapter;

	private LinearLayout addButtonLayout;
	private Button addButton;

	Handler handler;

	/**
	 * Position in families of the entry being acted on; DeleteFamilyRunnable deletes this entry
	 * and shifts the stored selection against it.
	 */
	int selectedIndex;

	private LayoutInflater inflater;

	private final int GET_FAMILY = 0;

	private boolean isEmpty = true;

	private Boolean ok = true;

	private View front_nofamily_page, back_hasfamily_page;

	/**
	 * Passed to every FamilyAdapter built here.
	 */
	boolean adapterFlag = false;

	static void showDeleteDialog(FamilyMainActivity activity) {
		CustomDialogBuilder builder = new CustomDialogBuilder(activity);
		builder.setMessage(activity.getString(R.string.family_delete_tip));
		builder.setPositiveButton(activity.getString(R.string.ok), new FamilyDeleteConfirmListener(activity));
		builder.setNegativeButton(activity.getString(R.string.cancel), new FamilyDeleteCancelListener(activity));
		activity.dialog = builder.create();
		activity.dialog.show();
	}

	/**
	 * Goes straight to the delete confirmation.
	 */
	static void showActionDialog(FamilyMainActivity activity) {
		showDeleteDialog(activity);
	}

	static void deleteFamily(FamilyMainActivity activity) {
		try {
			// The request runs off the UI thread; if submitting it throws, a failure message with
			// code -1 is sent to the handler instead.
			ThreadPoolUtil.execute(new DeleteFamilyRunnable(activity));
		} catch (Exception e) {
			MessageDispatcher.send(1, activity.handler, -1);
			e.printStackTrace();
		}
	}

	@Override
	protected final void initViews() {
		familyListView = (MyListView) findViewById(R.id.familyList);
		addButtonLayout = (LinearLayout)  findViewById(R.id.listViewLayout);
		addButtonLayout.setOnClickListener(new AddMemberClickListener(this));
		addButton = (Button) findViewById(R.id.addBtn);
		familyListView.setOnRefreshListener(new FamilyRefreshListener(this));
		
		super.initViews();
	}

	@Override
	protected final void loadData() {
		super.loadData();
		this.families = config.getFamilies();
		// An empty list leaves familyAdapter as it was; initListeners builds one anyway.
		if (families == null || families.size() == 0) {
			isEmpty = true;
		} else {
			isEmpty = false;
			familyAdapter = new FamilyAdapter(this, families, adapterFlag);
		}
		
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Reloads the family list (the handler calls this after a delete or a refresh).
	 */
	protected void initData() {
		loadData();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.first_family);
		ImageButton backButton = ActivityViews.showBackButton(this, R.drawable.back_btn);

		titleView = ActivityViews.showSubtitle(this, R.string.first_date_edit);
		
		backButton.setOnClickListener(new FamilyBackClickListener(this));
		titleView.setOnClickListener(new FamilyEditToggleListener(this));
	}

	protected final void initListeners() {
		// Built unconditionally, so the list gets an adapter even in the empty state.
		familyAdapter = new FamilyAdapter(this, families, adapterFlag);
		familyListView.setBaseAdapter(familyAdapter);
		familyListView
				.setOnItemLongClickListener(new FamilyItemLongClickListener(this));
		familyListView.setOnItemClickListener(new FamilyItemClickListener(this));
		addButton.setOnClickListener(new FamilyAddClickListener(this));
		front_nofamily_page = findViewById(R.id.family_nofamily_page);
		back_hasfamily_page = findViewById(R.id.family_hasfamily_page);
		// Exactly one of the two pages is visible, chosen by the isEmpty value from loadData.
		if (!isEmpty) {
			front_nofamily_page.setVisibility(View.GONE);
			back_hasfamily_page.setVisibility(View.VISIBLE);
		} else {
			front_nofamily_page.setVisibility(View.VISIBLE);
			back_hasfamily_page.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// Back explicitly opens MainActivity before the default back handling runs.
		startActivity(new Intent(FamilyMainActivity.this, MainActivity.class));
		overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out_2);
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_list_main);
		// config must be set before loadData reads the family list from it.
		config = (Config) getApplicationContext();
		loadData();
		initViews();
		initListeners();
		initTitleBar();
		// deleteFamily and DeleteFamilyRunnable post to this handler, so deletion can only work
		// once onCreate has reached this point.
		handler = new FamilyMainHandler(this);
		config.setReloadHandler(handler);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
