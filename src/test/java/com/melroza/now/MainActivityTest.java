/*
 * Checks the home screen after launch: a valid session shows the current pet's name and stores pet
 * id 1 in the user singleton. A session whose token the server refuses leaves the name blank and
 * the pet id at 0, and the activity stays open.
 */
package com.melroza.now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.melroza.now.bussiness.MainActivity;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.pet.R;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startLoadsSignedInUserAndShowsCurrentPet() throws Exception {
        Activity home = launchHome();
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("咪咪", ((TextView) home.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals(1, UserInstance.getInstance().pet_id);
    }

    @Test
    public void refusedTokenLeavesHomeWithoutPet() throws Exception {
        signIn(1001, "expired");
        Activity home = launchApp();
        waitUntil("the server's answer", () -> server.requests.size() >= 1);
        // The pause gives the app time to handle the refused answer, so the blank checks below are
        // not made before that answer is applied.
        Thread.sleep(200);
        waitUntil("idle", () -> true);
        assertEquals("", ((TextView) home.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals(0, UserInstance.getInstance().pet_id);
        assertFalse(home.isFinishing());
    }
}
