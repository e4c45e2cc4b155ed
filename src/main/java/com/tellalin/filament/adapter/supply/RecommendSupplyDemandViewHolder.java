/*
 * Fills a recommended supply or demand card from a SupplyDemandBean: a cover image with a play
 * marker when the cover is a video, a title prefixed by kind, a quantity in tons, a shipping or
 * receiving address, the category and the creation date. Holders are reused across items, so each
 * branch sets the visibility of the play marker and the image block explicitly and clears state
 * left by the previous item.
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

public class RecommendSupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvClassification;
    private TextView mTvNumber;
    private TextView mTvAddress;
    private TextView mTvTime;

    public RecommendSupplyDemandViewHolder(View view) {
        super(view);
        mRlSupplyImg = view.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = view.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = view.findViewById(R.id.id_iv_suspend);
        mTvTitle = view.findViewById(R.id.id_tv_title);
        mTvClassification = view.findViewById(R.id.id_tv_classification);
        mTvNumber = view.findViewById(R.id.id_tv_number);
        mTvAddress = view.findViewById(R.id.id_tv_address);
        mTvTime = view.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {

        String pic = entity.getPic();
        String videoUrl = entity.getVideoUrl();

        // The video URL is put in front so it becomes the cover: video "v.mp4" with pic
        // "a.jpg,b.jpg" gives "v.mp4,a.jpg,b.jpg" and split[0] is "v.mp4"; with a null pic the
        // string becomes "v.mp4,null" and the first entry is still the video.
        if (StringUtils.isNotEmpty(videoUrl)) {
            pic = videoUrl + "," + pic;
        }

        if (StringUtils.isNotEmpty(pic)) {
            // Only the first comma-separated entry is loaded; the rest are ignored here.
            String[] split = pic.split(",");
            ImageLoaderManager.loadImage(itemView.getContext(), split[0], mIvSupplyImg);
            if("video".equals(FormatUtils.getFileType(split[0]))){
                mIvSuspend.setVisibility(View.VISIBLE);
            }else{
                mIvSuspend.setVisibility(View.GONE);
            }
        }else{
            // With no picture or video, the fallback icon depends on the type: "2" gets the supply
            // icon, anything else the demand icon.
            if ("2".equals(entity.getSupplyType())){
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_supply_default, mIvSupplyImg);
            }else{
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_demand_default, mIvSupplyImg);
            }
            mIvSuspend.setVisibility(View.GONE);
        }

        // Type "2" shows the image block; every other type hides it, so the cover set above is
        // visible only for supply entries.
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());

            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("供应数量：");
            }else{
                // An empty count leaves just the label; otherwise tons are appended, so a count
                // "5" shows "供应数量：5吨".
                mTvNumber.setText("供应数量：" + entity.getCount() + "吨");
            }

            mTvAddress.setText("发货地址：" + entity.getDistrict());

            mRlSupplyImg.setVisibility(View.VISIBLE);

        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + entity.getTitle());

            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("采购数量：");
            }else{
                mTvNumber.setText("采购数量：" + entity.getCount() + "吨");
            }

            mTvAddress.setText("收货地址：" + entity.getDistrict());
        }
        mTvClassification.setText("分类：" + entity.getCategoryDesc());
        // Uses the creation time, formatted with the pattern yyyy-MM-dd by DateUtils.
        mTvTime.setText("发布时间:"+DateUtils.convertToString(entity.getCreateTime(),"yyyy-MM-dd"));
    }
}
