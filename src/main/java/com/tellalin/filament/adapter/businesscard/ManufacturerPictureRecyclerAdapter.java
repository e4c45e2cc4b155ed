/*
 * Creates rows for manufacturer pictures from item_layout_manufacturer_picture and wraps each in a
 * ManufacturerPictureViewHolder. The base adapter holds the context and list, and the holder fills
 * each row from a ManufacturerPictureBean.
 */
package com.tellalin.filament.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.businesscard.ManufacturerPictureBean;

import java.util.List;

/**
 * @Description 厂家图片RecyclerAdapter
 */
public class ManufacturerPictureRecyclerAdapter extends BaseRecyclerViewAdapter<ManufacturerPictureViewHolder, ManufacturerPictureBean> {

    public ManufacturerPictureRecyclerAdapter(Context context, List<ManufacturerPictureBean> entities) {
        super(context, entities);
    }

    @NonNull
    @Override
    public ManufacturerPictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, because the RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_manufacturer_picture, parent, false);

        return new ManufacturerPictureViewHolder(itemView);
    }
}
