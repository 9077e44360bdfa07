/*
 * Shows one shared confirmation dialog that cannot be cancelled, replacing any that is already
 * open, after checking that the context can still host it. The confirm button closes the dialog
 * and then runs the caller's listener, if one was given.
 */
package com.melroza.now.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melroza.now.base.BaseActivity;
import com.melroza.pet.R;

public class DialogSecondUtil {
    public static Dialog skipDialog;

    public static void showskipDialog(Context context, final View.OnClickListener onConfirmClickListener){
        // Skips showing for a null context or a destroyed BaseActivity.
        if(!canShowDialog(context)) return;
        // An earlier dialog that is still open is dismissed first, so only one stays on screen; a
        // dismiss failure is only printed.
        if(skipDialog !=null && skipDialog.isShowing()){
            try {
                skipDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        skipDialog =null;
        skipDialog = new AppDialog(context, R.layout.dialog_activity_skip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.mystyle, Gravity.CENTER);
        // Passing zero disables window animations for the dialog.
        skipDialog.getWindow().setWindowAnimations(0);
        Button btn_confirm = skipDialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skipDialog.isShowing())
                    skipDialog.dismiss();
                if (onConfirmClickListener != null)
                    onConfirmClickListener.onClick(view);
            }
        });

        // With both settings off, the user can close the dialog only through the confirm button.
        skipDialog.setCancelable(false);
        skipDialog.setCanceledOnTouchOutside(false);
        skipDialog.show();
    }

    public static boolean canShowDialog(Context context) {
        if(context != null){
            if(context instanceof  BaseActivity){
                BaseActivity act = (BaseActivity)context;
                if(act.isDestroy()) return false;
            }
            return true;
        }
        return false;
    }
}
