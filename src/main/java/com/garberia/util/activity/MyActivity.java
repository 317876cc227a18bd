/*
 * Base screen that fills shared fields in onCreate, so subclasses can use them straight away, and
 * offers empty hook methods to override. Nothing in this class calls the hooks; each screen
 * decides which ones run and in what order.
 */
package com.garberia.util.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garberia.util.config.Config;

import java.util.List;

/**
 * Base of the app's plain screens. onCreate only fills the shared fields; each screen calls the
 * init hooks it overrides itself, in its own order, after setContentView.
 */
public class MyActivity extends Activity {

	/**
	 * Weekday choice shared by the add, edit and choose-days screens, so it survives going from one
	 * screen to the next and back.
	 */
	public static final class DayStore {
		/**
		 * A raw List whose element type is up to the screens; it is null until a screen sets it,
		 * and getSelected returns the same list.
		 */
		private List selectedDays;

		public List getSelectedDays() {
			return selectedDays;
		}

		public List getSelected() {
			return selectedDays;
		}

		public void setSelectedDays(List days) {
			selectedDays = days;
		}
	}

	public static final DayStore dayStore = new DayStore();
	/**
	 * The same object as dayStore, not a copy, so a change made through either name shows through
	 * both.
	 */
	public static final DayStore daySelector = dayStore;

	public Context context;
	public Context activityContext;

	/** The one application object, under every name the screens use for it. */
	public Config config;
	public Config session;
	public Config userSession;
	public Config app;
	public Config appConfig;
	public Config account;
	public Config user;
	public Config application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activityContext = this;
		// The cast needs the manifest's application class to be Config or a subclass of it;
		// otherwise onCreate throws ClassCastException.
		config = (Config) getApplicationContext();
		session = config;
		userSession = config;
		app = config;
		appConfig = config;
		account = config;
		user = config;
		application = config;
	}

	/**
	 * Every hook has an empty body, so a subclass that does not override one loses nothing.
	 */
	protected void initViews() {
	}

	protected void initView() {
	}

	protected void findViews() {
	}

	protected void setupViews() {
	}

	protected void initData() {
	}

	protected void loadData() {
	}

	protected void initTitleBar() {
	}

	protected void initTitle() {
	}

	protected void initListeners() {
	}

	protected void initListener() {
	}

	protected void initContent() {
	}

	protected void startTimers() {
	}
}
