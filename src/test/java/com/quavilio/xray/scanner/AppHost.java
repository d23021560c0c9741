/*
 * Acts as a launcher that runs the whole app under Robolectric. It advances the main looper
 * together with real time, and shows every screen the app starts while doing so. An intent that
 * names no component, such as one for the store, is only printed.
 */
package com.quavilio.xray.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The app's host, as a device would be: it launches the manifest's launcher activity, runs the
 * main looper in step with the clock for a bounded time, builds each activity the app starts, and
 * prints the app's log and each screen as it shows. Run by the README's start command; surefire
 * leaves it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Twenty seconds of wall-clock time bound the whole run.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Stepping the looper and sleeping the thread by the same 50 ms keeps looper time
            // close to real time, so replies from background threads arrive in order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Drains every queued start intent, so all screens opened in the same step are shown.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                show(next);
            }
        }
    }

    /**
     * What a device does and Robolectric does not: create Picasso's provider from the manifest
     * and know the length of the raw scan sound.
     */
    static void prepareDevice(Application app) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The raw resource morse is addressed through its android.resource URI. The media info
        // gives it a 1000 ms length and no prepare delay.
        Uri sound = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.morse);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void show(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("HOST: the app asks for " + intent);
            return;
        }
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        System.out.println("HOST: screen " + screen.getSimpleName() + " shows");
        // setup runs create, start, post-create, resume and visible, as a real launch would.
        Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup();
    }
}
