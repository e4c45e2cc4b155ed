/*
 * Collects a supply or purchase listing from a form, uploads its media, and posts it to the
 * server. A `supplyType` of "2" selects supply; any other value, including null, selects purchase.
 * Contact fields and the district are prefilled from SharedPreferences. The user can attach up to
 * `maxImgCount` pictures and one video. On release the inputs are read, then validated, then sent
 * through a chain of callbacks: video, then its first frame, then the pictures, then the form post
 * to "/supply/add". Each step stores its URLs in fields that the next step reads, and any failed
 * step dismisses the wait dialog and ends the chain.
 */
package com.tellalin.filament.ui.activity.supply;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.ImagePickerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.mine.SavePhotoBean;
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

/**
 * 发布供求
 */
public class SupplyDemandReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Request code for the image picker; its result is handled only together with RESULT_OK.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * Request code for the video picker; that branch does not check the result code and acts only
     * when the returned path list is non-empty.
     */
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    /**
     * Remote URLs of the uploaded video and its cover frame. Upload callbacks fill them, deleting
     * the video resets them to "", and they are always posted, empty or not.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * Picker items matching the current pictures, handed back to the picker as its preselection so
     * reopening it shows what is already chosen.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Position that `onItemClick` treats as the add cell; every other position opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    // 省市区
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;

    @BindView(R.id.id_et_title)
    EditText mEtTitle;               // 标题
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails; // 详情描述
    @BindView(R.id.id_et_colour)
    EditText mEtColour;              // 颜色

    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;            // 联系人
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;       // 联系电话

    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;      // 规格
    @BindView(R.id.id_et_purpose)
    EditText mEtPurpose;             // 用途
    @BindView(R.id.id_et_number)
    EditText mEtNumber;              // 采购量 -- 供应量
    @BindView(R.id.id_et_corporate_name)
    EditText mEtCorporateName;       // 公司名称

    @BindView(R.id.id_tv_grade)
    TextView mTvGrade;               // 等级
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;              // 采购量 -- 供应量
    @BindView(R.id.id_tv_color_lustre)
    TextView mTvColorLustre;         // 色泽
    @BindView(R.id.id_tv_varieties)
    TextView mTvVarieties;           // 品种
    @BindView(R.id.id_ll_drawing)
    LinearLayout mLlDrawing;
    /**
     * Wait dialog. It is created only after validation passes and is dismissed on every failure
     * path and on any server response.
     */
    private RadishDialog radishDialog;              // 提示dialog
    private ImagePickerAdapter adapter;             // 网格布局
    private AreaUntil areaUntil;                    // 省市区
    /**
     * Area names come either from the stored district or from the AreaUntil callbacks. The IDs are
     * set only by those callbacks, and only the names are posted.
     */
    private String mProvinceName;                    // 省份名
    private String mCityName;                       // 城市名
    private String mCityId;                         // 城市ID
    private String mProvinceId;                     // 省份ID
    private String mCountyId;                       // 地区ID
    private String mCountyName;                     // 地区名

    /**
     * Set by the variety dialog. A name of "全部" is accepted in `mJudgeData` with the ID cleared to
     * "".
     */
    private String mClassifyId;                     // 分类Id
    private String mClassifyStr;                    // 分类str

    private String title;
    private String mStrNumber;
    private String standard;
    private String colour;
    private String purpose;
    private String userName;
    private String userPhone;
    private String companyName;
    private String mStrSupplyDemandDetails;

    /**
     * `videoFile` is the locally picked video and `videoImageFile` its extracted first frame; both
     * are null when no video is attached.
     */
    private File videoFile, videoImageFile;

    /**
     * Comma-joined picture URLs for the "pic" parameter, created anew on each release so that a
     * retry starts empty.
     */
    private StringBuffer thumbImgUrlS;
    private List<File> fileList;
    /**
     * One limit shared by the adapter and the picker.
     */
    private int maxImgCount = 3;                    // 图片最大张数
    private String[] gradeUnit = {"AA", "A", "B", "等外品"};
    private String[] colorLustreUnit = {"消光", "半消光", "有光"};
    /**
     * Overwritten from the on-screen text in `getInputContent`, so the posted value is always what
     * the TextView shows, or "" if nothing was picked.
     */
    private String setGrade = "";
    private String strColorLustre = "";
    private String supplyType = "";                 // 2:供应  其他：采购
    /**
     * Shared by reference with the adapter and sent to the preview screen. Each entry is either a
     * local file path or a URL that is already remote.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so that the callbacks given to `requestImagePermission` get called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    /**
     * Created in `initView`; the picture cell and the video view both go through it.
     */
    MediaPermissionManager permissionManager;

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        supplyType = getIntent().getStringExtra("supplyType");
        areaUntil = new AreaUntil(mActivity);
        // Each prefilled value defaults to "" when nothing is stored, leaving the field blank for
        // the user.
        mEtContacts.setText(SPUtils.get(JGApplication.context, "name", ""));
        mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));
        mEtCorporateName.setText(SPUtils.get(JGApplication.context, "companyName", ""));
        setDistrict();
    }

    /**
     * Splits the stored "province/city/district" value on "/". With too few parts, indexing throws
     * and the exception is caught, so the fields set before it stay set. For example "P/C" fills
     * province and city but leaves `mCountyName` null, so `mJudgeData` later asks for a region. An
     * empty stored value splits to a single "", which makes the province name "" and stops at the
     * city.
     */
    private void setDistrict() {
        String mDistrict = SPUtils.get(JGApplication.context, "district", "");
        String[] strings = mDistrict.split("/");
        try {
            mTvProvince.setText(strings[0]);
            mProvinceName = strings[0];
            mCityName = strings[1];
            mTvCity.setText(strings[1]);
            mCountyName = strings[2];
            mTvDistrict.setText(strings[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // Supply and purchase differ only in title, amount label and hint, and whether the drawing
        // section is shown.
        if ("2".equals(supplyType)) {
            //供应
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("发布供应")
                    .setLeftTextOrImageListener(this);
            mTvNumber.setText(getString(R.string.supply_volume));
            mEtNumber.setHint("请输入供应量，默认单位“吨”");
            mLlDrawing.setVisibility(View.VISIBLE);
        } else {
            mLlDrawing.setVisibility(View.GONE);
            mTvNumber.setText(getString(R.string.demand_volume));
            mEtNumber.setHint("请输入采购量，默认单位“吨”");
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("发布采购")
                    .setLeftTextOrImageListener(this);
        }
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_release;
    }


    @Override
    protected void initData() {
        // The adapter gets `mPicList` itself, so later `setImages` calls pass back the same list
        // after it has been changed in place.
        adapter = new ImagePickerAdapter(this, mPicList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The add cell first asks for media permission. A denial sends the user to the system
        // settings instead of opening the picker.
        if (position == IMAGE_ITEM_ADD) {
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    selectPic();
                }

                @Override
                public void onPermissionDenied() {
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
     * @param position 下标
     */
    private void viewPluImg(int position) {
        // Opens the preview with the whole list and the tapped index. Request code 10 is matched
        // in `onActivityResult` with result code 11, which brings back the edited list.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Multi-select of images only, preselecting `items` and capped at `maxImgCount`.
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(maxImgCount)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview returns the pictures that remain. `items` is filtered to paths still present
        // so the next picker preselection matches. For example, deleting B from A, B, C leaves
        // both lists as A, C.
        if (requestCode == 10 && resultCode == 11) {
            // 修改图片数据
            ArrayList<String> images = data.getStringArrayListExtra("img_list");

            List<MediaItem> filteredItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (images.contains(item.getPath())) {
                    filteredItems.add(item);
                }
            }
            // 替换原始items列表
            items.clear();
            items.addAll(filteredItems);

            mPicList.clear();
            mPicList.addAll(images);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            try {
                ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);
                items.clear();
                items.addAll(selectedItems);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                // The picker returns the whole selection, so a picture deselected there goes too.
                mPicList.clear();
                for (MediaItem item : selectedItems) {
                    String path = item.getPath();
                    // Null paths and repeated paths are skipped, so the grid holds each file once.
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
            //选择完成新的视频
            ArrayList<String> videoList = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (videoList != null && !videoList.isEmpty()) {
                // Only the first returned path is used. The thumbnail is loaded from the video
                // file itself, and a failed frame extraction is only logged, so the video stays
                // attached.
                String videoPath = videoList.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    String firstFramePath = VideoFrameExtractor.extractFirstFrame(mActivity, videoPath);
                    videoImageFile = new File(firstFramePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Area picks made through `areaUntil` come back to the three `On*ClickListener` methods at
        // the end of the class.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles only the title bar's left button, which closes the screen.
        finish();
    }

    @OnClick({R.id.id_tv_province, R.id.id_btn_release, R.id.id_tv_city, R.id.id_tv_district,
            R.id.id_tv_grade, R.id.id_tv_color_lustre, R.id.id_tv_varieties, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // City needs a real province and district needs a real city. The placeholder "请选择"
                // counts as not chosen.
                if (TextUtils.isEmpty(mProvinceName) || "请选择".equals(mProvinceName) || "".equals(mProvinceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProvinceName);
                break;
            case R.id.id_tv_district:
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProvinceName, mCityName);
                break;
            case R.id.id_btn_release: //发布
                // Order matters. Inputs are read before validation because `mJudgeData` checks the
                // fields that `getInputContent` fills. The buffer is reset before the upload chain
                // starts appending to it.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getInputContent();
                if (mJudgeData()) {
                    if ("2".equals(supplyType)) {
                        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布供应");
                    } else {
                        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布采购");
                    }
                    thumbImgUrlS = new StringBuffer();
                    uploadVideo();
                }
                break;
            case R.id.id_tv_grade:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("等级");
                // -1 opens the list with no item checked. Picking an item stores it, shows it and
                // closes the dialog.
                builder.setSingleChoiceItems(gradeUnit, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setGrade = gradeUnit[i];
                        mTvGrade.setText(setGrade);
                        //点击之后取消Dialog显示
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.id_tv_color_lustre:   // 色泽
                AlertDialog.Builder builderLustre = new AlertDialog.Builder(mActivity);
                builderLustre.setTitle("色泽");
                builderLustre.setSingleChoiceItems(colorLustreUnit, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        strColorLustre = colorLustreUnit[i];
                        mTvColorLustre.setText(strColorLustre);
                        //点击之后取消Dialog显示
                        dialogInterface.dismiss();
                    }
                });
                builderLustre.show();
                break;
            case R.id.id_tv_varieties:
                SupplyDemandClassDialog classDialog = new SupplyDemandClassDialog(mActivity);
                // The dialog returns the variety ID and its display name; both are needed by
                // `mJudgeData`.
                classDialog.setOfferClassDialogClickListener((whichIsSelect, whichTypeName) -> {
                    mClassifyId = whichIsSelect;
                    mClassifyStr = whichTypeName;
                    mTvVarieties.setText(whichTypeName);
                });
                classDialog.show();
                break;
            case R.id.id_iv_video_url:
                // The video view uses the same media permission request as the pictures.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void modifyVideo() {
        // With a video attached, a bottom list offers delete (index 0) or replace (index 1).
        // Delete clears the file, the frame and both URLs, and restores the add image. Without a
        // video the picker opens directly.
        if (videoFile != null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("删除视频");
            strings.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(strings);
            dialog.setCallback(position -> {
                if (position == 0) {
                    videoFile = null;
                    videoImageFile = null;
                    videoPic = "";
                    videoUrl = "";
                    mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                } else if (position == 1) {
                    getVideo();
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    private void getVideo() {
        // A single video with no preselection, so each pick replaces the previous one.
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);
    }

    /**
     * 获取数据
     */
    private void getInputContent() {
        // Every value except the details text is trimmed. Grade and lustre are read back from
        // their TextViews rather than taken from the dialog fields.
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

    /**
     * 数据判断
     */
    private boolean mJudgeData() {
        // Checks run in order, and the first failure shows a toast and returns false. Title,
        // variety, amount, contact name, phone and district are required. Empty specification and
        // colour become "无". Purpose, company, grade, lustre and details may stay empty.
        if (StringUtils.isEmpty(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择品种！");
            return false;
        }
        if ("2".equals(supplyType)) {   // 供应
            if (StringUtils.isEmpty(mStrNumber)) {
                ToastUtil.showShort(mActivity, "请输入供应量！");
                return false;
            }
            // The count must be a non-zero whole number, so "0", "00" and "2.5" are all rejected.
            if (!mStrNumber.matches("\\d{1,18}") || Long.parseLong(mStrNumber) == 0) {
                ToastUtil.showShort(mActivity, "请重新输入供应量！");
                return false;
            }
        } else {    //采购
            if (StringUtils.isEmpty(mStrNumber)) {
                ToastUtil.showShort(mActivity, "请输入采购量！");
                return false;
            }
            if (!mStrNumber.matches("\\d{1,18}") || Long.parseLong(mStrNumber) == 0) {
                ToastUtil.showShort(mActivity, "请重新输入采购量！");
                return false;
            }
        }

        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastUtil.showShort(mActivity, "请输入联系电话！");
            return false;
        }
        if (StringUtils.isEmpty(standard)) {
            standard = "无";
        }
        if (StringUtils.isEmpty(colour)) {
            colour = "无";
        }
        // 省市区
        if (TextUtils.isEmpty(mProvinceName) || "".equals(mProvinceName)
                || TextUtils.isEmpty(mCityName) || "".equals(mCityName)
                || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }

        return true;
    }

    private void uploadVideo() {
        // First link of the chain. On success the first https URL is stored and the chain moves on
        // to the frame. On a null bean or a code other than 1, the dialog is dismissed and the
        // chain stops. Without a video this step is skipped.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/video", userIconBean -> {
                if (userIconBean != null && 1 == userIconBean.getCode()) {
                    videoUrl = userIconBean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    ToastUtil.showLong(mActivity, "供应发布失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private void uploadVideoImage() {
        // Same pattern for the video's cover frame, which fills `videoPic` before the pictures are
        // handled.
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/chart", userIconBean -> {
                if (userIconBean != null && 1 == userIconBean.getCode()) {
                    videoPic = userIconBean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    ToastUtil.showLong(mActivity, "供应发布失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            uploadPictures();
        }
    }

    /**
     * 上传图片
     */
    private void uploadPictures() {
        // Entries containing "http" are already remote and are appended each with a trailing
        // comma. All other entries are uploaded in one batch. For example, remote R plus local L
        // gives "R," and then "R,U" once L is uploaded as U.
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
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/chart", fileList, savePhotoBean -> {
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = savePhotoBean.getUrl();
                    // The last uploaded URL gets no comma. `mLoadData` runs only when the upload
                    // succeeded, so no post goes out without its pictures.
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        if ((urlBean.getHttps().size() - 1) != i) {
                            thumbImgUrlS.append(urlBean.getHttps().get(i)).append(",");
                        } else {
                            thumbImgUrlS.append(urlBean.getHttps().get(i));
                        }
                    }
                    mLoadData();
                } else {
                    ToastUtil.showLong(mActivity, "供应发布失败");
                    radishDialog.dismiss();
                }
            });
        } else {
            mLoadData();
        }
    }

    /**
     * 参数设置和上传
     */
    private void mLoadData() {
        // `modelId` and `memberType` are fixed values. The district is rebuilt from the three
        // names as "province/city/district". "pic" is sent only when at least one URL exists. The
        // title doubles as `shareTitle`, and the details are sent as both `shareContent` and
        // `remark`.
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");
        params.put("memberType", "616");
        //城市
        params.put("district", StringUtils.appand(mProvinceName, "/", mCityName, "/", mCountyName));

        //图片
        if (thumbImgUrlS.length() > 0) {
            params.put("pic", thumbImgUrlS.toString());
        }
        params.put("supplyType", supplyType);
        params.put("count", mStrNumber);
        params.put("title", title);
        params.put("shareTitle", title);
        params.put("shareContent", mStrSupplyDemandDetails);
        params.put("remark", mStrSupplyDemandDetails);
        params.put("grade", setGrade);
        params.put("colourLustre", strColorLustre);
        params.put("standard", standard);
        params.put("colour", colour);
        params.put("purpose", purpose);
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        params.put("categoryId", mClassifyId);
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        params.put("companyName", companyName);
        LogUtils.i(params.toString());
        PostFormBuilder post = OkHttpUtils.post();
        // The Authorization header is added only when a token exists; otherwise the post goes out
        // without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        // A transport failure keeps the screen open with all inputs, so the user
                        // can press release again.
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" counts as success. Data "32" shows a dialog and finishes
                        // on confirm; any other data shows the message and finishes at once. The
                        // refresh event is posted in both cases. Other codes show the message.
                        if ("000".equals(baseBean.getCode())) {
                            if ("32".equals(baseBean.getData())) {
                                final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                dialog.setTitleTxt("发布成功");
                                dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                dialog.setCure(View.GONE);
                                dialog.setYesTxt("确定");
                                dialog.setOnSureButtonClickListener(d -> {
                                    d.dismiss();
                                    finish();
                                });
                                dialog.setOnCureButtonClickListener(Dialog::dismiss);
                                dialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });
    }


    /**
     * City and district belong to a province, so picking a new province clears their names, IDs
     * and text.
     */
    @Override
    public void OnProvinceClickListener(String pName, String id) {
        mCityId = "";
        mCityName = "";
        mCountyId = "";
        mCountyName = "";
        mTvCity.setText("");
        mTvDistrict.setText("");

        mProvinceId = id;
        mProvinceName = pName.trim();
        mTvProvince.setText(pName);
    }

    @Override
    public void OnCityClickListener(String pName, String id) {
        // A new city clears the district it contained.
        mCountyId = "";
        mCountyName = "";
        mTvDistrict.setText("");

        mCityId = id;
        mCityName = pName.trim();
        mTvCity.setText(pName);
    }

    @Override
    public void OnCountyClickListener(String pName, String id) {
        // The name is trimmed as stored but shown untrimmed; the trimmed name is the one that gets
        // posted.
        mCountyId = id;
        mCountyName = pName.trim();
        mTvDistrict.setText(pName);
    }
}
