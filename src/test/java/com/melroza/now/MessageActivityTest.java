/*
 * Drives the message centre opened from the home screen's message entry, covering three areas:
 * paging of the message list, the banner carousel and where each banner leads, and the battery
 * view with its two dialogs. Helpers open the screen, read a row's text, scroll to the list's end
 * and read the footer. Each test waits on the shared server's request log or on view state.
 * Several app classes keep static fields, so the after-hook resets the paging cursor, the share
 * page's web view and the location timestamp to keep one test from leaking into the next.
 */
package com.melroza.now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melroza.now.bussiness.BaseWebViewActivity;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.other.GetNewActivity;
import com.melroza.now.bussiness.other.WeChatSettingActivity;
import com.melroza.now.bussiness.user.MessageActivity;
import com.melroza.now.util.GetLocationSleepQueue;
import com.melroza.now.view.XMQListView;
import com.melroza.pet.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageActivityTest extends AppTestBase {

    /**
     * Restores the statics that opening messages, banners and location requests change, so the
     * next test starts from the same values.
     */
    @After
    public void clearMessageStatics() {
        MessageActivity.next_message_id = -1;
        GetNewActivity.webview = null;
        GetLocationSleepQueue.last_get_locaiton_time = 0;
    }

    private static MessageActivity open() throws Exception {
        Activity home = launchHome();
        home.findViewById(R.id.tv_message).performClick();
        return startNext(home, MessageActivity.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Selects count-2, the last message row just before the footer, and idles the main looper so
     * the selection takes effect. It then calls the idle-scroll callback directly, which is what
     * makes the list ask for its next page in the test below.
     */
    private static void scrollToEnd(XMQListView lv) {
        lv.setSelection(lv.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * The footer is the last adapter item and its first child holds the end-of-list text. A hidden
     * footer reads as "", so "" means the end notice is not shown.
     */
    private static String endText(XMQListView lv) {
        TextView end = (TextView) ((ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getChildAt(0);
        return end.getVisibility() == View.VISIBLE ? end.getText().toString() : "";
    }

    @Test
    public void pagesOfTenNewestFirstUntilTheEnd() throws Exception {
        MessageActivity a = open();
        XMQListView lv = a.findViewById(R.id.lv_message);
        // header + messages + footer
        waitUntil("first page", () -> lv.getCount() == 12);
        // Position 1 is the first message after the header. The newest comes first, so it is #25.
        // Its id is saved in preferences and the new-message flag is cleared.
        View first = lv.getAdapter().getView(1, null, lv);
        assertEquals("宠物离开户外保护 #25", text(first, R.id.tv_content));
        assertEquals("2026-11-05 16:55:00", text(first, R.id.tv_time));
        assertEquals(25, a.getSharedPreferences("pet_config", Context.MODE_PRIVATE).getLong("MESSAGE_ID", 0));
        assertFalse(EventBus.getDefault().getStickyEvent(EventManage.has_new_msgChange.class).has_newMessage);

        scrollToEnd(lv);
        waitUntil("second page", () -> lv.getCount() == 22);
        // The next request carries the oldest shown id: the first page ran from #25 down to #16.
        // The footer stays hidden while more pages may come.
        assertTrue(server.requests.get(server.requests.size() - 1).endsWith("msg_id=16"));
        assertEquals("", endText(lv));

        scrollToEnd(lv);
        // The count is 25 messages plus header and footer. Only five messages were left, so this
        // short page ends the list, and position 25 holds #1.
        waitUntil("last page", () -> lv.getCount() == 27);
        assertTrue(text(lv.getAdapter().getView(25, null, lv), R.id.tv_content).endsWith("#1"));
        // After a short page, scrolling again sends no request and the footer shows the end notice
        // instead.
        int asked = server.requests.size();
        scrollToEnd(lv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests.size());
        assertEquals("暂时只有这么多消息", endText(lv));
    }

    @Test
    public void validBannersShownAndRoutedByType() throws Exception {
        MessageActivity a = open();
        ViewGroup banner = a.findViewById(R.id.bannerContaner);
        waitUntil("banners", () -> banner.getVisibility() == View.VISIBLE);
        // The carousel's pager sits two levels inside the banner container.
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        PagerAdapter pages = pager.getAdapter();
        // the expired one is left out: 0, 1, 2, 4, 3
        assertEquals(5, pages.getCount());

        ((View) pages.instantiateItem(pager, 0)).performClick();
        // Page 0 opens the generic web screen on its link, and page 1 opens the share page, whose
        // web view is a static field. Pages 2 and 4 hand their link to an outside viewer, and page
        // 3 opens the settings screen.
        BaseWebViewActivity web = startNext(a, BaseWebViewActivity.class);
        assertEquals("小毛球", text(web.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("https://www.melroza.com/news/1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        ((View) pages.instantiateItem(pager, 1)).performClick();
        GetNewActivity news = startNext(a, GetNewActivity.class);
        assertEquals("小毛球", text(news.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("https://www.melroza.com/share/1", shadowOf(GetNewActivity.webview).getLastLoadedUrl());

        ((View) pages.instantiateItem(pager, 2)).performClick();
        // A link-type banner starts an ACTION_VIEW intent rather than an in-app screen, so it is
        // read directly from the queue of started activities.
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://www.melroza.com/shop", shop.getDataString());

        ((View) pages.instantiateItem(pager, 3)).performClick();
        startNext(a, WeChatSettingActivity.class);

        ((View) pages.instantiateItem(pager, 4)).performClick();
        Intent other = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://www.melroza.com/other", other.getDataString());
    }

    @Test
    public void batteryShowsLevelOrOfflineAndClickShowsTheMatchingDialog() throws Exception {
        MessageActivity a = open();
        TextView battery = a.findViewById(R.id.batteryView);
        // While the device is online, the battery text starts with the level followed by a space.
        waitUntil("battery level", () -> battery.getText().toString().startsWith("80% "));
        battery.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("电量：80%", text(dialog.getWindow().getDecorView(), R.id.tv_battery_level));
        // After the click, the latest request becomes a location query.
        waitUntil("location asked", () -> server.requests.get(server.requests.size() - 1).startsWith("getPetLocation?"));

        // Marking the device offline and posting the state-change event updates the text by the
        // time post returns, so no wait is needed. A click then shows a dialog without the level
        // field.
        DeviceInfoInstance.getInstance().online = false;
        EventBus.getDefault().post(new EventManage.notifyDeviceStateChange());
        assertEquals("离线", battery.getText().toString());
        battery.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog.findViewById(R.id.tv_battery_level));
        assertTrue(dialog.isShowing());
    }
}
