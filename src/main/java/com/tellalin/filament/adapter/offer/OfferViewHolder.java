/*
 * Binds one offer row: its title and its creation date formatted as yyyy-MM-dd, coloured red when
 * that date is today and grey otherwise.
 */
package com.tellalin.filament.adapter.offer;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.utlis.DateUtils;

import java.util.Date;

public class OfferViewHolder extends BaseRecyclerViewHolder<OfferBean> {

    private TextView mTvTitle;
    private TextView mTvTime;

    public OfferViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }


    @Override
    public void setEntityView(OfferBean entityBean) {
        mTvTitle.setText(entityBean.getTitle());
        mTvTime.setText(DateUtils.convertToString(entityBean.getCreateTime(), "yyyy-MM-dd"));

        // The creation time, in milliseconds, is wrapped in a Date only to test whether it falls
        // on today.
        Date date = new Date(entityBean.getCreateTime());
        if (DateUtils.isToday(date)) {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        } else {
            // Setting the grey colour here resets a recycled row that was red for an earlier item
            // created today.
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
    }

}
