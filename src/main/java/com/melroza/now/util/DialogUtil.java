/*
 * Static dialog helpers. A single progress dialog is tracked in a static field, so each new one
 * first closes the previous one. The offline and two-button dialogs are built on AppDialog. Both
 * first ask DialogSecondUtil.canShowDialog and quietly return when it refuses. Each button
 * dismisses its dialog and then runs the caller's listener, if one was given.
 */
package com.melroza.now.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melroza.now.view.CustomProgress;
import com.melroza.pet.R;

public class DialogUtil {
    private static CustomProgress mCustomProgress;

    public static void showProgress(Context context, String msg) {
        // Only the empty string gets the default wait text; a null message is passed on to
        // CustomProgress unchanged.
        if ("".equals(msg))
            msg = "请稍等";
        // Closing first means opening a second progress dialog never leaves the first one showing
        // without a reference.
        closeProgress();
        mCustomProgress = CustomProgress.show(context, msg, false, null);
    }

    public static void closeProgress() {
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            // dismiss can throw when the dialog's window is no longer attached. The error is
            // logged, and the field below is cleared either way.
            try {
                mCustomProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCustomProgress = null;
    }

    //设备离线提示
    public static void showofflineDialog(Context context) {
        if (!DialogSecondUtil.canShowDialog(context)) return;
        final Dialog dialog = new AppDialog(context, R.layout.dialog_offline, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, R.style.mystyle, Gravity.CENTER, true);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the same dialog as showTwoButtonDialog, under a name for the save-remark prompt.
     */
    public static void showIsSaveRemarkDialog(Context context, String message, String leftText, String rightText,
                                              View.OnClickListener leftListener, View.OnClickListener rightListener) {
        showTwoButtonDialog(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static void showTwoButtonDialog(Context context, String message, String leftText, String rightText,
                                           final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        if (!DialogSecondUtil.canShowDialog(context)) return;
        final Dialog dialog = new AppDialog(context, R.layout.dialog_two_button, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, R.style.mystyle, Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs; a null listener makes the button
                // only close it.
                dialog.dismiss();
                if (leftListener != null) leftListener.onClick(v);
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) rightListener.onClick(v);
            }
        });
        dialog.show();
    }
}
