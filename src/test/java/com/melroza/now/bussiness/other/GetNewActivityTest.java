/*
 * Exercises the share page opened by the message centre's second banner, through the JavaScript
 * bridge registered on its web view as appNative. The bridge's answers for pet devices and
 * promotion codes are checked, including blank answers when the server fails. Its share and skip
 * calls are followed through their dialogs until the page finishes. A shadow web view returns a
 * small red picture, so saving a share image writes a real file. Statics of the page, the dialog
 * helper, the share manager and message paging are reset after each test.
 */
package com.melroza.now.bussiness.other;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melroza.now.AppTestBase;
import com.melroza.now.bussiness.user.MessageActivity;
import com.melroza.now.util.DialogSecondUtil;
import com.melroza.now.wechat.WeChatManagerInstance;
import com.sun.net.httpserver.HttpServer;
import com.melroza.pet.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Collections;

@Config(shadows = GetNewActivityTest.PictureWebView.class)
public class GetNewActivityTest extends AppTestBase {

    /** a page that draws: capturePicture gives a real picture */
    @Implements(WebView.class)
    public static class PictureWebView extends ShadowWebView {
        /**
         * Records a 40x60 canvas filled red, which gives the saved image file a non-zero length.
         */
        @Implementation
        protected Picture capturePicture() {
            Picture p = new Picture();
            Canvas c = p.beginRecording(40, 60);
            c.drawColor(Color.RED);
            p.endRecording();
            return p;
        }
    }

    private GetNewActivity activity;

    @After
    public void clearPage() {
        GetNewActivity.webview = null;
        GetNewActivity.urlString = null;
        GetNewActivity.toH5_PET_DEV_LIST = null;
        DialogSecondUtil.skipDialog = null;
        WeChatManagerInstance.instance = null;
        MessageActivity.next_message_id = -1;
    }

    /** the page as the message centre's type "1" banner opens it; the bridge the page calls */
    private BaseJavaScript openBannerPage() throws Exception {
        Activity home = launchHome();
        home.findViewById(R.id.tv_message).performClick();
        MessageActivity messages = startNext(home, MessageActivity.class);
        ViewGroup banner = messages.findViewById(R.id.bannerContaner);
        waitUntil("banners", () -> banner.getVisibility() == View.VISIBLE);
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        activity = startNext(messages, GetNewActivity.class);
        ShadowWebView web = shadowOf(GetNewActivity.webview);
        assertEquals("https://www.melroza.com/share/1", web.getLastLoadedUrl());
        return (BaseJavaScript) web.getJavascriptInterface("appNative");
    }

    @Test
    public void bannerPageAnswersPetsAndPromotionCode() throws Exception {
        BaseJavaScript js = openBannerPage();
        assertTrue(GetNewActivity.webview.getSettings().getJavaScriptEnabled());
        // The device list comes back as JSON array text, one object per pet, holding its nick,
        // IMEI and SIM deadline.
        assertEquals("[{\"nick\":\"咪咪\",\"device_imei\":\"861234567890123\",\"sim_deadline\":\"2027-06-30\"},"
                + "{\"nick\":\"旺财\",\"device_imei\":\"861234567890456\",\"sim_deadline\":\"2027-01-15\"}]",
                js.getPetDevList());
        assertEquals("{\"recommand_code\":\"018HA5P5AY8B\"}", js.getRecommandCode("861234567890123"));
    }

    @Test
    public void bridgeAnswersEmptyWhenServerAnswersHttpError() throws Exception {
        BaseJavaScript js = openBannerPage();
        // Replaces the shared server with one on the same port, taken from the api_base_url
        // resource. It answers every path with 500 and no body.
        server.stop();
        server = null; // the next test starts the stand-in server again
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Uri.parse(activity.getString(R.string.api_base_url)).getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // On an HTTP error the device list is an empty string, while the code answer keeps its
            // JSON shape with an empty code.
            assertEquals("", js.getPetDevList());
            assertEquals("{\"recommand_code\":\"\"}", js.getRecommandCode("861234567890123"));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void shareLoadsPictureSavesItAndOkClosesPage() throws Exception {
        BaseJavaScript js = openBannerPage();
        // createShare loads the picture URL into the page's web view. The share dialog appears
        // once the main looper runs.
        js.createShare("https://www.melroza.com/share/pic");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.melroza.com/share/pic", shadowOf(GetNewActivity.webview).getLastLoadedUrl());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());

        // no WeChat app here: the SDK refuses, the page stays
        share.findViewById(R.id.ll_wechat_line).performClick();
        share.findViewById(R.id.ll_wechat_chat).performClick();
        // Saving writes exactly one image to the public Pictures folder, made non-empty by the
        // shadow's red picture, and passes its path to the media scanner.
        share.findViewById(R.id.ll_save_native).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(Collections.singleton(saved[0].getAbsolutePath()),
                ShadowMediaScannerConnection.getSavedPaths());

        // The dialog's OK button finishes the page.
        share.findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipAsksThenClosesPage() throws Exception {
        BaseJavaScript js = openBannerPage();
        // Skipping shows the dialog held in DialogSecondUtil.skipDialog. The page finishes only
        // after the confirm button is pressed.
        js.skipShare();
        Dialog skip = ShadowDialog.getLatestDialog();
        assertSame(DialogSecondUtil.skipDialog, skip);
        assertTrue(skip.isShowing());
        assertFalse(activity.isFinishing());
        skip.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
