/*
 * Tests the screen, opened from the home multi-user entry, that lists a pet's sub-accounts and
 * lets the master rename, promote or delete them. Each action passes through a confirm dialog
 * whose message is checked. The test then waits for the list to redraw and checks the shared
 * server's pet data. The adapter's statics hold an unsaved remark and its edit state, so the
 * after-hook clears them to keep tests apart.
 */
package com.melroza.now.bussiness.user.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melroza.now.AppTestBase;
import com.melroza.now.bussiness.user.ConfirmBatteryActivity;
import com.melroza.pet.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MultiUserActivityTest extends AppTestBase {
    MultiUserActivity screen;

    @After
    public void clearAdapterStatics() {
        UserAllTypeAdapter.notSavedString = null;
        UserAllTypeAdapter.notSavedsuid = 0;
        UserAllTypeAdapter.isclickother = false;
        UserAllTypeAdapter.ischangeds = null;
    }

    void open() throws Exception {
        screen = startNext(clickHomeEntry(), MultiUserActivity.class);
        waitUntil("the list", () -> rows().getChildCount() > 0);
    }

    android.app.Activity clickHomeEntry() throws Exception {
        android.app.Activity home = launchHome();
        home.findViewById(R.id.tv_multi_user).performClick();
        return home;
    }

    /**
     * Measures and lays out the list at 480x800 on every call, because a RecyclerView creates its
     * child rows only during layout; without this step, getChildCount stays 0.
     */
    RecyclerView rows() {
        RecyclerView rv = screen.findViewById(R.id.rv_user_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    <T extends View> T row(int id) {
        // Looks up a view in the first row only; each test here works with a single sub-account
        // row.
        return rows().getChildAt(0).findViewById(id);
    }

    String remark() {
        return ((TextView) row(R.id.tv_son_name)).getText().toString();
    }

    JSONObject pet1() {
        return server.data().getJSONArray("pets").getJSONObject(0);
    }

    /**
     * Checks that the latest dialog's message contains the expected text, then presses its right
     * button to accept.
     */
    void confirm(String expected) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_message)).getText().toString().contains(expected));
        d.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void masterRenamesThenMakesSubAccountMaster() throws Exception {
        open();
        assertEquals("13800000002", ((TextView) row(R.id.tv_son_mobile)).getText().toString());
        assertEquals("家人", remark());
        // The edit icon turns the remark into an editable field, and typing makes the save icon
        // visible.
        row(R.id.iv_edit_name).performClick();
        ((EditText) row(R.id.et_son_name)).setText("奶奶");
        assertEquals(View.VISIBLE, row(R.id.iv_update_name).getVisibility());
        row(R.id.iv_update_name).performClick();
        waitUntil("the renamed row", () -> remark().equals("奶奶"));
        assertEquals(1, shadowOf((EditText) row(R.id.et_son_name)).getWatchers().size()); // the rebound row keeps one watcher
        assertEquals("奶奶", pet1().getJSONArray("slaves").getJSONObject(0).getString("remark"));

        // Promoting swaps roles: the row then shows the signed-in user's own number as a
        // sub-account with promotion disabled. On the server, the pet's master becomes 1002.
        row(R.id.tv_set_master).performClick();
        confirm("咪咪(IMEI:861234567890123)的主账号将设为13800000002");
        waitUntil("own row as sub-account", () -> remark().equals("自己"));
        assertEquals("13800000001", ((TextView) row(R.id.tv_son_mobile)).getText().toString());
        assertFalse(row(R.id.tv_set_master).isEnabled());
        assertEquals(1002, pet1().getLongValue("master"));
    }

    @Test
    public void masterDeletesSubAccount() throws Exception {
        open();
        row(R.id.tv_delete).performClick();
        confirm("请确认是否删除此子账号");
        waitUntil("the empty list", () -> rows().getChildCount() == 0);
        assertTrue(pet1().getJSONArray("slaves").isEmpty());
    }

    @Test
    public void remarkKeepsTwelveWithCjkCountingTwo() throws Exception {
        open();
        row(R.id.iv_edit_name).performClick();
        EditText et = row(R.id.et_son_name);
        // Eleven ASCII letters count 11, so one CJK character (counting 2) would make 13 and is
        // rejected. Six CJK characters already make 12, so one more letter is rejected too.
        et.setText("abcdefghijk");
        et.getText().append("一");
        assertEquals("abcdefghijk", et.getText().toString());
        et.setText("一二三四五六");
        et.getText().append("x");
        assertEquals("一二三四五六", et.getText().toString());
    }

    @Test
    public void unsavedRemarkIsOfferedForSavingOnNextEdit() throws Exception {
        open();
        row(R.id.iv_edit_name).performClick();
        EditText et = row(R.id.et_son_name);
        et.requestFocus();
        et.setText("姥姥");
        // Focus is removed without pressing save, which leaves the remark unsaved. The next edit
        // click offers to save it first.
        et.clearFocus();
        row(R.id.iv_edit_name).performClick();
        confirm("是否保存备注名？");
        waitUntil("the saved row", () -> remark().equals("姥姥"));
        assertEquals("姥姥", pet1().getJSONArray("slaves").getJSONObject(0).getString("remark"));
    }

    @Test
    public void setMasterAnswersGoneSubAccountAndDeniedPermission() throws Exception {
        open();
        // With the slaves emptied on the server, promotion fails as a gone sub-account and the
        // list reloads empty.
        pet1().getJSONArray("slaves").clear();
        row(R.id.tv_set_master).performClick();
        confirm("13800000002");
        waitUntil("the gone sub-account", () -> rows().getChildCount() == 0);
        assertEquals("子账号已不存在", ShadowToast.getTextOfLatestToast());

        pet1().getJSONArray("slaves").add(JSONObject.parseObject("{\"suid\":1002,\"remark\":\"家人\"}"));
        // Called directly to reload the list from the server after the slave is put back.
        screen.updateSonSuccess(null);
        waitUntil("the list again", () -> rows().getChildCount() > 0);
        // With another user as master, the signed-in user's promotion is refused.
        pet1().put("master", 1003);
        row(R.id.tv_set_master).performClick();
        confirm("13800000002");
        waitUntil("the refusal", () -> "权限不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subAccountSeesItselfAndDeletingItsOnlyPetLeavesForConfirmBattery() throws Exception {
        // Signed in as sub-account 1002, the row shows the user itself and cannot be promoted or
        // renamed. Deleting it removes this account's only pet, so the app moves on to the
        // battery-confirm screen.
        signIn(1002, "tok-1002");
        open();
        assertEquals("自己", remark());
        assertFalse(row(R.id.tv_set_master).isEnabled());
        assertEquals(View.GONE, row(R.id.iv_edit_name).getVisibility());
        row(R.id.tv_delete).performClick();
        confirm("请确认是否删除此子账号");
        Intent[] next = new Intent[1];
        // The intent is read from the application's started queue, where it arrives with
        // FLAG_ACTIVITY_NEW_TASK set.
        waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ConfirmBatteryActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(pet1().getJSONArray("slaves").isEmpty());
    }
}
