/*
 * Record screen that shows a paged month calendar above a temperature chart and lets the user add
 * or delete events for a family member. A ViewFlipper holds three grids that rotate: each flip
 * shows a grid already loaded and refills the hidden one, so the neighbouring month is ready
 * before the next swipe. Touches on the grids go through a GestureDetector whose swipes call
 * nextPage and previousPage. The save button opens a popup of event types, stores the chosen event
 * in RecordDataHolder and starts AddEventTimeMainActivity. Static dialog, selectedDate and
 * reloadPending are shared with other classes in this package.
 */
package com.garberia.temperature.record;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.garberia.temperature.R;
import com.garberia.temperature.first.family.AddNameActivity;
import com.garberia.temperature.record.adapter.MonthGridAdapter;
import com.garberia.temperature.record.adapter.RecordState;
import com.garberia.temperature.record.gesture.RecordSwipeListener;
import com.garberia.temperature.record.view.TempChartView;
import com.garberia.temperature.record.view.TempCoordinateView;
import com.garberia.temperature.remind.adapter.MyLinearLayoutForListAdapter;
import com.garberia.temperature.service.network.DensityUtil;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.calendar.Month;
import com.garberia.util.config.Config;
import com.garberia.util.dao.EventDao;
import com.garberia.util.dao.TempDao;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.TempDaoImpl;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Family;
import com.garberia.util.resource.ResourceReader;
import com.garberia.util.view.MyScrollView;
import com.garberia.util.view.ScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

// 记录Activity
public class RecordMainActivity extends MyActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, ScrollListener {
    /**
     * 属性
     **/
    static int deletingEventId; // id of the event the delete dialog acts on
    /**
     * Built at the end of onCreate and reused for every delete confirmation.
     */
    public static Dialog dialog; // 声明弹窗
    /**
     * Set from outside this class; onClick refuses to add an event while it is null, and onResume
     * reselects it when records exist.
     */
    public static String selectedDate = null; // 日选中的日期
    public static boolean reloadPending = false;
    /**
     * One grid per flipper page; which one is on screen follows viewMode.
     */
    GridView monthGrid, nextGrid, previousGrid; // 月日网格显示控件
    TextView titleView; // 标题
    TextView chartTitleView;
    TextView addButton; // 添加
    Calendar currentDate; // 当前时间
    Calendar today; // 今天日期
    ViewFlipper flipper; // 翻页控件
    private GestureDetector gestureDetector; // 手势识别
    private View currentPageView, nextPageView, previousPageView; // 当前页，下一页，上一页
    /**
     * In the default mode these hold months monthOffset-1, monthOffset and monthOffset+1 after
     * resetAdapters, then are rebuilt one at a time as pages flip.
     */
    RecordState monthAdapter, nextAdapter, previousAdapter; // 月日适配器，下一个月适配器，上一个月适配器
    LinearLayout calendarContainer, gestureContainer; // 图表容器，手势控件容器
    TempChartView chartView; // 图表
    TextView tipView; // 指示
    private TempCoordinateView tempView;
    List families; // 家庭成员列表
    private TextView familyNameView;
    private int savedFamilyIndex;
    TempDao tempDao;
    EventDao eventDao;
    private PopupWindow popup = null;
    /**
     * The three page states cycle 1→2→3→1 on nextPage and the reverse on previousPage; viewMode
     * records which one is showing.
     */
    public int MODE_PAGE = 1;
    public int MODE_PAGE_SECOND = 2;
    public int MODE_PAGE_THIRD = 3;
    public int viewMode = MODE_PAGE; // 当前显示的翻页
    private MyScrollView scrollView;
    HorizontalScrollView horizontalScroll;
    MyLinearLayoutForListAdapter eventListAdapter;
    Handler handler;
    /**
     * Six screen widths, computed in initData.
     */
    int dayWidth;
    String deletingTempEventId;
    private int hoursPerDay = 24;
    public int displayMonth;
    /**
     * Created when the save button opens the popup, cleared by cancel, and handed to
     * RecordDataHolder once a type is picked.
     */
    private BT_Event pendingEvent = null;
    /**
     * Months away from currentDate that the title shows in every mode except 2.
     */
    int monthOffset = 0;
    /**
     * Mode 2 moves currentDate itself and uses MonthGridAdapter; other values keep currentDate and
     * move monthOffset.
     */
    int displayMode = 1;
    List temps = new ArrayList();
    /**
     * -1 means no member is selected, which blocks adding events.
     */
    int familyId = -1;
    private boolean touchEnabled = true;
    float touchStartX = 0.0F;

    // 判断日期是否为今天
    static Boolean isToday(Calendar calendar) {
        // Compares only the yyyy-MM-dd text of now and the given calendar, so the time of day is
        // ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return Boolean.valueOf(format.format(Calendar.getInstance().getTime()).equals(format.format(calendar.getTime())));
    }

    // 获取月份
    public static String monthName(int index) {
        // Builds the names in Month declaration order, so Month.values() must hold at most 12
        // constants.
        String[] strs = new String[12];
        int i = 0;
        Month[] months = Month.values();
        for (Month month : months) {
            strs[i++] = month.displayName;
        }
        // index is 1-based: 1 returns the first constant's displayName, and anything outside 1..12
        // throws.
        return strs[index - 1];
    }

    // 后台执行记录任务
    static void startBackgroundTask(RecordMainActivity activity) {
        // Runs TempGroupTask off the calling thread through TaskExecutor.
        TaskExecutor.execute(new TempGroupTask(activity));
    }

    // 弹窗设置
    public static Dialog openDialog(int eventId) {
        // deletingEventId is set before the dialog shows so the confirm listener can read it. dialog
        // is built in onCreate, so calling this earlier fails.
        RecordMainActivity.deletingEventId = eventId;
        dialog.show();
        return RecordMainActivity.dialog;
    }

    // 长按事件时弹出删除确认
    public static Dialog showDeleteDialog(int eventId) {
        return openDialog(eventId);
    }

    static String titleFor(RecordMainActivity activity, Calendar date) {
        return activity.formatTitle(date);
    }

    // 标题格式化获取
    private String formatTitle(Calendar date) {
        String strResult = null;
        // Resource value 0 gives year then 年, month number, 月; with MONTH 2 the month part is 3月.
        // Any other value gives the month's display name, a space and the year.
        if (ResourceReader.readIntResource(this) == 0) {
            int year = date.get(Calendar.YEAR);
            int month = date.get(Calendar.MONTH) + 1;
            strResult = year + "年" + month + "月";

        } else {

            String month = monthName(date.get(Calendar.MONTH) + 1);
            int year = date.get(Calendar.YEAR);
            strResult = month + " " + year;

        }

        return strResult;
    }

    // 更新家庭成员
    final void updateFamilyName() {
        // With no family list, or an empty one, the label is blanked and familyId keeps its old
        // value.
        if (families == null) {
            familyNameView.setText("");
        } else if (families.size() == 0) {
            familyNameView.setText("");
        } else {
            // A stored index of -1 falls back to the first member; any other index is used as is.
            if (DisplayUtil.getFamilyIndex(context) != -1) {
                familyId = ((Family) families.get(DisplayUtil.getFamilyIndex(context))).getFamilyId();
                familyNameView.setText(((Family) families.get(DisplayUtil.getFamilyIndex(context))).getName());

            } else {
                familyNameView.setText(((Family) families.get(0)).getName());
                familyId = ((Family) families.get(0)).getFamilyId();

            }

        }

    }

    // 打开添加事件Activity
    private void openAddEvent() {
        // AddEventTimeMainActivity reads this event back through RecordDataHolder.getEvent in its
        // initData, so it must be stored before startActivity.
        RecordDataHolder.setEvent(pendingEvent);
        popup.dismiss();
        Intent intent = new Intent(this, AddEventTimeMainActivity.class);
        // The receiving screen keeps only the text before the first space.
        intent.putExtra("selectDate", RecordMainActivity.selectedDate);
        intent.putExtra("familyId", familyId);
        startActivity(intent);
    }

    // 翻到下一页
    static void showNextPage(RecordMainActivity activity) {
        // In mode 2 the month grid is not rebuilt here and the selected cell is cleared; in other
        // modes only the offset moves and the titles are computed from it.
        if (2 == activity.displayMode) {
            // displayMonth is the zero-based index of the next month. From December this is 12,
            // which the month step below turns into January of the next year.
            activity.displayMonth = activity.currentDate.get(Calendar.MONTH) + 1;
            MonthGridAdapter.selectedPosition = -1;
        } else {
            activity.monthOffset++;
        }
        // Trace from resetAdapters with monthOffset 0: next makes the offset 1 and viewMode 2, and
        // previousGrid is rebuilt for month 2, so the grids now hold 2, 0 and 1 and the month
        // after the one shown is preloaded.
        if (activity.viewMode == activity.MODE_PAGE) {
            activity.flipper.setInAnimation(activity.context, R.anim.slide_right_in);
            activity.flipper.setOutAnimation(activity.context, R.anim.slide_right_out);
            activity.flipper.showNext();
            activity.viewMode = activity.MODE_PAGE_SECOND;
            if (activity.displayMode != 2) {
                // Resource value 2 chooses DateUtils.toCalendarTitle to compute the month; any
                // other value uses DateUtils.getMonthDays. The same choice is repeated for every
                // grid and title below.
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.previousAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                } else {
                    activity.previousAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                }
                activity.previousGrid.setAdapter(activity.previousAdapter);
            }
        } else if (activity.viewMode == activity.MODE_PAGE_SECOND) {
            activity.flipper.setInAnimation(activity.context, R.anim.slide_right_in);
            activity.flipper.setOutAnimation(activity.context, R.anim.slide_right_out);
            activity.flipper.showNext();
            activity.viewMode = activity.MODE_PAGE_THIRD;
            if (activity.displayMode != 2) {
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.monthAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                } else {
                    activity.monthAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                }
                activity.monthGrid.setAdapter(activity.monthAdapter);
            }
        } else if (activity.viewMode == activity.MODE_PAGE_THIRD) {
            activity.flipper.setInAnimation(activity.context, R.anim.slide_right_in);
            activity.flipper.setOutAnimation(activity.context, R.anim.slide_right_out);
            activity.flipper.showNext();
            activity.viewMode = activity.MODE_PAGE;
            if (activity.displayMode != 2) {
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.nextAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                } else {
                    activity.nextAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset + 1, activity.currentDate), activity.familyId);
                }
                activity.nextGrid.setAdapter(activity.nextAdapter);
            }
        }
        if (2 == activity.displayMode) {
            // Adds the gap between the target and current month; for March (MONTH 2) with
            // displayMonth 3 this adds one month.
            activity.currentDate.add(Calendar.MONTH, activity.displayMonth - activity.currentDate.get(Calendar.MONTH));
            activity.titleView.setText(activity.formatTitle(activity.currentDate));
        } else if (ResourceReader.readIntResource(activity.context) == 2) {
            // Title shows monthOffset itself, while the grid rebuilt above was loaded one month
            // further ahead.
            activity.titleView.setText(activity.formatTitle(DateUtils.toCalendarTitle(activity.monthOffset, activity.currentDate)));
        } else {
            activity.titleView.setText(activity.formatTitle(DateUtils.getMonthDays(activity.monthOffset, activity.currentDate)));
        }
    }

    /**
     * Entry points for swipe handling elsewhere in the package.
     */
    final void nextPage() {
        showNextPage(this);
    }

    final void previousPage() {
        showPreviousPage(this);
    }

    // 选中日期后重绘当天曲线
    final void refreshViews() {
        // Reloads data in the background through TempGroupTask.
        startBackgroundTask(this);
    }

    // 启动200毫秒后建立三页周历
    final void onRefreshTimer() {
        // Called after the 200 ms Timer set up in initViews.
        resetAdapters(this);
    }

    // 翻到上一页
    static void showPreviousPage(RecordMainActivity activity) {
        // Mirror of showNextPage: the offset falls by one and the hidden grid is refilled with
        // monthOffset-1, so the previous month is ready.
        if (2 == activity.displayMode) {
            // In January this gives -1, which the month step below turns into December of the
            // previous year.
            activity.displayMonth = activity.currentDate.get(Calendar.MONTH) - 1;
            MonthGridAdapter.selectedPosition = -1;
        } else {
            activity.monthOffset--;
        }
        // From page 2 with monthOffset 0 after one forward flip, back makes the offset 0 and
        // viewMode 1, and previousGrid is rebuilt for month -1, restoring the -1, 0 and 1 layout.
        if (activity.viewMode == activity.MODE_PAGE_SECOND) {
            activity.flipper.setInAnimation(activity.context, R.anim.in_lefttoright);
            activity.flipper.setOutAnimation(activity.context, R.anim.out_lefttoright);
            activity.flipper.showPrevious();
            activity.viewMode = activity.MODE_PAGE;
            if (activity.displayMode != 2) {
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.previousAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                } else {
                    activity.previousAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                }
                activity.previousGrid.setAdapter(activity.previousAdapter);
            }
        } else if (activity.viewMode == activity.MODE_PAGE_THIRD) {
            activity.flipper.setInAnimation(activity.context, R.anim.in_lefttoright);
            activity.flipper.setOutAnimation(activity.context, R.anim.out_lefttoright);
            activity.flipper.showPrevious();
            activity.viewMode = activity.MODE_PAGE_SECOND;
            if (activity.displayMode != 2) {
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.monthAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                } else {
                    activity.monthAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                }
                activity.monthGrid.setAdapter(activity.monthAdapter);
            }
        } else if (activity.viewMode == activity.MODE_PAGE) {
            activity.flipper.setInAnimation(activity.context, R.anim.in_lefttoright);
            activity.flipper.setOutAnimation(activity.context, R.anim.out_lefttoright);
            activity.flipper.showPrevious();
            activity.viewMode = activity.MODE_PAGE_THIRD;
            if (activity.displayMode != 2) {
                if (ResourceReader.readIntResource(activity.context) == 2) {
                    activity.nextAdapter = new RecordState(activity, DateUtils.toCalendarTitle(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                } else {
                    activity.nextAdapter = new RecordState(activity, DateUtils.getMonthDays(activity.monthOffset - 1, activity.currentDate), activity.familyId);
                }
                activity.nextGrid.setAdapter(activity.nextAdapter);
            }
        }
        if (2 == activity.displayMode) {
            activity.currentDate.add(Calendar.MONTH, activity.displayMonth - activity.currentDate.get(Calendar.MONTH));
            activity.titleView.setText(activity.formatTitle(activity.currentDate));
        } else if (ResourceReader.readIntResource(activity.context) == 2) {
            activity.titleView.setText(activity.formatTitle(DateUtils.toCalendarTitle(activity.monthOffset, activity.currentDate)));
        } else {
            activity.titleView.setText(activity.formatTitle(DateUtils.getMonthDays(activity.monthOffset, activity.currentDate)));
        }
    }

    // 重新设置三页的适配器
    static void resetAdapters(RecordMainActivity activity) {
        // Loads months -1, 0 and +1 around currentDate into the previous, next and current grids.
        // monthOffset and viewMode are left as they are.
        if (ResourceReader.readIntResource(activity.context) == 2) {
            activity.previousAdapter = new RecordState(activity.context, DateUtils.toCalendarTitle(-1, activity.currentDate), activity.familyId);
            activity.nextAdapter = new RecordState(activity.context, DateUtils.toCalendarTitle(1, activity.currentDate), activity.familyId);
            activity.monthAdapter = new RecordState(activity.context, DateUtils.toCalendarTitle(0, activity.currentDate), activity.familyId);
        } else {
            activity.previousAdapter = new RecordState(activity.context, DateUtils.getMonthDays(-1, activity.currentDate), activity.familyId);
            activity.nextAdapter = new RecordState(activity.context, DateUtils.getMonthDays(1, activity.currentDate), activity.familyId);
            activity.monthAdapter = new RecordState(activity.context, DateUtils.getMonthDays(0, activity.currentDate), activity.familyId);
        }
        activity.previousGrid.setAdapter(activity.previousAdapter);
        activity.nextGrid.setAdapter(activity.nextAdapter);
        activity.monthGrid.setAdapter(activity.monthAdapter);
    }

    @Override
    // 重写父类view初始化方法
    protected final void initViews() {
        super.initViews();

        // 资源配置
        flipper = (ViewFlipper) this.findViewById(R.id.flipper);

        currentPageView = this.findViewById(R.id.current_page);
        nextPageView = this.findViewById(R.id.next_page);
        previousPageView = this.findViewById(R.id.previous_page);
        monthGrid = (GridView) currentPageView.findViewById(R.id.calendar_grid);
        nextGrid = (GridView) nextPageView.findViewById(R.id.calendar_grid);
        previousGrid = (GridView) previousPageView.findViewById(R.id.calendar_grid);

        titleView = (TextView) this.findViewById(R.id.calendar_title);
        // Overwritten just below by the title for monthOffset.
        titleView.setText(formatTitle(today));
        int changeDay = ResourceReader.readIntResource(context);
        if (changeDay == 2) {
            Calendar currentCalendar = DateUtils.toCalendarTitle(monthOffset, currentDate);
            String titleString = formatTitle(currentCalendar);
            titleView.setText(titleString);
        } else {
            Calendar currentCalendar = DateUtils.getMonthDays(monthOffset, currentDate);
            String titleString = formatTitle(currentCalendar);
            titleView.setText(titleString);
        }
        // onResume writes the label and temperature unit into
        // this view.
        chartTitleView = (TextView) this.findViewById(R.id.record_paint_view_title);

        addButton = (TextView) this.findViewById(R.id.saveButton);

        calendarContainer = (LinearLayout) this.findViewById(R.id.calendarCtrlRoot);
        gestureContainer = (LinearLayout) this.findViewById(R.id.linearLayout);
        tipView = (TextView) this.findViewById(R.id.tipText);

        tempView = (TempCoordinateView) this.findViewById(R.id.tempView);
        scrollView = (MyScrollView) this.findViewById(R.id.scrollView_dayCtrl);
        horizontalScroll = (HorizontalScrollView) this.findViewById(R.id.dayscrollView);

        eventListAdapter = (MyLinearLayoutForListAdapter) this.findViewById(R.id.eventListView);
        // The three grids get their adapters 200 ms later through RefreshTimerTask and
        // onRefreshTimer.
        new Timer().schedule(new RefreshTimerTask(this), 200);

        // All three grids send touches to onTouch and taps to onItemClick, so swiping and
        // selecting behave the same on every page.
        previousGrid.setOnTouchListener(this);
        nextGrid.setOnTouchListener(this);
        monthGrid.setOnTouchListener(this);
        previousGrid.setOnItemClickListener(this);
        nextGrid.setOnItemClickListener(this);
        monthGrid.setOnItemClickListener(this);
        // Uses handler, which is why onCreate creates the handler before initViews.
        gestureDetector = new GestureDetector(new RecordSwipeListener(gestureContainer, handler));
    }

    @Override
    // 重写父类数据初始化方法
    protected final void initData() {
        super.initData();
        // Two separate instances: currentDate is moved by month paging in mode 2, today is not.
        currentDate = Calendar.getInstance();
        today = Calendar.getInstance();
        // Must be loaded before initTitleBar, which reads it through updateFamilyName.
        families = RecordDataHolder.getFamilies();
        tempDao = new TempDaoImpl(this);
        eventDao = new EventDaoImpl(context);

        dayWidth = 6 * DensityUtil.getScreenWidth(this);
    }

    @Override
    // 重写父类标题栏初始化方法
    protected final void initTitleBar() {
        // familyNameView must be assigned before updateFamilyName writes to it.
        TextView fancyName = (TextView) this.findViewById(R.id.butten_family_fancyname);
        fancyName.setText("");
        familyNameView = fancyName;
        updateFamilyName();

    }

    @Override
    // 重写父类系统监听器初始化方法
    protected final void initListeners() {
        // Needs gestureDetector from initViews, so initListeners has to run after it.
        scrollView.setListeners(gestureDetector, this);
        int screenWidth = DensityUtil.getScreenWidth(this);
        // The flipper is one seventh of the screen width tall, 154 px on a 1080 px screen.
        int height = screenWidth / 7;
        flipper.getLayoutParams().height = height;

        addButton.setOnClickListener(this);
        calendarContainer.removeAllViews();
        // The chart gets the temps field, and the container is cleared first so it holds just this
        // chart.
        chartView = new TempChartView(this, temps, this);
        calendarContainer.addView(chartView);
        gestureContainer.setOnTouchListener(new SwipeTouchListener(this));

    }

    @Override
    // 重写父类onClick事件监听器
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.saveButton:
                // Both a member and a day must be chosen; otherwise a toast names which one is
                // missing and no popup opens.
                if (familyId != -1) {
                    if (RecordMainActivity.selectedDate != null) {
                        pendingEvent = new BT_Event();

                        LayoutInflater layoutInflater = LayoutInflater.from(RecordMainActivity.this);
                        View view = layoutInflater.inflate(R.layout.activity_popwindows_event, null);
                        // Full-screen and focusable, with a background drawable set so it can be
                        // dismissed by outside taps.
                        this.popup = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
                        this.popup.setBackgroundDrawable(new BitmapDrawable());
                        this.popup.showAtLocation((View) this.findViewById(R.id.simple_text), Gravity.CENTER, 0, 0);

                        TextView cancel = (TextView) view.findViewById(R.id.texteve_cancel);
                        TextView feed = (TextView) view.findViewById(R.id.texteve_feed);
                        TextView medicine = (TextView) view.findViewById(R.id.texteve_medicine);
                        TextView shower = (TextView) view.findViewById(R.id.texteve_shower);
                        TextView gofish = (TextView) view.findViewById(R.id.texteve_gofish);
                        RelativeLayout popupWindow = (RelativeLayout) view.findViewById(R.id.popupWindow);
                        // All popup options route back to this onClick, so the cases below depend
                        // on their view ids.
                        cancel.setOnClickListener(this);
                        feed.setOnClickListener(this);
                        medicine.setOnClickListener(this);
                        shower.setOnClickListener(this);
                        gofish.setOnClickListener(this);
                        popupWindow.setOnClickListener(this);
                    } else {
                        Toast.makeText(context, this.getString(R.string.record_toast_no_time), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, this.getString(R.string.record_toast_no_family), Toast.LENGTH_LONG).show();
                }

                break;
            // Cancel drops the pending event so a later popup starts from a new one.
            case R.id.texteve_cancel:
                if (pendingEvent != null) {
                    pendingEvent = null;
                }
                popup.dismiss();
                break;
            case R.id.texteve_feed:
                // Each option sets a type number from 1 to 4 on the pending event before handing
                // it on.
                pendingEvent.setEventType(1);
                openAddEvent();
                break;
            case R.id.texteve_medicine:
                pendingEvent.setEventType(2);
                openAddEvent();
                break;
            case R.id.texteve_shower:
                pendingEvent.setEventType(3);
                openAddEvent();
                break;
            case R.id.texteve_gofish:
                pendingEvent.setEventType(4);
                openAddEvent();
                break;
            // A tap on the popup background acts like cancel.
            case R.id.popupWindow:
                if (pendingEvent != null) {
                    pendingEvent = null;
                }
                popup.dismiss();
                break;
            case R.id.butten_setting_primary:
                Intent intent = new Intent(this, AddNameActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any other setup so helpers that read RecordDataHolder.config can use it.
        RecordDataHolder.config = (Config) getApplicationContext();
        setContentView(R.layout.activity_main_record);
        // Order matters: data before the title bar reads families, the handler before views hand
        // it to the gesture detector, views before listeners use them, and the delete dialog last.
        initData();
        initTitleBar();
        handler = new RecordMessageHandler(this);
        // Shared through RecordDataHolder so other classes can post to this screen.
        RecordDataHolder.setRecordHandler(handler);
        initViews();
        initListeners();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(R.string.dialog_confirm_delete);
        // Both buttons get this activity; the confirm listener acts on deletingEventId set by
        // openDialog.
        builder.setPositiveButton(R.string.dialog_confirm, new DeleteConfirmListener(this));
        builder.setNegativeButton(R.string.dialog_cancel, new DeleteCancelListener(this));
        dialog = builder.build();
    }

    @Override
    // 重写父类onItemClick事件监听器
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // In mode 2 the tapped grid holds a MonthGridAdapter; in other modes it holds a
        // RecordState.
        if (this.displayMode == 2) {
            MonthGridAdapter gridAdapter = (MonthGridAdapter) parent.getAdapter();

            gridAdapter.selectItem(position);

        } else {
            RecordState adapter = (RecordState) parent.getAdapter();
            // When the selection changes, all three adapters are refreshed so the mark is right on
            // whichever page shows next.
            if (adapter.selectDay(position)) {
                monthAdapter.notifyDataSetChanged();
                nextAdapter.notifyDataSetChanged();
                previousAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // The label is followed by the unit in brackets; the coordinate view gets ℃ when that is
        // the unit and °F for any other value.
        this.chartTitleView.setText(this.getResources().getString(R.string.str_photo_height_weight) + "(" + DisplayUtil.getTempUnit(this) + ")");
        if ("℃".equals(DisplayUtil.getTempUnit(this))) {
            tempView.setUnit("℃");
        } else {
            tempView.setUnit("°F");
        }
        savedFamilyIndex = DisplayUtil.getFamilyIndex(context);
        // A saved index other than -1 picks that member, without the empty-list checks that
        // updateFamilyName makes.
        if (savedFamilyIndex != -1) {
            familyNameView.setText(((Family) families.get(savedFamilyIndex)).getName());
            familyId = ((Family) families.get(savedFamilyIndex)).getFamilyId();

        }
        // Reselects the stored day only when hasMultipleRecords reports records for it and the
        // member; otherwise today is selected. Either way code 111 with the date string goes to
        // handler.
        if (RecordMainActivity.selectedDate != null && tempDao.hasMultipleRecords(RecordMainActivity.selectedDate, this.familyId)) {
            RecordState.selectedDay = DateUtils.toDayKey(RecordMainActivity.selectedDate);
            RecordMainActivity.reloadPending = false;
            MessageDispatcher.dispatch(111, handler, RecordMainActivity.selectedDate);
        } else {
            String todayString = DateUtils.toDateString(currentDate.getTime());
            RecordState.selectedDay = DateUtils.toDayKey(todayString);
            RecordMainActivity.reloadPending = false;
            MessageDispatcher.dispatch(111, handler, todayString);
        }
    }

    // 重写父类触屏监听器
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles touches for all three grids so swipes can turn pages.
        return gestureDetector.onTouchEvent(event);
    }
}
