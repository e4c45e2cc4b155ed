/*
 * Binds SupplyDemandBean entries to a RecyclerView used for managing published items, inflating
 * the administration item layout for each new holder and leaving all field binding to
 * SupplyDemandAdministrationViewHolder, with the context and list kept by BaseRecyclerViewAdapter.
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

public class SupplyDemandAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyDemandAdministrationViewHolder, SupplyDemandBean> {

    public SupplyDemandAdministrationRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public SupplyDemandAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand_administration, parent, false);
        return new SupplyDemandAdministrationViewHolder(view);
    }
}
