/*
 * Binds one offer in the administration list: title, last update date, a date colour and a status
 * icon. The update time is used twice, once formatted as text and once wrapped in a Date to test
 * whether it is today, which turns the date red; every other date is grey. The status icon is
 * chosen from the status value.
 */
package com.tellalin.filament.adapter.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.utlis.DateUtils;

import java.util.Date;

public class OfferAdministrationViewHolder extends BaseRecyclerViewHolder<OfferBean> {
    private TextView mTvTitle;
    private TextView mTvTime;
    private ImageView mIvState;

    public OfferAdministrationViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mIvState = itemView.findViewById(R.id.id_iv_state);
    }

    @Override
    public void setEntityView(OfferBean entityBean) {

        mTvTitle.setText(entityBean.getTitle());
        // The update time is shown as a date only, so two updates on the same day look identical
        // here.
        mTvTime.setText(DateUtils.convertToString(entityBean.getUpdateTime(), "yyyy-MM-dd"));

        // The same millisecond value is wrapped in a Date only for the today check that picks the
        // colour.
        Date date = new Date(entityBean.getUpdateTime());
        if (DateUtils.isToday(date)) {
            // Both branches set a colour, so a recycled row never keeps the red of an earlier item
            // updated today.
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        } else {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray9));
        }

        // Only status 1 gets the start-up icon; every other value, including unknown ones, gets
        // the shield icon.
        if (entityBean.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }

    }
}
