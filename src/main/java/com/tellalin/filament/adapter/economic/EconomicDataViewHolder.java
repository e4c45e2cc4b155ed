/*
 * Fills one quote cell from an EconomicDataBean, showing name, price and change as text exactly as
 * they arrive.
 */
package com.tellalin.filament.adapter.economic;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.economic.EconomicDataBean;

/**
 * A futures quote: name, price and change, the change red when it rises and green when it falls.
 */
public class EconomicDataViewHolder extends BaseRecyclerViewHolder<EconomicDataBean> {

    private final TextView mTvName;
    private final TextView mTvPrice;
    private final TextView mTvUpDown;

    public EconomicDataViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvUpDown = itemView.findViewById(R.id.id_tv_up_down);
    }

    @Override
    public void setEntityView(EconomicDataBean entity) {
        mTvName.setText(entity.getName());
        mTvPrice.setText(entity.getPrice());
        mTvUpDown.setText(entity.getUpDown());
        // Only a leading minus sign counts as a fall: "-1.2%" is green, while "+0.5%", "0" or a
        // null change stay red. The null check keeps startsWith from throwing.
        int color = entity.getUpDown() != null && entity.getUpDown().startsWith("-") ? R.color.green_1a9e4a : R.color.red_ec1010;
        // Resolves the colour resource to a colour value through the row's context.
        mTvUpDown.setTextColor(itemView.getContext().getResources().getColor(color));
    }
}
