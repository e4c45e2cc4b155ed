/*
 * Runs a task that reposts itself every 16 ms and scrolls the list 2 pixels on each axis while the
 * running flag is set. start sets the flag, and detaching from the window clears it and drops the
 * pending task.
 */
package com.tellalin.filament.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls by itself, a few pixels at a time, once started: the ticker under
 * the looping adapters.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY = 16;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first stops repeated start calls from queueing a second chain of ticks, which
        // would double the scroll speed.
        removeCallbacks(poll);
        running = true;
        postDelayed(poll, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
