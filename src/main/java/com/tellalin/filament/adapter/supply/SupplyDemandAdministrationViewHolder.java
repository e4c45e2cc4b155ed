/*
 * Fills one row of the management list from a SupplyDemandBean: cover image with a play marker for
 * video, title by kind, quantity, address, category, a status icon and the update date. Unlike the
 * recommended card, supply quantities use the bean's own unit, while demand quantities always show
 * tons. Each bind sets every visibility it touches, because the holder is reused for other items.
 */
package com.tellalin.filament.adapter.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.FormatUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.utlis.DateUtils;

public class SupplyDemandAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvNumber;
    private TextView mTvClassification;
    private TextView mTvAddress;
    private TextView mTvTime;
    private ImageView mIvState;

    public SupplyDemandAdministrationViewHolder(View view) {
        super(view);
        mRlSupplyImg = view.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = view.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = view.findViewById(R.id.id_iv_suspend);
        mTvTitle = view.findViewById(R.id.id_tv_title);
        mTvNumber = view.findViewById(R.id.id_tv_number);
        mTvClassification = view.findViewById(R.id.id_tv_classification);
        mTvAddress = view.findViewById(R.id.id_tv_address);
        mTvTime = view.findViewById(R.id.id_tv_time);
        mIvState = view.findViewById(R.id.id_iv_state);

    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        String pic = entity.getPic();
        String videoUrl = entity.getVideoUrl();
        // Same merge as the recommended card: a video URL goes first so it is the entry taken as
        // the cover.
        if (StringUtils.isNotEmpty(videoUrl)) {
            pic = videoUrl + "," + pic;
        }
        // With media the image block shows and the date hides; without media it is the other way
        // round.
        if (StringUtils.isNotEmpty(pic)) {
            String[] split = pic.split(",");
            ImageLoaderManager.loadImage(itemView.getContext(), split[0], mIvSupplyImg);
            if("video".equals(FormatUtils.getFileType(split[0]))){
                mIvSuspend.setVisibility(View.VISIBLE);
            }else{
                mIvSuspend.setVisibility(View.GONE);
            }
            mRlSupplyImg.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.GONE);
        } else {
            // The default icon here is always the supply icon, whatever the type.
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_supply_default, mIvSupplyImg);
            mIvSuspend.setVisibility(View.GONE);
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);
        }
        // The type branch sets mRlSupplyImg again, so its final visibility follows the type alone,
        // and only the date's visibility still follows whether media exists.
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());

            // Supply quantity: an empty count shows only the label; a count "3" with unit "件"
            // shows "供应数量：3件"; without a unit it shows "供应数量：3".
            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("供应数量：");
            }else if (StringUtils.isNotEmpty(entity.getUnit())){
                mTvNumber.setText("供应数量：" + entity.getCount()+entity.getUnit());

            }else{
                mTvNumber.setText("供应数量：" + entity.getCount());
            }
            mTvAddress.setText("发货地址：" + entity.getDistrict());

            mRlSupplyImg.setVisibility(View.VISIBLE);
        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + entity.getTitle());

            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("采购数量：");
            }else{
                // Demand quantities always append tons, and the bean's unit is not used.
                mTvNumber.setText("采购数量：" + entity.getCount() + "吨");
            }

            mTvAddress.setText("收货地址：" + entity.getDistrict());

        }

        mTvClassification.setText("分类：" + entity.getCategoryDesc());

        // Only status 1 gets the start-up icon; any other status value, not just 2, gets the
        // shield icon.
        if (entity.getStatus() == 1) {//1启用
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {//2屏蔽
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }

        // Shows the update time, not the creation time used by the recommended card.
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(),"yyyy-MM-dd"));
    }
}
