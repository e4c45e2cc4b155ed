/*
 * Shows a company's photo album as a two-column grid, with each picture paired with its caption.
 * The CardDetailBean.DataBean travels as a Serializable argument and is read back in initView.
 * initView also registers the root view with the ViewPagerForScrollView when one was given. The
 * album and caption strings are comma-separated lists matched by index. They become
 * ManufacturerPictureBean items for a ManufacturerPictureRecyclerAdapter.
 */
package com.tellalin.filament.ui.fragment.card;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.businesscard.ManufacturerPictureRecyclerAdapter;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.businesscard.ManufacturerPictureBean;
import com.tellalin.filament.view.HorizontalProgressBarWithNumber;
import com.tellalin.filament.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterprisePictureFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;


    private Object[] split;

    private HorizontalProgressBarWithNumber mProgress;
    private GeneralDialog                   noticeDialog;
    private Dialog                          downloadDialog;

    CardDetailBean.DataBean data;
    ViewPagerForScrollView  mViewPager;
    int                     position;

    public EnterprisePictureFragment() {
    }

    public EnterprisePictureFragment(CardDetailBean.DataBean data) {
        this.data=data;
        // Kept in the arguments too, so the fragment that the system re-creates still has it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        setArguments(bundle);
    }

    public EnterprisePictureFragment(CardDetailBean.DataBean data, ViewPagerForScrollView mViewPager, int position) {
        this(data);
        this.mViewPager = mViewPager;
        this.position = position;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_enterprise_picture;
    }

    //设置viewpager的对象
    private void setViewPagerForScrollView() {
        // Skipped when the fragment was built without a pager, which includes a fragment
        // re-created from its arguments.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mView, position);
        }
    }

    @Override
    protected void initView() {
        data = (CardDetailBean.DataBean) getArguments().getSerializable("data");
        setViewPagerForScrollView();
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(mActivity,2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewProductPic.setLayoutManager(manager);

        // Both strings must be non-empty: an empty caption string hides the pictures too, and the
        // grid is left with no adapter.
        if(StringUtils.isNotEmpty(data.getEnterpriseAlbum())&&StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())){
            setPictureRecyclerAdapter(data.getEnterpriseAlbum(),data.getEnterpriseAlbumIntroduce());
        }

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

    private void setPictureRecyclerAdapter(String enterpriseAlbum,String enterpriseAlbumIntroduce){
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two pictures, while
        // "a.jpg,,b.jpg" gives three with an empty middle one.
        List<String> picList = Arrays.asList(enterpriseAlbum.split(","));
        List<String> textList = Arrays.asList(enterpriseAlbumIntroduce.split(","));

        List<ManufacturerPictureBean>pictureBeans=new ArrayList<>();

        // The picture list sets the item count, and captions beyond it are ignored.
        for (int i=0;i<picList.size();i++){
            ManufacturerPictureBean pictureBean = new ManufacturerPictureBean();

            // With fewer captions, textList.get(i) throws after the picture is set; the exception
            // is caught and the item is still added. Example: three pictures and two captions give
            // three items, and the third has no text set.
            try{
                if(StringUtils.isNotEmpty(picList.get(i))){
                    pictureBean.setPic(picList.get(i));
                }else {
                    // Empty pieces are stored as empty strings rather than left unset.
                    pictureBean.setPic("");
                }
                if (StringUtils.isNotEmpty(textList.get(i))){
                    pictureBean.setText(textList.get(i));
                }else {
                    pictureBean.setText("");
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            pictureBeans.add(pictureBean);

        }

        // A new adapter is built from the finished list each time this runs.
        ManufacturerPictureRecyclerAdapter pictureRecyclerAdapter=new ManufacturerPictureRecyclerAdapter(mActivity,pictureBeans);

        mRecyclerViewProductPic.setAdapter(pictureRecyclerAdapter);
    }

}
