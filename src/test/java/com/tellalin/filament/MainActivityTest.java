package com.tellalin.filament;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    @Test
    public void opens() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> false);
    }
}
