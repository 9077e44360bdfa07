/*
 * Shares a bitmap through the WeChat SDK, either to the timeline or to a single chat session. One
 * lazily built instance holds the IWXAPI, registered with the app id read from resources. Both
 * public methods pass through sendBitmap and differ only in the scene constant.
 */
package com.melroza.now.wechat;

import android.graphics.Bitmap;

import com.melroza.now.PetAppLike;
import com.melroza.pet.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：图片发到朋友圈或好友会话
 */
public class WeChatManagerInstance {
    public static WeChatManagerInstance instance;
    private IWXAPI api;

    /**
     * Reads PetAppLike.mcontext, so that context must be set before the first getInstance call.
     */
    private WeChatManagerInstance() {
        String appId = PetAppLike.mcontext.getString(R.string.wechat_app_id);
        api = WXAPIFactory.createWXAPI(PetAppLike.mcontext, appId, true);
        api.registerApp(appId);
    }

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static WeChatManagerInstance getInstance() {
        if (instance == null)
            instance = new WeChatManagerInstance();
        return instance;
    }

    public void sendBitMapToTimeline(Bitmap bitmap) {
        sendBitmap(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void sendBitmapToSession(Bitmap bitmap) {
        sendBitmap(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    private void sendBitmap(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "img" plus the current time in milliseconds.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // The scene decides where WeChat posts the image, timeline or session.
        req.scene = scene;
        api.sendReq(req);
    }
}
