/*
 * Lets the user page through the chosen image paths and delete the shown one after confirming,
 * then hands back the remaining list with result code 11. imgList and position are shared state:
 * the pager listener, delete and showIndex all read or change them. Every way out goes through
 * back: the back arrow, the system back key and deleting the last picture. The caller therefore
 * always receives the updated list.
 */
package com.tellalin.filament.ui.activity.other;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.ViewPagerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;

/**
 * The pictures picked for a post ("img_list"), paged from "position"; a picture can be deleted.
 * Leaving returns result 11 with the pictures that remain.
 */
public class PlusImageActivity extends MyBaseActivity {

    private static final int RESULT_IMAGES = 11;
    private ArrayList<String> imgList;
    /**
     * Index of the picture on screen. onPageSelected keeps it equal to the pager's page, and it is
     * clamped after a delete.
     */
    private int position;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TitleBuilderView titleView;

    @Override
    protected int initLayout() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initBundle() {
        imgList = getIntent().getStringArrayListExtra("img_list");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findView(R.id.id_view_pager);
        adapter = new ViewPagerAdapter(mActivity, imgList);
        viewPager.setAdapter(adapter);
        // Set before the listener is added, so this first jump does not pass through
        // onPageSelected. The showIndex call in initTitle covers the first label.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showIndex();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleView = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("删除")
                .setLeftTextOrImageListener(v -> back())
                .setRightTextListener(v -> delete());
        showIndex();
    }

    private void showIndex() {
        // Needs titleView from initTitle and imgList from initBundle. For example, position 0 of 3
        // pictures reads 1/3.
        titleView.setMiddleTitleText((position + 1) + "/" + imgList.size());
    }

    private void delete() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("要删除这张图片吗？");
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            imgList.remove(position);
            if (imgList.isEmpty()) {
                back();
                return;
            }
            // Deleting the last of 3 pictures at position 2 leaves 2, so position becomes 1.
            // Deleting a middle one keeps the index, which then points at the next picture.
            position = Math.min(position, imgList.size() - 1);
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
            showIndex();
        });
        dialog.setOnCureButtonClickListener(d -> d.dismiss());
        dialog.show();
    }

    private void back() {
        setResult(RESULT_IMAGES, new Intent().putStringArrayListExtra("img_list", imgList));
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
