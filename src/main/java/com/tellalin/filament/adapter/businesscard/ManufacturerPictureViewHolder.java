/*
 * Shows one manufacturer picture together with its caption text, both taken from a
 * ManufacturerPictureBean.
 */
package com.tellalin.filament.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.businesscard.ManufacturerPictureBean;

/**
 * @Description 厂家图片ViewHolder
 */
public class ManufacturerPictureViewHolder extends BaseRecyclerViewHolder<ManufacturerPictureBean> {
    ImageView mIvPicture;
    TextView mTvText;

    public ManufacturerPictureViewHolder(@NonNull View itemView) {
        super(itemView);

        mIvPicture = itemView.findViewById(R.id.id_iv_picture);
        mTvText = itemView.findViewById(R.id.id_tv_text);
    }

    @Override
    public void setEntityView(ManufacturerPictureBean entity) {
        // This bind has no try block, so an exception from the loader or a null bean reaches the
        // caller.
        ImageLoaderManager.loadImage(itemView.getContext(),entity.getPic(),mIvPicture);
        mTvText.setText(entity.getText());
    }

}
