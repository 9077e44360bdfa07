/*
 * Builds a pet avatar for the map: a frame drawable as the background, around a 40 dp square image
 * inset by a tenth of its size on every side. At density 2, the size is 80 px and the padding 8
 * px, so the whole view is 96 px square.
 */
package com.melroza.now.view;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 地图上的宠物头像：边框里一张头像图
 */
public class MapPetAvaterView extends FrameLayout {
    private SimpleDraweeView iv_avater;

    public MapPetAvaterView(Context context, int frameResId) {
        super(context);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int padding = size / 10;
        setBackgroundResource(frameResId);
        setPadding(padding, padding, padding, padding);
        iv_avater = new SimpleDraweeView(context);
        addView(iv_avater, new LayoutParams(size, size));
    }

    public void setAvaterUrl(String url) {
        // A null url becomes a null Uri, which clears the image, instead of being parsed.
        iv_avater.setImageURI(url == null ? null : Uri.parse(url));
    }
}
