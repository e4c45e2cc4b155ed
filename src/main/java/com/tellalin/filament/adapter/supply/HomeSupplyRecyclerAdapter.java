/*
 * Binds SupplyDemandBean entries to a RecyclerView for the home screen, inflating the home
 * supply/demand item layout for each new holder and leaving the text binding to
 * HomeSupplyViewHolder, with the context and list kept by BaseRecyclerViewAdapter.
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

public class HomeSupplyRecyclerAdapter extends BaseRecyclerViewAdapter<HomeSupplyViewHolder, SupplyDemandBean> {

    public HomeSupplyRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public HomeSupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_supply_demand, parent, false);
        return new HomeSupplyViewHolder(view);
    }
}
