/*
 * Fills one business card row from a BusinessCardBean: a round avatar, name, company, and up to
 * four optional lines. setEntityView stores the bean, loads the avatar or a fallback logo, and
 * then sets each text field. Identity, region, demand and supply each show only when their value
 * is not empty, and are set to GONE otherwise so the row shrinks. Everything runs inside a single
 * try, so an exception stops the fields after it from being updated.
 */
package com.tellalin.filament.adapter.businesscard;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;

/**
 * @Description 名片ViewHolder
 */
public class BusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {
    /**
     * Bean from the latest setEntityView call, kept on the holder.
     */
    BusinessCardBean entity;

    private ImageView mIvHeadPortrait;
    private TextView mTvName;
    private TextView mTvCompanyName;
    private TextView mTvIdentity;
    private TextView mTvAddress;
    private TextView mTvDemand;
    private TextView mTvSupply;

    public BusinessCardViewHolder(@NonNull View itemView) {
        super(itemView);

        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvCompanyName = itemView.findViewById(R.id.id_tv_company_name);
        mTvIdentity = itemView.findViewById(R.id.id_tv_identity);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvDemand = itemView.findViewById(R.id.id_tv_demand);
        mTvSupply = itemView.findViewById(R.id.id_tv_supply);
    }

    @Override
    public void setEntityView(BusinessCardBean entity) {
        this.entity = entity;

        try {
            // Uses the bundled share logo when the bean has no avatar URL, so the image view
            // always gets a picture.
            if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatarUrl(), mIvHeadPortrait, 100);
            }else {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_share_logo, mIvHeadPortrait, 100);
            }

            mTvName.setText(entity.getName());

            mTvCompanyName.setText(entity.getCompanyName());

            // Each optional line is shown or hidden on every bind, because a recycled row may
            // still have the visibility set for an earlier bean.
            if (StringUtils.isNotEmpty(entity.getUserType())){
                mTvIdentity.setVisibility(View.VISIBLE);
                mTvIdentity.setText("身份：" + entity.getUserType());
            }else {
                mTvIdentity.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(entity.getDistrict())){
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText("地区：" + entity.getDistrict());
            }else {
                mTvAddress.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(entity.getDemandInfo())){
                mTvDemand.setVisibility(View.VISIBLE);
                // The font tag colors only the bracketed label, and Html.fromHtml turns the markup
                // into styled text. For demand "x" the view shows "【采购】：x" with the label in blue.
                String tmp = "<font color=\"#0091FF\">【采购】</font>：" + entity.getDemandInfo();
                mTvDemand.setText(Html.fromHtml(tmp));
            }else {
                mTvDemand.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(entity.getSupplyInfo())){
                mTvSupply.setVisibility(View.VISIBLE);
                // Same markup as the demand line, with the supply label.
                String tmp = "<font color=\"#0091FF\">【供应】</font>：" + entity.getSupplyInfo();
                mTvSupply.setText(Html.fromHtml(tmp));
            }else {
                mTvSupply.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
