/*
 * Creates home-screen business card rows from item_layout_home_business_card and wraps each in a
 * HomeBusinessCardViewHolder. The context and bean list come from the inherited base adapter, and
 * the holder's setEntityView fills each row.
 */
package com.tellalin.filament.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;

import java.util.List;

/**
 * @Description 首页名片RecyclerAdapter
 */
public class HomeBusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<HomeBusinessCardViewHolder, BusinessCardBean> {

    public HomeBusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> entities) {
        super(context, entities);
    }

    @NonNull
    @Override
    public HomeBusinessCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_home_business_card, parent, false);

        return new HomeBusinessCardViewHolder(itemView);
    }
}
