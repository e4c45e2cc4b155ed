package com.tellalin.filament;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tellalin.filament.server.Server;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests against the backend replacement: the server listens where the app's interface_url
 * points, starts before the app (which loads its configuration at start) and goes back to its
 * seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static Server server;
    private static long lastClick;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            Matcher url = Pattern.compile("name=\"interface_url\">([^<]+)<")
                    .matcher(Files.readString(Path.of("src/main/res/values/strings.xml")));
            url.find();
            server = new Server(URI.create(url.group(1)).getPort());
            server.start();
        }
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Taps a view, no sooner than the app's double-tap guard allows after the last tap. */
    protected static void click(View view) {
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
