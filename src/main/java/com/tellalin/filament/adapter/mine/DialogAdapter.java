/*
 * Turns a list of strings into rows for a dialog's list view. Each row is one text view, taken
 * from a recycled row or newly inflated.
 */
package com.tellalin.filament.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.filament.R;

import java.util.List;

/**
 * The choices of a bottom list dialog, one text a row.
 */
public class DialogAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public DialogAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no choices, so the dialog shows empty instead of failing on size.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list view has no recycled row to hand back; the text is set
            // every time either way.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_dialog_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.id_tv_text)).setText(list.get(position));
        return convertView;
    }
}
