/*
 * Inflates the offer administration row layout and wraps it in an OfferAdministrationViewHolder
 * for OfferBean items; only view creation is overridden, and the list and the rest of the adapter
 * behaviour come from BaseRecyclerViewAdapter.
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

public class OfferAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<OfferAdministrationViewHolder, OfferBean> {

    public OfferAdministrationRecyclerAdapter(Context mContext, List<OfferBean> entityList) {
        super(mContext, entityList);
    }

    @Override
    public OfferAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is the one stored by the base-class constructor; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_offer_administration, parent, false);
        return new OfferAdministrationViewHolder(view);
    }
}
