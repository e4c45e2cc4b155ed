/*
 * The same picker as the price one, but for the supply and demand module. A tap dismisses the
 * dialog, then reports the id and name to the listener.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.view.CategoryListView;

/**
 * Picks a supply and purchase category ("全部" has the empty id).
 */
public class SupplyDemandClassDialog extends Dialog {

    private OnClassClickListener listener;

    public SupplyDemandClassDialog(Context context) {
        super(context);
        setTitle("选择品种");
        setContentView(new CategoryListView(context, ClassificationModule.MODULE_SUP_DEM, (id, name) -> {
            dismiss();
            listener.onClick(id, name);
        }));
    }

    /**
     * Callers must set the listener here before the first tap, since the tap handler calls it
     * directly.
     */
    public void setOfferClassDialogClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    public interface OnClassClickListener {
        void onClick(String classId, String classStr);
    }
}
