package com.tellalin.filament.adapter.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.notice.NoticeBean;

import java.util.List;

public class NoticeRecyclerAdapter extends BaseRecyclerViewAdapter<NoticeViewHolder, NoticeBean> {
    public NoticeRecyclerAdapter(Context mContext, List<NoticeBean> entityList) {
        super(mContext, entityList);
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // The base bind runs first. The two-argument call below then fills in the time and text.
        super.onBindViewHolder(holder, position);

        // The list is newest first in a reversed layout, so the row above on screen is the older
        // next item. The oldest row has no predecessor and gets null; every other row gets the
        // older notice so the holder can decide whether to show its time.
        if (position == entityList.size() - 1)
            holder.setEntityView(null, entityList.get(position));
        else
            holder.setEntityView(entityList.get(position + 1), entityList.get(position));

    }
}
