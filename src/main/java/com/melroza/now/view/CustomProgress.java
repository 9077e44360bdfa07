/*
 * Progress dialog built on a fixed layout and style, with a settable message line.
 */
package com.melroza.now.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.melroza.pet.R;

public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context, R.style.mystyle);
        setContentView(R.layout.custom_progress);
    }

    /**
     * Works only after the constructor has set the content view, because it looks up tv_message in
     * that view.
     */
    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    /**
     * Shows the dialog before returning it; the caller keeps the reference to dismiss it later.
     */
    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
