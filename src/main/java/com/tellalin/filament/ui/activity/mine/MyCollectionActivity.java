/*
 * Shows the user's collections as three swipeable pages, the supply, purchase and circle lists,
 * under a tab strip. initData builds the tabs and fragments in matching order and sets the pager
 * adapter. initListener then keeps tab and page in step in both directions, using the tab list and
 * the title list as a shared index.
 */
package com.tellalin.filament.ui.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.ui.fragment.collection.CollectionCircleListFragment;
import com.tellalin.filament.ui.fragment.collection.CollectionDemandListFragment;
import com.tellalin.filament.ui.fragment.collection.CollectionSupplyListFragment;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_tab_layout)
    TabLayout mTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPager mViewPager;
    /**
     * Tabs in the same order as mTitleDatas and fragments, so one index picks the title, the tab
     * and the page.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    List<String> mTitleDatas = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(this).setMiddleTitleText("我的收藏");
    }

    @Override
    protected void initData() {
        mTitleDatas.add("供应信息");
        mTitleDatas.add("采购信息");
        mTitleDatas.add("圈子");
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Tab i is built from title i and added at once; mTabList must hold every tab before the
        // page listener reads it by position.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        CollectionSupplyListFragment supplyListFragment = new CollectionSupplyListFragment();
        CollectionDemandListFragment demandListFragment = new CollectionDemandListFragment();
        CollectionCircleListFragment circleListFragment = new CollectionCircleListFragment();
        fragments.add(supplyListFragment);
        fragments.add(demandListFragment);
        fragments.add(circleListFragment);
        // The adapter receives the fragment list only after all three fragments are in it, so the
        // page count equals the tab count.
        setTabFragmentPagerAdapter();
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Selecting tab 0 and page 0 together starts both views on the supply list.
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);
    }

    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        this.mViewPager.setAdapter(this.tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 2 selects mTabList.get(2), the circle tab; this needs one entry
                // in mTabList for every page.
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String name = tab.getText().toString();
                // The page is found by the tab's text: tapping the purchase tab gives indexOf 1
                // and shows page 1, so titles must stay distinct and unchanged after the tabs are
                // built.
                mViewPager.setCurrentItem(mTitleDatas.indexOf(name));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The title bar's left button is the only click source set to this listener here, so any click
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
