/*
 * Inflates the offer row layout and wraps it in an OfferViewHolder for OfferBean items; only view
 * creation is overridden, and the list and the rest of the adapter behaviour come from
 * BaseRecyclerViewAdapter.
 */
package com.tellalin.filament.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.offer.OfferBean;

import java.util.List;

public class OfferRecyclerAdapter extends BaseRecyclerViewAdapter<OfferViewHolder, OfferBean> {

    public OfferRecyclerAdapter(Context mContext, List<OfferBean> entityList) {
        super(mContext, entityList);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is the one stored by the base-class constructor; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_offer, parent, false);
        return new OfferViewHolder(view);
    }
}
