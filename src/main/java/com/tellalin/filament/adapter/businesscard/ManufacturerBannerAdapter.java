package com.tellalin.filament.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.banner.IBannerAdapter;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;

/**
 * Supplies banner pages that each show one image with a chosen scale type. getView inflates a page
 * when no view is given, or reuses the one passed in, and in both cases sets the scale type and
 * loads the image for that position. The image array entries are handed unchanged to
 * ImageLoaderManager.
 */
public class ManufacturerBannerAdapter implements IBannerAdapter {

    private final Context mContext;
    private final Object[] mImages;
    /**
     * Applied to every page's ImageView; the first constructor uses FIT_XY.
     */
    ImageView.ScaleType scaleType;

    public ManufacturerBannerAdapter(Context context, Object... images) {
        // The application context is kept so the adapter does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mImages = images;
        scaleType = ImageView.ScaleType.FIT_XY;
    }
    public ManufacturerBannerAdapter(Context context, ImageView.ScaleType scaleType,Object... images) {
        mContext = context.getApplicationContext();
        mImages = images;
        this.scaleType = scaleType;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public View getView(int position, View view) {
        // A null view means there is nothing to reuse, so a page is inflated. A reused view is
        // given the scale type and image again, so it never shows the image of an earlier
        // position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_manufacturer_details_picture_banner, null,false);

            ImageView ivPicture = view.findViewById(R.id.id_iv_picture);
            ivPicture.setScaleType(scaleType);
            ImageLoaderManager.loadImage(mContext,mImages[position],ivPicture);
        }else {
            ImageView ivPicture = view.findViewById(R.id.id_iv_picture);
            ivPicture.setScaleType(scaleType);
            ImageLoaderManager.loadImage(mContext,mImages[position],ivPicture);
        }


        return view;
    }

}
