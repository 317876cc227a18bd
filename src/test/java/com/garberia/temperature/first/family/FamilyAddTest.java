/*
 * Walks the wizard that adds a family member: name, photo, sex, height, weight and birthday
 * screens, each started from the intent its predecessor started. The first test enters from the
 * empty family list and picks a gallery photo. The last enters as after registration, keeps the
 * defaults, and saves once with an invalid client key and then again with the real one. Results
 * are compared with the server's list (serverFamilies) and with Config's local families. Two small
 * tests build the scale views as a layout does and draw them, and check a dialog that has a custom
 * view.
 */
package com.garberia.temperature.first.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.view.DateCalibrationView;
import com.garberia.temperature.first.view.HorizontalCalibrationView;
import com.garberia.temperature.first.view.VerticalCalibrationView;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.StyledDialog;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Family;
import com.garberia.util.image.StoragePaths;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyAddTest extends FamilyTestCase {

	@Test
	public void addFromEmptyListWithGalleryPhoto() throws Exception {
		session("13900000041");
		// A new session has no members, so the list opens on its empty page, and its layout is the
		// way into the wizard.
		FamilyMainActivity list = Robolectric.buildActivity(FamilyMainActivity.class).setup().get();
		assertEquals(View.VISIBLE, list.findViewById(R.id.family_nofamily_page).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.family_hasfamily_page).getVisibility());
		list.findViewById(R.id.listViewLayout).performClick();

		AddNameActivity name = next(list, AddNameActivity.class);
		name.findViewById(R.id.btn_confirm).performClick();
		// An empty name is refused with a toast, and so is one with punctuation; neither starts
		// the next screen.
		assertEquals("Please enter a name.", ShadowToast.getTextOfLatestToast());
		((EditText) name.findViewById(R.id.et_name)).setText("Dana!");
		name.findViewById(R.id.btn_confirm).performClick();
		assertEquals("The name may contain only letters, digits and spaces.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, Shadows.shadowOf(name).getNextStartedActivity());
		((EditText) name.findViewById(R.id.et_name)).setText("Dana");
		name.findViewById(R.id.btn_confirm).performClick();

		AddPhotoActivity photo = next(name, AddPhotoActivity.class);
		photo.findViewById(R.id.iv_getPhoto_avatar).performClick();
		// Gallery is chosen in the photo dialog; the pick result and then the crop result are
		// handed back in that order.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
		// The picture is written to the app's cache and returned as a file URI, the way a gallery
		// reply carries it.
		File picked = new File(context.getCacheDir(), "beach.jpg");
		writePicture(picked);
		answer(photo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The second result answers the crop request that followed the pick; only then does the
		// confirm button read Done.
		answer(photo, Activity.RESULT_OK, cropResult());
		assertEquals("Done", text(photo, R.id.btn_getPhoto_confirm));
		photo.findViewById(R.id.btn_getPhoto_confirm).performClick();

		AddSexActivity sex = next(photo, AddSexActivity.class);
		sex.findViewById(R.id.ll_choose_male).performClick();
		sex.findViewById(R.id.btn_choose_next).performClick();

		AddHeightActivity height = next(sex, AddHeightActivity.class);
		// The height screen starts at 103 cm, shown split as 1 and 03.
		assertEquals("1", text(height, R.id.txIntegerPart));
		assertEquals("03", text(height, R.id.txDecimalPart));
		// 105 cm under the pointer: the scale runs from 400 cm at its top, one pixelsPerCm a cm
		int cm = Math.round(400 - 105 - height.currentHeight);
		height.scrollView.scrollTo(0, Math.round(cm * height.pixelsPerCm));
		// drag lets go of the strip so it settles on the mark; the readout then shows 1 and 05.
		drag(height.scrollView);
		assertEquals("1", text(height, R.id.txIntegerPart));
		assertEquals("05", text(height, R.id.txDecimalPart));
		height.findViewById(R.id.btnConfirm).performClick();

		AddWeightActivity weight = next(height, AddWeightActivity.class);
		// Weight starts at 16.2 kg; scrolling 205 × pixelsPerKg reads 20.5 after the drag, so each
		// pixelsPerKg step is 0.1 kg.
		assertEquals("16.2", text(weight, R.id.activity_first_family_weight_value));
		weight.scrollView.scrollTo(Math.round(205 * weight.pixelsPerKg), 0);
		drag(weight.scrollView);
		assertEquals("20.5", text(weight, R.id.activity_first_family_weight_value));
		weight.findViewById(R.id.activity_first_family_weight_button).performClick();

		AddBirthdayActivity birthday = next(weight, AddBirthdayActivity.class);
		birthday.findViewById(R.id.dateControler_submitButton).performClick();
		// Saving goes to the server first; time passes until the birthday screen has started its
		// next activity.
		whileTimePasses(() -> Shadows.shadowOf(birthday).peekNextStartedActivity() != null);
		FamilyMainActivity back = next(birthday, FamilyMainActivity.class);
		// Once the member is saved, the wizard screens are finished and the family list is started
		// again.
		assertTrue(name.isFinishing() && photo.isFinishing() && birthday.isFinishing());

		JSONObject onServer = serverFamilies().getJSONObject(0);
		Family stored = (Family) ((Config) context).getFamilies().get(0);
		// The local copy carries the id the server gave the new member.
		assertEquals(onServer.getInt("id"), stored.getFamilyId());
		assertEquals("Dana", onServer.getString("name"));
		// Male is stored as gender 1; the female member in the last test is stored as 0.
		assertEquals(1, onServer.getInt("gender"));
		assertEquals(105, onServer.getInt("height"));
		assertEquals(20.5, onServer.getDouble("weight"), 0.001);
		assertEquals(birthday.getBirthday(), onServer.getString("birthday"));
		assertEquals(onServer.getString("avatar"), stored.getAvatar());
		// The file named by the avatar field exists in StoragePaths.photoDir, so the cropped
		// picture was kept locally under the server's name.
		assertTrue(new File(StoragePaths.photoDir, stored.getAvatar()).exists());
		assertEquals("Dana", rowText(back, 0, R.id.username));
		assertEquals("Male", rowText(back, 0, R.id.gender));
	}

	/** The scales as a layout inflates them (the context and the layout's attributes), then drawn. */
	@Test
	public void scalesInflatedFromALayoutDraw() {
		// A plain Activity hosts the views; only construction with attributes, layout and drawing
		// are run, so the test passes if none of them throws.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AttributeSet attrs = Robolectric.buildAttributeSet().build();
		View[] scales = { new DateCalibrationView(activity, attrs), new HorizontalCalibrationView(activity, attrs),
				new VerticalCalibrationView(activity, attrs) };
		for (View scale : scales) {
			// Each scale is laid out at 480×200, the size of the bitmap it draws on.
			scale.layout(0, 0, 480, 200);
			scale.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
		}
	}

	/** A dialog with a view of its own (as the photo chooser has) and no word on cancelling: its message line is hidden. */
	@Test
	public void customViewDialogWithoutCancelable() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// setCustomView is called and setCancelable never is.
		StyledDialog dialog = new AlertDialogBuilder(screen).setCustomView(new View(screen)).build();
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
	}

	/** After registration (no extras): no photo, a failed save is reported and retried, then on to MainActivity. */
	@Test
	public void addAfterRegistration() throws Exception {
		session("13900000042");
		// Started with no extras, as after registration.
		AddNameActivity name = Robolectric.buildActivity(AddNameActivity.class).setup().get();
		((EditText) name.findViewById(R.id.et_name)).setText("Eve Lee");
		name.findViewById(R.id.btn_confirm).performClick();
		AddPhotoActivity photo = next(name, AddPhotoActivity.class);
		// Confirming without choosing a photo moves on; the member is saved with an empty avatar.
		photo.findViewById(R.id.btn_getPhoto_confirm).performClick();
		AddSexActivity sex = next(photo, AddSexActivity.class);
		sex.findViewById(R.id.ll_choose_female).performClick();
		sex.findViewById(R.id.btn_choose_next).performClick();
		AddHeightActivity height = next(sex, AddHeightActivity.class);
		// Height and weight are confirmed untouched, so the defaults 103 cm and 16.2 kg are saved.
		height.findViewById(R.id.btnConfirm).performClick();
		AddWeightActivity weight = next(height, AddWeightActivity.class);
		weight.findViewById(R.id.activity_first_family_weight_button).performClick();
		AddBirthdayActivity birthday = next(weight, AddBirthdayActivity.class);
		// the year strip let go a third of an item past 2010 (item 0 is 1937) snaps back to 2010
		birthday.yearScroll.scrollTo((2010 - 1937) * birthday.itemWidth + birthday.itemWidth / 3, 0);
		// drag lets go; the birthday saved below is 2010-05-05, so the strip snapped back to 2010
		// and not on to 2011.
		drag(birthday.yearScroll);

		Config config = (Config) context;
		// The server refuses this key, so the save fails with the toast below and Config stores no
		// member.
		config.setClientKey("expired");
		birthday.findViewById(R.id.dateControler_submitButton).performClick();
		waitFor(() -> "Saving failed: the account could not be verified.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, config.getFamilies().size());

		// With the real key back, the same button saves, and this path then starts MainActivity
		// rather than the family list.
		config.setClientKey(login.getString("clientKey"));
		birthday.findViewById(R.id.dateControler_submitButton).performClick();
		whileTimePasses(() -> Shadows.shadowOf(birthday).peekNextStartedActivity() != null);
		assertEquals(1, config.getFamilies().size());
		Intent main = Shadows.shadowOf(birthday).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The extra from is 2 on this path; startApp in FamilyListTest starts MainActivity with 1.
		assertEquals(2, main.getIntExtra("from", 0));
		JSONObject onServer = serverFamilies().getJSONObject(0);
		assertEquals("Eve Lee", onServer.getString("name"));
		assertEquals(0, onServer.getInt("gender"));
		assertEquals(103, onServer.getInt("height"));
		assertEquals(16.2, onServer.getDouble("weight"), 0.001);
		assertEquals("2010-05-05", onServer.getString("birthday"));
		assertEquals("", onServer.getString("avatar"));
	}
}
