/*
 * Shows one supply or purchase listing, fetched by the "supplyId" passed in the launching intent,
 * and lets the user collect it, report it, reveal and dial the contact, share it, and, as its
 * owner, edit or delete it. initView reads the id and calls loadData, whose callback stores the
 * parsed response in supplyDemandDetailsBean and its data in entity, builds the banner from the
 * video and picture URLs, then calls setSupplyDemandDetails to fill the views. Every click
 * handler, share and the collect, contact and delete requests read entity, so they assume a
 * successful load has already run. The recommendation list shares supplyDemandBeanList with its
 * adapter, and a SupplyDemandRefreshBus event on the main thread reloads the whole page.
 */
package com.tellalin.filament.ui.activity.supply;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerAdapter;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.other.AttributesRecyclerAdapter;
import com.tellalin.filament.adapter.supply.RecommendSupplyDemandRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyDemandRefreshBus;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.other.AttributesBean;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.filament.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.activity.other.ImagePreActivity;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the title bar's back image and share text, which initTitle
 * wires to this instance and onClick dispatches.
 */
public class SupplyDemandDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_detail_num)
    TextView mTvDetailNum;
    @BindView(R.id.id_iv_detail_collect)
    ImageView mIvDetailCollect;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_banner_view_supply)
    BannerView mBannerViewSupplyDemand;

    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    @BindView(R.id.id_ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.id_recycler_attributes)
    RecyclerView mRecyclerAttributes;

    private int status;
    /**
     * Whole parsed detail response, kept so that supplyDemandEdit can pass it as a Serializable
     * extra to the edit screen.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    TitleBuilderView titleBuilder;
    /**
     * Data section of the latest successful detail response; null until loadData's callback sets
     * it. It also holds local state changed after loading: the collect flag and the revealed phone
     * number.
     */
    private SupplyDemandDetailsBean.DataBean entity;



    /**
     * Created in initData; getRecommendList creates it again only if it is still null when
     * recommendations arrive.
     */
    RecommendSupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    /**
     * Id of the listing shown, read from the intent extra in initView and sent as "supplyId" to
     * the detail request.
     */
    String supplyId = "";
    /**
     * Backing list shared with the recommendation adapter; it is cleared and refilled in place, so
     * the adapter never needs a new list reference.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    private View viewMore;
    /**
     * Media URLs split from the comma-joined pic string, video first when one exists; it is read
     * by the banner and by the image-preview click handler.
     */
    private Object[] split;

    @Override
    protected int initLayout() {
        // FLAG_SECURE makes Android block screenshots and hide the window's content in the
        // recent-apps preview while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_supply_details;
    }

    @Override
    protected void initView() {
        // Recommendations go in a vertical list with dividers between rows, while attributes go in
        // a two-column grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        mRecyclerViewSupply.setLayoutManager(linearLayoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerAttributes.setLayoutManager(gridLayoutManager);

        // Must be read before loadData, because the request's only parameter is this id.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();

        // The history entry stays hidden, so its click case in onViewClicked cannot be reached
        // while it is gone.
        mLlHistory.setVisibility(View.GONE);
    }

    /**
     * Fetches the detail for supplyId and renders it; with no network it only shows a toast and
     * returns, leaving the views as they were.
     */
    private void loadData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(),"网络不可用，请检查网络");
            } catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        // The bearer token is added only when one is stored, so a guest still sends the request
        // without authorization.
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            getBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Only a response whose code equals "000" is rendered; other codes and
                        // request errors are just logged, and entity keeps its previous value.
                        supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        if ("000".equals(supplyDemandDetailsBean.getCode())){
                            entity = supplyDemandDetailsBean.getData();
                            String pic = entity.getPic();

                            // When a video exists it is placed before the pictures; for example
                            // video "v.mp4" and pic "a.jpg,b.jpg" become "v.mp4,a.jpg,b.jpg",
                            // giving a banner of three items with the video first. The video URL
                            // is also passed to the application's proxy.
                            String videoUrl = entity.getVideoUrl();
                            if (StringUtils.isNotEmpty(videoUrl)){
                                pic = videoUrl +","+pic;
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }

                            // The banner starts hidden and setBannerAdapter shows it only when
                            // there are items, so a listing with no media shows no empty banner.
                            mBannerViewSupplyDemand.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)){
                                split = pic.split(",");
                                setBannerAdapter();
                            }
                            // The contact details start hidden behind the reveal image until
                            // getShelterContact succeeds.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setSupplyDemandDetails();
                        }
                    }
                });
    }

    /**
     * Fills every detail view from entity; it needs titleBuilder to exist already because it
     * rewrites the title text.
     */
    private void setSupplyDemandDetails() {
        // A supply type of "2" is shown as a supply with a shipping address, and any other value,
        // null included, is shown as a purchase.
        if ("2".equals(entity.getSupplyType())){
            //供应
            mTvDetailsTitle.setText("【供应】"+entity.getTitle());
            mTvAddress.setText("发货地址："+entity.getDistrict());
            titleBuilder.setMiddleTitleText("供应详情");
        }else {
            //采购
            titleBuilder.setMiddleTitleText("采购详情");
            mTvDetailsTitle.setText("【采购】"+entity.getTitle());
            mTvAddress.setText("采购地址："+entity.getDistrict());
        }
        // An empty count shows the label alone, otherwise the count is followed by the tonnes
        // unit; for example a count of "20" shows the label, then 20 and the tonnes unit.
        if (StringUtils.isEmpty(entity.getCount())){
            mTvDetailNum.setText("数量：");
        }else {
            mTvDetailNum.setText("数量："+entity.getCount() + "吨");
        }
        if (entity.isCollect()){
            ImageLoaderManager.loadImage(mActivity,R.mipmap.icon_empty_collect_true,mIvDetailCollect);
        }else {
            ImageLoaderManager.loadImage(mActivity,R.mipmap.icon_empty_collect_false,mIvDetailCollect);
        }
        // Shows the update time formatted as a date only, for example yyyy-MM-dd.
        mTvTime.setText("发布时间："+ DateUtils.convertToString(entity.getUpdateTime(),"yyyy-MM-dd"));
        mTvContacts.setText("联系人："+entity.getUserName());
        mTvContactInformation.setText("联系电话："+entity.getUserPhone());
        mTvCorporateName.setText("公司名称："+entity.getUserCompany());
        // When the remark is empty, the details text keeps whatever the layout set.
        if (StringUtils.isNotEmpty(entity.getRemark()))
            mTvSupplyDemandDetails.setText("产品详情：" + entity.getRemark());

        // Only attributes with non-empty values become rows, in a fixed order; a listing with only
        // a grade and a colour yields two cells in the grid.
        List<AttributesBean> attributesBeanList = new ArrayList<>();

        if (StringUtils.isNotEmpty(entity.getCategoryDesc())) {
            attributesBeanList.add(new AttributesBean("品种", entity.getCategoryDesc()));
        }
        if (StringUtils.isNotEmpty(entity.getStandard())){
            attributesBeanList.add(new AttributesBean("规格", entity.getStandard()));
        }
        if (StringUtils.isNotEmpty(entity.getGrade())){
            attributesBeanList.add(new AttributesBean("等级", entity.getGrade()));
        }
        if (StringUtils.isNotEmpty(entity.getColour())){
            attributesBeanList.add(new AttributesBean("颜色", entity.getColour()));
        }
        if (StringUtils.isNotEmpty(entity.getColourLustre())){
            attributesBeanList.add(new AttributesBean("色泽", entity.getColourLustre()));
        }
        if (StringUtils.isNotEmpty(entity.getPurpose())){
            attributesBeanList.add(new AttributesBean("用途", entity.getPurpose()));
        }
        AttributesRecyclerAdapter adapter = new AttributesRecyclerAdapter(mActivity, attributesBeanList);
        mRecyclerAttributes.setAdapter(adapter);

        // The edit and delete bar is shown only to a logged-in user whose stored userId matches
        // the listing's owner id; for a guest its visibility is not changed here.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            String userId = SPUtils.get(mActivity, "userId", "");
            if (entity.getUserId().equals(userId)){
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            }else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        }
        // Recommendations are requested and shown only when the personalized-recommendation
        // preference is on; its default is false.
        if(SPUtils.get(mActivity,"personalizedRecommendationStatus",false)){
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        }else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for listings in the same category and of the same supply type as this one, limited by
     * the "number" parameter to three.
     */
    private void getRecommendList() {
        HashMap<String,String> params = new HashMap<>();
        params.put("categoryId",""+entity.getCategory());
        params.put("supplyType",""+entity.getSupplyType());
        params.put("number","3");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(),"网络不可用，请检查网络");
            } catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            getBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("猜您喜欢"+response);
                        SupplyDemandRecommendBean recommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        // On success the shared list is replaced in place and the adapter
                        // refreshed; the null check covers the case where the adapter does not
                        // exist yet when the response arrives.
                        if ("000".equals(recommendBean.getCode())){
                            List<SupplyDemandBean> data = recommendBean.getData();

                            if (supplyRecyclerAdapter == null){
                                setSupplyRecyclerAdapter();
                            }
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(data);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Binds the split URLs to the banner, starts it with the given scroll timings and shows it;
     * any exception is caught and printed, so a failed banner does not stop the rest of the page
     * from rendering.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter menuBannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(menuBannerAdapter);
                // A tap on a banner item opens the preview at that item's index.
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> setOnItemClickListener(position));
                mBannerViewSupplyDemand.start();
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image preview with every banner URL and the tapped index; for example tapping
     * index 1 of "v.mp4,a.jpg,b.jpg" passes imagePosition 1 with all three URLs.
     */
    private void setOnItemClickListener(int position) {
        LogUtils.i("position="+position);

        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition",position);
        ArrayList<String> imageList = new ArrayList<>();
        // split is an Object array, so each element is cast back to String to build the ArrayList
        // that the bundle requires.
        for (int i = 0; i < split.length; i++) {
            imageList.add((String) split[i]);
        }
        bundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(SupplyDemandDetailsActivity.this,ImagePreActivity.class, bundle);
    }

    /**
     * Builds the title bar with a default purchase title, which setSupplyDemandDetails replaces
     * once the listing type is known.
     */
    @Override
    protected void initTitle() {
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("采购详情")
                .setRightText("分享")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }

    @Override
    protected void initBundle() {


    }
    /**
     * 分享
     */
    private void share(){
        // Share text, URL and a type-prefixed title are taken from entity; the title prefix
        // follows the same "2" supply rule as the detail title.
        Bundle bundle = new Bundle();


        bundle.putString("shareDesc",entity.getShareContent());
        bundle.putString("shareUrl",entity.getShareUrl());

        if ("2".equals(entity.getSupplyType())){
            bundle.putString("shareTitle","【供应】"+entity.getShareTitle());
        }else {
            bundle.putString("shareTitle","【采购】"+entity.getShareTitle());
        }
        bundle.putString("shareType","1");
        // The listing id and its module are written to static fields on WXCallBack before the
        // share screen opens, so they hold this listing's values when that screen starts.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = ClassificationModule.MODULE_SUP_DEM;
        UiManager.startActivity(mActivity,ShareActivity.class,bundle);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Asks for confirmation before uncollecting; only the confirm button sends the cancel request,
     * and the other button just closes the dialog.
     */
    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            //取消收藏
            collection(true);
            dialog.dismiss();
        });

        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
        generalDialog.show();
    }

    /**
     * Sends a cancel request when b is true and an add request when it is false, both posted with
     * the listing id.
     */
    private void collection(boolean b) {
        String urlStr ;
        if (b){
            urlStr = "/supply/collect/cancel";
        }else {
            urlStr = "/supply/collect/add";
        }
        String url = InterfaceUrl.getInterfaceUrl(urlStr);
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId",entity.getId());

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(),"网络不可用，请检查网络");
            } catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            postFormBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        postFormBuilder.url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())){
                            ToastUtil.showShort(mActivity,baseBean.getMessage());
                            // On success the local flag is flipped and the icon reloaded instead
                            // of fetching the detail again, so the icon follows the last
                            // successful toggle.
                            entity.setCollect(!entity.isCollect());

                            if (entity.isCollect()){
                                ImageLoaderManager.loadImage(mActivity,R.mipmap.icon_empty_collect_true,mIvDetailCollect);
                            }else {
                                ImageLoaderManager.loadImage(mActivity,R.mipmap.icon_empty_collect_false,mIvDetailCollect);
                            }
                        }
                    }
                });
    }

    /**
     * The recommendation adapter is created here, so a recommendation response that arrives later
     * can reuse it.
     */
    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
    }

    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new RecommendSupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
        // Tapping a recommendation closes this screen and opens a new one for the tapped id, so
        // the back stack keeps one detail screen instead of growing a chain.
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            String id = supplyDemandBeanList.get(position).getId();

            Bundle bundle = new Bundle();
            bundle.putString("supplyId",id);
            finish();
            UiManager.startActivity(mActivity,SupplyDemandDetailsActivity.class,bundle);
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Each case ignores repeated taps through NoDoubleClickUtils before doing its work, and every
     * case except customer service also requires a login.
     */
    @OnClick({R.id.id_ll_detail_collect, R.id.id_ll_detail_service, R.id.id_ll_detail_report, R.id.id_ll_history, R.id.id_ll_supply_demand_edit, R.id.id_ll_supply_demand_close, R.id.id_iv_shelter_contact, R.id.id_tv_phone})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            //收藏
            case R.id.id_ll_detail_collect:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;

                // The current collect flag decides the action: collected items need confirmation
                // before uncollecting, while uncollected items are added straight away.
                if (entity.isCollect()){
                    //取消收藏
                    cancelCollection();
                }else {
                    collection(false);
                }
                break;
            //举报
            case R.id.id_ll_detail_report:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                // Reporting also requires the user's profile data check to pass before the report
                // screen opens with this listing's id.
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) return;

                Bundle bundle = new Bundle();
                bundle.putString("supplyId",entity.getId());

                UiManager.startActivity(mActivity,SupplyDemandReportActivity.class,bundle);

                break;
            //客服
            case R.id.id_ll_detail_service:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Customer service opens without a login check, with the type extra set to
                // CUSTOMER_SERVICE.
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type","CUSTOMER_SERVICE"));
                break;
            //历史供需
            case R.id.id_ll_history:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再查看信息。"))
                    return;
                Bundle bundle2 = new Bundle();
                bundle2.putString("userId",""+entity.getUserId());
                UiManager.startActivity(mActivity,HistoricalSupplyDemandActivity.class,bundle2);

                break;
            //删除
            case R.id.id_ll_supply_demand_close:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再删除信息。"))
                    return;

                // Deletion runs only after the confirm button; the dialog is dismissed first and
                // then the remove request is sent.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    //删除后关掉当前页面并刷新我的供求列表
                    dialog.dismiss();
                   supplyDemandClose();
                });

                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();
                break;
                //编辑
            case R.id.id_ll_supply_demand_edit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再编辑信息。"))
                    return;
                supplyDemandEdit();
                break;
                //获取联系人
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再查看信息。"))
                    return;
                // Revealing the contact is skipped while no detail has loaded, because the request
                // needs the listing id.
                if (entity != null){
                    getShelterContact();
                }
                break;
                //拨打电话
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再查看信息。"))
                    return;
                // Dials the phone number held in entity, which getShelterContact replaces once the
                // real number has been fetched.
                CallPhoneUtils.DIALPhone(mActivity,entity.getUserPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Posts the listing id as "ids" to the remove endpoint; on a "000" code it shows the server
     * message, closes this screen and posts a refresh event so list screens subscribed to it can
     * reload.
     */
    private void supplyDemandClose() {
        //删除
        HashMap<String, String> params = new HashMap<>();
        params.put("ids",""+entity.getId());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            postFormBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())){
                            ToastUtil.showShort(mActivity,baseBean.getMessage());
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }

                    }
                });
    }

    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // The whole response object, not just entity, is handed to the edit screen under
        // "supplyDetailsBean".
        bundle.putSerializable("supplyDetailsBean",supplyDemandDetailsBean);
        UiManager.startActivity(mActivity,SupplyDemandModificationActivity.class,bundle);
    }

    //获取联系人信息
    private void getShelterContact() {
        // Requests the listing owner's phone for the current user, sending the listing id and the
        // stored userId, which is empty for a guest.
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId",entity.getId());
        params.put("userId",""+ SPUtils.get(JGApplication.context, "userId", ""));
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(),"网络不可用，请检查网络");
            } catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            getBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求-详情获取手机号"+response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // On success the number is shown and written into entity so that dialing
                        // uses it, the contact row is shown and the reveal image hidden; any other
                        // code is passed with entity to the permission dialog helper, which
                        // decides what to show.
                        if ("000".equals(baseBean.getCode())){
                            mTvContactInformation.setText("联系电话："+baseBean.getData());
                            // 获取数据成功，TextView 显示手机号
                            entity.setUserPhone(baseBean.getData());
                            // 联系人信息栏 需要显示信息
                            // 直接显示
                            mLlContact.setVisibility(View.VISIBLE);
                            // “查看”按钮隐藏
                            mIvShelterContact.setVisibility(View.GONE);
                        }else {
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity,baseBean);
                        }
                    }
                });
    }

    /**
     * Back closes the screen; share needs both the double-tap guard and a login before share is
     * called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity))
                    return;
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because loadData's callback touches views; each event fetches and
     * renders the detail again, the banner included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus refreshBus) {
        loadData();
    }
}
