/*
 * Shows one supply or purchase post, fetched by the id passed in the intent, and lets the user
 * enable or disable it, delete it, edit it and reveal the poster's phone number. initView reads
 * the id and calls loadData. loadData does a GET on /supply/getDetail and, on code "000", stores
 * the parsed bean, its data entity and its status. It then builds the banner from the video and
 * picture URLs and fills the text views through setSupplyDemandDetails. The title-bar button, the
 * delete button and the contact button each send their own request and all use the same id. After
 * enable or disable, loadData runs again so the icon and fields match the server. The fields
 * entity, status and split are only set by a successful load, so actions that read them assume the
 * detail has arrived.
 */
package com.tellalin.filament.ui.activity.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.other.AttributesRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyDemandRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.other.AttributesBean;
import com.tellalin.filament.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.filament.ui.activity.other.ImagePreActivity;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SupplyDemandAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_banner_view_supply)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_detail_num)
    TextView mTvDetailNum;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_recycler_attributes)
    RecyclerView mRecyclerAttributes;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    /**
     * Banner URLs in display order, with the video URL first when there is one. It is set only
     * when the combined picture string is non-empty, and the preview click reads it again to build
     * the image list.
     */
    private Object[] split;
    private TitleBuilderView mTitleView;
    /**
     * Data part of the last detail response whose code was "000". It stays null until such a
     * response arrives.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    /**
     * Copied from the entity on each successful load. A value of 1 selects the shield icon and the
     * disable action; any other value selects the start-up icon and the enable action.
     */
    private int status;
    /**
     * Read from the "supplyId" intent extra. It is sent as "supplyId" to the detail request and to
     * the phone request, and as "ids" to the enable and disable requests.
     */
    String supplyId = "";


    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // Two-column vertical grid, so attribute cells lay out in pairs (category and spec, grade
        // and colour, and so on).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerAttributes.setLayoutManager(gridLayoutManager);
        Intent intent = getIntent();
        supplyId = intent.getStringExtra("supplyId");
        // The first detail request starts here. Everything shown below the title waits for its
        // asynchronous response.
        loadData();
    }

    private void loadData() {
        Map<String, String> userParam = new HashMap<String, String>();
        userParam.put("supplyId", supplyId);
        // With no network the method shows a toast and returns without sending anything. The page
        // keeps its layout defaults.
        boolean isAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!isAvailable) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();

        // The Authorization header is added only when a token exists. Without one, the request is
        // still sent without the header. The same pattern repeats in each request method below.
        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/getDetail");
        getBuilder.url(interfaceUrl);

        getBuilder.params(userParam).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Only code "000" changes the UI. Any other code, and any onError, is only
                        // logged, so the page stays as it was.
                        supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        if ("000".equals(supplyDemandDetailsBean.getCode())) {
                            entity = supplyDemandDetailsBean.getData();
                            status = entity.getStatus();
                            LogUtils.i("status" + status);
                            // The right title icon shows the current state, and showDialog reads
                            // the same status to choose between disable and enable.
                            if (status == 1) {
                                mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                            } else {
                                mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);

                            }

                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            // The video URL is placed before the pictures. For example, videoUrl
                            // "v.mp4" with pic "a.jpg,b.jpg" gives "v.mp4,a.jpg,b.jpg", and with
                            // an empty pic it gives just "v.mp4".
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // the video goes first in the banner
                                pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }

                            // The banner is hidden first so a post with no media shows none.
                            // setBannerAdapter makes it visible again only when there are entries.
                            mBannerViewSupplyDemand.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)) {
                                split = pic.split(",");

                                setBannerAdapter();
                            }


                            // Every load resets the contact area to its covered state: the shelter
                            // image is visible and the number row is hidden. The number appears
                            // only after getShelterContact succeeds.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setSupplyDemandDetails();
                        }
                    }
                });

    }

    /**
     * Fills the text views and the attribute grid from the entity. It then decides whether the
     * owner's edit and delete bar is shown.
     */
    private void setSupplyDemandDetails() {
        // A supplyType of "2" selects the supply labels (the supply tag and the shipping-address
        // label). Any other value, including null, selects the purchase labels.
        boolean supply = "2".equals(entity.getSupplyType());
        mTvDetailsTitle.setText((supply ? "【供应】" : "【采购】") + entity.getTitle());
        String count = entity.getCount();
        // An empty count leaves only the label. Otherwise the tonnage unit is appended, so a count
        // of "5" shows as "数量：5吨".
        if (StringUtils.isEmpty(count)) {

            mTvDetailNum.setText("数量：");
        } else {
            mTvDetailNum.setText("数量：" + entity.getCount() + "吨");
        }
        mTvAddress.setText((supply ? "发货地址：" : "收货地址：") + entity.getDistrict());
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(),
                "yyyy-MM-dd"));
        mTvContacts.setText("联系人：" + entity.getUserName());
        //联系人电话
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        //公司名称
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        // The remark is set only when it is non-empty. Otherwise the view keeps whatever text it
        // already has.
        if (StringUtils.isNotEmpty(entity.getRemark()))
            mTvDescription.setText("产品详情：" + entity.getRemark());
        // Only non-empty attributes are added, in a fixed order: category, spec, grade, colour,
        // lustre, purpose. Empty fields leave no gap, and if all are empty the grid has no items.
        List<AttributesBean> attributesList = new ArrayList<AttributesBean>();
        if (StringUtils.isNotEmpty(entity.getCategoryDesc())){
            AttributesBean category =new AttributesBean("品种",entity.getCategoryDesc());
            attributesList.add(category);
        }
        if (StringUtils.isNotEmpty(entity.getStandard())){
            AttributesBean standard=new AttributesBean("规格",entity.getStandard());
            attributesList.add(standard);
        }
        if (StringUtils.isNotEmpty(entity.getGrade())){
            AttributesBean grade=new AttributesBean("等级",entity.getGrade());
            attributesList.add(grade);
        }


        if (StringUtils.isNotEmpty(entity.getColour())){
            AttributesBean colour=new AttributesBean("颜色",entity.getColour());
            attributesList.add(colour);
        }
        if (StringUtils.isNotEmpty(entity.getColourLustre())){
            AttributesBean colourLustre=new AttributesBean("色泽",entity.getColourLustre());
            attributesList.add(colourLustre);
        }
        if (StringUtils.isNotEmpty(entity.getPurpose())){
            AttributesBean purpose =new AttributesBean("用途",entity.getPurpose());
            attributesList.add(purpose);
        }

        AttributesRecyclerAdapter attributesRecyclerAdapter = new
                AttributesRecyclerAdapter(mActivity, attributesList);
        mRecyclerAttributes.setAdapter(attributesRecyclerAdapter);

        // The edit bar is shown only when a token exists and the post's userId equals the stored
        // "userId". With no token, its visibility is left as it was.
        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            String userId = SPUtils.get(mActivity, "userId", "");
            if (entity.getUserId().equals(userId)) {
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Binds the URL array to the banner and starts auto-scrolling. If split is empty, the banner
     * is hidden. For example, splitting "," gives zero elements because Java drops trailing empty
     * strings. Any exception is printed, and the banner stays hidden as loadData left it.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(bannerAdapter);
                // The banner position is passed on unchanged. It indexes the same split array, so
                // with a video present, position 0 is the video URL.
                mBannerViewSupplyDemand.setOnItemClickListener((view, i) -> setOnItemClickListener(i));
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
     * Opens the image preview at the tapped position. It passes every banner URL as a String list
     * so the preview can page through all of them.
     */
    private void setOnItemClickListener(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add((String) split[i]);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    protected void initTitle() {
        // The second right image starts with the already-started icon and is replaced once
        // loadData learns the real status. Both the left and right images route clicks to onClick.
        mTitleView = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("供求详情")
                .setRightImageRes2(R.mipmap.icon_already_start_up)
                .setLeftTextOrImageListener(this)
                .setRightImage2Listener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_administration_details;
    }

    @Override
    public void onClick(View v) {
        // The back image closes the page. The right image opens the status dialog, and
        // NoDoubleClickUtils drops rapid repeat taps.
        switch (v.getId()) {
            //标题点击事件
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview2:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showDialog();
                }
                break;
            default:
                break;

        }
    }


    /**
     * Builds a confirmation dialog whose text and confirm label depend on status: 1 asks to shield
     * (disable), any other value asks to start (enable). The confirm handler reads status again
     * when tapped, not when the dialog was built.
     */
    private void showDialog() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity,
                android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("警告");
        LogUtils.i("status=" + status);
        if (status == 1) {
            String tipsCenter = "您将要屏蔽该条报价，是否继续";
            generalDialog.setContentTxt(tipsCenter);
            generalDialog.setYesTxt("屏蔽");
        } else {
            String tipsCenter = "您将要启动该条报价，是否继续";
            generalDialog.setContentTxt(tipsCenter);
            generalDialog.setYesTxt("启动");
        }

        generalDialog.setCureTxt("取消");
        //确定按钮
        generalDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            LogUtils.i("status=" + status);
            if (status == 1) {
                shield();
            } else {
                startUp();
            }
        });
        //取消按钮
        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        generalDialog.show();
    }

    /**
     * Posts the id as "ids" to /supply/enable. On code "000" it reloads the detail so status, the
     * icon and the fields reflect the change. There is no network check here; errors are only
     * logged.
     */
    private void startUp() {
        Map<String, String> userParam = new HashMap<String, String>();
        userParam.put("ids", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            postFormBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/enable");
        postFormBuilder.url(interfaceUrl);
        postFormBuilder.params(userParam).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean homepageData = JSON.parseObject(response, BaseBean.class);
                        String code = homepageData.getCode();
                        if ("000".equals(code)) {
                            loadData();
                        }
                    }
                });
    }

    /**
     * Same as startUp but posts to /supply/disable. A successful response also triggers loadData,
     * which updates status to match the server.
     */
    private void shield() {
        Map<String, String> userParam = new HashMap<String, String>();
        userParam.put("ids", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            postFormBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/disable");
        postFormBuilder.url(interfaceUrl);
        postFormBuilder.params(userParam).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean homepageData = JSON.parseObject(response, BaseBean.class);
                        String code = homepageData.getCode();
                        if ("000".equals(code)) {
                            loadData();
                        }
                    }
                });
    }

    /**
     * ButterKnife routes these four body views here. Each branch uses NoDoubleClickUtils, so a
     * second tap in quick succession does nothing.
     */
    @OnClick({R.id.id_iv_shelter_contact, R.id.id_tv_phone, R.id.id_ll_supply_demand_close,
            R.id.id_ll_supply_demand_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (entity != null) {
                        // The phone request needs entity's id, so before the first successful load
                        // this tap is ignored.
                        getShelterContact();
                    }
                }
                break;

            case R.id.id_tv_phone:
                // The number dialled is entity's userPhone, which getShelterContact overwrites
                // once the real number is fetched.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                       /*跳转拨号键盘*/
                    CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                }
                break;
            case R.id.id_ll_supply_demand_close:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Deletion runs only from the dialog's confirm button. The cancel button just
                    // dismisses the dialog.
                    GeneralDialog generalDialog = new GeneralDialog(
                            mActivity, android.R.style.Theme_InputMethod);
                    String tipsCenter = "是否删除此条供求信息";
                    generalDialog.setContentTxt(tipsCenter);
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    //确定按钮
                    generalDialog.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        supplyDemandClose();
                    });
                    //取消按钮
                    generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                    generalDialog.show();
                }
                break;
            case R.id.id_ll_supply_demand_edit:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    supplyDemandEdit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the entity's id, not supplyId, as "ids" to /supply/remove. On "000" it shows the
     * server's message, closes this page and posts SupplyDemandRefreshBus so any EventBus
     * subscriber can refresh its list. Other codes are only logged.
     */
    private void supplyDemandClose() {
        Map<String, String> map = new HashMap<>();
        map.put("ids", entity.getId() + "");

        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            postFormBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/remove");
        postFormBuilder.url(interfaceUrl);
        postFormBuilder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);

                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        if ("000".equals(code)) {
                            String message = baseBean.getMessage();
                            ToastUtil.showShort(mActivity, message);
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }
                    }
                });

    }

    /**
     * Hands the whole parsed detail response, not just the entity, to the modification screen as a
     * Serializable extra.
     */
    private void supplyDemandEdit() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", supplyDemandDetailsBean);
        UiManager.startActivity(mActivity, SupplyDemandModificationActivity.class, bundle);

    }

    /**
     * Asks /supply/getUserPhone for the number, using the post id and the stored "userId". It
     * returns early with a toast when there is no network.
     */
    private void getShelterContact() {
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", entity.getId());
        map.put("userId", SPUtils.get(JGApplication.context, "userId", ""));

        boolean isAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!isAvailable) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();

        String access_token = JGApplication.getAccess_token();
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/getUserPhone");
        getBuilder.url(interfaceUrl);

        getBuilder.params(map).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求-详情获取手机号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        // On "000", the data field holds the number. It is shown, saved into
                        // entity so the dial button uses it, and the shelter image is swapped for
                        // the contact row.
                        if ("000".equals(code)) {
                            String data = baseBean.getData();
                            mTvContactInformation.setText("联系电话：" + data);
                            entity.setUserPhone(data);
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            // Any other code is passed, with the entity and the whole response, to
                            // SetViewPermissionDialogUtils, which decides what to show the user.
                            SetViewPermissionDialogUtils
                                    setViewPermissionDialogUtils = new SetViewPermissionDialogUtils(mActivity);
                            setViewPermissionDialogUtils.setSupplyDemandDetailsContactInformation(entity, baseBean);
                        }
                    }
                });
    }

}
