/*
 * Inflates the member use-coupons row layout and wraps it in a UseCouponsViewHolder for
 * CouponsBean items; only view creation is overridden, and the list and the rest of the adapter
 * behaviour come from BaseRecyclerViewAdapter.
 */
package com.tellalin.filament.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.mine.CouponsBean;

import java.util.List;

public class UseCouponsRecyclerAdapter extends BaseRecyclerViewAdapter<UseCouponsViewHolder, CouponsBean> {

    /**
     * The context and list are handed to the base class, whose context field is what
     * onCreateViewHolder inflates with.
     */
    public UseCouponsRecyclerAdapter(Context mContext, List<CouponsBean> entityList) {
        super(mContext, entityList);
    }

    @Override
    public UseCouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_use_coupons, parent, false);
        return new UseCouponsViewHolder(view);
    }
}
