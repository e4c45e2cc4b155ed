/*
 * Shows picked image paths in a RecyclerView grid and adds a trailing "add" tile while fewer than
 * maxImgCount images are held. setImages copies the caller's list, decides whether to append an
 * empty placeholder entry, and refreshes the list. Each view holder's bind chooses between the add
 * icon and a loaded image and records which position to report. Clicks go to the registered
 * OnRecyclerViewItemClickListener, and the add tile reports JGApplication.IMAGE_ITEM_ADD in place
 * of a row index.
 */
package com.tellalin.filament.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.config.JGApplication;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter
        extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {


    private LayoutInflater mInflater;
    private List<String> mData;
    private Context mContext;

    //最大图片数
    private int maxImgCount;

    /**
     * True when the last entry of mData is the placeholder for the add tile rather than a real
     * path.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<String> selectedPics, int maxImgCount) {

        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);

        // maxImgCount must be assigned before this call because setImages compares against it.
        setImages(selectedPics);

    }

    /**
     * 设置子项点击监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> selectedPics) {

        // Copies the list so the placeholder added below never changes the caller's list.
        mData = new ArrayList<>(selectedPics);

        // getItemCount reads mData, so this compares the real picture count. With max 9 and 3
        // pictures there are 4 rows and the last is the add tile; with 9 pictures there are 9 rows
        // and no tile.
        if (getItemCount() < maxImgCount) {
            // An empty string stands in for the add tile; bind never loads this value as an image.
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(
                mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private ImageView iv_img;
        /**
         * Value handed to the listener on click: the row index, or IMAGE_ITEM_ADD for the add
         * tile.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);

        }


        public void bind(int position) {

            // The holder itself is the click listener, so onClick reads clickPosition as set by
            // the latest bind.
            itemView.setOnClickListener(this);

            String path = mData.get(position);

            // Only the last row can be the add tile, and only when isAdded says a placeholder was
            // appended.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = JGApplication.IMAGE_ITEM_ADD;
            } else {
                ImageLoaderManager.loadImage(mContext, path, iv_img);

                clickPosition = position;
            }

        }

        /**
         * 条目点击监听
         */
        @Override
        public void onClick(View v) {
            // Clicks are dropped until setOnItemClickListener has been called.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }


    /**
     * 自定义RecyclerView的item点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
