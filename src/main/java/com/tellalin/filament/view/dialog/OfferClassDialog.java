/*
 * A dialog whose content is a category list for the price module. A tap closes the dialog first,
 * then passes the chosen id and name to the listener.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.view.CategoryListView;

/**
 * Picks an offer category ("全部" has the empty id).
 */
public class OfferClassDialog extends Dialog {

    private OnOfferClassDialogClickListener listener;

    public OfferClassDialog(Context context) {
        super(context);
        setTitle("选择分类");
        setContentView(new CategoryListView(context, ClassificationModule.MODULE_PRICE, (id, name) -> {
            dismiss();
            // The listener must be set before the first tap, because it is called here directly.
            listener.onClick(id, name);
        }));
    }

    public void setOfferClassDialogClickListener(OnOfferClassDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnOfferClassDialogClickListener {
        void onClick(String classId, String classStr);
    }
}
