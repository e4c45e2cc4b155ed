/*
 * A full-screen translucent dialog built from a layout whose close image dismisses it. What the
 * sure button does is left to the caller.
 */
package com.tellalin.filament.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tellalin.filament.R;

/**
 * Tells the user, full screen, that there are member orders they have not seen.
 */
public class OrderConfirmationDialog extends Dialog {

    public OrderConfirmationDialog(Activity activity) {
        this(activity, R.layout.dialog_layout_order_confirmation);
    }

    /**
     * This constructor is package-private so subclasses can reuse it with their own layout. That
     * layout must contain id_iv_close, plus id_tv_sure if the setter is used.
     */
    OrderConfirmationDialog(Activity activity, int layout) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(layout);
        findViewById(R.id.id_iv_close).setOnClickListener(v -> dismiss());
    }

    public void setOnSureButtonClickListener(View.OnClickListener listener) {
        findViewById(R.id.id_tv_sure).setOnClickListener(listener);
    }
}
