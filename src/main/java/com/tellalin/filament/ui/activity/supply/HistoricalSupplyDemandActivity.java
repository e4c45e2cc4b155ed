/*
 * Shows two fragment pages for the user id in the intent, one of supply posts and one of purchase
 * posts, under a title bar reading 历史发布. The pager and the tab bar are linked both ways: swiping
 * updates the selected tab, and tapping a tab moves the pager.
 */
package com.tellalin.filament.ui.activity.supply;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.ui.fragment.card.CardDemandFragment;
import com.tellalin.filament.ui.fragment.card.CardSupplyFragment;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A publisher's posts (extra "userId"): supply and purchase tabs.
 */
public class HistoricalSupplyDemandActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // Read in initView because only the fragments need it. A missing extra passes null to both
        // fragments.
        String userId = getIntent().getStringExtra("userId");
        TabLayout tabLayout = (TabLayout) findView(R.id.id_tab_layout);
        ViewPager viewPager = (ViewPager) findView(R.id.id_view_pager);
        // The fragment order must match the tab order below: index 0 is supply with 供应, and index
        // 1 is demand with 采购. The two listeners map tabs and pages purely by position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CardSupplyFragment(userId));
        fragments.add(new CardDemandFragment(userId));
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.addTab(tabLayout.newTab().setText("供应"));
        tabLayout.addTab(tabLayout.newTab().setText("采购"));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("历史发布")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
