/*
 * Feeds an effectively endless, looping list of offer titles to a RecyclerView. getItemCount
 * reports Integer.MAX_VALUE, and onBindViewHolder maps each adapter position onto the real list
 * with a modulo, so the same offers repeat. Clicks go through the adapter itself, which reads the
 * position stored in each row's tag and passes it to an optional OnItemClickListener.
 */
package com.tellalin.filament.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.filament.R;
import com.tellalin.filament.entity.offer.OfferBean;

import java.util.List;

/**
 * RecyclerView的适配器
 */

public class HomeOfferRecyclerAdapter extends RecyclerView.Adapter<HomeOfferViewHolder> implements View.OnClickListener {
    Context context;
    List<OfferBean> entityList;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;


    public HomeOfferRecyclerAdapter(Context mContext, List<OfferBean> entityList) {
        this.context = mContext;
        this.entityList = entityList;
    }

    @Override
    public HomeOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_offer, parent, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeOfferViewHolder holder, int position) {
        // The tag holds the raw adapter position, not the list index: with three offers, position
        // 7 shows item 7 % 3 = 1 but a click reports 7, so the listener must apply the same
        // modulo.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Skipping the bind on an empty list avoids a modulo by zero, which would throw
        // ArithmeticException; the row then keeps whatever it showed before.
        if (entityList.size() > 0) {
            OfferBean entityBean = getItem(position % entityList.size());
            holder.setEntityView(entityBean);
        }
    }

    private OfferBean getItem(int position) {
        return entityList.get(position);
    }

    // Practically endless list; items repeat through the modulo in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onClick(View v) {
        try {
            if (mOnItemClickListener != null) {
                // The tag set in onBindViewHolder is unboxed to the position; anything thrown here
                // or by the listener is printed and swallowed.
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
