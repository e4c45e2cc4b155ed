/*
 * Holds static shortcuts for common dialogs. showWaitForDialog builds a wait dialog from its
 * layout, puts the given text in the message view, shows it and returns it so the caller can close
 * it later.
 */
package com.tellalin.filament.view.dialog;

import android.content.Context;

import com.radish.framelibrary.dialog.RadishDialog;
import com.tellalin.filament.R;

/**
 * 一些基本的 Dialog集合
 */
public class BaseShowDialog {
    public static RadishDialog showWaitForDialog(Context context, String content) {
        RadishDialog dialog = new RadishDialog.Builder(context)
                .setView(R.layout.dialog_layout_wait_for)
                .setText(R.id.id_tv_message, content)
                .show();
        return dialog;
    }
}
