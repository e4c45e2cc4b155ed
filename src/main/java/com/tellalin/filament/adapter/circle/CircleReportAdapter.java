/*
 * Feeds a list view the fixed report reasons. The row at selectedPosition gets the chosen icon and
 * every other row the blank one. The caller sets the position after a tap and must refresh the
 * list to redraw the marks; each row's tag holds its reason text so it can be read back.
 */
package com.tellalin.filament.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.filament.R;

/**
 * The reasons a post can be reported for, one chosen; each row is tagged with its reason.
 */
public class CircleReportAdapter extends BaseAdapter {

    private static final String[] REASONS = {"虚假信息", "广告营销", "色情低俗", "违法违规", "侵权投诉", "其他"};
    private final Context context;
    /**
     * -1 means nothing is chosen yet: no row matches it, so all rows show the blank icon.
     */
    private int selectedPosition = -1;

    public CircleReportAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return REASONS.length;
    }

    @Override
    public Object getItem(int position) {
        return REASONS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_report, parent, false);
        }
        // Set on every call because convertView may be a recycled row still tagged with another
        // reason.
        convertView.setTag(REASONS[position]);
        ((TextView) convertView.findViewById(R.id.id_tv_text)).setText(REASONS[position]);
        ((ImageView) convertView.findViewById(R.id.id_iv_select)).setImageResource(
                position == selectedPosition ? R.mipmap.icon_report_use : R.mipmap.icon_report_white);
        return convertView;
    }
}
