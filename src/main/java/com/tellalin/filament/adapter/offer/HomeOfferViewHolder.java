/*
 * Shows the title of one OfferBean in a home-page row; the title view is looked up once in the
 * constructor and overwritten on every bind.
 */
package com.tellalin.filament.adapter.offer;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.offer.OfferBean;

public class HomeOfferViewHolder extends BaseRecyclerViewHolder<OfferBean> {
    private TextView mTvTitle;

    public HomeOfferViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
    }

    @Override
    public void setEntityView(OfferBean entityBean) {
        mTvTitle.setText(entityBean.getTitle());
    }

}
