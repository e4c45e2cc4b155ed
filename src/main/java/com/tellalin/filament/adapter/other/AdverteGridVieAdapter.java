/*
 * Shows a list of image URL strings in a grid-style AdapterView, each as a circle-cropped image in
 * an inflated item layout. Rows are recycled: getView inflates a layout only when no old row is
 * offered, keeps its ImageView in a ViewHolder stored as the row's tag, and then loads the image
 * for the current position. A null list counts as empty.
 */
package com.tellalin.filament.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;

import java.util.List;

public class AdverteGridVieAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mDatas;

    public AdverteGridVieAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row that needs inflating; otherwise the holder is read
        // back from the tag, which avoids calling findViewById again for reused rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mShowIv = convertView.findViewById(R.id.item_imageview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //显示图片
        ImageLoaderManager.loadCircleImage(mContext, mDatas.get(position), viewHolder.mShowIv);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the URL string at that position.
        return position;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder {
        private ImageView mShowIv;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
