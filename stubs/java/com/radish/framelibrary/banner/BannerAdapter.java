/*
 * Stand-in for the radish framelibrary's banner (the library is not served): one image a page,
 * from URLs, files or resource ids.
 */
package com.radish.framelibrary.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;

public class BannerAdapter implements IBannerAdapter {

    private final Context context;
    private final ImageView.ScaleType scaleType;
    private final Object[] images;

    public BannerAdapter(Context context, ImageView.ScaleType scaleType, Object... images) {
        this.context = context;
        this.scaleType = scaleType;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(scaleType);
        ImageLoaderManager.loadImage(context, images[position], imageView);
        return imageView;
    }
}
