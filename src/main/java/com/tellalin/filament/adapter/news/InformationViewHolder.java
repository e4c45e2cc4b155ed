/*
 * Fills one news row from an InformationBean: title, optional HTML body, optional cover image and
 * creation date. Optional parts are hidden when their string is empty, and each branch also sets
 * the visible state so a recycled row does not keep the last item's visibility. All binding runs
 * inside one try block.
 */
package com.tellalin.filament.adapter.news;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.news.InformationBean;
import com.tellalin.filament.utlis.DateUtils;

public class InformationViewHolder extends BaseRecyclerViewHolder<InformationBean> {
    private TextView mTvTitle;
    private ImageView mIvPicture;
    private TextView mTvContent;
    private TextView mTvTime;

    public InformationViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mIvPicture = itemView.findViewById(R.id.id_iv_picture);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(InformationBean entityBean) {
        // Any exception thrown while binding is printed and swallowed, so the row stays partly
        // filled instead of crashing the list.
        try {

            LogUtils.i(entityBean.toString());
            mTvTitle.setText(entityBean.getTitle());

            // The body is parsed as HTML so markup in the content is rendered rather than shown as
            // tags.
            if (StringUtils.isNotEmpty(entityBean.getCountent())) {
                mTvContent.setText(Html.fromHtml(entityBean.getCountent()));
                mTvContent.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(entityBean.getCoverPhoto())) {
                mIvPicture.setVisibility(View.VISIBLE);
                // The image is loaded from the cover URL only after the view is made visible,
                // using the row's own context.
                ImageLoaderManager.loadImage(itemView.getContext(), entityBean.getCoverPhoto(), mIvPicture);
            } else {
                mIvPicture.setVisibility(View.GONE);
            }

            // The creation time is shown as a date only, for example 2000-01-31, with no clock
            // time.
            mTvTime.setText(DateUtils.convertToString(entityBean.getCreateTime(), "yyyy-MM-dd"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
