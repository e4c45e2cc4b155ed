/*
 * Drives a RecyclerView that scrolls without end. It reports Integer.MAX_VALUE items and maps each
 * position back onto the notice list with a modulo. Binding sets the title and a click listener
 * that passes the raw position to the optional listener.
 */
package com.tellalin.filament.adapter.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.filament.R;
import com.tellalin.filament.entity.advertisement.NoticeBean;

import java.util.List;

/**
 * The notice ticker: the notices' titles in an endless loop. Like HomeOfferRecyclerAdapter, it
 * reports the raw position; the listener takes it modulo the list size.
 */
public class HomeNoticeNewsRecyclerAdapter extends RecyclerView.Adapter<HomeNoticeNewsRecyclerAdapter.NoticeHolder> {

    private final Activity activity;
    private final List<NoticeBean> entityList;
    private OnItemClickListener onItemClickListener;

    public HomeNoticeNewsRecyclerAdapter(Activity activity, List<NoticeBean> entityList) {
        this.activity = activity;
        this.entityList = entityList;
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(activity).inflate(R.layout.item_layout_home_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // With no notices the modulo would divide by zero, so the title is left untouched. With 3
        // notices, position 7 shows notice 1, since 7 % 3 = 1.
        if (entityList.size() > 0) {
            holder.title.setText(entityList.get(position % entityList.size()).getTitle());
        }
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count stays at the maximum even when the list is empty, which is why binding must
        // guard the modulo.
        return Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder and reused on each bind.
         */
        final TextView title;

        NoticeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.id_tv_title);
        }
    }
}
