package com.garberia.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the Android host (a phone), not part of the app. Run it with the README's start
 * command: it starts the server stand-in as the tests do (AppTestCase), launches the launcher
 * activity named in the manifest under Robolectric, follows where the app goes by itself and prints
 * what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost extends AppTestCase {

	@Test
	public void run() throws Exception {
		System.out.println("server stand-in at " + server.getBaseUrl());
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
		intent.setClassName(context, launchers.get(0).activityInfo.name);
		// Unlike a phone, this follows at most five screens, gives each 3 s of looper time plus
		// 0.6 s of real sleep, opens only the first launcher activity found and never taps.
		for (int screen = 0; screen < 5 && intent != null; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			for (int i = 0; i < 6; i++) {
				idle(500);
				Thread.sleep(100);
			}
			print(activity);
			intent = Shadows.shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void print(Activity activity) {
		System.out.println("== screen: " + activity.getClass().getSimpleName());
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		for (String text : texts) {
			System.out.println("   " + text);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			texts.clear();
			collect(dialog.getWindow().getDecorView(), texts);
			System.out.println("   [dialog] " + texts);
		}
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
