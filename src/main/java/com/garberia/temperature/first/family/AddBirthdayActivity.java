/*
 * Birth-date step of the add-family flow: three horizontal scales for year, month and day each get
 * a BirthDatePickerTouchListener, and the submit button gets a BirthdaySaveClickListener. initData
 * sizes scale items to a third of the screen and preselects the year four years before the current
 * one; the scales move to their start positions on the first window focus. Saving runs off the UI
 * thread through uploadPhoto or startSaving, and saveFamily posts the session's Family to the
 * AddFamily API, stores it locally on success and reports the outcome through sendMessage.
 */
package com.garberia.temperature.first.family;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.first.view.DateCalibrationView;
import com.garberia.util.LoadingDialog;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadPool;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.entity.Family;
import com.garberia.util.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBirthdayActivity extends MyActivity2
{
   HorizontalScrollView yearScroll;
   HorizontalScrollView monthScroll;
   HorizontalScrollView dayScroll;
   LinearLayout yearLayout;
   LinearLayout monthLayout;
   LinearLayout dayLayout;
   Button submitButton;
   int yearValue = 0;
   int monthOffset = 0;
   int dayOffset = 0;
   int scrollOffset = 0;
   int extraOffset = 0;
   int pendingOffset = 0;
   /**
    * initData replaces this with four years before the current year; 1937 is also the base that
    * birthYearOffset counts from.
    */
   int selectedYear = 1937;
   int selectedMonth = 5;
   int selectedDay = 5;
   Family family;
   int currentYear;
   int addMode;
   int birthYearOffset;
   private Boolean positioned = Boolean.valueOf(false);
   int itemWidth;
   String localPhotoName = "";
   private final int requestCode = 1234;
   Handler handler = new BirthdayHandler(this);

   // Posts the result to the UI thread through the handler.
   final void sendMessage(int what, Object obj)
   {
      Message message = new Message();
      message.what = what;
      message.obj = obj;
      if (this.handler != null)
         this.handler.sendMessage(message);
   }

   static void showToast(AddBirthdayActivity activity, int resId)
   {
      Toast.makeText(activity, resId, 1000).show();
   }

   final void sendErrorMessage(int resId)
   {
      showToast(this, resId);
   }

   static String getBirthday(AddBirthdayActivity activity)
   {
      Calendar calendar = Calendar.getInstance();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      // Calendar months are zero-based, hence the minus one: year Y, month 5, day 5 formats as
      // Y-05-05. Calendar is lenient by default, so a day past the month's end rolls over, e.g.
      // month 4, day 31 gives Y-05-01.
      calendar.set(activity.selectedYear, activity.selectedMonth - 1, activity.selectedDay);
      return format.format(calendar.getTime());
   }

   final String getBirthday()
   {
      return getBirthday(this);
   }

   /**
    * Save: PhotoUploadRunnable uploads the photo (if one was chosen) off the UI thread and then
    * calls addFamily.
    */
   final void uploadPhoto()
   {
      // The loading dialog is shown on the UI thread before the worker starts, so it is already
      // visible while the upload runs.
      LoadingManager.showLoading(this, R.string.first_family_add_tip_submitting);
      ThreadStarter.startThread(new PhotoUploadRunnable(this));
   }

   final void addFamily() throws JSONException
   {
      saveFamily(this);
   }

   static void startSaving(AddBirthdayActivity activity)
   {
      LoadingDialog.show(activity.context, 2131296458);
      ThreadPool.execute(new SaveFamilyTask(activity));
   }

   // Uploads the new family member and stores it locally on success.
   static void saveFamily(AddBirthdayActivity activity) throws JSONException
   {
      // Request form: memberId and clientKey from the session, plus infoJson, a JSON string of the
      // Family's six profile fields.
      HashMap params = new HashMap();
      params.put("memberId", activity.session.getMemberId());
      params.put("clientKey", activity.session.getClientKey());
      Map info = new HashMap();
      info.put("name", activity.family.getName());
      info.put("avatar", activity.family.getAvatar());
      info.put("height", activity.family.getHeight());
      info.put("gender", activity.family.getGender());
      info.put("birthday", activity.family.getBirthday());
      info.put("weight", activity.family.getWeight());
      params.put("infoJson", new JSONObject(info).toString());
      // The post returns its response synchronously, so saveFamily belongs on a worker thread and
      // hands results to the UI through sendMessage.
      String result = ApiClient.post("AddFamily", params);
      if (result != null)
      {
         JSONObject json = new JSONObject(result);
         // ret 0 means success; any other ret forwards the server's err_code and msg as the
         // message's what and obj. org.json's getInt throws JSONException for a missing key, which
         // propagates to the caller.
         if (json.getInt("ret") == 0)
         {
            FamilyDao familyDao = new FamilyDaoImpl(activity);
            int familyId = json.getJSONObject("data").getInt("family_id");
            // The server's family_id and the session member id are set before the insert, so the
            // local row carries the id the server assigned.
            activity.family.setFamilyId(familyId);
            activity.family.setMemberId(activity.session.getMemberId());
            familyDao.insert(activity.family);
            activity.session.notifyFamilyChanged();
            activity.sendMessage(0, Integer.valueOf(2131296459));
         }
         else
            activity.sendMessage(json.getInt("err_code"), json.getString("msg"));
      }
      else
         activity.sendMessage(1111110, "");
   }

   @Override
   protected final void findViews()
   {
      this.yearScroll = ((HorizontalScrollView)findViewById(R.id.dateControler_yearScrollView));
      this.monthScroll = ((HorizontalScrollView)findViewById(R.id.dateControler_monthScrollView));
      this.dayScroll = ((HorizontalScrollView)findViewById(R.id.dateControler_dayScrollView));
      this.yearLayout = ((LinearLayout)findViewById(R.id.dateControler_yearLayout));
      this.monthLayout = ((LinearLayout)findViewById(R.id.dateControler_monthLayout));
      this.dayLayout = ((LinearLayout)findViewById(R.id.dateControler_dayLayout));
      this.submitButton = ((Button)findViewById(R.id.dateControler_submitButton));
      this.submitButton.setText(getResources().getString(R.string.next_step));
   }

   @Override
   protected final void initData()
   {
      DisplayMetrics dm = new DisplayMetrics();
      this.family = session.getFamily();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      // Each scale item is a third of the screen wide, so three show at once; scroll positions
      // below are multiples of this width.
      this.itemWidth = (dm.widthPixels / 3);
      this.currentYear = Calendar.getInstance().get(1);
      // Index of the preselected year on the year scale, e.g. 80 when the current year is 1937 +
      // 84.
      this.birthYearOffset = (this.currentYear - 4 - 1937);
      this.selectedYear = (this.currentYear - 4);
      this.addMode = getIntent().getIntExtra("add", 0);
   }

   @Override
   protected final void setupViews()
   {
      this.yearLayout.addView(new DateCalibrationView(this, "1", 0, this.birthYearOffset));
      this.monthLayout.addView(new DateCalibrationView(this, "2", 0, 4));
      this.dayLayout.addView(new DateCalibrationView(this, "3", 31, 4));
      this.yearScroll.setOnTouchListener(new BirthDatePickerTouchListener(this, R.id.dateControler_yearScrollView, this));
      this.monthScroll.setOnTouchListener(new BirthDatePickerTouchListener(this, R.id.dateControler_monthScrollView, this));
      this.dayScroll.setOnTouchListener(new BirthDatePickerTouchListener(this, R.id.dateControler_dayScrollView, this));
      this.submitButton.setOnClickListener(new BirthdaySaveClickListener(this));
   }

   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.family_date_controler);
      // setContentView must precede findViews. findViews must precede setupViews, which uses the
      // found views. initData must also precede setupViews, which builds the year scale from
      // birthYearOffset.
      initData();
      findViews();
      setupViews();
      initViews();
   }

   public void onWindowFocusChanged(boolean hasFocus)
   {
      super.onWindowFocusChanged(hasFocus);
      // Scrolling waits for window focus because the layouts have no measured size earlier, and
      // the positioned flag keeps later focus changes from jumping the scales back. On a 1080 px
      // screen itemWidth is 360, so an offset of 80 scrolls the year scale to 28800 px and month
      // and day to 1440 px.
      if (!this.positioned.booleanValue())
      {
         this.scrollOffset = (this.birthYearOffset * this.itemWidth);
         this.yearScroll.scrollTo(this.birthYearOffset * this.itemWidth, this.yearLayout.getMeasuredHeight());
         this.monthScroll.scrollTo(4 * this.itemWidth, this.yearLayout.getMeasuredHeight());
         this.dayScroll.scrollTo(4 * this.itemWidth, this.yearLayout.getMeasuredHeight());
         this.positioned = Boolean.valueOf(true);
      }
   }
}
