/*
 * End-to-end tests of the track history flow from the home screen. The time picker opens the trace
 * screen, whose playback thread steps through the server's points and shows each point's time in
 * tv_time. The tests read progress from HistroyTraceActivity's static fields: historyPlay,
 * nowIndex, historyTrackData and historyThread. For that reason stopPlayback resets these fields,
 * the map singleton and both pickers' isClickMore flags after each test. The helpers poll nowIndex
 * through waitUntil, which also runs the main looper.
 */
package com.melroza.now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melroza.now.bussiness.location.history.HistroyTraceActivity;
import com.melroza.now.bussiness.location.history.TimeSelectActivity;
import com.melroza.now.bussiness.location.history.TimeSelectSecondActivity;
import com.melroza.now.map.main.HistoryMapInstance;
import com.melroza.pet.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryTrackTest extends AppTestBase {

    @After
    public void stopPlayback() throws Exception {
        HistroyTraceActivity.historyPlay = false;
        settle();
        HistroyTraceActivity.historyTrackData = null;
        HistroyTraceActivity.nowIndex = 0;
        HistoryMapInstance.instance = null;
        TimeSelectActivity.isClickMore = false;
        TimeSelectSecondActivity.isClickMore = false;
    }

    /** waits (3 s at most) until the playback thread has finished its step and spins idle */
    private static void settle() throws InterruptedException {
        Thread player = HistroyTraceActivity.historyThread;
        // awake counts consecutive RUNNABLE samples, and any sleeping or waiting sample resets it
        // to 0. The loop therefore ends after 30 straight RUNNABLE samples (about 300 ms), after
        // 300 samples (about 3 s), or at once if there is no thread.
        for (int awake = 0, i = 0; player != null && awake < 30 && i < 300; i++) {
            awake = player.getState() == Thread.State.RUNNABLE ? awake + 1 : 0;
            Thread.sleep(10);
        }
    }

    private static TimeSelectActivity openPicker() throws Exception {
        Activity home = launchHome();
        home.findViewById(R.id.tv_history).performClick();
        return startNext(home, TimeSelectActivity.class);
    }

    /** the time shown once the n-th point has played */
    private static String shown(Activity trace, int n) {
        // Point numbers start at 1: shown(trace, 1) waits until nowIndex is at least 1, then reads
        // the time on screen.
        waitUntil("point " + n, () -> HistroyTraceActivity.nowIndex >= n);
        return ((TextView) trace.findViewById(R.id.tv_time)).getText().toString();
    }

    /** the times shown while the points from the given one play to the end */
    private static List<String> play(Activity trace, int from, int points) {
        List<String> times = new ArrayList<>();
        // from and points are both inclusive, so play(trace, 3, 3) reads a single time.
        for (int i = from; i <= points; i++) {
            times.add(shown(trace, i));
        }
        // After the last point, playback must have stopped on its own, and the loaded track must
        // hold exactly the expected number of points.
        assertFalse(HistroyTraceActivity.historyPlay);
        assertEquals(points, HistroyTraceActivity.historyTrackData.size());
        return times;
    }

    @Test
    public void lastHourFromHomePlaysItsPointsInOrderWithPause() throws Exception {
        TimeSelectActivity picker = openPicker();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_quicktime_first).performClick();
        // The quick choice closes the picker by itself and asks to start the trace screen.
        assertTrue(picker.isFinishing());
        HistroyTraceActivity trace = startNext(picker, HistroyTraceActivity.class);

        List<String> times = new ArrayList<>();
        times.add(shown(trace, 1));
        trace.findViewById(R.id.ll_pause).performClick();
        settle();
        times.add(shown(trace, 2)); // the step under way when paused still shows
        assertFalse(HistroyTraceActivity.historyPlay);
        trace.findViewById(R.id.ll_play).performClick();
        times.addAll(play(trace, 3, 3));
        // The last-hour track's three points are expected at 50, 40 and 20 minutes before now,
        // each within half a minute.
        long now = System.currentTimeMillis();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int[] minutesAgo = {50, 40, 20};
        for (int i = 0; i < 3; i++) {
            assertEquals(minutesAgo[i], (now - df.parse(times.get(i)).getTime()) / 60000.0, 0.5);
        }
        // Once playback ends, the play control is expected to be in its selected state.
        assertTrue(trace.findViewById(R.id.ll_play).isSelected());
    }

    @Test
    public void calendarDayWithoutTrackShowsMessageAndSecondPickerReloadsAndReplays() throws Exception {
        TimeSelectActivity picker = openPicker();
        // Opening the calendar keeps the picker open, unlike the quick choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more).performClick();
        assertFalse(picker.isFinishing());
        ((MaterialCalendarView) picker.findViewById(R.id.calendarView)).setSelectedDate(CalendarDay.from(2018, 2, 1));
        // The calendar's month counts from 0, so month 2 is requested as month 3. The third slot
        // asks for 12:00 to 18:00, as the assertion below checks.
        picker.findViewById(R.id.ll_time_third).performClick();
        picker.findViewById(R.id.tv_done).performClick();
        HistroyTraceActivity trace = startNext(picker, HistroyTraceActivity.class);

        // The empty slot must produce this message instead of playing anything.
        waitUntil("the message", () -> "您所选的时间段内没有轨迹信息，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // The server's last logged request is URL-decoded, so its query can be compared as plain
        // text.
        String asked = URLDecoder.decode(server.requests.get(server.requests.size() - 1), "UTF-8");
        assertTrue(asked, asked.endsWith("start_time=2018-3-1 12:00:00&end_time=2018-3-1 18:00:00"));

        trace.findViewById(R.id.tv_search).performClick();
        // peek leaves the start request in place for startNext; its intent is kept so the second
        // picker's result can be handed back below.
        Intent request = shadowOf(trace).peekNextStartedActivityForResult().intent;
        TimeSelectSecondActivity second = startNext(trace, TimeSelectSecondActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more).performClick();
        ((MaterialCalendarView) second.findViewById(R.id.calendarView)).setSelectedDate(CalendarDay.from(2026, 11, 5));
        second.findViewById(R.id.ll_time_second).performClick();
        second.findViewById(R.id.tv_done).performClick();
        assertTrue(second.isFinishing());
        // The result is delivered by hand, because the two activities are built separately; it
        // makes the trace screen load the newly chosen slot.
        shadowOf(trace).receiveResult(request, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());

        // The new slot is expected to hold two points, at 07:30 and 09:10, after which playback
        // stops.
        assertEquals(Arrays.asList("2026-12-05 07:30:00", "2026-12-05 09:10:00"), play(trace, 1, 2));
        // Replay restarts from the first point, so point 1 shows 07:30 again.
        trace.findViewById(R.id.ll_replay).performClick();
        assertEquals("2026-12-05 07:30:00", shown(trace, 1));
    }

    @Test
    public void closingTheHistoryScreenStopsItsPlayer() throws Exception {
        TimeSelectActivity picker = openPicker();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_quicktime_first).performClick();
        // The trace screen is built from the picker's start request through a controller, so the
        // test can drive its lifecycle down to destroy.
        ActivityController<HistroyTraceActivity> trace =
                Robolectric.buildActivity(HistroyTraceActivity.class, shadowOf(picker).getNextStartedActivity()).setup();
        // Taken right after setup, so the checks below follow this thread object even if the
        // static field changes later.
        Thread player = HistroyTraceActivity.historyThread;
        waitUntil("the track to play", () -> HistroyTraceActivity.historyPlay);
        assertTrue(player.isAlive());
        // After pause, stop and destroy, the player must end within 3 s.
        trace.pause().stop().destroy();
        player.join(3000);
        assertFalse(player.isAlive());
    }
}
