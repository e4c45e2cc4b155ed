/*
 * Builds 250 ms vertical slide animations measured in the view's own height, with no horizontal
 * movement.
 */
package com.tellalin.filament.utlis;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in from the bottom and out to it.
 */
public class AnimationUtils {

    private static final long DURATION = 250;

    public static Animation inFromBottomAnimation(Context context) {
        return slide(1f, 0f);
    }

    public static Animation outToBottomAnimation(Context context) {
        return slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes 1f equal to a full view height: a 300 px panel sliding in starts
        // 300 px below its place and ends at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
