/*
 * Photo step of the add-family flow: tapping the avatar opens a dialog with camera and gallery
 * buttons, and the chosen image goes through a crop. onActivityResult routes three results:
 * request 0 crops the captured file, 1 checks a gallery file's extension before cropping, and 2
 * saves the crop as photoFileName in StoragePaths.photoDir and shows it. The confirm button
 * records the photo name on the session's Family only when an avatar was loaded, then opens the
 * gender step with the same add extra.
 */
package com.garberia.temperature.first.family;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.ActivityStack;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.UniqueIds;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.entity.Family;
import com.garberia.util.photo.BitmapDecoder;
import com.garberia.util.photo.DisplayUtils;
import com.garberia.util.photo.FileTypes;
import com.garberia.util.photo.ImageQuality;
import com.garberia.util.photo.PhotoHelper;
import com.garberia.util.photo.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;

public class AddPhotoActivity extends MyActivity2 implements View.OnClickListener
{
  private Button confirmButton;
  private ImageView avatarView;
  private TextView tipText;
  private Bitmap avatarBitmap = null;
  Dialog chooseDialog;
  private Family family;
  private int addMode;
  String photoFileName = "";

  /**
   * Shows the file as the avatar only if it exists, decoded with a sample size aimed at a 73 dp
   * square, and relabels the button select_complete. Returns whether the file existed.
   */
  private boolean loadAvatar(File p_file)
  {
    boolean customAvatar = p_file.exists();
    if (customAvatar)
    {
      int samplingRate = BitmapDecoder.computeSampleSize(p_file.getPath(), DisplayUtils.dipToPx(this, 73.0F), DisplayUtils.dipToPx(this, 73.0F));
      try
      {
        this.avatarBitmap = BitmapDecoder.decode(p_file.getPath(), samplingRate);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      this.avatarView.setBackgroundDrawable(new BitmapDrawable(this.avatarBitmap));
      this.confirmButton.setText(getResources().getString(R.string.select_complete));
    }
    return customAvatar;
  }

  static String newPhotoFileName()
  {
    return "family_" + UniqueIds.generate();
  }

  static String createPhotoName()
  {
    return newPhotoFileName();
  }

  @Override
  protected final void findViews()
  {
    this.confirmButton = ((Button)findViewById(R.id.btn_getPhoto_confirm));
    this.avatarView = ((ImageView)findViewById(R.id.iv_getPhoto_avatar));
    this.tipText = ((TextView)findViewById(R.id.tv_getPhoto_tip));
    this.confirmButton.setText(getResources().getString(R.string.select_next_step));
    this.confirmButton.setOnClickListener(this);
    this.avatarView.setOnClickListener(this);
  }

  @Override
  protected final void initData()
  {
    AlertDialogBuilder cameraBuilder = new AlertDialogBuilder(this);
    cameraBuilder.setMessage(this.context.getResources().getString(R.string.add_photo));
    final View chooseDialogLayout = LayoutInflater.from(this).inflate(R.layout.photo_choose_dialog_view, null);
    ((Button)chooseDialogLayout.findViewById(R.id.btn_camera)).setOnClickListener(new CameraClickListener(this));
    ((Button)chooseDialogLayout.findViewById(R.id.btn_gallery)).setOnClickListener(new GalleryClickListener(this));
    cameraBuilder.setCustomView(chooseDialogLayout);
    cameraBuilder.setCancelable(Boolean.valueOf(false));
    // Built here so the dialog exists before any avatar tap in onClick shows it.
    this.chooseDialog = cameraBuilder.build();
    this.family = session.getFamily();
    ActivityStack.getInstance();
    ActivityStack.add(this);
    this.addMode = getIntent().getIntExtra("add", 0);
  }

  @Override
  protected final void setupViews()
  {
    this.tipText.setText(getResources().getString(R.string.get_photo_tip));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Resolved for every request code, but only the gallery branch uses it.
    Uri imageUri = StoragePaths.getResultUri(resultCode, data);
    switch (requestCode)
    {
    default:
      return;
    case 0:
      // An empty name means no capture file was prepared, so there is nothing to crop.
      // A cancelled capture wrote no file either.
      if (resultCode == RESULT_OK && !PhotoHelper.isEmpty(this.photoFileName))
        BitmapDecoder.startCrop(Uri.fromFile(new File(StoragePaths.photoDir, this.photoFileName)), this);
      return;
    case 1:
      // A gallery pick is cropped only when its file has one of the listed image extensions;
      // otherwise a picture_invalid toast is shown.
      if (imageUri != null)
      {
        String fname = StoragePaths.getPath(imageUri, this);
        File imgFile = new File(fname);
        String[] exts = { "jpg", "png", "gif", "tif", "bmp", "jpeg" };
        if (FileTypes.matches(exts, imgFile))
          BitmapDecoder.startCrop(Uri.fromFile(imgFile), this);
        else
          PhotoHelper.showToast(R.string.picture_invalid, this);
      }
      return;
    case 2:
    }
    // Request 2 falls out of the switch to here: the crop result is saved to
    // photoDir/photoFileName and displayed.
    if ((data == null) || (data.getExtras() == null))
      return;
    int samplingRatio = ImageQuality.getSamplingRatio(this);
    // The size test reads this file before it is written. File.length() is 0 when no file exists,
    // so only an earlier file over 512 KB, e.g. 600 KB, gets the tenfold ratio.
    File avatarFile = new File(StoragePaths.photoDir, this.photoFileName);
    try
    {
      // Large files are saved with a ten times higher ratio.
      BitmapDecoder.saveCropped(data, avatarFile.length() / 1024L > 512L ? samplingRatio * 10 : samplingRatio, avatarFile.getPath());
      // On success the saved file replaces the shown avatar and sets avatarBitmap, which the
      // confirm button checks.
      loadAvatar(avatarFile);
    }
    catch (FileNotFoundException e)
    {
      Toast.makeText(this, getString(R.string.not_camera_intent), 0).show();
    }
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
    default:
      return;
    case R.id.iv_getPhoto_avatar:
      this.chooseDialog.show();
      return;
    case R.id.btn_getPhoto_confirm:
    }
    // Only a loaded bitmap records photoFileName as the Family's avatar, so skipping the photo
    // leaves the avatar unchanged.
    if (this.avatarBitmap != null)
      this.family.setAvatar(this.photoFileName);
    Intent nextStep = new Intent(this.context, AddSexActivity.class);
    nextStep.putExtra("add", this.addMode);
    startActivity(nextStep);
    overridePendingTransition(R.anim.stay, R.anim.push_right_out);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.family_photo_controler);
    initData();
    findViews();
    setupViews();
    initViews();
  }
}
