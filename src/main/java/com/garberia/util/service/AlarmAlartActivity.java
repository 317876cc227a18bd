/*
 * Shows a reminder alert for the remind id in the launching intent: it loads the Remind, shows its
 * kind and today's date, plays a sound and vibrates. It closes on a button press, on an incoming
 * call or after a timeout. onCreate and onNewIntent run the same start sequence, so an alert
 * arriving while one is shown replaces it after stopping its sound, vibration and timer. The
 * listeners and the timeout task work through the package-visible fields ringPlayer, vibrator,
 * vibrateMode, alarmId, alarmManager and reminds. Each of them ends by calling finish, which
 * undoes what was started here.
 */
package com.garberia.util.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.dao.RemindDao;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class AlarmAlartActivity extends Activity implements OnClickListener {
    /**
     * Null until playRingtone runs, and still null if creating the player failed; each release
     * site checks for null first.
     */
    MediaPlayer ringPlayer;
    private Remind remind;
    int alarmId; // 提醒的id
    private TextView titleText;
    private TextView dateText;
    private Button dismissButton;
    private Button cancelButton;
    private Bundle extras;
    private Timer timer;
    int vibrateMode;
    private RemindDao remindRepository;
    private Context context;
    Vibrator vibrator;
    AlarmManager alarmManager;
    List reminds;
    private int dummy = 0;
    /** The call listener registered last; replaced by the next alert and removed at finish. */
    private PhoneStateListener callListener;
    private String[] columns = {"_id", "BTState", "type", "date", "repeat", "time", "ring", "vibrate", "message",
            "count"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarm_alart);
        context = this;
        remindRepository = new RemindDaoImpl(context);
        extras = getIntent().getExtras();
        // The id is the extra that AlarmReceiver copies from the alarm broadcast; a missing extra
        // reads as 0.
        alarmId = extras.getInt("id");
        Log.v("test", "AlarmAlartActivity onCreate id:" + alarmId);
        // loadRemind must run before initViews, which reads the remind's type to pick the title.
        loadRemind();
        // StopAlarmListener cancels this reminder's pending alarm through this manager.
        alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        initViews();
        // The dismiss button sets a five-minute follow-up and the cancel button cancels this
        // reminder's alarm; both then finish the activity.
        dismissButton.setOnClickListener(new SnoozeAlarmListener(this));
        cancelButton.setOnClickListener(new StopAlarmListener(this));
        playRingtone();
        startVibrate();
        listenCallState();
        startTimeout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("test", "AlarmAlartActivity::onNewIntent");
        // The running alert is stopped before reloading, so the earlier player, vibration and
        // timeout cannot outlive or close the new alert.
        if (ringPlayer != null) {
            ringPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        extras = intent.getExtras();
        alarmId = extras.getInt("id");
        loadRemind();
        // The views are looked up again and the title and date refreshed; the button listeners
        // from onCreate stay attached and read the new alarmId when clicked.
        initViews();
        Log.v("test", "AlarmAlartActivity onNewIntent id:"
                + alarmId);
        playRingtone();
        startVibrate();
        listenCallState();
        startTimeout();
        super.onNewIntent(intent);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        dateText = (TextView) findViewById(R.id.date);
        dismissButton = (Button) findViewById(R.id.dismiss);
        cancelButton = (Button) findViewById(R.id.cancel);

        // The date line shows the current day as year-month-day, not a date taken from the remind.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(Calendar.getInstance().getTime());
        Log.d("test", "date");
        dateText.setText(today);
        // Type 1 shows the drugs title, while 0 and any other value show the schedule title;
        // remind must not be null here, so the id has to exist in the store.
        switch (remind.getType()) {
            case 0:
                titleText.setText(this.getString(R.string.title_schedule));
                break;
            case 1:
                titleText.setText(this.getString(R.string.title_drugs));
                break;
            default:
                titleText.setText(this.getString(R.string.title_schedule));
                break;
        }
    }

    private void loadRemind() {
        remind = remindRepository.findById(alarmId);
        Log.v("test", "AlarmAlartActivity mRemind :" + remind);
    }

    private void listenCallState() {
        CallStateListener callStateListener = new CallStateListener(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // Unregistering the earlier listener first keeps a single call listener even after several
        // onNewIntent calls.
        if (callListener != null) {
            tm.listen(callListener, PhoneStateListener.LISTEN_NONE);
        }
        callListener = callStateListener;
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void startVibrate() {
        vibrator = (Vibrator) getApplication().getSystemService(
                Service.VIBRATOR_SERVICE);
        // The first 1000 is the delay before vibrating, then on and off alternate in one-second
        // steps; repeat index 1 loops from the second entry until cancel().
        vibrator.vibrate(new long[] { 1000, 1000, 1000, 1000 }, 1);
    }

    private void playRingtone() {
        try {
            // create returns null when the sound cannot be prepared; the exception start() then
            // throws is swallowed, so the alert still shows, just silently.
            ringPlayer = MediaPlayer.create(this, R.raw.notify_default);
            ringPlayer.start();
        } catch (Exception e) {
        }

    }

    private void startTimeout() {
        // A new Timer per alert; the task runs on the timer's own thread, and finish cancels the
        // timer when the alert closes earlier.
        timer = new Timer();
        AlarmTimeoutTask addressTask = new AlarmTimeoutTask(this);
        /* 6秒后取消闹钟 */
        timer.schedule(addressTask, 6000L);
    }

    public void onClick(View v) {

    }

    @Override
    public void finish() {
        // The buttons, the incoming-call listener and the timeout all end here, so sound,
        // vibration, timer and call listener are stopped before the activity closes.
        if (ringPlayer != null) {
            ringPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (timer != null) {
            timer.cancel();
            Log.v("test", "timer.cancel();");
        }
        if (callListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(callListener,
                    PhoneStateListener.LISTEN_NONE);
        }
        super.finish();
    }
}
