/*
 * Robolectric base for the screen tests. Before each test it makes sure a PetServer is running on
 * the port of the app's api_base_url resource; the server is created only while the static field
 * is still null. It then resets the server and stores uid 1001 with token tok-1001. After each
 * test it drops the default EventBus and the five singleton fields. Its helpers run the main
 * looper: waitUntil polls a condition, launchApp and launchHome start the launcher activity, and
 * startNext builds whichever activity a screen last asked for.
 */
package com.melroza.now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.Device.NewDeviceInfoInstance;
import com.melroza.now.bussiness.pet.NewPetInfoInstance;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.util.SPUtil;
import com.melroza.pet.R;
import com.melroza.server.PetServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server (once), gives it its stored data again and signs in the stored
 * user before each test; clears what the app keeps in statics after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static PetServer server;

    @Before
    public void startServerAndSignIn() throws Exception {
        if (server == null) {
            // The server listens on the port of the app's own base URL, so the app's requests
            // reach it without any change to the app's configuration.
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
            server = new PetServer(port);
        }
        server.reset();
        signIn(1001, "tok-1001");
    }

    @After
    public void clearStatics() throws Exception {
        // EventBus keeps its default instance in a private static field. Nulling it by reflection
        // gives the next test a new bus, without the subscribers left by activities that were
        // never destroyed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // With these fields null, a test cannot see the user, pet or device state left by the test
        // before it.
        UserInstance.instance = null;
        PetInfoInstance.instance = null;
        DeviceInfoInstance.instance = null;
        NewPetInfoInstance.instance = null;
        NewDeviceInfoInstance.instance = null;
    }

    protected static void signIn(long uid, String token) {
        // Only writes the uid and token through SPUtil; no request is sent here.
        SPUtil.putUid(uid);
        SPUtil.putToken(token);
    }

    /** runs the main looper until the condition holds (5 s at most) */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is five seconds. Each pass runs the queued main-looper tasks, such as
        // network callbacks, then sleeps 10 ms so that background threads can advance. A timeout
        // fails the test with the given description.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** the app as Android starts it: the manifest's launcher activity */
    protected static Activity launchApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The manifest must declare exactly one launcher activity, otherwise the test fails here.
        assertEquals(1, found.size());
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit, as Android would deliver it, and setup drives
        // the activity through its lifecycle to the resumed, visible state.
        return Robolectric.buildActivity(cls, launcher.setClassName(found.get(0).activityInfo.packageName, cls.getName())).setup().get();
    }

    /** the home screen once the signed-in user's current pet shows */
    protected static Activity launchHome() throws Exception {
        Activity home = launchApp();
        // The nickname becomes non-null once the pet info has loaded. The extra idle then runs any
        // work still queued on the main thread.
        waitUntil("the pet's name", () -> PetInfoInstance.getInstance().packBean.nick != null);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** starts the activity that the given one asked for last, as Android would */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // If no start was requested, next is null and the test fails with a NullPointerException;
        // a different target fails the class-name assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
