/*
 * Shows short toasts with the application context, either centered on screen or at the default
 * position.
 */
package com.melroza.now.util;

import android.view.Gravity;
import android.widget.Toast;

import com.melroza.now.PetAppLike;

public class ToastUtil {

    public static void showAtCenter(String msg) {
        Toast toast = Toast.makeText(PetAppLike.mcontext, msg, Toast.LENGTH_SHORT);
        // Offsets of 0 keep the toast exactly centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showTost(String msg) {
        Toast.makeText(PetAppLike.mcontext, msg, Toast.LENGTH_SHORT).show();
    }
}
