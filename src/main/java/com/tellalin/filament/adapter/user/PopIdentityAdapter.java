/*
 * Lists PerfectInfoModel.DataBean entries by identity name in item_pop_list rows. A tap redraws
 * the list, then reports the tapped position to an optional listener. The caller supplies the list
 * through the constructor and can swap it later with notifyAdapter. Positions passed to the
 * listener index whichever list is current at that moment. Rows are recycled through a ViewHolder
 * tag, as in an ordinary BaseAdapter.
 */
package com.tellalin.filament.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.entity.user.PerfectInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PopIdentityAdapter extends BaseAdapter
{

    private Context context;

    /**
     * The empty default is overwritten by the constructor argument, which may be null; getCount
     * then returns zero.
     */
    List<PerfectInfoModel.DataBean> mDatas = new ArrayList<>();

    OnMyItemClickListener onMyItemClickListener;

    public PopIdentityAdapter(Context context,List<PerfectInfoModel.DataBean> mDatas)
    {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount()
    {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list, null);
            viewHolder = new ViewHolder();
            viewHolder.layout = convertView.findViewById(R.id.pop_list_item_layout);
            viewHolder.NameTV =  convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the identity name is shown; the rest of the bean is reached by the caller through
        // the position.
        viewHolder.NameTV.setText(mDatas.get(position).getIdentityName());
        viewHolder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The list is redrawn before the listener runs. Anything the listener changes in
                // the data shows up on the next redraw.
                PopIdentityAdapter.this.notifyDataSetChanged();
                if (onMyItemClickListener != null)
                {
                    // Only the index is passed, so the caller must look it up in the same list
                    // this adapter currently holds.
                    onMyItemClickListener.OnMyItemClickListener(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder
    {
        TextView NameTV;
        RelativeLayout layout;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener)
    {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener
    {
        public void OnMyItemClickListener(int position);
    }

    public void notifyAdapter(List<PerfectInfoModel.DataBean> identities)
    {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list appear on the next redraw.
        mDatas = identities;
        this.notifyDataSetChanged();
    }

}
