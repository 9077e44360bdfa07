/*
 * Share dialog with three actions and a close button. Each action takes a snapshot of the static
 * GetNewActivity.webview as a bitmap and then either sends it to the WeChat timeline, sends it to
 * a WeChat chat, or saves it to the gallery. Only the one-argument constructor binds the views and
 * their click listeners. The close button finishes the hosting activity, so the context passed in
 * must be an Activity.
 */
package com.melroza.now.bussiness.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.webkit.WebView;

import com.melroza.now.PetAppLike;
import com.melroza.now.util.BitmapUtil;
import com.melroza.now.util.ToastUtil;
import com.melroza.now.wechat.WeChatManagerInstance;
import com.melroza.pet.R;

public class ShareDialog extends Dialog{
    public Context mcontext;
    public View ll_wechat_line;
    public View ll_wechat_chat;
    public View ll_save_native;
    public View tv_ok;

    public ShareDialog(@NonNull Context context) {
        // Uses the transparent_dialog style whatever theme the caller wants.
        super(context, R.style.transparent_dialog);
        mcontext = context;
        setContentView(R.layout.dialog_share);
        ll_wechat_line = findViewById(R.id.ll_wechat_line);
        ll_wechat_chat = findViewById(R.id.ll_wechat_chat);
        ll_save_native = findViewById(R.id.ll_save_native);
        tv_ok = findViewById(R.id.tv_ok);

        ll_wechat_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatManagerInstance.getInstance().sendBitMapToTimeline(captureWebView(GetNewActivity.webview));
            }
        });
        ll_wechat_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatManagerInstance.getInstance().sendBitmapToSession(captureWebView(GetNewActivity.webview));
            }
        });
        ll_save_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through the application-wide context and shows a centered toast for
                // success or failure.
                if (BitmapUtil.saveImageToGallery(PetAppLike.mcontext, captureWebView(GetNewActivity.webview))) {
                    ToastUtil.showAtCenter("保存成功");
                }else {
                    ToastUtil.showAtCenter("保存失败");
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.transparent_dialog);
        mcontext = context;
        setContentView(R.layout.dialog_share);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
        /**
         * Records the WebView's content as a Picture and replays it onto a canvas backed by a
         * bitmap of the same size. ARGB_8888 takes 4 bytes per pixel, so a 1080×3000 capture needs
         * about 13 MB.
         */
        public Bitmap captureWebView(WebView webView){
            Picture snapShot = webView.capturePicture();

            Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(),snapShot.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            snapShot.draw(canvas);
            return  bmp;
        }
}
