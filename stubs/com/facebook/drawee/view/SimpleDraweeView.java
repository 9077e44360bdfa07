/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco): Fresco cannot start under
 * Robolectric (its SoLoader needs native libraries), so here it is a plain ImageView.
 * setImageURI is ImageView's own.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
