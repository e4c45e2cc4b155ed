/*
 * Serves one zoomable PhotoView page for each image path in the given list, for use in a
 * ViewPager. instantiateItem inflates the page, starts the image load, adds the page to the
 * container and returns the view as the page key. destroyItem removes that same view.
 * getItemPosition makes every page count as changed, so a data refresh rebuilds all of them.
 */
package com.tellalin.filament.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<String> imgList;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        // The list is held by reference, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        PhotoView imageView = view.findViewById(R.id.img_iv);
        // A failed load only prints the stack trace; the page is still added, just without its
        // image.
        try {
            ImageLoaderManager.loadImage(context,imgList.get(position), imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, so replaced images appear.
        return POSITION_NONE;
    }

    private View getItemView(int layout) {
        // Inflated without a parent; the container's addView later attaches the page.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

}
