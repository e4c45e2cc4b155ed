/*
 * Draws the normal horizontal bar first, then centres the integer percentage of progress over max
 * on top of it.
 */
package com.tellalin.filament.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written on it.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is integer maths, so progress 37 of max 200 gives 3700 / 200 = 18%. A max of 0 is
        // raised to 1, so nothing divides by zero.
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        // Subtracting half of ascent plus descent centres the glyphs vertically on the bar's
        // middle line.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
