/*
 * Stand-in for the radish framelibrary's RadishDialog (the library is not served): a dialog
 * showing a layout with texts set by view id.
 */
package com.radish.framelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class RadishDialog extends Dialog {

    public RadishDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutRes) {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public RadishDialog show() {
            RadishDialog dialog = new RadishDialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            return dialog;
        }
    }
}
