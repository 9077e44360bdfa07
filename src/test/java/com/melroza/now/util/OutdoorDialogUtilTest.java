/*
 * Tests the outdoor-protection dialog opened from home. Its switch shows or hides the Wi-Fi list
 * and changes the action button's label, and a scan fills the list, in which one network at a time
 * can be marked. The button either stores the chosen network and switch state on the server or
 * asks the user to choose. The after-hook dismisses any open dialog, zeroes the scan time and
 * clears the private singleton, so each test builds its own. Signing in as user 1003 works on the
 * second pet, whose switch starts in the other position.
 */
package com.melroza.now.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melroza.now.AppTestBase;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.pet.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class OutdoorDialogUtilTest extends AppTestBase {

    @After
    public void clearOutdoor() throws Exception {
        if (OutdoorDialogUtil.outdoorDialog != null && OutdoorDialogUtil.outdoorDialog.isShowing()) {
            OutdoorDialogUtil.outdoorDialog.dismiss();
        }
        OutdoorDialogUtil.getWifiTime = 0;
        // The singleton field is private, so it is cleared by reflection.
        Field f = OutdoorDialogUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private Dialog open() throws Exception {
        launchHome().findViewById(R.id.tv_outdoor).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String button(Dialog d) {
        return ((Button) d.findViewById(R.id.btn_outdoor_on_off)).getText().toString();
    }

    /** waits until the dialog shows the scanned networks and the loading mark is gone */
    private static RecyclerView shownList(Dialog d, String... ssids) {
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.rv_wifilist);
        waitUntil("the wifi list", () -> d.findViewById(R.id.iv_loading).getVisibility() == View.GONE
                && rv.findViewHolderForAdapterPosition(ssids.length - 1) != null);
        assertEquals(ssids.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < ssids.length; i++) {
            assertEquals(ssids[i], ((TextView) rv.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_wifi_ssid)).getText().toString());
        }
        return rv;
    }

    /**
     * Idles the main looper after the click, so the adapter has redrawn the marks before they are
     * checked.
     */
    private static void select(RecyclerView rv, int i) {
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean marked(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_wifi_selected).getVisibility() == View.VISIBLE;
    }

    private static JSONObject pet(int index) {
        return server.data().getJSONArray("pets").getJSONObject(index);
    }

    @Test
    public void switchOnPickOneNetworkAndOpenStoresItAndSwitchesOn() throws Exception {
        Dialog d = open();
        assertEquals(View.GONE, d.findViewById(R.id.ll_outdoor_wifilist).getVisibility());
        assertEquals("不开启", button(d));
        d.findViewById(R.id.iv_outdoor_on_off).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_outdoor_wifilist).getVisibility());
        assertEquals("开启", button(d));
        RecyclerView rv = shownList(d, "Home-5G", "Office", "Cafe");

        // Picking row 1 after row 0 moves the mark, leaving only one network marked.
        select(rv, 0);
        assertTrue(marked(rv, 0));
        select(rv, 1);
        assertTrue(marked(rv, 1));
        assertFalse(marked(rv, 0));
        assertFalse(marked(rv, 2));

        // Saving sends the second network's SSID and BSSID with the switch on, closes the dialog
        // and copies the values into the pet singleton.
        d.findViewById(R.id.btn_outdoor_on_off).performClick();
        waitUntil("the dialog to close", () -> !d.isShowing());
        assertEquals("Office", pet(0).getString("outdoor_wifi_ssid"));
        assertEquals("a4:50:46:00:00:02", pet(0).getString("outdoor_wifi_bssid"));
        assertEquals(1, pet(0).getIntValue("outdoor_on_off"));
        assertEquals("Office", PetInfoInstance.getInstance().outdoor_wifi_ssid);
        assertEquals(1, PetInfoInstance.getInstance().outdoor_on_off);
    }

    @Test
    public void openWithoutSelectedNetworkAsksToChoose() throws Exception {
        Dialog d = open();
        d.findViewById(R.id.iv_outdoor_on_off).performClick();
        shownList(d, "Home-5G", "Office", "Cafe");
        // With no network picked, the button only shows a toast: no set_outdoor request is sent
        // and the dialog stays open.
        d.findViewById(R.id.btn_outdoor_on_off).performClick();
        assertEquals("请选择户外保护WIFI或者关闭户外保护开关", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("set_outdoor")));
    }

    @Test
    public void notOpenSwitchesProtectionOffOnServer() throws Exception {
        signIn(1003, "tok-1003");
        Dialog d = open();
        shownList(d, "Park"); // the scan that opening starts ends within this test
        assertEquals("开启", button(d));
        // Turning the switch off and pressing the button stores 0 for the second pet, both on the
        // server and in the singleton.
        d.findViewById(R.id.iv_outdoor_on_off).performClick();
        assertEquals("不开启", button(d));
        d.findViewById(R.id.btn_outdoor_on_off).performClick();
        waitUntil("the dialog to close", () -> !d.isShowing());
        assertEquals(0, pet(1).getIntValue("outdoor_on_off"));
        assertEquals(0, PetInfoInstance.getInstance().outdoor_on_off);
    }

    @Test
    public void unscannedDeviceIsAskedToScanAndItsListShows() throws Exception {
        signIn(1003, "tok-1003");
        shownList(open(), "Park");
        // Query strings are stripped so the log reads as call names. For this device the dialog
        // asks for the list, sends the scan command, then asks for the list again.
        String calls = String.join(",", server.requests).replaceAll("\\?[^,]*", "");
        assertTrue(calls, calls.contains("getWifiList,sendGetWifiListCmd,getWifiList"));
    }
}
