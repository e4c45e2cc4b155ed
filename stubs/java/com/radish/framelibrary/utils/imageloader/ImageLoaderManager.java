/*
 * Stand-in for the radish framelibrary's image loader (the library is not served): hands the
 * URL, resource id or file on to Glide.
 */
package com.radish.framelibrary.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoaderManager {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        Glide.with(context).load(model).transform(new RoundedCorners(radius)).into(imageView);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).transform(new CircleCrop()).into(imageView);
    }
}
