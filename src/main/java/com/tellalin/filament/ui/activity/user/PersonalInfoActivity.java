/*
 * Shows and edits the signed-in user's profile: name, identity, company, main business, demand and
 * supply texts, a province/city/district triple and an avatar. initData requests the profile and
 * the list of user types. A successful profile response fills the string fields, and
 * setUserInformation copies them into the views. An avatar change runs through a permission
 * request, the media picker and a cropping screen, and leaves the chosen image in headFile. Saving
 * reads the inputs back, uploads headFile first if one is set so that its returned URL becomes
 * imgUrl, then posts the whole profile, stores a few values in shared preferences, posts a
 * LoginInBus event and closes.
 */
package com.tellalin.filament.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.LoginInBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.mine.SavePhotoBean;
import com.tellalin.filament.entity.user.UserDetailsBean;
import com.tellalin.filament.entity.user.UserType;
import com.tellalin.filament.entity.user.UserTypeBean;
import com.tellalin.filament.ui.activity.other.ClippingViewActivity;
import com.tellalin.filament.utlis.SavePhotoUtils;
import com.tellalin.filament.view.ClearWriteEditText;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.BaseShowDialog;
import com.tellalin.filament.view.dialog.ListBottomDialog;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.UriToFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 个人资料
 */
public class PersonalInfoActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener, View.OnClickListener {

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;         // 头像
    @BindView(R.id.id_ll_head_portrait)
    LinearLayout mLlHeadPortrait;
    @BindView(R.id.id_et_member_name)
    ClearWriteEditText mEtMemberName;  // 会员姓名
    @BindView(R.id.id_tv_identity)      // 身份
    TextView mTvIdentity;
    @BindView(R.id.id_ll_identity)
    LinearLayout mLlIdentity;
    @BindView(R.id.id_et_main_business)
    ClearWriteEditText mEtMainBusiness;
    @BindView(R.id.id_et_corporate_name) // 公司名称
            ClearWriteEditText mEtCorporateName;
    @BindView(R.id.id_et_corporate_details) // 公司详情内容
            ClearWriteEditText mEtCompanyDetails;
    @BindView(R.id.id_tv_province)  //省
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)  //市
    TextView mTvCity;
    @BindView(R.id.id_tv_district)  // 区
    TextView mTvDistrict;
    @BindView(R.id.id_et_demand_information)
    ClearWriteEditText mEtDemandInformation;     // 求购信息
    @BindView(R.id.id_et_supply_information)
    ClearWriteEditText mEtSupplyInformation;     // 供应信息
    /**
     * Created in initView. Its province, city and county callbacks write names and codes back into
     * the fields below.
     */
    private AreaUntil areaUntil;
    /**
     * These start as empty strings and change only through the split in setUserInformation or the
     * area callbacks. saveInfo joins them with "/" into the district value.
     */
    private String mCityName = "";  //城市
    private String mProvinceName = "";  // 省份
    private String mDistrictName = ""; // 区
    /**
     * Codes from the area callbacks. Each is cleared together with its name when a higher level is
     * picked again.
     */
    private String cityId = "";
    private String provinceId = "";
    private String districtId = "";
    private String mSeekInfoStr = ""; // 求购信息
    private String mSupplyInfoStr = ""; // 供应信息
    private String mCompanyNameStr = ""; // 公司名称
    private String mStrCompanyDetails = ""; // 公司详情
    private String mainBusiness = "";  //主营产品
    private String mIdentityStr = ""; // 身份String
    private String mNameStr = ""; // 姓名
    /**
     * The server's "province/city/district" string. It has no initializer, so it stays null until
     * a profile loads.
     */
    private String mDistrictStr; // 省市区
    String title;
    private int maxImgCount = 1;  // 最多图片
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the cropping screen. Its result is used only when it comes back with result
     * code 666.
     */
    public static final int PICTURE_CROPPING_CODE = 200;
    /**
     * Remote avatar URL, where empty means none. A new local pick moves it into oldHead and clears
     * it, so a later save takes the uploaded file's URL instead.
     */
    private String imgUrl = "";  // 头像地址
    /**
     * When non-null, preservation uploads this file before saveInfo runs. Null means the save
     * keeps imgUrl as it is.
     */
    private File headFile; // 上传图片
    private String oldHead; // 原头像地址
    // 本地上传图片相关

    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * Built in initView. onRequestPermissionsResult forwards grant results to it, which is how the
     * callbacks in onViewClicked get fired.
     */
    MediaPermissionManager permissionManager;
    private String userTypeStr;
    private int userType;
    private String phone;
    private RadishDialog radishDialog;

    /**
     * Stays null until the type list loads, and setIdentity does nothing before then. identityList
     * holds the same entries' names at the same indexes.
     */
    private List<UserType> userTypeList;
    private List<String> identityList;
    /**
     * The loaded profile, null until the first response with code "000". saveInfo reads the
     * picture fields from it, so preservation refuses to save while it is null.
     */
    private UserDetailsBean.DataBean data;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }
    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        // An optional heading text for initTitle. Without it the default heading is used.
        title = getIntent().getStringExtra("title");
        areaUntil = new AreaUntil(this);
    }

    /**
     * 选择图片
     */
    private void selectPhotos() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 处理图片选择与裁剪结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 with result 11 brings back the remaining image list. An empty list counts as
        // a removed avatar: both sources are cleared, the old URL is kept in oldHead and the logo
        // is shown.
        if (requestCode == 10 && resultCode == 11) {
            List<String> images = data.getStringArrayListExtra("img_list");
            if (images.size() == 0) {
                headFile = null;
                oldHead = imgUrl;
                imgUrl = "";
                ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_logo,mIvHeadPortrait,250);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // 处理选中的图片
            try {
                // Only the first path is used, since the picker allows one image. Any failure here
                // is caught and printed, for example an empty list, where get(0) throws.
                ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
                if (selectedPaths != null) {
                    String path = selectedPaths.get(0);
                    headFile = new File(path);
                    // 使用Glide显示图片
                    ImageLoaderManager.loadRoundImage(mActivity, headFile, mIvHeadPortrait,250);
                    // The cropped output path is the picked path with "_new" added through
                    // addPrefix. The picked image is shown at once and then replaced if cropping
                    // succeeds.
                    String news = UriToFileUtils.addPrefix(path, "_new");
                    LogUtils.i("文件名"+news);
                    Intent intent = new Intent(mActivity, ClippingViewActivity.class);
                    intent.putExtra("fileNews", headFile);
                    intent.putExtra("news", news);
                    startActivityForResult(intent, PICTURE_CROPPING_CODE);
                    // Clearing imgUrl here makes the next save depend on headFile even while
                    // cropping is still open.
                    oldHead = imgUrl;
                    imgUrl = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICTURE_CROPPING_CODE && resultCode == 666) {
            // The cropped file replaces headFile. If cropping returns any other result, headFile
            // stays the uncropped pick.
            String clippedPath = data.getStringExtra("news");
            headFile = new File(clippedPath);
            LogUtils.i(clippedPath);
            ImageLoaderManager.loadRoundImage(mActivity, headFile, mIvHeadPortrait,250);
        }
    }

    @Override
    protected void initTitle() {
        // Both branches put a Save text on the right and a back image on the left, and both are
        // routed to onClick.
        if (StringUtils.isNotEmpty(title)) {
            new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText(title).setRightText("保存").setRightTextListener(this).setLeftTextOrImageListener(this);
        } else {
            new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("我的资料").setRightText("保存").setRightTextListener(this).setLeftTextOrImageListener(this);
        }
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initData() {
        // Created before loadData, because the type list callback clears and refills it.
        identityList = new ArrayList<>();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token is present; without one the request
        // is sent without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
         builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
        .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // Only code "000" is applied. Other codes and network errors are only logged,
                // which leaves data null and blocks saving.
                UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                if ("000".equals(userDetailsBean.getCode())) {
                    data = userDetailsBean.getData();
                    mNameStr = data.getName();
                    mDistrictStr = data.getDistrict();
                    phone = data.getPhone();  //电话
                    mCompanyNameStr = data.getCompanyName();  //公司名称
                    mSeekInfoStr = data.getDemandInfo(); // 求购信息
                    mSupplyInfoStr = data.getSupplyInfo();// 供应信息
                    imgUrl = data.getAvatarUrl();  //头像
                    mIdentityStr = data.getUserType();  // 身份
                    mStrCompanyDetails = data.getCompanyDetails(); // 公司详情
                    mainBusiness = data.getMainBusiness();// 主营产品

                    setUserInformation();
                }
            }
        });
        //得到身份列表
        HashMap<String, String> params = new HashMap<>();
        // Page 0 with size Integer.MAX_VALUE ("2147483647") asks for every user type in a single
        // page.
        params.put("page","0");
        params.put("size",Integer.MAX_VALUE+"");

        // This check runs after the profile request has already been sent, so when offline only
        // the type list request is skipped.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builders = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builders.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
         builders.url(InterfaceUrl.getInterfaceUrl("/user/userType/getList"))
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                UserTypeBean userTypeBean = JSON.parseObject(response,UserTypeBean.class);
                if ("000".equals(userTypeBean.getCode())) {
                     // Rebuilding identityList from this list keeps the two lists index-aligned,
                     // which setIdentity relies on.
                     userTypeList = userTypeBean.getData().getContent();
                    identityList.clear();
                    for (UserType userType : userTypeList
                         ) {
                        identityList.add(userType.getName());
                    }
                }
            }
        });
    }

    /**
     * 设置信息
     */
    private void setUserInformation() {
        ImageLoaderManager.loadRoundImage(mActivity,imgUrl, mIvHeadPortrait,100);
        mEtMemberName.setText(mNameStr);  // 会员姓名
        mEtMainBusiness.setText(mainBusiness); // 主营产品
        mEtCorporateName.setText(mCompanyNameStr); // 公司名称
        mEtCompanyDetails.setText(mStrCompanyDetails); // 公司详情
        mEtDemandInformation.setText(mSeekInfoStr);// 求购信息
        mEtSupplyInformation.setText(mSupplyInfoStr);// 供应信息
        mTvIdentity.setText(mIdentityStr); // 身份
        // 省市区
        if (StringUtils.isNotEmpty(mDistrictStr)) {
            // -1 keeps empty city and district parts, so a province alone is still read.
            String[] split = mDistrictStr.split("/", -1);
           // Example: "A/B/C" fills the three views and the three names. With "A/B" the split
           // gives two parts, so both text views are filled, then split[2] throws and the catch
           // skips the three name assignments, leaving the names at their earlier values.
           try {
               mTvProvince.setText(split[0]);
               mTvCity.setText(split[1]);
               mTvDistrict.setText(split[2]);
               mProvinceName = split[0];
               mCityName = split[1];
               mDistrictName = split[2];
           }catch (Exception e){
               e.printStackTrace();
           }
        }
    }

    @Override
    protected void initListener() {
        // City and district only open when the level above has a real name, meaning not empty and
        // not "请选择"; otherwise a hint toast is shown.
        areaUntil.setOnAreaClickListener(this);
        findViewById(R.id.id_tv_province).setOnClickListener(v -> areaUntil.getProvinceDatas());
        findViewById(R.id.id_tv_city).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mProvinceName) || "请选择".equals(mProvinceName) || "".equals(mProvinceName))
                ToastUtil.showShort(mActivity, "请先选择省份");
            else
                areaUntil.getCityDatasName(mProvinceName);
        });
        findViewById(R.id.id_tv_district).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName))
                ToastUtil.showShort(mActivity, "请先选择市区");
            else
                areaUntil.getDistrictDatasName(mProvinceName, mCityName);
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_info;
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.id_iv_head_portrait, R.id.id_ll_identity, R.id.id_ll_head_portrait, R.id.id_tv_identity})
    public void onViewClicked(View view) {
        // Both the avatar image and its row lead to the same path. A double-click guard comes
        // first, then the permission request: a grant opens addHeadPortrait, a denial opens the
        // settings screen.
        switch (view.getId()) {
            case R.id.id_ll_head_portrait: // 添加头像
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        addHeadPortrait();
                    }
                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            case R.id.id_tv_identity: // 选择身份
            case R.id.id_ll_identity:
                setIdentity();
                break;
            default:
                break;
        }
    }

    /**
     * 添加头像
     */
    private void addHeadPortrait() {
        // An avatar exists when there is either a remote URL or a local file. In that case the
        // user chooses between delete (index 0) and update (index 1); with no avatar the picker
        // opens directly.
        if (StringUtils.isNotEmpty(imgUrl) || headFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除头像");
            list.add("更新头像");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(index -> {
                switch (index) {
                    case 0:
                        // Deleting clears both sources, so the save sends an empty avatarUrl and
                        // skips the upload.
                        headFile = null;
                        imgUrl = "";
                        ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_default_head,mIvHeadPortrait,250);

                        break;
                    case 1:
                        selectPhotos();
                        break;
                }
            });
            listBottomDialog.show();

        } else {
            selectPhotos();
        }

    }

    /**
     * 设置身份
     */
    private void setIdentity() {
        // Returns silently until the type list has loaded.
        if (userTypeList == null){
            return;
        }
        ListBottomDialog listBottomDialog = new ListBottomDialog(this);
        listBottomDialog.setList(identityList);
        listBottomDialog.setCallback(index ->
                {
                    // getInputContent later reads the identity back from this text view, so the
                    // name shown here is what the save sends as userType.
                    mTvIdentity.setText(identityList.get(index));
                    userType = userTypeList.get(index).getId();
                    userTypeStr =  userTypeList.get(index).getName();
                }
        );
        listBottomDialog.show();

    }


    @Override
    public void OnProvinceClickListener(String mProvinceName, String mProCode) {
        // Picking a province clears the city and district names, codes and views. The joined value
        // then has empty parts until they are picked again.
        mTvCity.setText("");
        mTvDistrict.setText("");
        this.districtId = "";
        this.mDistrictName = "";
        this.cityId = "";
        this.mCityName = "";
        this.provinceId = mProCode;
        mTvProvince.setText(mProvinceName);
        this.mProvinceName = mProvinceName;
    }

    @Override
    public void OnCityClickListener(String mCityName, String mCityCode) {
        // Picking a city clears only the district.
        mTvDistrict.setText("");
        this.districtId = "";
        this.mDistrictName = "";
        this.cityId = mCityCode;
        this.mCityName = mCityName;
        mTvCity.setText(mCityName);
    }

    @Override
    public void OnCountyClickListener(String mDistrictName, String mDisCode) {
        this.districtId = mDisCode;
        this.mDistrictName = mDistrictName;
        mTvDistrict.setText(mDistrictName);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's Save text and back image reach here, because initTitle registers
        // this activity as their listener.
        switch (v.getId()) {
            case R.id.title_right_textview:  // 接收保存点击事件
                preservation();
                break;
            case R.id.title_left_imageview:  // 返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 保存
     */
    private void preservation() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The save sends the loaded profile's pictures too: not before the profile is there.
        if (data == null) {
            ToastUtil.showShort(mActivity, "请稍后再试");
            return;
        }
        // This must run before the upload and the save, so the fields hold the current input
        // instead of the loaded values.
        getInputContent();
        if (headFile != null) {  //   本地新图片
            // Upload success is code 1, unlike the "000" used by the profile endpoints. The first
            // https URL becomes imgUrl. A null bean does nothing and shows no toast. On failure
            // headFile is kept, so the next save uploads it again.
            SavePhotoUtils.savePhoto(headFile,   "/user/portrait",(SavePhotoBean bean) -> {
                if (bean != null) {
                    if (1 == bean.getCode()) {
                        imgUrl = bean.getUrl().getHttps().get(0);
                        saveInfo();
                    } else {
                        ToastUtil.showLong(this, "头像上传失败：" + bean.getCode());
                    }
                }
            });
        } else { // 网络图片 或者没有图片
        saveInfo();
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        // Shown before the request and dismissed in both the success and the error callback.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改资料");
        imgUrl = imgUrl;
        HashMap<String, String> map = new HashMap<>();
        // Password and phone come from shared preferences ("password" and "username"), not from
        // this screen. The picture fields at the end are copied from the loaded record unchanged.
        // mainProducts takes the loaded main business, while mainBusiness takes the edited text.
        map.put("addCard","true");
        map.put("companyName", mCompanyNameStr);  // 公司名称
        map.put("companyDetails", mStrCompanyDetails); // 公司详情
        map.put("district", StringUtils.appand(mProvinceName, "/", mCityName, "/", mDistrictName));  // 市区
        map.put("name", mNameStr);  // 姓名
        map.put("password", SPUtils.get(mActivity, "password",""));  // 密码
        map.put("phone", SPUtils.get(mActivity, "username",""));  // 电话
        map.put("userType", mIdentityStr);  // 身份
        map.put("avatarUrl", imgUrl);
        map.put("demandInfo",mSeekInfoStr ); // 求购信息
        map.put("supplyInfo",mSupplyInfoStr ); // 供应信息
        map.put("mainBusiness",mainBusiness); // 主营业务
        map.put("mainProducts",data.getMainBusiness()); // 主营产品
        map.put("adPic",data.getAdPic()); // 广告图
        map.put("companyPic",data.getCompanyPic());// 公司图册
        map.put("factoryLogo",data.getFactoryLogo());// 工厂logo
        map.put("productPic",data.getProductPic());//产品图册
        map.put("productPicIntroduce",data.getProductPicIntroduce());//产品图册介绍
        map.put("enterpriseAlbum",data.getEnterpriseAlbum());//工厂相册
        map.put("enterpriseAlbumIntroduce",data.getEnterpriseAlbumIntroduce());//工厂相册介绍
        map.put("factoryPic",data.getFactoryPic());// 背景图

        // 日志中不输出密码
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        LogUtils.i(logMap.toString());
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"));
                PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
         builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mActivity, "修改失败");
                radishDialog.dismiss();
                LogUtils.i("修改失败"+e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing. A code other than "000" leaves the screen
                // open with no message.
                radishDialog.dismiss();
                LogUtils.i("修改成功"+response);
                BaseBean baseBean = JSON.parseObject(response,BaseBean.class);

                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    // On success the name, avatar, identity, joined district and stored username
                    // are written to preferences. Then LoginInBus(3) is posted and the screen
                    // closes.
                    SPUtils.put(mActivity, "name", mNameStr);  // 名字
                    SPUtils.put(mActivity, "avatarUrl", imgUrl);  // 头像
                    SPUtils.put(mActivity, "userType", mIdentityStr);  // 身份
                    SPUtils.put(mActivity, "district", StringUtils.appand(mProvinceName, "/", mCityName, "/", mDistrictName));  // 市区
                    SPUtils.put(mActivity, "phone", SPUtils.get(mActivity, "username", ""));  // 电话
                    EventBus.getDefault().post(new LoginInBus(3));
                    finish();
                }
            }
        });
    }

    /**
     * 获取输入内容
     */
    private void getInputContent() {
        // Every input is trimmed. The identity is read from the text view, so it is either the
        // loaded value or the last one picked in setIdentity.
        mNameStr = mEtMemberName.getText().toString().trim();   // 会员姓名
        mIdentityStr = mTvIdentity.getText().toString().trim();  // 身份
        mCompanyNameStr = mEtCorporateName.getText().toString().trim(); // 公司名称
        mStrCompanyDetails = mEtCompanyDetails.getText().toString().trim(); // 公司详情
        mainBusiness = mEtMainBusiness.getText().toString().trim();  // 主营产品
        mSupplyInfoStr = mEtSupplyInformation.getText().toString().trim();  // 供应信息
        mSeekInfoStr = mEtDemandInformation.getText().toString().trim();  // 求购信息

    }


}
