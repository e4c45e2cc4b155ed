/*
 * Checks that the broadcast for an opened push notification starts the screen chosen by the JSON
 * in its extraMap extra. opened sends that broadcast to the app's own package, waits until the
 * shadow application records a started activity, and takes that intent off the queue. Each call
 * therefore consumes exactly one started intent, so calls can follow one another in a test.
 */
package com.tellalin.filament.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tellalin.filament.MainActivity;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.mine.MyCircleActivity;
import com.tellalin.filament.ui.activity.mine.MyDemandListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ServerTest {

    private static Intent opened(String extraMap) {
        Application application = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers; title and summary stay fixed so
        // that only extraMap differs between cases.
        application.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(application.getPackageName())
                .putExtra("title", "通知").putExtra("summary", "内容").putExtra("extraMap", extraMap));
        await(() -> shadowOf(application).peekNextStartedActivity() != null);
        // peek leaves the intent queued while waiting, and get removes it, so the next call's wait
        // sees only a newly started activity.
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void anOpenedNotificationOpensItsScreen() {
        assertEquals(MyCircleActivity.class.getName(), opened("{\"sendType\":\"5\"}").getComponent().getClassName());
        assertEquals(MyDemandListActivity.class.getName(), opened("{\"sendType\":\"4\",\"sendValue\":\"4\"}").getComponent().getClassName());
    }

    @Test
    public void emptyExtrasOpenTheAppInsteadOfCrashing() {
        // An empty extraMap is not valid JSON; the expected result is the main screen rather than
        // an exception.
        assertEquals(MainActivity.class.getName(), opened("").getComponent().getClassName());
    }
}
