/*
 * Binds one supply-or-purchase listing to its list row. The constructor looks up every child view
 * once, and setEntityView reuses those references on each bind. setEntityView chooses a cover
 * image first, then fills the title, quantity and address using labels chosen by supplyType, and
 * finally fills the category, pin badge and publish date. A supplyType of "2" reads as supply; any
 * other value, including null, reads as purchase.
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

public class SupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    TextView mIvTop;
    private TextView mTvClassification;
    private TextView mTvNumber;
    private TextView mTvAddress;
    private TextView mTvTime;

    public SupplyDemandViewHolder(View rootView) {
        super(rootView);
        mRlSupplyImg = rootView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = rootView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = rootView.findViewById(R.id.id_iv_suspend);
        mTvTitle = rootView.findViewById(R.id.id_tv_title);
        mIvTop = rootView.findViewById(R.id.id_iv_top);
        mTvClassification = rootView.findViewById(R.id.id_tv_classification);
        mTvNumber = rootView.findViewById(R.id.id_tv_number);
        mTvAddress = rootView.findViewById(R.id.id_tv_address);
        mTvTime = rootView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {

        String pic = "";
        // The names are swapped: videoUrl starts as the picture list. When a video URL exists, it
        // is put in front, so the video becomes the first entry. For example, video "a.mp4" and
        // pic "b.jpg,c.jpg" give "a.mp4,b.jpg,c.jpg".
        String videoUrl = entity.getPic();
        String resUrl = entity.getVideoUrl();
        if (StringUtils.isNotEmpty(resUrl)) {
            videoUrl = resUrl + "," + entity.getPic();
        }

        if (StringUtils.isNotEmpty(videoUrl)) {
            pic = videoUrl;
            String[] strings = pic.split(",");
            // Only the first comma-separated entry is loaded as the cover. With a video present,
            // that entry is the video URL.
            ImageLoaderManager.loadImage(itemView.getContext(), strings[0], mIvSupplyImg);
            // mIvSuspend is shown over the cover only when FormatUtils reports the first entry's
            // type as "video".
            if ("video".equals(FormatUtils.getFileType(strings[0]))) {
                //是视频
                mIvSuspend.setVisibility(View.VISIBLE);
            } else {
                //不是
                mIvSuspend.setVisibility(View.GONE);
            }
        } else {
            //默认
            if ("2".equals(entity.getSupplyType())) {
                // With no media at all, a bundled default icon matching the listing type is shown
                // instead.
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_supply_default, mIvSupplyImg);
            } else {
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_demand_default, mIvSupplyImg);
            }
            mIvSuspend.setVisibility(View.GONE);
        }

        // Both branches set mRlSupplyImg visibility, title, quantity and address. A reused row
        // therefore never keeps the previous listing's values.
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());
            // An empty count shows only the label, without the "吨" unit suffix.
            if (StringUtils.isEmpty(entity.getCount())) {
                mTvNumber.setText("供应数量：");
            } else {
                mTvNumber.setText("供应数量：" + entity.getCount() + "吨");
            }
            mTvAddress.setText("发货地址：" + entity.getDistrict());
            mRlSupplyImg.setVisibility(View.VISIBLE);
        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + entity.getTitle());
            if (StringUtils.isEmpty(entity.getCount())) {
                mTvNumber.setText("采购数量：");
            } else {
                mTvNumber.setText("采购数量：" + entity.getCount() + "吨");
            }
            mTvAddress.setText("收货地址：" + entity.getDistrict());
        }

        mTvClassification.setText("分类：" + entity.getCategoryDesc());
        // Visibility is set both ways so a recycled row does not keep an earlier listing's pin
        // badge.
        if (entity.isTop()) {
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }
        // The creation time is shown as a date only, in yyyy-MM-dd form, through DateUtils.
        mTvTime.setText("发布时间:" + DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd"));
    }
}
