/*
 * Applies every posted code to FirstMainActivity's views and shared fields on the handler's
 * thread, so StatusPollTask, RefreshTask and AnimationThread never touch views themselves.
 * Readings arrive as code 1003 and are saved, colored onto the gauge and checked against
 * targetTemp; 1004 repeats only the check and the refresh. The alert check shares animating,
 * belowThreshold, alertShown and alertSeconds with AnimationThread and CounterTask: a first
 * reading above target starts the alert timer and possibly the flash loop, and a reading below
 * target stops the loop and queues code 6 to clear the overlay.
 */
package com.garberia.temperature.first;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity3;

/**
 * Runs on the looper this handler was created on and turns message codes into view updates: 1
 * connection status, 3 chart refresh, 4 marker, 5 flash frame, 6 clear flash, 17 family info, 1003 new
 * temperature, 1004 alert recheck. Other codes are ignored.
 */
final class MessageHandler extends Handler {

    /**
     * Every branch reads and writes this activity's views and fields directly, so the handler has
     * to run on the thread that owns those views.
     */
    final FirstMainActivity activity;

    MessageHandler(FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The base dispatch runs first, so a message carrying a callback runs it and still reaches
        // the switch below; a posted Runnable has what 0 and lands in the default branch.
        super.dispatchMessage(msg);

        switch (msg.what) {
            // 连接状态更新
            case 1:
                // Status layout is chosen by MainActivity.bleState: 1, 2 and 3 each have a layout,
                // and 4 or any other value is shown as disconnected.
                switch (MainActivity.bleState) {
                    // The row is disabled and the gauge is reset to 0 in the disconnected color with
                    // mode 0. Views change only when the screen is not paused, but the resets
                    // below always run.
                    case 1:
                        activity.deviceLayout.setClickable(false);
                        activity.iconArrow.setVisibility(View.GONE);
                        // 当界面处于后台时不改变界面的显示
                        if (!MyActivity3.paused) {
                            // With Bluetooth off, the status text names that state; with it on,
                            // the connected dot and the busy indicator replace the text.
                            if (!activity.bluetoothAdapter.isEnabled()) {
                                activity.statusText.setText(activity.getString(R.string.temperaturem_text_bluetooth_off));
                                activity.connectedView.setVisibility(View.INVISIBLE);
                                activity.receivingView.setVisibility(View.INVISIBLE);
                                activity.busyView.setVisibility(View.GONE);
                                activity.statusText.setVisibility(View.VISIBLE);
                            } else {
                                activity.connectedView.setVisibility(View.VISIBLE);
                                activity.busyView.setVisibility(View.VISIBLE);
                                activity.receivingView.setVisibility(View.GONE);
                                activity.statusText.setVisibility(View.GONE);
                            }
                        }
                        // These resets run even while paused: the battery icon is cleared and the
                        // reading drops to 0 before the gauge redraws in the disconnected color.
                        activity.batteryIcon.setBackgroundDrawable(null);
                        activity.temperature = 0;
                        activity.gaugeView.update(activity.temperature, activity.angle,
                                R.color.mainpage_arc_disconnected, 0);
                        // Clearing animating makes a running AnimationThread leave its loop once
                        // its current 200 ms sleep ends, so the flash stops.
                        activity.animating = false;
                        activity.startAnimation();
                        // Reminder and alert mode are reloaded from stored settings on every
                        // state-1 poll, so changes made elsewhere take effect here.
                        activity.reminderOn = DisplayUtil.isReminderOn(activity.context);
                        FirstMainActivity.alertMode = DisplayUtil.getAlertMode(activity.context);
                        // 更新状态界面
                        activity.updateStatusView();
                        break;
                    // Ready state: the device row is enabled and the gauge is colored by the current
                    // temperature.
                    case 2:
                        Log.e("test", "case 2::temp =" + activity.temperature);
                        activity.deviceLayout.setClickable(true);
                        activity.iconArrow.setVisibility(View.VISIBLE);
                        activity.statusText.setText(activity.getString(R.string.temperaturem_text_ready));
                        activity.receivingView.setBackgroundResource(R.drawable.device_list_dot_light_red);
                        activity.connectedView.setVisibility(View.INVISIBLE);
                        activity.receivingView.setVisibility(View.VISIBLE);
                        activity.busyView.setVisibility(View.GONE);
                        activity.statusText.setVisibility(View.VISIBLE);
                        // 电量等级 0~3 显示电池图标
                        if (MainActivity.level == 3) {
                            activity.batteryIcon.setBackgroundResource(R.drawable.battery_100);
                        } else if (MainActivity.level == 2) {
                            activity.batteryIcon.setBackgroundResource(R.drawable.battery_66);
                        } else if (MainActivity.level == 1) {
                            activity.batteryIcon.setBackgroundResource(R.drawable.battery_33);
                        } else if (MainActivity.level == 0) {
                            activity.batteryIcon.setBackgroundResource(R.drawable.battery_0);
                        } else {
                            // Any level outside 0 to 3, such as -1, removes the battery icon.
                            activity.batteryIcon.setBackgroundDrawable(null);
                        }
                        // The angle advances 0.1 per poll and wraps at 360, e.g. 359.95 becomes
                        // 0.05.
                        activity.angle = (activity.angle + 0.1) % 360;

                        // Mode 1 always uses the 41 color; otherwise the first strict threshold
                        // the reading exceeds picks the color, e.g. 38.2 gets mainpage_arc_375,
                        // exactly 37.5 falls to mainpage_arc_37, and 35 or below gets
                        // mainpage_arc_33.
                        if (MainActivity.mode == 1) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_41, MainActivity.mode);
                        } else if (41 < activity.temperature) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_41, MainActivity.mode);
                        } else if (39 < activity.temperature) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_39, MainActivity.mode);
                        } else if (37.5 < activity.temperature) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_375, MainActivity.mode);
                        } else if (37 < activity.temperature) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_37, MainActivity.mode);
                        } else if (35 < activity.temperature) {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_34, MainActivity.mode);
                        } else {
                            activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_33, MainActivity.mode);
                        }

                        activity.updateGaugeView();
                        activity.measuring = false;
                        activity.refreshData();
                        break;
                    // State 3 shows the connected dot with the busy indicator, clears the battery
                    // icon and resets the gauge to 0 in the disconnected color with mode 0.
                    case 3:
                        activity.statusText.setText(activity.getString(R.string.temperaturem_text_bluetooth_on));
                        activity.connectedView.setVisibility(View.VISIBLE);
                        activity.receivingView.setVisibility(View.INVISIBLE);
                        activity.busyView.setVisibility(View.VISIBLE);
                        activity.statusText.setVisibility(View.GONE);
                        activity.batteryIcon.setBackgroundDrawable(null);
                        activity.temperature = 0;
                        activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_disconnected, 0);
                        activity.updateStatusView();
                        break;
                    case 4:
                    default:
                        // Unlike states 1 and 3, this branch leaves the battery icon as it was and
                        // skips updateStatusView.
                        activity.statusText.setText(activity.getString(R.string.temperaturem_text_status_disconnected));
                        activity.connectedView.setVisibility(View.INVISIBLE);
                        activity.receivingView.setVisibility(View.INVISIBLE);
                        activity.busyView.setVisibility(View.GONE);
                        activity.statusText.setVisibility(View.VISIBLE);
                        activity.temperature = 0;
                        activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_disconnected, 0);
                        break;
                }
                break;
            // 刷新曲线图
            case 3:
                // recentTemps and recordIndexes are static, so the curve shows what any instance
                // of the activity has recorded.
                activity.recordCurve.setData(FirstMainActivity.recentTemps, FirstMainActivity.recordIndexes, activity.temperature,
                        MainActivity.mode);
                break;
            // 记录当前数据位置作为标记
            case 4:
                activity.statusText.setText(activity.getString(R.string.temperaturem_text_status_disconnected));
                activity.connectedView.setVisibility(View.INVISIBLE);
                activity.receivingView.setVisibility(View.INVISIBLE);
                activity.busyView.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.VISIBLE);
                // The marker is the current size of recentTemps, the index just past the last
                // reading, e.g. 12 readings give marker 12.
                FirstMainActivity.recordIndexes.add(Integer.valueOf(FirstMainActivity.recentTemps.size()));
                break;
            // 闪屏处理
            case 5:
                // The reminder setting is reread on every frame. When it is on, frame 0 makes the
                // overlay transparent and frame 1 shows the alert background, so with the 200 ms
                // thread the overlay blinks on a 400 ms cycle. When it is off, the normal
                // background stays.
                activity.reminderOn = DisplayUtil.isReminderOn(activity.context);
                if (activity.reminderOn) {
                    switch (activity.frame) {
                        case 0:
                            activity.overlayView.setBackgroundColor(0);
                            break;
                        case 1:
                            activity.overlayView.setBackgroundDrawable(activity.context.getResources()
                                    .getDrawable(R.drawable.dialog_temperatureviewmode_panel_alert_bg));
                            break;

                        default:
                            break;
                    }
                } else {
                    activity.overlayView.setBackgroundDrawable(activity.context.getResources().getDrawable(
                            R.drawable.dialog_temperatureviewmode_panel_normal_bg));
                }
                break;
            // 清除闪屏背景
            case 6:
                // Color 0 is fully transparent, removing whichever flash frame was last shown.
                activity.overlayView.setBackgroundColor(0);
                break;
            case 17:
                activity.loadFamilyInfo();
                break;
            // 收到新的温度值
            case 1003:
                // msg.obj must hold a Double; null fails when unboxed and any other type fails the
                // cast.
                activity.temperature = (Double) msg.obj;
                Log.e("test", "case SENDTEMPVALUE::temp =" + activity.temperature);
                // the reading is kept for the curve and stored for the selected member
                activity.saveTemp();
                // These are the same color thresholds as state 2, but here mode 1 does not force
                // the 41 color.
                if (41 < activity.temperature) {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_41, MainActivity.mode);
                } else if (39 < activity.temperature) {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_39, MainActivity.mode);
                } else if (37.5 < activity.temperature) {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_375, MainActivity.mode);
                } else if (37 < activity.temperature) {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_37, MainActivity.mode);
                } else if (35 < activity.temperature) {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_34, MainActivity.mode);
                } else {
                    activity.gaugeView.update(activity.temperature, activity.angle, R.color.mainpage_arc_33, MainActivity.mode);
                }

                activity.updateGaugeView();
                activity.measuring = false;
                activity.refreshData();
                // 检查提醒
                activity.checkAlert();

                // The alert decision runs only while the panel is visible. Example with targetTemp
                // 38: a reading of 38.4 with alertShown false sets alertSeconds to 1, marks the
                // alert and starts its timer; 37.6 stops the flash; exactly 38 changes nothing.
                // alertShown then blocks repeats until CounterTask or HidePanelListener clears it.
                if (activity.panelView.getVisibility() == View.VISIBLE) {
                    if (activity.temperature > activity.targetTemp && !activity.alertShown) {
                        activity.alertSeconds = 1;
                        activity.alertShown = true;

                        activity.startAlertTimer();

                        // belowThreshold is set by the below-target branch and cleared by each
                        // AnimationThread frame, so the flash loop is started here when no frame
                        // has run since a below-target reading.
                        if (activity.belowThreshold) {
                            activity.animating = true;
                            activity.startAnimation();
                        }
                    } else if (activity.temperature < activity.targetTemp) {
                        activity.animating = false;
                        activity.belowThreshold = true;
                        // Code 6 is queued rather than applied here, so it runs after any frame
                        // message already waiting and the overlay ends transparent.
                        Message msg2 = new Message();
                        msg2.what = 6;
                        activity.uiHandler.sendMessage(msg2);
                    }
                }
                break;
            // 重新检查温度提醒
            case 1004:
                // Unlike 1003, no reading is saved and the gauge is not recolored; only the alert
                // decision and the refresh run, using the last stored temperature.
                if (activity.panelView.getVisibility() == View.VISIBLE) {
                    if (activity.temperature > activity.targetTemp && !activity.alertShown) {
                        activity.alertSeconds = 1;
                        activity.alertShown = true;

                        activity.startAlertTimer();

                        if (activity.belowThreshold) {
                            activity.animating = true;
                            activity.startAnimation();
                        }
                    } else if (activity.temperature < activity.targetTemp) {
                        activity.animating = false;
                        activity.belowThreshold = true;
                        Message msg2 = new Message();
                        msg2.what = 6;
                        activity.uiHandler.sendMessage(msg2);
                    }
                }
                activity.updateGaugeView();
                activity.measuring = false;
                activity.refreshData();
                break;

            default:
                break;
        }
    }
}
