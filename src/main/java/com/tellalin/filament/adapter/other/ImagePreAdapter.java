/*
 * Pages through a list of media URLs in a ViewPager, building each page as either a zoomable
 * PhotoView for images or an inflated video player layout for entries that FormatUtils reports as
 * "video". instantiateItem adds the page to the container and returns that same view as the page
 * key, which is why isViewFromObject compares by identity and destroyItem can cast the key back to
 * a View and remove it. Only the most recently built video player is kept in a field and handed
 * out by getJCVideoPlayerStandardView.
 */
package com.tellalin.filament.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.radish.framelibrary.utils.FormatUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.config.JGApplication;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class ImagePreAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> stringList;
    /**
     * Overwritten each time a video page is instantiated, so with several video pages it holds
     * whichever was built last, which may be a neighbouring page the ViewPager created ahead of
     * the visible one.
     */
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    public ImagePreAdapter(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageOrVideo = stringList.get(position);
        View view;
        // Any file type result other than "video" is treated as an image.
        if (!"video".equals(FormatUtils.getFileType(imageOrVideo))) {
            PhotoView image = new PhotoView(mContext);
            // A failed load is only printed; the empty PhotoView is still added so the page exists
            // at that position.
            try {
                ImageLoaderManager.loadImage(mContext, stringList.get(position), image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(image);
            view = image;
        } else {
            JGApplication.getProxy(mContext).getProxyUrl(imageOrVideo);
            //这里用新的布局，因为要使用封面，所以加一个显示封面的控件
            view = LayoutInflater.from(mContext).inflate(R.layout.itemt_layout_vide_view, container, false);
            jcVideoPlayerStandard = view.findViewById(R.id.id_jzvd_std);
            //网络视频接入
            jcVideoPlayerStandard.setUp(imageOrVideo, 0, "");
            //加载封面图片，其实它本身是一个ImageView，直接用加载图片就好
            ImageLoaderManager.loadImage(mContext, stringList.get(position), jcVideoPlayerStandard.thumbImageView);
            container.addView(view);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast always matches what was
        // added.
        container.removeView((View) object);
    }

    public JCVideoPlayerStandard getJCVideoPlayerStandardView() {
        return jcVideoPlayerStandard;
    }

}
