/*
 * Runs ActivateActivityDialog's checks in the order the activate button applies them: an empty
 * card number, then an empty password, each refused by a toast, then a full form sent to
 * StubServer. Its refusal must come back as a toast with the button usable again, the screen left
 * open and nothing stored under sp_key.
 */
package com.garberia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.garberia.temperature.R;
import com.garberia.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The activation card screen, started directly (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends AppTestCase {

	@Test
	public void cardIsSentAndTheRefusalShows() throws Exception {
		ActivateActivityDialog dialog = Robolectric.buildActivity(ActivateActivityDialog.class).setup().get();
		// Both fields are empty, so the card number check must come before the password one.
		dialog.findViewById(R.id.activate).performClick();
		assertEquals(dialog.getString(R.string.activate_noAccount), ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.title)).setText("CARD-0001");
		dialog.findViewById(R.id.activate).performClick();
		assertEquals(dialog.getString(R.string.activate_noPwd), ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.message)).setText("1234");
		dialog.findViewById(R.id.activate).performClick();
		// The button stops being clickable as soon as the request is sent.
		assertFalse(dialog.findViewById(R.id.activate).isClickable());
		// The toast appears only after the reply, so the test waits for it instead of checking at
		// once.
		waitFor(() -> "Activation card not accepted".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog.findViewById(R.id.activate).isClickable());
		assertFalse(dialog.isFinishing());
		assertNull(dialog.getSharedPreferences("sp_key", Context.MODE_PRIVATE).getString("key", null));
	}
}
