/*
 * Holds the price, text and selection-icon views of one coupon row and fills them from a
 * CouponsBean. The views are looked up once in the constructor, and setEntityView rewrites all
 * three each time a bean is bound, so a recycled row shows nothing from its previous coupon.
 */
package com.tellalin.filament.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.mine.CouponsBean;

public class UseCouponsViewHolder extends BaseRecyclerViewHolder<CouponsBean> {
    TextView mTvPrice;
    TextView mTvExpirationTime;
    ImageView mIvSelect;

    public UseCouponsViewHolder(View itemView) {
        super(itemView);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvExpirationTime = itemView.findViewById(R.id.id_tv_expiration_time);
        mIvSelect = itemView.findViewById(R.id.id_iv_select);
    }

    @Override
    public void setEntityView(CouponsBean entityBean) {
        String termOfValidity = entityBean.getTermOfValidity();
        // The view with the expiration-time id is given a membership discount sentence built from
        // the amount, not the validity term read above.
        mTvExpirationTime.setText("购买会员立减" + entityBean.getAmountOfMoney() + "元");
        // Appending an empty string turns the amount into a String, so the CharSequence overload
        // of setText is used.
        mTvPrice.setText(entityBean.getAmountOfMoney() + "");
        // Both branches set an icon, so a recycled row never keeps the previous coupon's selection
        // state.
        if (entityBean.getSelection()) {
            mIvSelect.setImageResource(R.mipmap.icon_report_use);
        } else {
            mIvSelect.setImageResource(R.mipmap.icon_report_white);
        }
    }
}
