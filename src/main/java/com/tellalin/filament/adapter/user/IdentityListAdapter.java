/*
 * Shows a list of strings as item_pop_list rows and hands the tapped string to an optional
 * listener. getView inflates a row only when no recycled view is given and caches its views in a
 * ViewHolder tag. On every call it rebinds the text and the click handler for the current
 * position. The listener is read at click time, so it may be set before or after the list is
 * shown.
 */
package com.tellalin.filament.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.filament.R;

import java.util.List;

public class IdentityListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mSelectDatas;

    OnMyItemClickListener onMyItemClickListener;

    public IdentityListAdapter(Context mContext,List<String> selectDatas) {
        this.mContext = mContext;
        this.mSelectDatas = selectDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list directly and rely on
        // this count to stay in range.
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent skips the parent's layout params; the row is attached
            // by the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, null);
            viewHolder = new ViewHolder();
            viewHolder.layout = convertView.findViewById(R.id.pop_list_item_layout);
            viewHolder.mSelectTv = convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mSelectTv.setText(mSelectDatas.get(position));
        // A new handler is set on each bind, so a recycled row reports its current position's
        // string rather than the string it showed when it was inflated.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView mSelectTv;
        RelativeLayout layout;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }
    /**
     * The callback receives the displayed string itself, not its position.
     */
    public interface OnMyItemClickListener {
        public void OnMyItemClickListener(String name);
    }
}
