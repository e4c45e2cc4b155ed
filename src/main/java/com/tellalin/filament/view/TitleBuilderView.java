/*
 * Wraps four views of an included title bar and lets a screen set their images, texts and click
 * listeners through chained calls that each return this. The views are looked up once in the
 * constructor, either under the activity's title_bar view or under any given root. Setting an
 * image or the right text also makes that view visible, while setting the middle text or a
 * listener leaves visibility as it is.
 */
package com.tellalin.filament.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.filament.R;

/**
 * Fills the title bar (layout_title_bar) that a screen's layout includes.
 */
public class TitleBuilderView {

    private final ImageView left_imageview;
    private final TextView middle_textview;
    private final TextView right_textview;
    private final ImageView right_imageview2;

    public TitleBuilderView(Activity activity) {
        // The activity's content view must already be set, or the lookup for title_bar finds
        // nothing.
        this(activity.findViewById(R.id.title_bar));
    }

    public TitleBuilderView(View view) {
        left_imageview = view.findViewById(R.id.title_left_imageview);
        middle_textview = view.findViewById(R.id.title_middle_textview);
        right_textview = view.findViewById(R.id.title_right_textview);
        right_imageview2 = view.findViewById(R.id.title_right_imageview2);
    }

    public TitleBuilderView setLeftImageRes(int resId) {
        left_imageview.setImageResource(resId);
        left_imageview.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        middle_textview.setText(text);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        right_textview.setText(text);
        right_textview.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        right_textview.setOnClickListener(listener);
        return this;
    }

    /**
     * Only the left image receives this listener, because no left text view is held here.
     */
    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        left_imageview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        right_imageview2.setImageResource(resId);
        right_imageview2.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        right_imageview2.setOnClickListener(listener);
        return this;
    }

    /**
     * These getters expose the views themselves, so callers can change what the setters do not
     * cover.
     */
    public ImageView getRight_imageview2() {
        return right_imageview2;
    }

    public TextView getMiddle_textview() {
        return middle_textview;
    }

    public TextView getRight_textview() {
        return right_textview;
    }
}
