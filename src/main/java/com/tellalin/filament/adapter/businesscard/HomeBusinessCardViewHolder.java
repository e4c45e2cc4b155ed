/*
 * Fills one home-screen card from a BusinessCardBean: company name, a top badge, a round factory
 * logo, a factory picture and a comma-joined line of main business labels. The name and badge are
 * set before the try block, so they update even when a later image or label step throws. Inside
 * the try, an exception stops the remaining steps and is only printed.
 */
package com.tellalin.filament.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;

/**
 * @Description 首页名片ViewHolder
 */
public class HomeBusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {
    private ImageView mIvHeadPortrait;
    private ImageView mIvEnterprisePortrait;
    private TextView mTvCompanyName;
    private TextView mTvMainBusiness;
    private TextView mTvTop;

    public HomeBusinessCardViewHolder(@NonNull View itemView) {
        super(itemView);

        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        mIvEnterprisePortrait = itemView.findViewById(R.id.id_iv_enterprise_portrait);
        mTvCompanyName = itemView.findViewById(R.id.id_tv_company_name);
        // This view shows the joined main business labels, not a person's name.
        mTvMainBusiness = itemView.findViewById(R.id.id_tv_name);
        mTvTop = itemView.findViewById(R.id.ic_iv_top);
    }

    @Override
    public void setEntityView(BusinessCardBean entity) {
        LogUtils.i(entity.toString());


        mTvCompanyName.setText(entity.getCompanyName());
        // The badge is shown or hidden on every bind, so a recycled row never keeps the badge of
        // an earlier bean.
        if (entity.isManufactorTop()) {
            mTvTop.setVisibility(View.VISIBLE);
        }else {
            mTvTop.setVisibility(View.GONE);
        }

        try {
            // Falls back to the bundled share logo when the factory logo is empty.
            if (StringUtils.isNotEmpty(entity.getFactoryLogo())) {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getFactoryLogo(), mIvHeadPortrait, 150);
                LogUtils.i(entity.getAvatarUrl());
            } else {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_share_logo, mIvHeadPortrait, 150);
            }
            ImageLoaderManager.loadImage(itemView.getContext(),entity.getFactoryPic(),mIvEnterprisePortrait);
            // Joins the non-empty labels and writes a comma only when something is already in the
            // buffer. Labels "", "A", "B" give "A,B"; three empty labels give "", which clears the
            // view.
            StringBuffer businessStringBuffer = new StringBuffer();
            if (StringUtils.isNotEmpty(entity.getMainLabel1())) {
                businessStringBuffer.append(entity.getMainLabel1());
            }
            if (StringUtils.isNotEmpty(entity.getMainLabel2())) {
                if (businessStringBuffer.length() >0){
                    businessStringBuffer.append(",");
                }
                businessStringBuffer.append(entity.getMainLabel2());
            }
            if (StringUtils.isNotEmpty(entity.getMainLabel3())) {
                if (businessStringBuffer.length() >0){
                    businessStringBuffer.append(",");
                }
                businessStringBuffer.append(entity.getMainLabel3());
            }
            mTvMainBusiness.setText(businessStringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
