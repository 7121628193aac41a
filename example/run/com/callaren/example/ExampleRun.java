package com.callaren.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callaren.common.activity.SplashScreenActivity;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.stub.MrServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;

/**
 * Plays the Android host for the example: starts the server stand-in, launches
 * SplashScreenActivity as the launcher does, lets its 3000 ms pass, opens the activity that it
 * started and prints what came back. The notice of the server stand-in is -Dnotice=...
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        MrServerStub server = startServer(System.getProperty("notice"));
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            Intent started = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + started.getComponent().getClassName()
                    + (splash.isFinishing() ? " and finished" : ""));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            settle();
            ViewGroup content = main.findViewById(android.R.id.content);
            System.out.print(((TextView) content.getChildAt(0)).getText());
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("Notice: " + (notice != null && notice.isShowing()
                    ? shadowOf(notice).getMessage() : "none shown"));
            System.out.println("Server: activations " + server.activations + ", online " + server.online
                    + ", orders " + server.orders.keySet() + ", paid " + server.paid);
        } finally {
            server.stop();
        }
    }

    /**
     * Gives the device its id and starts the server stand-in where the server meta-data points.
     */
    public static MrServerStub startServer(String notice) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        return new MrServerStub(URI.create(MetadataHelper.getMrServer(app)).getPort(),
                MetadataHelper.getMrAppKey(app), notice);
    }

    /**
     * Runs the main thread until every request that the SDK sent, and what its answer started,
     * is done.
     */
    public static void settle() throws InterruptedException {
        while (true) {
            boolean sending = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if ("MrViewModel".equals(thread.getName())) {
                    thread.join();
                    sending = true;
                }
            }
            // A request's thread queues its answer before it ends, so every answer is queued now.
            if (!sending && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
