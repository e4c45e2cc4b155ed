/*
 * Builds MainActivity from a launcher intent under native graphics and waits until both home-tab
 * lists have child views, whose data requests the ServerTest base answers. It then walks the
 * window's view tree to print every visible non-empty text, and draws the whole window into a PNG
 * under target. collect is a depth-first walk that drops hidden or off-window subtrees, so texts
 * are printed in child-index order from the root down.
 */
package com.tellalin.filament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the server replacement, launches MainActivity as a
 * launcher would, lets the home tab's requests be answered, prints the texts on screen and saves
 * a screenshot to target/start-screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws IOException {
        // The MAIN action with the LAUNCHER category gives MainActivity the same action and
        // category a launcher sends, in case it reads its launch intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        frame();
        RecyclerView supply = activity.findViewById(R.id.id_recycler_view_supply);
        RecyclerView offers = activity.findViewById(R.id.id_recycler_view_offer);
        // Both lists must have attached child views, not just data, before texts are read or
        // drawn; if either list stays empty, the wait never ends.
        await(() -> supply.getChildCount() > 0 && offers.getChildCount() > 0);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Visible texts of the home tab:\n" + texts);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The relative path resolves against the working directory; if target does not exist,
        // FileOutputStream throws an IOException, which the test passes on.
        File file = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * A view and its whole subtree are skipped when it or an ancestor is not shown, or when
     * getGlobalVisibleRect reports that no part of it lies inside the window.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews, including EditTexts with nothing typed, are left out; each kept text
        // goes on its own line, indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
