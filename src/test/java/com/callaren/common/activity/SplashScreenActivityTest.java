/*
 * Robolectric tests of the splash activity, each run against a fresh server stub from ExampleRun
 * and with the static first-instance field cleared. The tests drive the activity through
 * Robolectric controllers and advance the main looper's clock by hand. They check four things: the
 * main activity opens exactly 3000 ms after creation; a second splash forwards its intent to
 * TencentSdk and finishes; missing or wrong meta-data raises; and the device activation reaches
 * the server once. tearDown calls ExampleRun.settle before stopping the server.
 */
package com.callaren.common.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.callaren.common.CommonMrSdk;
import com.callaren.example.ExampleRun;
import com.callaren.example.MainActivity;
import com.callaren.stub.MrServerStub;
import com.tencent.stub.TencentSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * A new server is started in setUp and stopped in tearDown; startActivatesTheDeviceOnce reads
     * its activations set.
     */
    private MrServerStub server;

    @Before
    public void setUp() throws Exception {
        server = ExampleRun.startServer(null);
        // The first splash of a process is kept in a static; each test starts a new process's.
        Field first = SplashScreenActivity.class.getDeclaredField("mActivity");
        first.setAccessible(true);
        // The target argument is null because the field is static.
        first.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        ExampleRun.settle();
        server.stop();
    }

    @Test
    public void opensTheMainActivityAfter3000ms() {
        // The clock is read before setup, because setup itself advances the Robolectric clock.
        long created = SystemClock.uptimeMillis();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The content view must hold exactly one child, the splash layout.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // The launch intent must already have been handed to TencentSdk.handleIntent, which the
        // stub only stores.
        assertSame(splash.getIntent(), TencentSdk.getIntent());
        // Back must not cut the splash short: after this call the activity is still expected not
        // to be finishing at 2999 ms.
        splash.onBackPressed();

        // Showing the activity moves the clock on; the 3000 ms count from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 3000 ms after creation, so the main activity must now be
        // started and the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Launched again in the same process, a new splash waits and opens the main activity too.
        assertFalse(Robolectric.buildActivity(SplashScreenActivity.class).setup().get().isFinishing());
    }

    @Test
    public void secondInstanceForwardsItsIntentAndFinishes() {
        // The first instance is kept as a controller so that a new intent can be delivered to it
        // later.
        ActivityController<SplashScreenActivity> first = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        // Because a first splash already exists, this one must pass its explicit intent to
        // TencentSdk and finish at once.
        SplashScreenActivity second = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        assertSame(intent, TencentSdk.getIntent());
        assertTrue(second.isFinishing());

        // A copy, so that assertSame can tell the forwarded intent apart from the earlier one.
        Intent newIntent = new Intent(intent);
        first.newIntent(newIntent);
        assertSame(newIntent, TencentSdk.getIntent());
    }

    @Test
    public void missingMetaDataOrUnknownMainActivityThrows() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class),
                PackageManager.GET_META_DATA);
        // The activity's meta-data is removed and re-registered in the shadow package manager, so
        // setup must throw.
        info.metaData = null;
        shadowOf(packageManager).addOrUpdateActivity(info);
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(SplashScreenActivity.class).setup());

        info.metaData = new Bundle();
        // The key names a class that does not exist; setup still succeeds, and the failure is
        // expected only when the delayed start runs.
        info.metaData.putString("com.callaren.common.main", "com.callaren.example.NoSuchActivity");
        shadowOf(packageManager).addOrUpdateActivity(info);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Idling 3000 ms from after setup covers the whole delay, so the start of the unknown
        // class fails inside the looper.
        assertThrows(RuntimeException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)));
    }

    @Test
    public void startActivatesTheDeviceOnce() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ExampleRun.settle();
        // The entry has the gameid/deviceid form that the stub records for each activate request.
        assertEquals(Set.of("1001/example-device"), server.activations);

        // Calling the SDK's onCreate again must leave the activations set unchanged.
        CommonMrSdk.getInstance().onCreate(splash);
        ExampleRun.settle();
        assertEquals(Set.of("1001/example-device"), server.activations);
    }
}
