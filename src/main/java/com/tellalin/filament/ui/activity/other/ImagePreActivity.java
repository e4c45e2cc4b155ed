/*
 * Pages full screen through the image URLs from the intent and keeps a "current/total" counter in
 * step with the pager. The counter is set once for the starting page and then on every page
 * change. Pausing releases every JCVideoPlayer, so a video stops when the screen is left.
 */
package com.tellalin.filament.ui.activity.other;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tellalin.filament.R;
import com.tellalin.filament.adapter.other.ImagePreAdapter;
import com.tellalin.filament.base.MyBaseActivity;

import java.util.ArrayList;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Full-screen pictures (and a video) of a post, paged, starting at the one tapped (extras
 * "imageList" and "imagePosition").
 */
public class ImagePreActivity extends MyBaseActivity {

    private ArrayList<String> imageList;
    private int position;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initBundle() {
        imageList = getIntent().getStringArrayListExtra("imageList");
        position = getIntent().getIntExtra("imagePosition", 0);
    }

    @Override
    protected void initView() {
        ViewPager viewPager = (ViewPager) findView(R.id.id_view_pager);
        TextView index = (TextView) findView(R.id.id_tv_index);
        viewPager.setAdapter(new ImagePreAdapter(mActivity, imageList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Pages are zero-based, so page 0 of 5 shows 1/5.
                index.setText((page + 1) + "/" + imageList.size());
            }
        });
        viewPager.setCurrentItem(position);
        // Also set by hand, because selecting item 0 on a fresh pager need not fire
        // onPageSelected, which would leave the counter empty on the first page.
        index.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
