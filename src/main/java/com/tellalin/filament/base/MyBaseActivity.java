/*
 * Adds a public wrapper over findViewById so code outside the activity can look up its views.
 */
package com.tellalin.filament.base;

import android.view.View;

import com.radish.framelibrary.base.BaseActivity;

/**
 * The app's screens: the frame's hooks and event registration, plus view lookup by id.
 */
public abstract class MyBaseActivity extends BaseActivity {

    public View findView(int id) {
        return findViewById(id);
    }
}
