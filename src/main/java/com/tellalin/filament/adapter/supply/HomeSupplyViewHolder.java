/*
 * Shows one supply or demand entry as a single title line whose bracketed prefix is chosen from
 * the entry's supply type.
 */
package com.tellalin.filament.adapter.supply;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.supply.SupplyDemandBean;

public class HomeSupplyViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private TextView mTvTitle;

    public HomeSupplyViewHolder(View view) {
        super(view);
        mTvTitle = view.findViewById(R.id.id_tv_title);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {

        // Only the type "2" gets the 【供应】 prefix; any other value, null included, falls to 【采购】,
        // so type "1" with title "ABC" shows "【采购】ABC".
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());
        } else {
            mTvTitle.setText("【采购】" + entity.getTitle());
        }

    }
}
