/*
 * Builds a Dialog from a layout with a given style, size, gravity and cancelability.
 */
package com.melroza.now.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 由布局生成的对话框：宽、高、样式、位置
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int layoutResID, int width, int height, int style, int gravity) {
        // Short form: the dialog cannot be dismissed by the back key or an outside touch.
        this(context, layoutResID, width, height, style, gravity, false);
    }

    public AppDialog(Context context, int layoutResID, int width, int height, int style, int gravity, boolean cancelable) {
        super(context, style);
        setContentView(layoutResID);
        setCancelable(cancelable);
        Window window = getWindow();
        // Width and height accept pixel sizes or LayoutParams constants such as MATCH_PARENT.
        window.setGravity(gravity);
        window.setLayout(width, height);
    }
}
