/*
 * Binds one notice row and decides whether its time label shows, by comparing it with the
 * neighbouring notice passed in by NoticeRecyclerAdapter. Both create times are parsed from the
 * pattern yyyy-MM-dd HH:mm:ss into milliseconds; the label is hidden when the two are five minutes
 * apart or less. The single-argument setEntityView does nothing, so binding must go through the
 * two-argument form.
 */
package com.tellalin.filament.adapter.notice;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.notice.NoticeBean;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.utlis.TimeFormat;

public class NoticeViewHolder extends BaseRecyclerViewHolder<NoticeBean> {
    private TextView mTvTime;
    private TextView mTvText;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvText = itemView.findViewById(R.id.id_tv_text);
    }

    public void setEntityView(NoticeBean previousEntityBean, NoticeBean entityBean) {

        // Show the time only when more than five minutes passed since the previous notice
        if (previousEntityBean != null) {
            long previousTime = DateUtils.convertToLong(previousEntityBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            long nowTime = DateUtils.convertToLong(entityBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            // Five minutes is 300000 ms: with the previous notice at 10:00:00, a notice at
            // 10:05:01 shows its time, while one at exactly 10:05:00 fails the strict comparison
            // and hides it.
            if ((previousTime + 5 * 60 * 1000) < nowTime) {
                mTvTime.setVisibility(View.VISIBLE);
            } else {
                mTvTime.setVisibility(View.GONE);
            }

        } else {
            // With no previous notice, as for the last list position, the time always shows.
            mTvTime.setVisibility(View.VISIBLE);
        }
        long nowTime = DateUtils.convertToLong(entityBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        TimeFormat timeFormat = new TimeFormat(itemView.getContext(), nowTime);
        // The text is set even when the label is hidden, so it is ready if a later bind makes it
        // visible.
        mTvTime.setText(timeFormat.getDetailTime());
        // The two full-width spaces indent the first line of the notice text.
        mTvText.setText("　　" + entityBean.getContent());
    }

    /**
     * Left empty; NoticeRecyclerAdapter binds through the two-argument overload instead.
     */
    @Override
    public void setEntityView(NoticeBean entityBean) {

    }

}
