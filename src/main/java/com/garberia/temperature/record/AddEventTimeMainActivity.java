/*
 * Screen where the user picks a time for an event chosen on the record screen, then saves or
 * cancels it. onCreate reads the intent extras and the event kept in RecordDataHolder, builds a
 * wheel picker bound to a text view, and wires the two title-bar buttons to CancelClickListener
 * and SaveClickListener. The save listener later reads selectedDate, familyId, event, timeView and
 * handler straight from this activity, and EventMessageHandler closes it when saving ends.
 */
package com.garberia.temperature.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.TimeWheelPicker;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.BT_Event;

public class AddEventTimeMainActivity extends MyActivity {
    /*
     * 属性
     * */
    private final int visibleItemCount = 3;
    private TimeWheelPicker timeWheel;    //时间轮
    /**
     * Created in code and not added to any layout here; it is given to the wheel, and
     * SaveClickListener reads its text as the HH:mm part of the record time.
     */
    TextView timeView;
    Handler handler;
    String selectedDate;//选中的日期
    int familyId;//选中的家庭成员id
    BT_Event event;//添加的事件

    @Override
    protected final void initViews() {
        timeView = new TextView(this);
        timeWheel = new TimeWheelPicker(this, timeView);
        timeWheel.setPanelVisible(View.GONE);

    }

    @Override
    protected final void initData() {
        Intent intent = getIntent();
        selectedDate = intent.getStringExtra("selectDate");
        // Keeps only the text before the first space, so a "yyyy-MM-dd HH:mm" value becomes the
        // bare day that SaveClickListener joins with the picked time.
        selectedDate = selectedDate.split(" ")[0];
        // Stays -1 when the caller passed no member id.
        familyId = intent.getIntExtra("familyId", -1);
        // The event RecordMainActivity stored before starting this screen; SaveClickListener fills
        // its fields in place.
        event = RecordDataHolder.getEvent();
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void initTitleBar() {
        ActivityViews.setTitle(this, R.string.record_add_event_title);
        Button leftButton = ActivityViews.showPrimaryButton(this);
        Button rightButton = ActivityViews.showSecondaryButton(this);
        leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_setting));
        rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_setting));
        leftButton.setText(R.string.record_add_event_cancel);
        rightButton.setText(R.string.record_add_event_save);
        leftButton.setOnClickListener(new CancelClickListener(this));
        rightButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_addeventtime);
        // Data is read before views are built, and handler is set last but before any click can
        // reach SaveClickListener, which hands it to the sync.
        initData();
        initViews();
        initTitleBar();
        handler = new EventMessageHandler(this);
    }


}
