/*
 * Text view that shows either an offline label or the battery percentage with the time of the
 * reading, and can open a dialog with the full date. Times are in Unix seconds, and formatTime
 * multiplies them by 1000 before building a Date.
 */
package com.melroza.now.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melroza.now.util.AppDialog;
import com.melroza.now.util.DialogSecondUtil;
import com.melroza.pet.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 标题栏上的设备电量：电量与获取时间，或离线
 */
public class BatteryView extends TextView {
    /**
     * Must be set before pushBatteryDialog, which builds its dialog on this activity.
     */
    private Activity activity;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDeviceOffline() {
        setText("离线");
    }

    public void showBatterylevel(int battery_level, long lastGetTime) {
        // For example, 80 with a time that falls at 09:05 in the device's zone renders as "80%
        // 09:05".
        setText(battery_level + "% " + formatTime(lastGetTime, "HH:mm"));
    }

    private static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public void pushBatteryDialog(int battery_level, long lastGetTime) {
        // Returns without showing anything when DialogSecondUtil refuses the activity.
        if (!DialogSecondUtil.canShowDialog(activity)) return;
        // Cancelable, full width, height wrapped to content and centered; the confirm button also
        // dismisses it.
        final Dialog dialog = new AppDialog(activity, R.layout.dialog_battery, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, R.style.mystyle, Gravity.CENTER, true);
        ((TextView) dialog.findViewById(R.id.tv_battery_level)).setText("电量：" + battery_level + "%");
        ((TextView) dialog.findViewById(R.id.tv_battery_time)).setText("更新时间：" + formatTime(lastGetTime, "yyyy-MM-dd HH:mm"));
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
