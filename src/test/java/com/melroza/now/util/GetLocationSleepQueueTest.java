/*
 * Checks that location requests are throttled: the first getPetLocation call asks the server and
 * stores the position, and two quick calls send only one request. The test moves the static
 * timestamp by hand, 19 s and then 21 s into the past, and counts getPetLocation entries in the
 * server's request log.
 */
package com.melroza.now.util;

import static org.junit.Assert.assertEquals;

import com.melroza.now.AppTestBase;
import com.melroza.now.bussiness.pet.PetInfoInstance;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

public class GetLocationSleepQueueTest extends AppTestBase {

    @After
    public void resetClock() {
        GetLocationSleepQueue.last_get_locaiton_time = 0;
    }

    private static long locationRequests() {
        // Counts over a copy of the log, so requests added meanwhile do not disturb the stream.
        return new ArrayList<>(server.requests).stream().filter(r -> r.startsWith("getPetLocation")).count();
    }

    @Test
    public void asksServerAtMostOnceIn20Seconds() throws Exception {
        launchHome();
        PetInfoInstance.getInstance().getPetLocation();
        PetInfoInstance.getInstance().getPetLocation();
        waitUntil("the position", () -> SPUtil.getPetLatitude().equals("39.915")
                && SPUtil.getPetLongtitude().equals("116.404"));
        assertEquals(1, locationRequests());

        long before = System.currentTimeMillis() - 19000;
        GetLocationSleepQueue.last_get_locaiton_time = before;
        PetInfoInstance.getInstance().getPetLocation();
        // A call inside the 20 s window leaves the timestamp unchanged.
        assertEquals(before, GetLocationSleepQueue.last_get_locaiton_time);
        server.data().getJSONArray("pets").getJSONObject(0).put("latitude", 40.5);
        // 21 s back is past the window, so the call goes out and picks up the changed latitude.
        GetLocationSleepQueue.last_get_locaiton_time = System.currentTimeMillis() - 21000;
        PetInfoInstance.getInstance().getPetLocation();
        waitUntil("the new position", () -> SPUtil.getPetLatitude().equals("40.5"));
        assertEquals(2, locationRequests());
    }
}
