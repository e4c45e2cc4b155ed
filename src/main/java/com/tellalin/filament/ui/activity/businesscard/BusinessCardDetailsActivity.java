/*
 * Shows one business card: the header views are filled from a CardDetailBean passed in the
 * launching Intent, and a three-tab strip is kept in step with a ViewPager holding supply, demand
 * and circle fragments for the same userId. The title list built in initTitle is the shared index:
 * tab i, mTitleDatas entry i and fragment i must describe the same page. Page changes select tabs
 * by position, and tab selections move the pager by looking up the tab text in that list. The
 * window is marked secure, and the title bar's back item closes the screen.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.ui.fragment.card.CardCircleFragment;
import com.tellalin.filament.ui.fragment.card.CardDemandFragment;
import com.tellalin.filament.ui.fragment.card.CardSupplyFragment;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;
    @BindView(R.id.id_tv_supply)
    TextView mTvSupply;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.id_view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles in page order. Filled in initTitle and read by initData and the tab listener, so
     * their order must match the fragments list.
     */
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Tabs are kept by index so a pager position can select the matching tab directly.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<Fragment> fragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Taken from the Intent in initView and read again by the dial button, so it must stay set for
     * the life of the screen.
     */
    CardDetailBean cardDetailBean;
    private String userId;

    @Override
    protected int initLayout() {
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays; it
        // is set here so it is in place before the layout is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_business_card_details;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        userId=getIntent().getStringExtra("userId");
        // The Intent must carry this extra, because setBusinessCardDetails dereferences it and its
        // data straight away.
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        setBusinessCardDetails(cardDetailBean);
    }

    private void setBusinessCardDetails(CardDetailBean cardDetailBean) {
        CardDetailBean.DataBean dataBean = cardDetailBean.getData();
        ImageLoaderManager.loadRoundImage(mActivity, dataBean.getAvatarUrl(), mIvHeadPortrait, 100);
        mTvName.setText(dataBean.getName());
        mTvAddress.setText(dataBean.getDistrict());
        // A missing phone shows as an empty field rather than the text "null".
        String iphStr = dataBean.getPhone() == null ? "" : dataBean.getPhone();
        mTvPhone.setText(iphStr);
        mTvCompanyName.setText(dataBean.getCompanyName());
        mTvIdentity.setText(dataBean.getUserType());
        // Only the bracketed label sits inside the font tag, so Html.fromHtml colours the label
        // and leaves the info text in the view's own colour.
        String demand= "<font color=\"#3894E4\">【采购】</font>："+dataBean.getDemandInfo();
        String supply= "<font color=\"#3894E4\">【供应】</font>："+dataBean.getSupplyInfo();
        mTvDemand.setText(Html.fromHtml(demand));
        mTvSupply.setText(Html.fromHtml(supply));
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("黄页详情")
                .setLeftTextOrImageListener(this);
        // The order here fixes the tab order and must match the order in which initData adds
        // fragments.
        mTitleDatas.add("供应");
        mTitleDatas.add("采购");
        mTitleDatas.add("圈子");
    }

    @Override
    protected void initData() {
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Relies on initTitle having filled mTitleDatas. It builds one tab per title and stores
        // each Tab in mTabList at the same index, so three titles give indexes 0 to 2.
        for (int i = 0; i < mTitleDatas.size(); ++i) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // Added in the same order as the titles, so fragment i pairs with title i and tab i.
        fragments.add(new CardSupplyFragment( userId));
        fragments.add(new CardDemandFragment( userId));
        fragments.add(new CardCircleFragment( userId));
        setTabFragmentPagerAdapter();
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        //设置当前选中的条目
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);
    }

    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        findView(R.id.id_tv_open_phone).setOnClickListener(view->{
            // Reads the phone from the bean, not from the text view, and dials only when it is
            // non-empty, so a card with no number makes this button do nothing.
            if (StringUtils.isNotEmpty(cardDetailBean.getData().getPhone())) {
                CallPhoneUtils.DIALPhone(mActivity, cardDetailBean.getData().getPhone());
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The position indexes mTabList directly, so the pager must not hold more pages than
            // there are tabs.
            @Override
            public void onPageSelected(int position) {
                //页卡切换同时切换到相应Tab
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //Tab切换监听
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps a tab back to its page by finding its text in mTitleDatas. With the three
                // distinct titles, selecting the second tab gives index 1; duplicate titles would
                // all map to the first match.
                String tagStr=tab.getText().toString();
                Log.i("TAG", tagStr);
                Log.i("TAG","位置"+String.valueOf(mTitleDatas.indexOf(tagStr)));
                mViewPager.setCurrentItem(mTitleDatas.indexOf(tagStr));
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
     * Set as the title bar's left-item listener in initTitle; any click that reaches it closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
