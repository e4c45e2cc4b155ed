/*
 * Base of the membership list adapters. It owns the list and the row inflation, and each subclass
 * supplies only a row's two texts through name and content. The shared period helper formats start
 * and end timestamps as days for subclasses that show a span.
 */
package com.tellalin.filament.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.utlis.DateUtils;

import java.util.List;

/**
 * The membership lists' rows: a name over a line that tells its state.
 */
abstract class MemberListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list;

    MemberListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String name(T item);

    abstract String content(T item);

    /** The period, or nothing for a membership that has none (never opened). */
    static String period(long start, long end) {
        // A start of 0 is taken as no membership, so the end is never formatted in that case.
        if (start == 0) {
            return "";
        }
        // Both ends use the same day-only format and are joined by a fixed separator; the time of
        // day is dropped.
        return DateUtils.convertToString(start, "yyyy-MM-dd") + " 至 " + DateUtils.convertToString(end, "yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing; getItem and getView still expect a list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_member, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.id_tv_name)).setText(name(list.get(position)));
        ((TextView) convertView.findViewById(R.id.id_tv_content)).setText(content(list.get(position)));
        return convertView;
    }
}
