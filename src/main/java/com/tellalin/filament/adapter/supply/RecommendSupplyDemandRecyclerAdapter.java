/*
 * Binds SupplyDemandBean entries to a RecyclerView of recommended items, inflating the recommend
 * supply/demand item layout for each new holder and leaving every field of the card to
 * RecommendSupplyDemandViewHolder, with the context and list kept by BaseRecyclerViewAdapter.
 */
package com.tellalin.filament.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.supply.SupplyDemandBean;

import java.util.List;

public class RecommendSupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<RecommendSupplyDemandViewHolder, SupplyDemandBean> {

    public RecommendSupplyDemandRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public RecommendSupplyDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_recommend_supply_demand, parent, false);
        return new RecommendSupplyDemandViewHolder(view);
    }
}
