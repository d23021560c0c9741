/*
 * Base class for the screen tests. Before each test it clears the splash's static config and the
 * served page. On first use it starts a local HTTP server at the host, port and path of the
 * pageControl string, serving whatever page holds. The helpers store a config where BaseActivity
 * reads it, launch a screen with a tipo extra, step the main looper, and collect started intents
 * and log counts.
 */
package com.quavilio.xray.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quavilio.xray.scanner.storage.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Runs the app's screens as its host does, with the configuration page served on this machine at
 * the address pageControl names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test of a class. stopPage clears it, so the next class
     * binds a new one.
     */
    private static HttpServer server;
    /**
     * The page's text; null answers 404.
     */
    static volatile String page;

    Application app;

    @Before
    public void setUpHost() throws IOException {
        app = RuntimeEnvironment.getApplication();
        AppHost.prepareDevice(app);
        // SplashActivity keeps its config in a static field, so it is cleared to keep one test's
        // config from reaching the next.
        SplashActivity.blogEntity = null;
        page = null;
        if (server == null) {
            URI address = URI.create(app.getString(R.string.pageControl));
            // A backlog of 0 lets the system choose its default.
            server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
            server.createContext(address.getPath(), exchange -> {
                byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
                // sendResponseHeaders takes -1 for no body, while 0 would mean a chunked body, so
                // an empty body is sent as -1.
                exchange.sendResponseHeaders(page == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
    }

    @AfterClass
    public static void stopPage() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Single quotes stand for JSON's double ones.
     */
    static String json(String text) {
        // For example {'a':1} becomes {"a":1}. A single quote inside a value is changed as well.
        return text.replace('\'', '"');
    }

    /**
     * Stores a configuration as the splash does.
     */
    void store(String configuration) {
        PreferenceStore.save(app, "app_preferences", json(configuration));
    }

    <T extends Activity> T launch(Class<T> screen, int tipo) {
        // setup runs the full lifecycle, so createWithLayout has already started its loads when
        // the screen is returned.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("tipo", tipo)).setup().get();
    }

    static void idle(long millis) {
        // Runs the tasks due within the given span of looper time. No real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The next activity the app started, leaving out permission requests; null if none.
     */
    Intent started() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Permission requests also arrive as started intents, so they are dropped here.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Runs the main looper in step with the clock until the app starts an activity.
     */
    Intent awaitStarted(long millis) throws InterruptedException {
        // Real sleeps give the HTTP server and other background threads time to answer between
        // looper steps.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle(50);
            Intent next = started();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    static long logged(String text) {
        // Counts every log message that contains the text, so one message can match several
        // different searches.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }
}
