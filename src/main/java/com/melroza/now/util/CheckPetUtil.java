/*
 * Switches the selected pet while a modal progress dialog is shown. showChangeDialog shows the
 * dialog, asks UserInstance to choose the pet and subscribes the singleton on the default
 * EventBus. A changeSuccess event closes the dialog and restarts MainActivity in a fresh task,
 * while changeError only closes it. The static dialog and instance are shared, and closeProgress
 * or the dialog's dismiss listener removes the subscription.
 */
package com.melroza.now.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.melroza.now.EventManage;
import com.melroza.now.PetAppLike;
import com.melroza.now.bussiness.MainActivity;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.view.CustomProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckPetUtil {

    public static CheckPetUtil instance;
    private static CustomProgress mCustomProgress;
    Context mcontext;
    /**
     * Reset to false only when the singleton is first built, and set true just before MainActivity
     * is restarted after a successful switch.
     */
    public static boolean isCheck = false;

    public static CheckPetUtil getInstance(){
        if(instance == null){
            instance = new CheckPetUtil();
            isCheck = false;
        }
        return instance;
    }

    private CheckPetUtil() {

    }

    public static void showProgress(Context context, String msg) {
        try {
            // Only an empty string gets the default text; a null msg passes through unchanged.
            if ("".equals(msg))
                msg = "请稍等";
            // The first call builds the dialog and attaches the listener that drops the EventBus
            // subscription on dismiss; later calls reuse that same dialog.
            if (mCustomProgress == null) {
                mCustomProgress = CustomProgress.show(context, msg, false,
                        null);
                mCustomProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        EventBus.getDefault().unregister(instance);
                    }
                });
            } else {
                mCustomProgress.setMessage(msg);
                mCustomProgress.show();
            }
        } catch (Exception e) {
        }
    }

    public static void closeProgress() {
        EventBus.getDefault().unregister(instance);
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            try {
                mCustomProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared only when the dialog was showing, so a hidden dialog stays cached for reuse
            // by showProgress.
            mCustomProgress = null;
        }
    }

    /**
     * 切换猫咪
     */
    public void showChangeDialog(Activity activity,long pet_id) {
        mcontext = activity;
        showProgress(mcontext, "请稍等");
        UserInstance.getInstance().choicePet(pet_id);
        // Subscribes the shared instance so the switch result reaches changeSuccess or changeError
        // below.
        EventBus.getDefault().register(instance);
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void changeSuccess(EventManage.changeSuccess event) {
        closeProgress();
        Intent intent = new Intent(PetAppLike.mcontext, MainActivity.class);
        // These flags clear the existing task stack, so MainActivity becomes the root of a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        isCheck = true;
        PetAppLike.mcontext.startActivity(intent);

    }


    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void changeError(EventManage.changeError event) {
        closeProgress();
    }
}
