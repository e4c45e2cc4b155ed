/*
 * The base for Robolectric tests that drive real screens against a local server on the port of the
 * app's interface_url. Each test starts with a fresh bus, re-enabled clicks and a paused
 * choreographer, and ends only once every HTTP call has been answered. Time moves only through
 * frame, which advances the shadow clock by 16 ms and runs the main-looper tasks that fall due.
 * await repeats frame with short real sleeps until a condition holds or ten seconds pass, and the
 * tap, drag and list helpers build on these two.
 */
package com.tellalin.filament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.filament.server.Server;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

/**
 * Tests against the backend replacement: the server listens where the app's interface_url
 * points, starts before the app (which loads its configuration at start) and goes back to its
 * seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * One server serves the whole JVM run and is shared by every test class, so only the reset
     * before each test keeps tests apart.
     */
    protected static Server server;
    /**
     * The wall-clock time of the last tap, used to keep taps at least 600 ms apart.
     */
    private static long lastClick;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check starts the server only once, even though every subclass runs this before
        // its tests.
        if (server == null) {
            // The first interface_url value in strings.xml is parsed as a URI and only its port is
            // used. If the resource has no match, group throws and the class fails to start.
            Matcher url = Pattern.compile("name=\"interface_url\">([^<]+)<")
                    .matcher(Files.readString(Path.of("src/main/res/values/strings.xml")));
            url.find();
            server = new Server(URI.create(url.group(1)).getPort());
            server.start();
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // Frames run only when a test lets time pass (frame()): a ticker that posts itself every
        // frame would otherwise keep Robolectric's own idling busy for ever.
        ShadowChoreographer.setPaused(true);
        // Screens of earlier tests stay registered on the default bus: start each test with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static singleton makes the next getDefault call create a new bus.
        bus.set(null, null);
        // ButterKnife re-enables clicks from a task on the main looper, which an earlier test may
        // have left queued when it ended.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs in through the login screen, as a user would. */
    protected static void login(String phone, String password) {
        // Types the credentials into a built login screen and waits until the screen finishes. A
        // failed login leaves the screen open, and await then fails after ten seconds.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.id_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.id_et_password)).setText(password);
        click(activity.findViewById(R.id.id_btn_login));
        await(activity::isFinishing);
    }

    /**
     * A finger on the middle of the view, moved by dy, through the view's window: it reaches
     * whatever is drawn there. The view is scrolled into its window first, as a user would. On a
     * list, down (dy > 0) refreshes at the top and up loads more at the end.
     */
    protected static void drag(View view, float dy) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are the window coordinates of the view's centre, so a 100×40 view at (20, 300)
        // gives (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy of 0 no move is sent, so a down and an up at one point make a tap.
        if (dy != 0) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        // The events are stamped 0, 10 and 20 ms after now, and the up lands at the moved point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
        frame();
    }

    /** Drags on a list as drag does, and lets the refresh or load more that it starts be answered before it returns. */
    protected static void pull(View list, float dy) {
        drag(list, dy);
        answered();
    }

    /** Adds n copies of a seed row under new ids, so that a list runs past its first page. */
    protected static void copies(String table, String id, int n) {
        for (int i = 0; i < n; i++) {
            // Cloning leaves the seed row untouched. The ids become id + "0" + i, so 5 copies of
            // a1 are a100 to a104.
            JSONObject row = (JSONObject) server.find(table, id).clone();
            row.put("id", id + "0" + i);
            server.table(table).add(row);
        }
    }

    /** Cuts the device off the network, or back on. */
    protected static void online(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null active network info reads as no connection, and otherwise a connected Wi-Fi network
        // is set.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Makes the server refuse one interface, as it does an expired login, until the test puts it back. */
    protected static Server.Endpoint refuse(String path) {
        // The previous endpoint is returned so the caller can restore it with server.on(path,
        // usual).
        Server.Endpoint usual = server.endpoint(path);
        server.on(path, request -> {
            throw new Server.Refusal("401", "登录已过期");
        });
        return usual;
    }

    /** A test ends only once the requests it caused are answered: an answer must not reach the next test. */
    @After
    public void letAnswersArrive() {
        answered();
    }

    /** Runs the main looper until every request sent so far, and every one that its answer sends, has been answered and handled. */
    protected static void answered() {
        Dispatcher dispatcher = OkHttpUtils.getClient().dispatcher();
        await(() -> {
            // An answer is handed to the main looper before its call counts as finished.
            boolean finished = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
            // Finished is sampled before the frame and checked again after it. The loop therefore
            // ends only if no call was still open across the frame that delivered its answer.
            frame();
            return finished && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
        });
    }

    /**
     * On a list that shows its first page: a load more and a refresh while offline, then a load
     * more that the server refuses, each end; the next load more brings the next page once.
     */
    protected static void failedLoadsEnd(RecyclerView list, String path, int all) {
        // The row count before the failures, which each failed load must leave unchanged.
        int first = rows(list);
        online(false);
        // While offline, a push at the bottom and a pull at the top must each end without adding
        // rows.
        atEnd(list, 1);
        pull(list, -300);
        atEnd(list, -1);
        pull(list, 300);
        online(true);
        // Back online, the path answers 401, and a load more at the bottom must also end without
        // rows.
        Server.Endpoint usual = refuse(path);
        atEnd(list, 1);
        pull(list, -300);
        server.on(path, usual);
        assertEquals(first, rows(list));
        // Once the endpoint is restored, repeated pushes must reach all rows, meaning the next
        // page loads.
        await(() -> {
            pull(list, -300);
            return rows(list) == all;
        });
    }

    private static void atEnd(RecyclerView list, int direction) {
        await(() -> {
            // Scrolls 10,000 pixels per step, down for 1 and up for -1, until the list can move no
            // further that way.
            list.scrollBy(0, direction * 10_000);
            return !list.canScrollVertically(direction);
        });
    }

    /** Pushes up on the list until it shows all its rows, then pulls down at its top, which reloads the first page. */
    protected static void pageByDrag(RecyclerView list, int all) {
        // Assumes a first page of 10 rows. Pushing loads pages until all rows are there, and
        // pulling at the top brings the count back to 10.
        await(() -> rows(list) == 10);
        await(() -> {
            pull(list, -300);
            return rows(list) == all;
        });
        await(() -> {
            pull(list, 300);
            return rows(list) == 10;
        });
    }

    private static void waitForTheTapGuard() {
        // For example, if the last tap was 200 ms ago, this sleeps 400 ms before the next one.
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        frame();
        // Taken right before the tap: running the frame can take a while.
        lastClick = System.currentTimeMillis();
    }

    /** Taps a view, no sooner than the app's double-tap guard allows after the last tap. */
    protected static void click(View view) {
        waitForTheTapGuard();
        // performClick skips touch dispatch, so it reaches the view whatever its size or whatever
        // is drawn over it.
        view.performClick();
    }

    /** Taps the middle of a view with a finger, where it is on screen: it fails for a view that has no room. */
    protected static void tap(View view) {
        waitForTheTapGuard();
        drag(view, 0);
    }

    /** Taps the button of a dialog that has this text. */
    protected static void press(Dialog dialog, String button) {
        // Searches the dialog window's view tree depth-first and clicks the first text view whose
        // text equals the label.
        click(findText(dialog.getWindow().getDecorView(), button));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that every input of a screen has a hint of its own that names it. */
    protected static void assertEveryInputIsNamed(View view) {
        List<String> hints = new ArrayList<>();
        inputHints(view, hints);
        // Fails when there are no inputs, when any input lacks a hint, and when two inputs share a
        // hint.
        assertFalse(hints.isEmpty() || hints.contains(""));
        assertEquals(hints.size(), new HashSet<>(hints).size());
    }

    private static void inputHints(View view, List<String> hints) {
        if (view instanceof EditText) {
            // A missing hint is stored as an empty string so the caller's check catches it.
            hints.add(String.valueOf(((EditText) view).getHint() == null ? "" : ((EditText) view).getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputHints(((ViewGroup) view).getChildAt(i), hints);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The titles of the rows a list shows. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children count, so rows scrolled out are left out, and each row must
            // have an id_tv_title text view.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    protected static int rows(RecyclerView list) {
        // Counts the adapter's items rather than the visible rows, and no adapter counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the entry of a list with this text, once it is there. */
    protected static void choose(ListView list, String text) {
        // First waits until the entry has loaded, then clicks its position. Items are compared
        // with equals on the text, so entries must be strings.
        await(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(list.getItemAtPosition(i))) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                // performItemClick with a null view still calls the list's item listener with
                // position i.
                list.performItemClick(null, i, i);
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void await(BooleanSupplier condition) {
        // Real time caps the wait at ten seconds. Each round runs one frame, then sleeps 5 ms so
        // server threads can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            frame();
            sleep(5);
        }
    }

    /**
     * Lets a frame's time pass on the main looper, running what falls due in it, so that layout
     * and animation frames run. Tasks run one by one, a bounded number a frame: a view that keeps
     * posting itself (a ticker) cannot hold the test.
     */
    protected static void frame() {
        // Advancing the shadow clock by 16 ms is what makes delayed tasks, such as a 16 ms ticker,
        // fall due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 500 tasks run per frame. A zero time is taken as an empty queue, and a task due
        // later waits for a later frame.
        for (int i = 0; i < 500; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis()) {
                break;
            }
            looper.runOneTask();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes an unchecked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
