/*
 * Edits one family member's name, gender, birthday, height, weight and avatar. onCreate runs
 * initData, initViews, loadData and initTitle in that order, so the item lists and photo dialog
 * exist before the views are bound and filled from the Family chosen by the "position" extra.
 * Tapping a row opens a wheel or date picker that writes into the matching infoViews entry. The
 * avatar row opens a dialog whose image result is cropped and loaded back through
 * onActivityResult. UpdateUserSaveClickListener reads the same views and hands off to a background
 * uploader, whose result arrives through UpdateUserHandler.
 */
package com.garberia.temperature.first.family.updateuser;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.first.family.updateuser.wheel.WheelPickerPopup;
import com.garberia.util.ActivityViews;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Family;
import com.garberia.util.image.BitmapDecoder;
import com.garberia.util.image.CropSizes;
import com.garberia.util.image.DisplayUtils;
import com.garberia.util.image.ImageTypes;
import com.garberia.util.image.PhotoUtils;
import com.garberia.util.image.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateUserActivity extends MyActivity implements
		android.view.View.OnClickListener {
	/**
	 * Value views indexed by row: 1 gender, 2 birthday, 3 height, 4 weight. Slot 0 stays null
	 * because the name row uses nameEdit instead.
	 */
	TextView infoViews[] = new TextView[5];
	/**
	 * Row containers with the same indices as infoViews. The last tapped row stays selected until
	 * the next click clears it.
	 */
	View rowViews[] = new View[5];
	Config config;
	/**
	 * Start index for the next wheel picker: 0 or 1 for gender, the height value itself, or the
	 * weight times ten.
	 */
	private int wheelValue = 0;
	/**
	 * Set only by loadAvatar after a crop. When it is non-null, the uploader sends the photo
	 * before the profile.
	 */
	Bitmap avatarBitmap = null;
	/**
	 * Avatar file name under StoragePaths.photoDir. It starts as the family's stored avatar and is
	 * replaced by a timestamped name when a new photo is taken.
	 */
	String avatarFileName = "";
	Family family;
	private LinearLayout avatarLayout;
	Dialog photoDialog;
	private ImageView avatarView;
	EditText nameEdit;
	private String femaleText;
	private String maleText;
	/**
	 * Wheel item lists filled in initData. Each item's index is its wheel position.
	 */
	private List genderItems;
	private List heightItems;
	private List weightItems;
	private LinearLayout.LayoutParams layoutParams;
	private WheelPickerPopup wheelPicker;
	Context context;
	/**
	 * Index of the highlighted row, or -1 before any row has been selected.
	 */
	private int selectedRow;
	private TextView weightUnitView;
	private TextView heightUnitView;
	/**
	 * Parallel arrays of value view ids and row ids, indexed like infoViews.
	 */
	private int valueViewIds[];
	private int rowViewIds[];
	private InputMethodManager inputMethodManager;
	private Handler handler;

	public UpdateUserActivity() {
		genderItems = new ArrayList();
		heightItems = new ArrayList();
		weightItems = new ArrayList();
		selectedRow = -1;
		valueViewIds = (new int[] { 0x7f0c011f, 0x7f0c0121, 0x7f0c0123,
				0x7f0c0128, 0x7f0c0125 });
		rowViewIds = (new int[] { 0x7f0c011e, 0x7f0c0120, 0x7f0c0122,
				0x7f0c0127, 0x7f0c0124 });
		// Created in the constructor with the default Handler constructor, so messages from the
		// uploader thread run on the thread that built the activity.
		handler = new UpdateUserHandler(this);
	}

	/**
	 * Does not clear the previous row; onClick does that before calling this.
	 */
	private void selectRow(int i) {
		rowViews[i].setSelected(true);
		selectedRow = i;
	}

	/**
	 * Called from the uploader thread. The handler carries the code and object over to the
	 * handler's thread. Nothing is sent if handler is null.
	 */
	final void sendMessage(int i, Object obj) {
		Message message = new Message();
		message.what = i;
		message.obj = obj;
		if (handler != null) {
			handler.sendMessage(message);
		}
	}

	/**
	 * Decodes the file at a sample size that BitmapDecoder computes for a 73 dp by 73 dp target,
	 * keeps it in avatarBitmap and shows it. If the file is missing it returns false and leaves
	 * the view alone.
	 */
	private boolean loadAvatar(File file) {
		boolean flag = file.exists();
		if (flag) {
			int i = BitmapDecoder.computeSampleSize(
					file.getPath(),
					DisplayUtils.dipToPx(this, 73F),
					DisplayUtils.dipToPx(this, 73F));
			try {
				avatarBitmap = BitmapDecoder.decodeFile(file.getPath(),
						i);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			avatarView.setBackgroundDrawable(new BitmapDrawable(
					avatarBitmap));
		}
		return flag;

	}

	final void showToast(int i) {
		Toast.makeText(this, i, 1000).show();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		weightUnitView = (TextView) findViewById(0x7f0c0126);
		heightUnitView = (TextView) findViewById(0x7f0c0129);
		// MATCH_PARENT width and WRAP_CONTENT height.
		layoutParams = new LinearLayout.LayoutParams(-1, -2);
		avatarLayout = (LinearLayout) findViewById(0x7f0c011c);
		avatarView = (ImageView) findViewById(0x7f0c011d);
		avatarLayout.setOnClickListener(this);
		nameEdit = (EditText) findViewById(0x7f0c011f);
		for (int i = 0; i < rowViews.length; i++) {
			if (i != 0) {
				infoViews[i] = (TextView) findViewById(valueViewIds[i]);
			}
			rowViews[i] = findViewById(rowViewIds[i]);
			rowViews[i].setOnClickListener(this);
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		context = this;
		femaleText = getResources().getString(0x7f090024);
		maleText = getResources().getString(0x7f090023);
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService("input_method");
		AlertDialogBuilder alertdialogbuilder = new AlertDialogBuilder(this);
		alertdialogbuilder.setMessage(context.getResources().getString(
				0x7f0900e2));
		View view = LayoutInflater.from(this).inflate(0x7f03006b, null);
		Button button = (Button) view.findViewById(0x7f0c01f8);
		button.setOnClickListener(new UpdateUserPhotoClickListener(this));
		Button button1 = (Button) view.findViewById(0x7f0c01f9);
		button1.setOnClickListener(new UpdateUserGalleryClickListener(
				this));
		alertdialogbuilder.setCustomView(view);
		// The dialog is built with cancelable false, so the button listeners close it.
		// UpdateUserPhotoClickListener dismisses it after calling takePhoto.
		alertdialogbuilder.setCancelable(Boolean.valueOf(false));
		photoDialog = alertdialogbuilder.build();
		// maleText's string is at index 0 and femaleText's at index 1, matching the gender mapping
		// in onClick.
		genderItems.add(getResources().getString(0x7f090023));
		genderItems.add(getResources().getString(0x7f090024));
		// 1801 weight items from "0.0" to "180.0" in steps of 0.1. For example, index 600 is
		// "60.0".
		for (int i = 0; i <= 1800; i++) {
			weightItems.add(Float.toString(i / 10F));
		}

		// 401 height items, "0" to "400", so each index equals its value.
		for (int j = 0; j <= 400; j++) {
			heightItems.add(String.valueOf(j));
		}
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		ActivityViews.setTitle(this, 0x7f0900de);
		ImageButton leftMenuButton = (ImageButton) findViewById(0x7f0c01b2);
		leftMenuButton.setVisibility(0);
		leftMenuButton.setImageResource(0x7f0200c6);
		ActivityViews.showMenuButton(this, 0x7f0200ca)
				.setOnClickListener(new UpdateUserSaveClickListener(this));
		leftMenuButton.setOnClickListener(new UpdateUserCancelClickListener(
				this));
	}

	@Override
	protected final void loadData() {
		super.loadData();
		int i = getIntent().getIntExtra("position", 0);
		family = (Family) config.getFamilies().get(i);
		avatarFileName = family.getAvatar();
		BitmapDrawable abitmapdrawable[] = AvatarImageLoader.loadFamilyAvatars(
				context, config.getFamilies());
		if (abitmapdrawable[i] != null) {
			avatarView.setBackgroundDrawable(abitmapdrawable[i]);
		} else {
			// No avatar drawable at this index, so a default resource is used.
			avatarView
					.setBackgroundResource(0x7f02001d);
		}
		nameEdit.setText(family.getName());
		// Gender 1 shows maleText; any other value shows femaleText.
		String s = family.getGender() != 1 ? femaleText : maleText;
		infoViews[1].setText(s);
		infoViews[2].setText(family.getBirthday());
		// Only a non-negative value shows the number and makes the unit label visible. Otherwise
		// the placeholder string is shown, and onClick compares against it to choose a default
		// wheel start.
		if (family.getHeight() >= 0) {
			heightUnitView.setVisibility(0);
			infoViews[3].setText((new StringBuilder(String.valueOf(family
					.getHeight()))).toString());
		} else {
			infoViews[3].setText(getResources().getString(0x7f0900b3));
		}
		if (family.getWeight() >= 0.0F) {
			weightUnitView.setVisibility(0);
			infoViews[4].setText((new StringBuilder(String.valueOf(family
					.getWeight()))).toString());
		} else {
			infoViews[4].setText(getResources().getString(0x7f0900b3));
		}
	}

	@Override
	public void finish() {
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 2);
		}
		super.finish();
		overridePendingTransition(0x7f040005, 0x7f040009);
	}

	@Override
	public void onActivityResult(int i, int j, Intent intent) {
		super.onActivityResult(i, j, intent);
		// Computed for every request code, but read only in case 1.
		Uri uri = StoragePaths.getPickedUri(j, intent);
		switch (i) {
		case 0:
			switch (j) {
			// -1 is RESULT_OK; any other result leaves the avatar unchanged.
			case -1:
				if (!PhotoUtils.isBlank(avatarFileName)) {
					BitmapDecoder.startCrop(
							Uri.fromFile(new File(
									StoragePaths.photoDir,
									avatarFileName)), this);
				}
				break;
			}
			break;
		case 1:
			if (uri != null) {
				String s = StoragePaths.getPathFromUri(uri,
						this);
				File file = new File(s);
				// Only these extensions go on to cropping; any other file shows a message instead.
				if (!ImageTypes
						.isImageFile(
								new String[] { "jpg", "png", "gif",
										"tif", "bmp", "jpeg" }, file)) {
					PhotoUtils.showMessage(0x7f0900e3, this);
				} else {
					BitmapDecoder.startCrop(Uri.fromFile(file),
							this);
				}
			}
			break;
		case 2:
			if (intent != null && intent.getExtras() != null) {
				// The crop overwrites the avatarFileName file and is then loaded into
				// avatarBitmap, which makes the next save upload the photo.
				int k = CropSizes.getCropSize(this);
				File file1 = new File(StoragePaths.photoDir,
						avatarFileName);
				try {
					// Size in KB of the existing file, taken before saveCrop writes it. For
					// example, 600 KB gives l = 600 > 512, so k * 10 is passed.
					long l = file1.length() / 1024L;
					// larger files are saved with a tenfold size value
					BitmapDecoder.saveCrop(intent,
							l <= 512L ? k : k * 10, file1.getPath());
					loadAvatar(file1);
				} catch (FileNotFoundException filenotfoundexception) {
					Toast.makeText(this, getString(0x7f090055), 0)
							.show();
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (selectedRow != -1) {
			rowViews[selectedRow].setSelected(false);
		}
		switch (view.getId()) {
		case 0x7f0c011c:
			photoDialog.show();
			break;
		case 0x7f0c011e:
			// The name row has no picker; it only focuses nameEdit and leaves selectedRow
			// unchanged.
			nameEdit.requestFocus();
			break;
		case 0x7f0c0120:
			selectRow(1);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String s = infoViews[1].getText().toString();
			// Maps the shown label back to its genderItems index: maleText gives 0, anything else
			// gives 1.
			if (s.equals(maleText)) {
				wheelValue = 0;
			} else {
				wheelValue = 1;
			}
			// Hides the keyboard so it does not cover the wheel. Any view in this window gives the
			// same token.
			inputMethodManager.hideSoftInputFromWindow(
					rowViews[3].getWindowToken(), 0);
			wheelPicker = new WheelPickerPopup(this, infoViews[1],
					genderItems, wheelValue);
			break;
		case 0x7f0c0122:
			selectRow(2);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			// get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
			// the current date rather than on the shown birthday.
			Calendar calendar = Calendar.getInstance();
			(new DatePickerDialog(this, new UpdateUserBirthdayListener(
					this), calendar.get(1), calendar.get(2), calendar
					.get(5))).show();
			break;
		case 0x7f0c0127:
			selectRow(3);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String s1 = infoViews[3].getText().toString();
			// no height set yet: start the wheel at 165
			if (s1.equals(getResources().getString(0x7f0900b3))) {
				wheelValue = 165;
			} else {
				// Otherwise the shown height number is used directly as the wheel index, for
				// example "172" gives 172.
				wheelValue = Integer.valueOf(s1).intValue();
			}
			inputMethodManager.hideSoftInputFromWindow(
					rowViews[3].getWindowToken(), 0);
			wheelPicker = new WheelPickerPopup(this, infoViews[3],
					heightItems, wheelValue, heightUnitView);
			break;
		case 0x7f0c0124:
			selectRow(4);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String s2 = infoViews[4].getText().toString();
			// weight items are in steps of 0.1, so the index is value * 10
			if (s2.equals(getResources().getString(0x7f0900b3))) {
				// Index 600 is the item "60.0".
				wheelValue = 600;
			} else {
				// For example, "60.5" gives 10 × 60.5 = 605.0, cast to index 605.
				wheelValue = (int) (10F * Float.valueOf(s2).floatValue());
			}
			inputMethodManager.hideSoftInputFromWindow(
					rowViews[4].getWindowToken(), 0);
			wheelPicker = new WheelPickerPopup(this, infoViews[4],
					weightItems, wheelValue, weightUnitView);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(0x7f030034);
		config = (Config) getApplicationContext();
		initData();
		initViews();
		loadData();
		initTitle();
	}

}
