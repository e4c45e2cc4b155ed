/*
 * Creates the holders for the futures quote strip. The base adapter keeps the list and binds each
 * quote, and this class only inflates the cell layout for every new holder.
 */
package com.tellalin.filament.adapter.economic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.economic.EconomicDataBean;

import java.util.List;

/**
 * The futures strip: one quote a cell.
 */
public class EconomicDataRecyclerAdapter extends BaseRecyclerViewAdapter<EconomicDataViewHolder, EconomicDataBean> {

    public EconomicDataRecyclerAdapter(Context context, List<EconomicDataBean> entityList) {
        super(context, entityList);
    }

    @Override
    public EconomicDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_economic_data, parent, false);
        return new EconomicDataViewHolder(view);
    }
}
