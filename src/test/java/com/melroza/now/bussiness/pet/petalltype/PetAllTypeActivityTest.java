package com.melroza.now.bussiness.pet.petalltype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melroza.now.AppTestBase;
import com.melroza.now.EventManage;
import com.melroza.now.bussiness.MainActivity;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.util.CheckPetUtil;
import com.melroza.now.view.CustomProgress;
import com.melroza.pet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

public class PetAllTypeActivityTest extends AppTestBase {

    /** counts, on the posting thread, the events that end the pet and device loads */
    public static class Loads {
        /**
         * Atomic, because the events may be posted on another thread than the one the wait reads
         * the count from.
         */
        final AtomicInteger done = new AtomicInteger();

        @Subscribe
        public void on(EventManage.notifyPetInfoChange e) {
            done.incrementAndGet();
        }

        @Subscribe
        public void on(EventManage.DeviceOffline e) {
            done.incrementAndGet();
        }
    }

    @After
    public void clearCheckPet() {
        // Clear the CheckPetUtil singleton so the next test builds a fresh one.
        CheckPetUtil.instance = null;
    }

    private PetAllTypeActivity open() throws Exception {
        Activity home = launchHome();
        home.findViewById(R.id.tv_switch_pet).performClick();
        PetAllTypeActivity list = startNext(home, PetAllTypeActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_pet_list);
        // Two pets: the current one first, then the other.
        waitUntil("the pet list", () -> rv.getChildCount() == 2);
        return list;
    }

    private static View row(Activity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.rv_pet_list)).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesFromHomeToTheOtherPet() throws Exception {
        PetAllTypeActivity list = open();
        View mimi = row(list, 0), wangcai = row(list, 1);
        assertEquals("咪咪", text(mimi, R.id.tv_pet_name));
        assertEquals("主账号", text(mimi, R.id.tv_role));
        assertEquals(Color.parseColor("#F4B1B2"), ((TextView) mimi.findViewById(R.id.tv_role)).getCurrentTextColor());
        assertEquals(View.VISIBLE, mimi.findViewById(R.id.tv_now_select).getVisibility());
        assertEquals(View.GONE, mimi.findViewById(R.id.tv_toselect).getVisibility());
        assertEquals("旺财", text(wangcai, R.id.tv_pet_name));
        assertEquals("子账号", text(wangcai, R.id.tv_role));
        assertEquals(View.VISIBLE, wangcai.findViewById(R.id.tv_toselect).getVisibility());

        Loads loads = new Loads();
        EventBus.getDefault().register(loads);
        wangcai.performClick();
        // Switching shows a progress dialog, which must be dismissed by the time home restarts.
        CustomProgress progress = (CustomProgress) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Home is started from the application context, so the intent is found on the
        // application's shadow, not the list's.
        waitUntil("the restarted home", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK drops the old stack, so home is rebuilt for the new pet.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The intent is only recorded; building the activity from it lets the new home be checked.
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView name = (TextView) home.findViewById(R.id.tv_pet_name);
        waitUntil("the other pet's name", () -> "旺财".equals(name.getText().toString()));
        assertEquals(2, UserInstance.getInstance().pet_id);
        // the switch's and the new home's loads of pet 2 (offline) end within this test
        waitUntil("the loads", () -> loads.done.get() == 4);
    }

    @Test
    public void refusedSwitchClosesProgressAndStays() throws Exception {
        PetAllTypeActivity list = open();
        // Sign in again with a refused token after the list has loaded, so only the switch request
        // is refused.
        signIn(1001, "expired");
        row(list, 1).performClick();
        CustomProgress progress = (CustomProgress) ShadowDialog.getLatestDialog();
        waitUntil("the refusal", () -> !progress.isShowing());
        // Idle so any late start would be recorded before checking that none was.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(list.isFinishing());
        assertEquals(1, UserInstance.getInstance().pet_id);
    }

    @Test
    public void leavesOnlyWithAChosenPet() throws Exception {
        PetAllTypeActivity list = open();
        // With no pet chosen, both the system back and the back button are refused with a toast
        // each, so 2 toasts.
        UserInstance.getInstance().pet_id = 0;
        list.onBackPressed();
        list.findViewById(R.id.btn_go_back).performClick();
        assertEquals("您必须选择一个宠物！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(list.isFinishing());

        UserInstance.getInstance().pet_id = 1;
        // Tapping the pet that is already current just closes the list, without asking the server.
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("choicePet")));
    }
}
