package com.garberia.temperature;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garberia.temperature.user.UserPreLoginActivity;
import com.garberia.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoadPageTest extends AppTestCase {

	@Test
	public void withoutSavedLoginGoesToPreLogin() {
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(UserPreLoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void withSavedLoginOpensMainActivity() throws Exception {
		loggedIn("13900000011");
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("from", 0));
	}
}
