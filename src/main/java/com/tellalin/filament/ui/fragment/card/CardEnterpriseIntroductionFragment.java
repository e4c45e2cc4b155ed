/*
 * Displays a company description string in a single TextView on a page of a
 * ViewPagerForScrollView. The text travels in the fragment arguments and is read back in initView.
 * initView also hands the fragment's root view and page position to the pager when one was passed
 * in. The pager and position live only in fields, so a fragment re-created from its arguments
 * shows the text but skips the pager call. The data, listener and bundle hooks do nothing.
 */
package com.tellalin.filament.ui.fragment.card;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.radish.framelibrary.base.BaseFragment;
import com.tellalin.filament.R;
import com.tellalin.filament.view.ViewPagerForScrollView;

public class CardEnterpriseIntroductionFragment extends BaseFragment {

    @BindView(R.id.id_tv_company_details)
    TextView    mTvCompanyDetails;

    private String companyDetails;

    ViewPagerForScrollView mViewPager;
    int                    position;

    public CardEnterpriseIntroductionFragment() {
    }

    public CardEnterpriseIntroductionFragment(String companyDetails) {
        this.companyDetails = companyDetails;
        // Kept in the arguments too, so the fragment that the system re-creates still has it.
        Bundle bundle = new Bundle();
        bundle.putString("companyDetails", companyDetails);
        setArguments(bundle);
    }

    public CardEnterpriseIntroductionFragment(String companyDetails, ViewPagerForScrollView mViewPager, int position) {
        this(companyDetails);
        this.mViewPager = mViewPager;
        this.position = position;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card_enterprise_introduction;
    }

    //设置viewpager的对象
    private void setViewPagerForScrollView() {
        // Skipped when the fragment was built without a pager, including after re-creation.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mView, position);
        }
    }


    @Override
    protected void initView() {
        companyDetails = getArguments().getString("companyDetails");
        setViewPagerForScrollView();
        mTvCompanyDetails.setText(companyDetails);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

    }


}
