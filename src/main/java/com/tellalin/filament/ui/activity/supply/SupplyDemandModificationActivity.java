/*
 * Edits an existing supply or purchase listing. The form is filled from a serialized details
 * object passed in the launching Intent. The user can change pictures, one video, category, grade,
 * lustre and a province/city/district choice, then submit. Submitting validates the input and then
 * runs an upload chain: new video, its first frame, new local pictures, and finally a form post to
 * the update endpoint carrying all collected URLs. mPicList holds server URLs and local paths side
 * by side, told apart by whether the text contains "http". videoUrl and videoPic start with the
 * server values, and successful uploads overwrite them.
 */
package com.tellalin.filament.ui.activity.supply;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.ImagePickerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyDemandRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.mine.SavePhotoBean;
import com.tellalin.filament.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.filament.ui.activity.other.PlusImageActivity;
import com.tellalin.filament.utlis.SavePhotoUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.BaseShowDialog;
import com.tellalin.filament.view.dialog.ListBottomDialog;
import com.tellalin.filament.view.dialog.SupplyDemandClassDialog;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.VideoFrameExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SupplyDemandModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Request code passed to the media picker for pictures; onActivityResult matches on it to
     * merge the selection into mPicList.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236; // 图片选择请求码（自定义）

    /**
     * Request code for the single-video picker; onActivityResult uses it to take the chosen video
     * and extract a preview frame.
     */
    protected static final int CIRCLE_PICKER_VIDEO = 237; // 视频选择请求码（自定义）
    /**
     * Position value that onItemClick treats as the add tile; any other position opens the picture
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;


    /**
     * Server URL of the video and of its preview picture. They are loaded from the details object,
     * cleared when the user deletes the video, and replaced by upload results before they are sent
     * in mLoadData.
     */
    String videoUrl = "";
    String videoPic = "";


    //分类
    private String mClassifyId;
    private String mClassifyStr;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;

    //供给
    String supplyType = "";
    //品种
    @BindView(R.id.id_tv_varieties)
    TextView mTvVarieties;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片选择
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    //规格默认可不填
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;

    @BindView(R.id.id_et_colour)
    EditText mEtColour;
    //用途
    @BindView(R.id.id_et_purpose)
    EditText mEtPurpose;

    @BindView(R.id.id_tv_grade)
    TextView mTvGrade;//等级
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    @BindView(R.id.id_et_corporate_name)
    EditText mEtCorporateName;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_tv_color_lustre)
    TextView mTvColorLustre;

    /**
     * Province/city/district picker helper; its selections come back through the On*ClickListener
     * callbacks registered in initListener.
     */
    private AreaUntil areaUntil;
    //产品详情类

    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    /**
     * Data part of the details object; setSupplyDetailsView, initTitle, modifyVideo and mLoadData
     * all read it, so it must be set before those run.
     */
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    private RadishDialog radishDialog;
    /**
     * Local video picked in this session and its extracted first frame; both stay null until a new
     * video is chosen, and null makes the upload chain skip that step.
     */
    private File videoFile;
    private File videoImageFile;

    /**
     * Forwards permission results to permissionManager so the callbacks given to
     * requestImagePermission are run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ✅ 在Activity中处理权限结果
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_modification;
    }

    /**
     * permissionManager and areaUntil are created here, before any click can use them, and the
     * form is filled from the Intent extra "supplyDetailsBean".
     */
    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        supplyDemandDetailsBean = (SupplyDemandDetailsBean) getIntent().getSerializableExtra("supplyDetailsBean");
        areaUntil = new AreaUntil(mActivity);
        setSupplyDetailsView();
    }

    /**
     * Copies every stored field of the listing into the form widgets and into the state fields
     * that mLoadData later sends, so an untouched field is submitted with its old value.
     */
    private void setSupplyDetailsView() {
        supplyDetailsBeanData = supplyDemandDetailsBean.getData();
        LogUtils.i(supplyDetailsBeanData.toString());

        // The video fields are kept as server values; uploadVideo only replaces them when a new
        // file was picked.
        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, supplyDetailsBeanData.getVideoUrl(), mIvVideoUrl);

        }

        // The stored pictures are one comma-separated string. For example "u1,,u2" gives mPicList
        // [u1, u2], because empty pieces are skipped.
        String pic = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            String[] split = pic.split(",");
            try {
                for (String s : split) {
                    if (StringUtils.isNotEmpty(s)) {
                        mPicList.add(s);
                    }
                }
            } catch (Exception e) {
            }
        }

        // The category id is turned into a string so that mJudgeData and the dialog callback
        // handle it the same way as a picked id.
        mClassifyId = String.valueOf(supplyDetailsBeanData.getCategory());
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        mEtTitle.setText(supplyDetailsBeanData.getTitle());
        mTvVarieties.setText(supplyDetailsBeanData.getCategoryDesc());
        mEtNumber.setText(supplyDetailsBeanData.getCount());
        mEtSpecifications.setText(supplyDetailsBeanData.getStandard());
        mEtColour.setText(supplyDetailsBeanData.getColour());
        mEtPurpose.setText(supplyDetailsBeanData.getPurpose());
        mEtContacts.setText(supplyDetailsBeanData.getUserName());
        mEtContactNumber.setText(supplyDetailsBeanData.getUserPhone());
        mEtCorporateName.setText(supplyDetailsBeanData.getUserCompany());
        mTvGrade.setText(supplyDetailsBeanData.getGrade());
        mTvColorLustre.setText(supplyDetailsBeanData.getColourLustre());
        mEtSupplyDemandDetails.setText(supplyDetailsBeanData.getRemark());

        // The district is stored as "province/city/county". "A/B/C" fills all three. "A/B" sets
        // province and city, then indexing the third part throws; the catch leaves mCountyName
        // unset, and mJudgeData will then ask for a region.
        String district = supplyDetailsBeanData.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            String[] split = district.split("/");
            try {
                mTvProvince.setText(split[0]);
                mProvinceName = split[0];
                mTvCity.setText(split[1]);
                mCityName = split[1];
                mTvDistrict.setText(split[2]);
                //区域
                mCountyName = split[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Kept unchanged and sent back as supplyType in the update request.
        supplyType = String.valueOf(supplyDetailsBeanData.getSupplyType());
    }

    /**
     * Picks the title, volume label, hint and mLlDrawing visibility from the listing's supply
     * type. It reads supplyDetailsBeanData, so it depends on initView having already run.
     */
    @Override
    protected void initTitle() {
        if ("2".equals(supplyDetailsBeanData.getSupplyType())) {
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("修改供应")
                    .setLeftTextOrImageListener(this);
            mTvNumber.setText(this.getString(R.string.supply_volume));
            mEtNumber.setHint("请输入供应量，默认单位“吨”");
            mLlDrawing.setVisibility(View.VISIBLE);
        } else {
            mLlDrawing.setVisibility(View.GONE);
            mTvNumber.setText(this.getString(R.string.demand_volume));
            mEtNumber.setHint("请输入采购量，默认单位“吨”");
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("修改采购")
                    .setLeftTextOrImageListener(this);
        }
    }


    @Override
    protected void initData() {
        // The adapter shares the mPicList instance and is capped at maxImgCount tiles; later
        // changes are pushed in with setImages.
        adapter = new ImagePickerAdapter(this, mPicList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();

    /**
     * MediaItems returned by the picker, passed back as the preselection so a reopened picker
     * shows the current local choice.
     */
    List<MediaItem> items = new ArrayList<>();

    /**
     * Adapter click callback: the add tile first asks for the image permission and opens the
     * picker only once it is granted; a denial sends the user to the system settings.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            // ✅ 请求图片权限
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // ✅ 选择图片
                    selectPic();
                }
                
                @Override
                public void onPermissionDenied() {
                    // ✅ 跳转到设置页面
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            viewPluImg(position);
        }
    }

    /**
     * 查看大图
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // Opens the full-size preview over the whole mPicList at the tapped index; request code 10
        // brings back the edited list.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private ImagePickerAdapter adapter;
    /**
     * Number of picture tiles the adapter is built with.
     */
    private int maxImgCount = 3;
    /**
     * Ordered picture list shown and submitted. Entries containing "http" are already on the
     * server; all others are local file paths that uploadPictures must upload first.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Opens the multi-select image picker with items preselected, so the result is the whole local
     * selection, not just the additions.
     */
    private void selectPic() {
        // ✅ 使用新版本的媒体选择器
        MediaPickerManager.with(this)
                .multiSelect(true)        // 多选模式
                .showImage(true)          // 只显示图片
                .showVideo(false)         // 不显示视频
                .maxSelectCount(6)        // 最多允许选取6张图片
                .preselected(items)       // 预选择已选中的项目

                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Comma-joined list of picture URLs for the "pic" parameter; uploadPictures empties it before
     * each build, so a retried submit does not repeat URLs.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();

    /**
     * Handles three results: the picture picker, the video picker, and the preview screen
     * returning code 11 with its remaining pictures.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ✅ 直接使用MediaPickerManager处理结果
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // ✅ 获取选中的MediaItem列表
            try {
                // The returned list becomes the new preselection for the next picker call.
                ArrayList<MediaItem> list = MediaPickerManager.getSelectedMediaItems(data);
                // ✅ 获取选中路径
                items.clear();
                items.addAll(list);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                // The picker returns the whole selection, including preselected items, so the
                // picked pictures are replaced by it; the server's pictures stay.
                mPicList.removeIf(path -> path.indexOf("http") == -1);
                // Example: mPicList [http…/a, /p/b] and picker result [/p/b, /p/c] give [http…/a,
                // /p/b, /p/c]; the contains check also drops duplicate paths.
                for (MediaItem item : list) {
                    String path = item.getPath();
                    if (path != null && !mPicList.contains(path)) {
                        mPicList.add(path);
                    }
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // ✅ 获取选中路径
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            // Only the first path is used, matching the single-select video picker; an empty or
            // null result leaves the current video unchanged.
            if (paths != null && !paths.isEmpty()) {
                String video = paths.get(0);
                videoFile = new File(video);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    // The first frame becomes the preview picture to upload. If extraction throws,
                    // videoImageFile keeps its old value and that upload step is skipped.
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, video));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 10 && resultCode == 11) {
            // The preview screen returns the pictures still kept. items is cut down to those paths
            // so the next picker preselection matches what remains on screen.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("img_list");
            List<MediaItem> list = new ArrayList<>();
            for (MediaItem item : items) {
                if (stringArrayListExtra.contains(item.getPath())) {
                    list.add(item);
                }
            }
            items.clear();
            items.addAll(list);
            // mPicList is refilled in place, not replaced, because the adapter was built on this
            // same list instance.
            mPicList.clear();
            mPicList.addAll(stringArrayListExtra);
            adapter.setImages(mPicList);
        }
    }

    @Override
    protected void initListener() {
        // Registers this activity for the area picker's province, city and county callbacks.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Click listener of the title bar's back image; it closes the screen without saving.
        finish();
    }

    MediaPermissionManager permissionManager;

    /**
     * Single-video picker; showLastSelected(false) keeps an earlier pick from being preselected.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);
    }
    //商品描述
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    /**
     * Chosen lustre text; it is overwritten from mTvColorLustre in getInputContent, so the
     * widget's text is what gets sent.
     */
    private String strColorLustre = "";
    @BindView(R.id.id_ll_drawing)
    LinearLayout mLlDrawing;


    /**
     * One handler for the video tile, the submit button, the three area fields, and the category,
     * grade and lustre selectors.
     */
    @OnClick({R.id.id_iv_video_url,R.id.id_btn_release, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_varieties, R.id.id_tv_grade, R.id.id_tv_color_lustre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_video_url://修改视频
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // ✅ 跳转到设置页面
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });

                break;

            case R.id.id_btn_release://发布供求
                // Drops a second tap in quick succession so the upload chain and update request
                // start only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reads the widgets into fields first, because mJudgeData checks those fields and
                // not the widgets.
                getInputContent();
                boolean b = mJudgeData();
                if (b) {
                    // The wait dialog stays open for the whole upload chain; every failure branch
                    // and the final response dismiss it.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改供求");
                    uploadVideo();
                }
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // A city list is only offered once a real province is chosen, meaning not empty
                // and not the prompt text.
                if (!TextUtils.isEmpty(mProvinceName) && !"请选择".equals(mProvinceName) && !"".equals(mProvinceName)) {
                    areaUntil.getCityDatasName(mProvinceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:
                // The district list needs both province and city, so it is keyed by both names.
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    areaUntil.getDistrictDatasName(mProvinceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
            case R.id.id_tv_varieties:
                // The category dialog returns an id and a name; both are stored, so mJudgeData
                // sees a consistent pair.
                SupplyDemandClassDialog offerClassDialog = new SupplyDemandClassDialog(mActivity);
                offerClassDialog.setOfferClassDialogClickListener((cId, cName) -> {
                    mClassifyId = cId;
                    mClassifyStr = cName;
                    mTvVarieties.setText(cName);
                });
                offerClassDialog.show();
                break;
            case R.id.id_tv_grade:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("等级");
                // Single-choice list with nothing preselected (-1); tapping an item sets the text
                // and closes the dialog at once.
                builder.setSingleChoiceItems(gradeUnit, -1, (dialog, i) -> {
                    setGrade = gradeUnit[i];
                    mTvGrade.setText(setGrade);
                    dialog.dismiss();
                });
                builder.show();
                break;
            case R.id.id_tv_color_lustre:
                AlertDialog.Builder colorLustreDialog = new AlertDialog.Builder(mActivity);
                colorLustreDialog.setTitle("色泽");
                colorLustreDialog.setSingleChoiceItems(colorLustreUnit, -1, (dialog, i) -> {
                    strColorLustre = colorLustreUnit[i];
                    mTvColorLustre.setText(strColorLustre);
                    dialog.dismiss();
                });
                colorLustreDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 修改视频
     */
    private void modifyVideo() {
        // With an existing server video, a two-item menu offers delete or replace; without one,
        // the video picker opens directly.
        if (StringUtils.isNotEmpty(supplyDetailsBeanData.getVideoUrl())) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("删除视频");
            strings.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(strings);
            listBottomDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Deleting only clears the fields here and resets the tile to the add
                        // image; the empty values reach the server in mLoadData.
                        supplyDetailsBeanData.setVideoUrl("");
                        supplyDetailsBeanData.setVideoPic("");
                        videoUrl = "";
                        videoPic = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                    default:
                        break;
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }

    //修改内容
    private String title;
    private String mStrNumber;
    private String standard;
    private String colour;
    private String purpose;
    private String userName;
    private String userPhone;
    private String companyName;
    private String setGrade = "";
    private String mStrSupplyDemandDetails;
    /**
     * Fixed option lists shown by the grade and lustre dialogs; the chosen text is sent as is.
     */
    private String[] gradeUnit = {"AA", "A", "B", "等外品"};
    private String[] colorLustreUnit = {"消光", "半消光", "有光"};


    /**
     * 获取输入内容
     */
    private void getInputContent() {
        // Every text is trimmed except the description, which is read as typed.
        title = mEtTitle.getText().toString().trim();
        mStrNumber = mEtNumber.getText().toString().trim();
        standard = mEtSpecifications.getText().toString().trim();
        colour = mEtColour.getText().toString().trim();
        purpose = mEtPurpose.getText().toString().trim();
        userName = mEtContacts.getText().toString().trim();
        userPhone = mEtContactNumber.getText().toString().trim();
        companyName = mEtCorporateName.getText().toString().trim();
        setGrade = mTvGrade.getText().toString().trim();
        strColorLustre = mTvColorLustre.getText().toString().trim();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
    }

    //区域
    private String mProvinceName;
    private String mCityName;
    private String mCountyName;

    /**
     * A new province clears city and district, both on screen and in the fields, so an old city
     * cannot be sent with a different province.
     */
    @Override
    public void OnProvinceClickListener(String provinceName, String code) {
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(provinceName);
        mProvinceName = provinceName.trim();
    }

    /**
     * A new city clears only the district, for the same reason.
     */
    @Override
    public void OnCityClickListener(String cityName, String code) {
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String countyName, String code) {
        mCountyName = countyName.trim();
        mTvDistrict.setText(countyName);
    }

    /**
     * Uploads run as a chain: the video, then its preview frame, then the pictures, and only then
     * the update request. Each step starts the next only when its upload returns code 1, and
     * otherwise ends the wait with a message. Steps with no new file pass straight on, so an
     * unchanged video keeps the server URLs loaded in setSupplyDetailsView.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/video", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    //返回当前相片服务器地址
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    ToastUtil.showLong(mActivity, "供应修改失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            uploadVideoImage();
        }

    }

    /**
     * Second step of the chain: uploads the new preview frame when there is one, then moves on to
     * uploadPictures.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            //上传预览图
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/chart", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    //返回当前相片服务器地址
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    ToastUtil.showLong(mActivity, "供应修改失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            uploadPictures();
        }
    }


    private List<File> fileList;

    /**
     * 图片上传逻辑
     */
    private void uploadPictures() {
        // Sorts mPicList: server URLs go straight into thumbImgUrlS in list order, and local paths
        // are collected for a batch upload.
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                if (path.indexOf("http") == -1) {
                    fileList.add(new File(path));
                } else {
                    thumbImgUrlS.append(path).append(",");
                }
            }
        }
        // With no local pictures the batch upload is skipped and the update is sent with the
        // server URLs alone, or an empty string.
        if (fileList != null && fileList.size() > 0) {
            //上传本地图片，再拼接返回的地址
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/chart", fileList, bean -> {
                // The update request is sent only when the batch upload succeeded, so the new
                // pictures are not dropped from the listing.
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = bean.getUrl();
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                    }
                    mLoadData();
                } else {
                    ToastUtil.showLong(mActivity, "供应修改失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            mLoadData();
        }
    }

    private boolean mJudgeData() {
        // Checks run in form order and stop at the first failure, showing one toast and returning
        // false so no upload starts.
        if (StringUtils.isEmpty(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        } else {
            // When the category text equals this specific label, the id is cleared to an empty
            // string and the category check is skipped.
            if ("全部".equals(this.mClassifyStr)) {
                this.mClassifyId = "";
            } else {
                if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
                    ToastUtil.showShort(mActivity, "请选择品种！");
                    return false;
                }
            }
        }
        if (StringUtils.isEmpty(mStrNumber)) {
            ToastUtil.showShort(mActivity, "请输入采购量！");
            return false;
        }
        // The count must be a whole number and must not be zero.
        if (!mStrNumber.matches("\\d{1,18}") || Long.parseLong(mStrNumber) == 0) {
            ToastUtil.showShort(mActivity, "请重新输入采购量！");
            return false;
        }
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastUtil.showShort(mActivity, "请输入联系电话！");
            return false;
        }
        // Specification and colour are optional: an empty value is replaced by a fixed placeholder
        // instead of being rejected.
        if (StringUtils.isEmpty(standard)) {
            standard = "无";
        }
        if (StringUtils.isEmpty(colour)) {
            colour = "无";
        }
        // All three area levels are required, and each failure shows the same region message.
        if (TextUtils.isEmpty(mProvinceName) || "".equals(mProvinceName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        if (TextUtils.isEmpty(mCityName) || "".equals(mCityName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        if (TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * Last step of the chain: builds the form from the fields filled by getInputContent,
     * mJudgeData and the uploads, then posts it.
     */
    private void mLoadData() {
        HashMap<String, String> map = new HashMap<>();

        // Joins the area back into the same "province/city/county" form that setSupplyDetailsView
        // splits.
        String s = StringUtils.appand(mProvinceName, "/", mCityName, "/", mCountyName);
        map.put("categoryId", mClassifyId);
        // The listing id is read from the details object received in the Intent, so the update
        // targets the listing that was opened.
        map.put("supplyId", "" + supplyDemandDetailsBean.getData().getId());
        map.put("supplyType", supplyType);
        map.put("district", s);
        // Holds existing and newly uploaded picture URLs in their mPicList order.
        map.put("pic", thumbImgUrlS.toString());
        map.put("title", title);
        map.put("shareTitle", title);
        map.put("shareContent", mStrSupplyDemandDetails);
        map.put("remark", mStrSupplyDemandDetails);
        map.put("count", mStrNumber);
        map.put("grade", setGrade);
        map.put("colourLustre", strColorLustre);
        map.put("standard", standard);
        map.put("colour", colour);
        map.put("purpose", purpose);
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        map.put("categoryId", mClassifyId);
        map.put("userName", userName);
        map.put("userPhone", userPhone);
        map.put("companyName", companyName);

        LogUtils.i(map.toString());
        PostFormBuilder builder = OkHttpUtils
                .post();
        // The Authorization header is added only when a token is stored; otherwise the request
        // goes out without one.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/update"))
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "供应修改");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        // The body is parsed as a BaseBean, and its string code decides the branch
                        // below.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String b = baseBean.getCode();
                        // "000" marks success: the screen closes and a refresh event is posted so
                        // that listeners reload. Any other code dismisses the dialog, shows the
                        // message and leaves the form open.
                        if ("000".equals(b)) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });
    }
}
