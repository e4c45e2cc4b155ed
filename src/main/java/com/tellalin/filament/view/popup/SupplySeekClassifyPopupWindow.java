/*
 * A full-width drop-down that is half the screen tall and holds the supply and demand category
 * list, with "全部" first. A tap passes the id and name to the listener but leaves the popup open.
 */
package com.tellalin.filament.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.view.CategoryListView;

/**
 * The supply and purchase categories as a drop-down filter.
 */
public class SupplySeekClassifyPopupWindow extends PopupWindow {

    private OnSupplySeekClassifyPopClickListener listener;

    public SupplySeekClassifyPopupWindow(Activity activity, View anchor) {
        super(activity);
        setContentView(new CategoryListView(activity, ClassificationModule.MODULE_SUP_DEM,
                (id, name) -> listener.OnSupplySeekClassifyPopClickListener(id, name)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This is half the display height in pixels, so a 1920-pixel screen gives 960, and a
        // longer list scrolls inside the popup.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }

    public void setSupplySeekClassifyPopClickListener(OnSupplySeekClassifyPopClickListener listener) {
        this.listener = listener;
    }

    public interface OnSupplySeekClassifyPopClickListener {
        void OnSupplySeekClassifyPopClickListener(String id, String name);
    }
}
