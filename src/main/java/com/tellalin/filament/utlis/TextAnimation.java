/*
 * Runs an endlessly repeating pulse-and-wiggle animation on any view by animating its scale and
 * rotation together.
 */
package com.tellalin.filament.utlis;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Draws the eye to a view: it grows, shrinks and shakes, over and over.
 */
public class TextAnimation {

    public static void startShakeByProperty(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        // On both axes the view starts at normal size, shrinks to scaleSmall at a quarter of each
        // cycle, grows to scaleLarge by half, holds until three quarters, then returns to 1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall), Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall), Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        // The view swings to -shakeDegrees, +shakeDegrees, then -shakeDegrees before settling at
        // 0.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.3f, -shakeDegrees), Keyframe.ofFloat(0.5f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation);
        animator.setDuration(duration);
        // Each cycle begins and ends at scale 1 and rotation 0, so repeats join without a jump;
        // the animator is not returned, so nothing here can stop it.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }
}
