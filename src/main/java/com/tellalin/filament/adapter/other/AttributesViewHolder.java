/*
 * Holds the name and value text views of one attribute row and writes an AttributesBean into them,
 * putting a full-width colon after the name.
 */
package com.tellalin.filament.adapter.other;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.other.AttributesBean;

public class AttributesViewHolder extends BaseRecyclerViewHolder<AttributesBean> {

    private TextView mTvName;
    private TextView mTvAttribute;

    public AttributesViewHolder(View view) {
        super(view);
        mTvName = view.findViewById(R.id.id_tv_name);
        mTvAttribute = view.findViewById(R.id.id_tv_attribute);
    }

    @Override
    public void setEntityView(AttributesBean entity) {
        // A full-width colon is appended, so a name "颜色" is shown as "颜色：" beside its attribute
        // text.
        mTvName.setText(entity.getName()+"：");
        mTvAttribute.setText(entity.getAttributes());
    }
}
