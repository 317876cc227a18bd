/*
 * Robolectric tests that drive the service tab end to end. Each test saves a login with loggedIn,
 * walks the screens by building each one from the intent the previous screen started, and checks
 * both the views and what the request API returns afterwards. serviceTab is the shared entry: it
 * goes from LoadPage through MainActivity to the tab's own activity, so a test must log in before
 * calling it. The ApiClient helpers seed family members, photos and questions first, so the
 * screens have data to load. Background and delayed work is awaited with idle and waitFor before
 * anything is asserted.
 */
package com.garberia.temperature.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garberia.temperature.LoadPage;
import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.family.FamilyMainActivity;
import com.garberia.temperature.service.adapter.PhotoGridAdapter;
import com.garberia.temperature.service.network.PhotoDownloader;
import com.garberia.temperature.user.UserLoginActivity;
import com.garberia.testing.AppTestCase;
import com.garberia.util.DisplayUtil;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.entity.Family;
import com.garberia.util.net.ApiClient;
import com.garberia.util.storage.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The service tab (issue 10): phone a doctor, ask a doctor with photos, the photo viewer, the ask
 * history with details and doctor information, the statement; then the refusals they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends AppTestCase {

	/**
	 * The service tab after a saved login: LoadPage opens MainActivity, menu_button5 picks the tab,
	 * whose content intent is started as MainActivity's child.
	 */
	private Activity serviceTab() {
		// LoadPage is built first because a saved login reaches MainActivity only through the
		// intent LoadPage starts. idle(2100) advances the clock so that start has happened before
		// next reads it.
		LoadPage load = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next(load, MainActivity.class)).setup().get();
		main.findViewById(R.id.menu_button5).performClick();
		// After the click, the tab host's current spec holds the intent the tab would launch. The
		// child is built from that intent, not from a bare class, so it gets the same extras.
		TabHost.TabSpec tab = Shadows.shadowOf(main.getTabHost()).getCurrentTabSpec();
		ActivityController<?> controller = Robolectric.buildActivity(ServiceMainActivity.class,
				Shadows.shadowOf(tab).getContentAsIntent());
		// The parent is set before setup, because setup runs the child's lifecycle callbacks and
		// those must already see MainActivity as getParent().
		Shadows.shadowOf(controller.get()).setParent(main);
		return (Activity) controller.setup().get();
	}

	/**
	 * Pops the next started intent from the activity's shadow and fails unless it targets the
	 * expected class. The intent is returned so the caller can build that activity. Each call
	 * consumes one intent, so two calls in a row check two successive starts.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A family member on the server stand-in (as AddBirthdayActivity adds one); returns its id. */
	private int addFamily(JSONObject member, String name, String avatar) throws Exception {
		// Only name and avatar vary between calls; the other fields are fixed. The family_id from
		// the reply is the id that questions are later submitted against and matched by.
		JSONObject info = new JSONObject().put("name", name).put("avatar", avatar).put("height", 100)
				.put("gender", 1).put("birthday", "2020-01-01").put("weight", 15.5);
		// params is given alternating keys and values. The member's id and clientKey from loggedIn
		// go with every request as the session.
		String reply = ApiClient.request("AddFamily", params("memberId", member.getInt("id"), "clientKey",
				member.getString("clientKey"), "infoJson", info.toString()));
		return new JSONObject(reply).getJSONObject("data").getInt("family_id");
	}

	private static void writeImage(File file, Bitmap.CompressFormat format) throws Exception {
		// The parent directories are created first because neither the camera's output path nor
		// the cache file's folder need exist yet.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A blank 120 by 90 bitmap compressed at quality 90 gives a file the app can decode as a
		// real image.
		Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		out.close();
	}

	/** A photo uploaded to the server stand-in as the app uploads one; returns its name. */
	private String uploadPhoto(JSONObject member) throws Exception {
		// The JPEG bytes go into photoStream Base64-encoded with flag 0, which is Base64.DEFAULT.
		// The returned name is the file name later looked up under StoragePaths.photoDir.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		String reply = ApiClient.request("UploadPhoto", params("memberId", member.getInt("id"), "clientKey",
				member.getString("clientKey"), "photoStream", Base64.encodeToString(jpeg.toByteArray(), 0)));
		return new JSONObject(reply).getJSONObject("data").getString("name");
	}

	/** The ask screen as the family list opens it for the member with this id. */
	private ServiceAskdoctorActivity askScreen(int familyId) {
		// These extras mirror what the family list passes. A familyId of -1 leaves familyID out,
		// which submitRefusals uses to ask with no member chosen.
		Intent intent = new Intent(context, ServiceAskdoctorActivity.class).putExtra("isAdd", false);
		if (familyId != -1) {
			intent.putExtra("familyID", familyId);
		}
		return Robolectric.buildActivity(ServiceAskdoctorActivity.class, intent).setup().get();
	}

	private void pickFromGallery(ServiceAskdoctorActivity ask, String name) throws Exception {
		// The attach dialog's gallery button must start ACTION_PICK. That intent is then answered
		// with a file URI, as a picker would answer it.
		ask.findViewById(R.id.attach_file_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ask_photo_gallery_button).performClick();
		Intent gallery = Shadows.shadowOf(ask).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File picked = new File(context.getCacheDir(), name);
		// The extension picks the format: picked.png is written as PNG, while a.jpg or any other
		// name is written as JPEG.
		writeImage(picked, name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
		Shadows.shadowOf(ask).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The short idle lets the screen handle the result and add the photo to its grid before
		// the caller checks it.
		idle(100);
	}

	/** The title of the latest message dialog (null while the latest dialog is another, e.g. loading). */
	private static String latestDialogTitle() {
		// Message dialogs carry their title in R.id.title. A dialog without that view gives null
		// here, so waitFor keeps polling until the message dialog is the latest one.
		TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
		return title == null ? null : title.getText().toString();
	}

	@Test
	public void phoneADoctor() throws Exception {
		loggedIn("13900000021");
		Activity tab = serviceTab();
		tab.findViewById(R.id.main_layoutFirst).performClick();
		// The first row asks for confirmation first. Only the positive button must start
		// ACTION_CALL with the configured tel: URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent call = Shadows.shadowOf(tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:555-010-0000", call.getDataString());
	}

	@Test
	public void askADoctorWithACameraAndAGalleryPhoto() throws Exception {
		JSONObject member = loggedIn("13900000022");
		// The member exists on the server before the tab opens. MainActivity's family load then
		// stores it, and waitFor holds until the local DAO has exactly that one member.
		int familyId = addFamily(member, "Lily", "");
		Activity tab = serviceTab();
		waitFor(() -> new FamilyDaoImpl(context).findAll().size() == 1);

		tab.findViewById(R.id.main_layoutFamily).performClick();
		Intent pick = next(tab, FamilyMainActivity.class);
		// The family list is opened with the Activity extra set to 1. Clicking list position 1
		// must then start the ask screen for that member.
		assertEquals(1, pick.getIntExtra("Activity", 0));
		FamilyMainActivity family = Robolectric.buildActivity(FamilyMainActivity.class, pick).setup().get();
		ListView members = family.findViewById(R.id.familyList);
		members.performItemClick(null, 1, 0);
		ServiceAskdoctorActivity ask = Robolectric
				.buildActivity(ServiceAskdoctorActivity.class, next(family, ServiceAskdoctorActivity.class)).setup().get();
		((EditText) ask.findViewById(R.id.doc_question)).setText("Fever for two days");

		mediaScanner();
		ask.findViewById(R.id.attach_file_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ask_photo_camera_button).performClick();
		// The camera button must start ACTION_IMAGE_CAPTURE. The file named by its EXTRA_OUTPUT
		// URI is where the test writes the shot.
		Intent camera = Shadows.shadowOf(ask).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The name must be eight digits, an underscore, nine digits, an underscore, more digits,
		// then .jpg.
		assertTrue(shot.getName(), shot.getName().matches("\\d{8}_\\d{9}_\\d+\\.jpg"));
		writeImage(shot, Bitmap.CompressFormat.JPEG);
		// The camera result carries null data. The screen therefore has to read the photo from the
		// output file it chose itself.
		Shadows.shadowOf(ask).receiveResult(camera, Activity.RESULT_OK, null);

		pickFromGallery(ask, "picked.png");
		// Two photos give three cells: the camera shot, the gallery pick and the trailing add
		// cell.
		assertEquals(3, ((GridView) ask.findViewById(R.id.all_avatar_gridView)).getAdapter().getCount());

		ask.findViewById(R.id.ask_doctor_button).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// The success toast is followed by a start of MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
		// which clears the ask screens above it.
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue((next(ask, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Page 1 with count 10 is read back. Index 0 is the question just submitted, since this
		// member has no other. It must carry the chosen family, the typed title and both photos.
		JSONObject page = new JSONObject(ApiClient.request("GetQuestionsByMemberId", params("memberId",
				member.getInt("id"), "clientKey", member.getString("clientKey"), "count", 10, "page", 1)));
		JSONObject question = page.getJSONObject("data").getJSONArray("questions").getJSONObject(0);
		assertEquals(familyId, question.getInt("family_id"));
		assertEquals("Fever for two days", question.getString("title"));
		assertEquals(2, question.getJSONArray("attachments").length());
	}

	@Test
	public void askHistoryPagesDetailsAndDoctor() throws Exception {
		JSONObject member = loggedIn("13900000023");
		// The first upload becomes the member's avatar. Two more uploads, joined by a comma,
		// become the attachments, which only question 12 receives.
		String avatar = uploadPhoto(member);
		int familyId = addFamily(member, "Tom", avatar);
		String attachments = uploadPhoto(member) + "," + uploadPhoto(member);
		// Twelve questions are more than the first page of ten. The history therefore starts with
		// 10 items and must load the last 2 on request.
		for (int i = 1; i <= 12; i++) {
			ApiClient.request("SubmitQuestionToDoctor", params("memberId", member.getInt("id"), "clientKey",
					member.getString("clientKey"), "familyId", familyId, "title", "Question " + i, "description", "",
					"attachments", i == 12 ? attachments : ""));
		}
		// Question 12 gets a doctor's name, title and answer here. The details and doctor screens
		// check these later.
		server.addAnswer(12, "Dr. Wang", "Chief physician", "Rest and drink water");
		Activity tab = serviceTab();
		// MainActivity's own family load fetches the avatar too: drop it to see the history fetch it.
		waitFor(() -> new FamilyDaoImpl(context).findAll().size() == 1);
		File avatarFile = new File(StoragePaths.photoDir, avatar);
		avatarFile.delete();

		tab.findViewById(R.id.main_layoutAskHistory).performClick();
		ServiceAskDocHistory history = Robolectric
				.buildActivity(ServiceAskDocHistory.class, next(tab, ServiceAskDocHistory.class)).setup().get();
		// The adapter must exist before items is read. The condition also waits for the avatar
		// file, which only the history's own fetch can have written back.
		waitFor(() -> history.adapter != null && history.items.size() == 10 && avatarFile.exists());
		// With questions still left, the list carries one footer. Clicking its retry view loads
		// page 2, and once all 12 are in, the footer is gone.
		assertEquals(1, history.listView.getFooterViewsCount());
		history.footerView.findViewById(R.id.view_network_error_retry).performClick();
		waitFor(() -> history.items.size() == 12);
		assertEquals(0, history.listView.getFooterViewsCount());
		// The last row, position 11, holds the first question asked, so the list runs newest
		// first, and the row shows the member's name.
		AskDocHistoryDTO oldest = (AskDocHistoryDTO) history.adapter.getItem(11);
		assertEquals("Question 1", oldest.getAsk_title());
		assertEquals("Tom", oldest.getAsk_username());

		// Position 0 is question 12, the only one that has attachments and an answer.
		history.listView.performItemClick(null, 0, 0);
		ServiceAskDetailsActivity details = Robolectric
				.buildActivity(ServiceAskDetailsActivity.class, next(history, ServiceAskDetailsActivity.class)).setup().get();
		assertEquals("Question 12", ((TextView) details.findViewById(R.id.ask_doc_author_content)).getText().toString());
		assertEquals("Rest and drink water", ((TextView) details.findViewById(R.id.d_doc_content)).getText().toString());
		// The two attachments land in photoViews[0] and [1], so the wait is on the second one.
		// Each attachment must then also exist as a file in photoDir.
		waitFor(() -> details.photoViews[1].getVisibility() == View.VISIBLE);
		for (String name : attachments.split(",")) {
			assertTrue(new File(StoragePaths.photoDir, name).exists());
		}

		// Clicking the doctor's avatar must open the doctor screen, showing the name and title
		// given to addAnswer.
		details.docAvatarView.performClick();
		ServiceDoctorImformationActivity doctor = Robolectric.buildActivity(ServiceDoctorImformationActivity.class,
				next(details, ServiceDoctorImformationActivity.class)).setup().get();
		assertEquals("Dr. Wang", ((TextView) doctor.findViewById(R.id.service_information_name)).getText().toString());
		assertEquals("Chief physician",
				((TextView) doctor.findViewById(R.id.service_medicalprofessional_title)).getText().toString());
	}

	/** A question about a member deleted since: its details still open. */
	@Test
	public void detailsOfAQuestionAboutADeletedMember() throws Exception {
		JSONObject member = loggedIn("13900000027");
		// The question is about the second member, who is then deleted. After the sync only the
		// first member is in the local DAO, yet the history row and its details must still open.
		addFamily(member, "Tom", "");
		int ann = addFamily(member, "Ann", "");
		ApiClient.request("SubmitQuestionToDoctor", params("memberId", member.getInt("id"), "clientKey",
				member.getString("clientKey"), "familyId", ann, "title", "Question 1", "description", "", "attachments", ""));
		ApiClient.request("DeleteFamily", params("memberId", member.getInt("id"), "clientKey",
				member.getString("clientKey"), "familyId", ann));
		Activity tab = serviceTab();
		waitFor(() -> new FamilyDaoImpl(context).findAll().size() == 1);
		tab.findViewById(R.id.main_layoutAskHistory).performClick();
		ServiceAskDocHistory history = Robolectric
				.buildActivity(ServiceAskDocHistory.class, next(tab, ServiceAskDocHistory.class)).setup().get();
		waitFor(() -> history.adapter != null && history.items.size() == 1);
		history.listView.performItemClick(null, 0, 0);
		ServiceAskDetailsActivity details = Robolectric
				.buildActivity(ServiceAskDetailsActivity.class, next(history, ServiceAskDetailsActivity.class)).setup().get();
		assertEquals("Question 1", ((TextView) details.findViewById(R.id.ask_doc_author_content)).getText().toString());
	}

	@Test
	public void statementPage() throws Exception {
		loggedIn("13900000024");
		Activity tab = serviceTab();
		tab.findViewById(R.id.main_layoutStatement).performClick();
		ServiceStatement statement = Robolectric.buildActivity(ServiceStatement.class,
				next(tab, ServiceStatement.class)).setup().get();
		// The web view's last loaded URL must be the bundled statement page. Opening that path in
		// the assets fails the test if the file is not packaged.
		String url = Shadows.shadowOf((WebView) statement.findViewById(R.id.servicewebView)).getLastLoadedUrl();
		assertEquals("file:///android_asset/web_services_statement/Services_Statement.htm", url);
		context.getAssets().open(url.substring("file:///android_asset/".length())).close();
	}

	@Test
	public void askAndHistoryNeedALogin() throws Exception {
		loggedIn("13900000025");
		Activity tab = serviceTab();
		// The tab was opened while logged in, and the login state is cleared only afterwards. Both
		// rows must therefore check it at click time and start UserLoginActivity.
		DisplayUtil.setLoginState(context, false);
		tab.findViewById(R.id.main_layoutFamily).performClick();
		next(tab, UserLoginActivity.class);
		tab.findViewById(R.id.main_layoutAskHistory).performClick();
		next(tab, UserLoginActivity.class);
	}

	@Test
	public void photoViewerAndAtMostThreePhotos() throws Exception {
		// No login or server reply is needed here. The ask screen is opened directly for family id
		// 1 and fed three gallery picks.
		ServiceAskdoctorActivity ask = askScreen(1);
		pickFromGallery(ask, "a.jpg");
		pickFromGallery(ask, "b.jpg");
		pickFromGallery(ask, "c.jpg");
		// With three photos in photoFiles, the attach button must no longer show the photo dialog,
		// so three is the limit.
		ask.findViewById(R.id.attach_file_button).performClick();
		assertFalse(ask.photoDialog.isShowing());
		assertEquals(3, ask.photoFiles.size());

		GridView grid = ask.findViewById(R.id.all_avatar_gridView);
		// Clicking cell 2 must open the viewer with a pager over all three photos, starting on
		// index 2.
		grid.performItemClick(null, 2, 2);
		ServiceAskDocShowPhotoActivity viewer = Robolectric.buildActivity(ServiceAskDocShowPhotoActivity.class,
				next(ask, ServiceAskDocShowPhotoActivity.class)).setup().get();
		ViewPager pager = viewer.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void submitRefusals() throws Exception {
		JSONObject member = loggedIn("13900000026");
		// The session as LoadPage restores it for a saved login.
		((Config) context).setMemberId(member.getInt("id"));
		((Config) context).setClientKey(member.getString("clientKey"));
		// The first click, with neither a member nor a question, must show the json_error_5001
		// title after only a short idle.
		ServiceAskdoctorActivity ask = askScreen(-1);
		ask.findViewById(R.id.ask_doctor_button).performClick();
		idle(100);
		assertEquals(context.getString(R.string.json_error_5001), latestDialogTitle());

		((EditText) ask.findViewById(R.id.doc_question)).setText("Cough at night");
		// With a question typed but still no member, the refusal is the ask_doctor_no_family
		// title.
		ask.findViewById(R.id.ask_doctor_button).performClick();
		waitFor(() -> context.getString(R.string.ask_doctor_no_family).equals(latestDialogTitle()));

		// Id 99 belongs to no member of this account. The refusal text arrives as the message
		// dialog's title.
		ask = askScreen(99);
		((EditText) ask.findViewById(R.id.doc_question)).setText("Cough at night");
		ask.findViewById(R.id.ask_doctor_button).performClick();
		waitFor(() -> "No such family member".equals(latestDialogTitle()));
	}

	@Test
	public void photoGridDrawsEachPhotoOnceAndRecycledCellsAsPhotos() {
		// With one photo, position 1 is the add cell and has a click listener. Reusing that cell's
		// parent as convertView for position 0 must drop the listener and make the cell not
		// clickable.
		List<Bitmap> photos = new ArrayList<Bitmap>();
		photos.add(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
		PhotoGridAdapter grid = new PhotoGridAdapter(context, photos);
		View addCell = grid.getView(1, null, null).findViewById(R.id.iv_photo);
		assertTrue(addCell.hasOnClickListeners());
		View photo = grid.getView(0, (View) addCell.getParent(), null).findViewById(R.id.iv_photo);
		assertFalse(photo.hasOnClickListeners());
		assertFalse(photo.isClickable());

		photos.add(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
		photos.add(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
		// With three photos, position 3 comes back with its image GONE. Recycling that view for
		// position 2 must set the image VISIBLE again.
		View hidden = grid.getView(3, null, null);
		assertEquals(View.GONE, hidden.findViewById(R.id.iv_photo).getVisibility());
		assertEquals(View.VISIBLE, grid.getView(2, hidden, null).findViewById(R.id.iv_photo).getVisibility());

		photos.add(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
		// Four photos give a count of 4, so no add cell is left. The loop only checks that every
		// position is drawn without an exception.
		assertEquals(4, grid.getCount());
		for (int i = 0; i < grid.getCount(); i++) {
			grid.getView(i, null, null);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics make a bitmap of any bytes
	public void aPhotoThatIsNoImageIsNotKeptAndIsFetchedAgain() throws Exception {
		JSONObject member = loggedIn("13900000027");
		// The upload is 400 zero bytes, which do not decode as an image.
		String reply = ApiClient.request("UploadPhoto", params("memberId", member.getInt("id"), "clientKey",
				member.getString("clientKey"), "photoStream", Base64.encodeToString(new byte[400], 0)));
		String name = new JSONObject(reply).getJSONObject("data").getString("name");
		// photoDir is created first, so a missing directory cannot be the reason no file appears.
		StoragePaths.photoDir.mkdirs();
		// The URL is the base URL, then upload/member_photos, the member id and the returned name.
		// downloadPhotoByUrl must give null for it and keep no file, so a later request downloads
		// the photo again.
		assertNull(PhotoDownloader.downloadPhotoByUrl(server.getBaseUrl() + "/upload/member_photos/"
				+ member.getInt("id") + "/" + name));
		assertFalse(new File(StoragePaths.photoDir, name).exists());
	}

	@Test
	public void detailsOfAQuestionWithFourAttachmentsOpen() throws Exception {
		Family family = new Family();
		family.setFamilyId(5);
		family.setName("Ann");
		family.setAvatar("");
		// The member is saved only in the local DAO, with no server call. Family id 5 is what
		// links the dto to it.
		new FamilyDaoImpl(context).save(family);
		AskDocHistoryDTO dto = new AskDocHistoryDTO();
		dto.setFamilyId(5);
		// Four attachment names are passed, more than any other test uses. The screen must open
		// and fill at least photoViews[2].
		dto.setAttachmentstring(new String[] { "a.jpg", "b.jpg", "c.jpg", "d.jpg" });
		dto.setAsk_title("Four photos");
		ServiceAskDetailsActivity details = Robolectric.buildActivity(ServiceAskDetailsActivity.class,
				new Intent(context, ServiceAskDetailsActivity.class).putExtra("dto", dto)).setup().get();
		assertEquals("Four photos", ((TextView) details.findViewById(R.id.ask_doc_author_content)).getText().toString());
		waitFor(() -> details.photoViews[2].getVisibility() == View.VISIBLE);
	}
}
