/*
 * Lets the user write an offer (title, category and a rich-text HTML body with pictures) and post
 * it as a form to the "/price/add" endpoint. Each picked image goes into the editor under its
 * local path and is stored in parallel lists. On publish, any picked files are uploaded first
 * through SavePhotoUtils, and the returned URLs replace the local paths in the HTML by position
 * before the form is sent. The category comes from OfferClassDialog and is kept in mClassifyId and
 * mClassifyStr. A success reply from the server finishes the screen and posts OfferRefreshBus,
 * while the toolbar icons follow the decoration state that the editor reports.
 */
package com.tellalin.filament.ui.activity.offer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.KeyBoardUtils;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.RichUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.view.RichEditor;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.OfferRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.mine.SavePhotoBean;
import com.tellalin.filament.utlis.SavePhotoUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.OfferClassDialog;
import com.tellalin.mediapicker.manager.MediaPickerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布报价
 */
public class ReleaseOfferActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_iv_btn_image)
    ImageView mIvBtnImage;
    @BindView(R.id.id_iv_btn_bold)
    ImageView mIvBtnBold;
    @BindView(R.id.id_iv_btn_list_ol)
    ImageView mIvBtnListOl;
    @BindView(R.id.id_iv_btn_list_ul)
    ImageView mIvBtnListUl;
    @BindView(R.id.id_iv_btn_underline)
    ImageView mIvBtnUnderline;
    @BindView(R.id.re_main_editor)
    RichEditor mEditor;
    @BindView(R.id.id_linearLayout_classification)
    LinearLayout llClassification;
    TitleBuilderView mTitleView;

    /**
     * Local paths of the picked images, in the order they were inserted; index i must line up with
     * index i of imagesHttpList, because mLoadData swaps paths by position.
     */
    ArrayList<String> imagesPathList = new ArrayList<>();
    /**
     * URLs returned by the image upload. onSavePhoto replaces the whole list, and it stays empty
     * when no picture was picked, so mLoadData then rewrites nothing.
     */
    ArrayList<String> imagesHttpList = new ArrayList<>();
    /**
     * Files handed to the upload, appended alongside imagesPathList; a non-empty list is what
     * makes publish upload before posting.
     */
    ArrayList<File> imagesFileList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_release_offer;
    }

    @Override
    protected void initView() {
        initEditor();
    }

    private void initEditor() {
        mEditor.setEditorFontSize(18);
        mEditor.setEditorFontColor(getResources().getColor(R.color.black));
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("请开始你的创作！~");
        // Text changes are not tracked; the body is read only at publish time through getHtml.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
            }
        });
        // The reported types are turned into enum names and matched as strings, and each button
        // switches between an active and an inactive icon. The two list buttons exclude each
        // other, and the unordered check runs last, so with types [BOLD, UNORDEREDLIST] bold is
        // active, underline inactive, ol is set inactive twice and ul is active.
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    stringList.add(types.get(i).name());
                }
                if (stringList.contains("BOLD")) {
                    mIvBtnBold.setImageResource(R.mipmap.icon_bold_);
                } else {
                    mIvBtnBold.setImageResource(R.mipmap.icon_icon_bold);
                }
                if (stringList.contains("UNDERLINE")) {
                    mIvBtnUnderline.setImageResource(R.mipmap.icon_underline_);
                } else {
                    mIvBtnUnderline.setImageResource(R.mipmap.icon_icon_underline);
                }
                if (stringList.contains("ORDEREDLIST")) {
                    mIvBtnListUl.setImageResource(R.mipmap.icon_icon_list_ul);
                    mIvBtnListOl.setImageResource(R.mipmap.icon_list_ol_);
                } else {
                    mIvBtnListOl.setImageResource(R.mipmap.icon_list_ol);
                }
                if (stringList.contains("UNORDEREDLIST")) {
                    mIvBtnListOl.setImageResource(R.mipmap.icon_list_ol);
                    mIvBtnListUl.setImageResource(R.mipmap.icon_list_ul_);
                } else {
                    mIvBtnListUl.setImageResource(R.mipmap.icon_icon_list_ul);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        // The left back image and the right "发布" (publish) text both route to this activity's
        // onClick, which tells them apart by their title-bar view ids.
        mTitleView = new TitleBuilderView(this);
        mTitleView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布报价")
                .setRightText("发布")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Captured when publish is pressed; content is then rewritten in place by mLoadData before it
     * is sent.
     */
    private String title = "";
    private String content = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                // Both values are read before validation, so the fields hold the last attempt even
                // when a check below returns early.
                title = mEtTitle.getText().toString();
                content = mEditor.getHtml();
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.showShort(mActivity, "请输入标题");
                    return;
                }

                // The "全部" (all) entry clears the id and skips the category check, so categoryId
                // is sent as an empty string; any other choice needs both a non-empty id and a
                // non-empty label.
                if ("全部".equals(mClassifyStr)){
                    mClassifyId = "";
                }else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
                    ToastUtil.showShort(mActivity, "请选择分类！");
                    return;
                }
                // The check runs on the editor's HTML, not on the visible text.
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showShort(mActivity, "请输入内容");
                    return;
                }
                //发布
                if (imagesFileList.size() > 0) {
                    SavePhotoUtils.savePhotoMore(mActivity, "/offer", imagesFileList, new SavePhotoUtils.OnSavePhotoListener() {
                        @Override
                        public void onSavePhoto(SavePhotoBean bean) {
                            // mLoadData runs only when the upload code is 1, so that no offer is
                            // published with the device's own picture paths.
                            if (1 == bean.getCode()) {
                                SavePhotoBean.UrlBean data = bean.getUrl();
                                imagesHttpList = new ArrayList<>();
                                imagesHttpList.addAll(data.getHttps());
                                mLoadData();
                            } else {
                                ToastUtil.showShort(mActivity, "发布失败");
                            }
                        }
                    });
                } else {
                    // No picked files, so imagesHttpList is still empty and the local paths stay
                    // as they are.
                    mLoadData();
                }
                break;
        }
    }


    /**
     * 上传服务器
     */
    private void mLoadData() {
        // Pairs each uploaded URL with the local path at the same index and replaces every
        // occurrence in the HTML; for example, paths [a.jpg, b.jpg] and URLs [u1, u2] turn each
        // a.jpg into u1 and each b.jpg into u2.
        if (imagesHttpList != null) {
            for (int i = 0; i < imagesHttpList.size(); i++) {
                String localPath = imagesPathList.get(i);
                String httpPath = imagesHttpList.get(i);
                content = content.replace(localPath, httpPath);
            }
        }
        // Title also fills both share fields. User id, name and phone come from SharedPreferences
        // through SPUtils and default to an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");
        params.put("categoryId", mClassifyId);
        params.put("memberType", "116");
        params.put("content", content);
        params.put("title", title);
        params.put("shareTitle", title);
        params.put("shareContent", title);
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        params.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        params.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));
        LogUtils.i(params.toString());
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/price/add"));
        // The network check comes after the parameters are built; when it fails only a long toast
        // is shown and no request is made.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a non-empty access token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.params(params)
                .url(InterfaceUrl.getInterfaceUrl("/price/add"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "发布失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // The reply is parsed as BaseBean, and only its code, data and message are
                        // read.
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // Code "000" with data "32" shows the review-pending dialog, and any other
                        // data shows the server message and closes at once. Other codes show the
                        // message and stay.
                        if ("000".equals(bean.getCode())) {
                            if ("32".equals(bean.getData())) {
                                // setCure(View.GONE) hides the second button, so in practice the
                                // dialog closes only through "确定" (confirm).
                                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                dialog.setTitleTxt("发布成功");
                                dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                dialog.setCure(View.GONE);
                                dialog.setYesTxt("确定");
                                dialog.setOnSureButtonClickListener(new GeneralDialog.OnSelfSureButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        // Dismiss, then finish, then post OfferRefreshBus so that
                                        // listeners reload their offer lists after this screen
                                        // closes.
                                        dialog.dismiss();
                                        finish();
                                        EventBus.getDefault().post(new OfferRefreshBus());
                                    }
                                });
                                dialog.setOnCureButtonClickListener(new GeneralDialog.OnCureButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();

                                    }
                                });
                                dialog.show();
                            }else {
                                ToastUtil.showShort(mActivity, bean.getMessage());
                                finish();
                                EventBus.getDefault().post(new OfferRefreshBus());
                            }

                        } else {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                        }
                    }
                });

    }

    /**
     * Bound by ReleaseOfferActivity_ViewBinding, which wraps each of these views in a debouncing
     * click listener.
     */
    @OnClick({R.id.id_tv_classification, R.id.id_iv_btn_image, R.id.id_iv_btn_bold, R.id.id_iv_btn_list_ol,
            R.id.id_iv_btn_list_ul, R.id.id_iv_btn_underline, R.id.id_iv_btn_rich_undo, R.id.id_iv_btn_rich_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_classification:
                // The chosen id and label are stored for the publish check, and the label is shown
                // in place of the prompt.
                OfferClassDialog dialog = new OfferClassDialog(mActivity);
                dialog.setOfferClassDialogClickListener(new OfferClassDialog.OnOfferClassDialogClickListener() {
                    @Override
                    public void onClick(String classId, String classStr) {
                        mClassifyId = classId;
                        mClassifyStr = classStr;
                        mTvClassification.setText(classStr);
                    }
                });
                dialog.show();
                break;
            case R.id.id_iv_btn_image:
                // Counts image URLs found in the current HTML through RichUtils; at 9 or more, for
                // example a body that already holds 9 images, the picker is not opened.
                if (!TextUtils.isEmpty(mEditor.getHtml())) {
                    ArrayList<String> list = RichUtils.returnImageUrlsFromHtml(mEditor.getHtml());
                    //选中图片的数量
                    if (list != null && list.size() >= 9) {
                        ToastUtil.showShort("最多添加9张照片~");
                        return;
                    }
                }
                addImgUrl();
                KeyBoardUtils.closeKeybord(mEtTitle, mActivity);
                break;
            case R.id.id_iv_btn_bold:
                // againEdit focuses the editor first so that the format command applies inside it;
                // undo and redo below skip this step.
                againEdit();
                mEditor.setBold();
                break;
            case R.id.id_iv_btn_list_ol:
                againEdit();
                mEditor.setNumbers();
                break;
            case R.id.id_iv_btn_list_ul:
                againEdit();
                mEditor.setBullets();
                break;
            case R.id.id_iv_btn_underline:
                againEdit();
                mEditor.setUnderline();
                break;
            case R.id.id_iv_btn_rich_undo:
                mEditor.undo();
                break;
            case R.id.id_iv_btn_rich_do:
                mEditor.redo();
                break;
            default:
                break;
        }
    }

    /**
     * Request code shared by singleImage and onActivityResult to recognise the picker's result.
     */
    protected static final int REQUEST_CODE_CHOOSE = 238;   //图片
    /**
     * Both stay empty until a category is picked, and publish refuses empty values unless the
     * label is "全部".
     */
    private String mClassifyStr = "";
    private String mClassifyId = "";

    //添加图片
    private void addImgUrl() {
        singleImage(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is matched. On this path, any exception, such as get(0) on an
        // empty list, is caught and printed, and no image is added.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                ArrayList<String> pathList = MediaPickerManager.getSelectedPaths(data);
                if (pathList != null) {
                    // The picker allows one picture, so only the first path is used. The file and
                    // the path are appended in the same step so that their indices line up for the
                    // upload and the replacement.
                    String path = pathList.get(0);
                    imagesFileList.add(new File(path));
                    imagesPathList.add(path);
                    againEdit();
                    mEditor.insertImage(path, "dachshund");
                    KeyBoardUtils.openKeybord(mEtTitle, mActivity);
                    // Scrolls after 200 ms so that the inserted image is in place. mEditor may be
                    // null by then, because unbind clears it.
                    mEditor.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mEditor != null) {
                                                    mEditor.scrollToBottom();
                                                }
                                            }
                                        },
                            200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the media picker in single-select, images-only mode; its result arrives in
     * onActivityResult under the given request code.
     */
    private void singleImage(int requestCode) {
        MediaPickerManager.with(ReleaseOfferActivity.this)
                .multiSelect(false)//是否多选
                .showImage(true)//是否显示图片
                .showVideo(false)//是否显示视频
                .maxSelectCount(1)//最多选择图片个数
                .start(requestCode);
    }

    /**
     * Focuses the editor, then opens the soft keyboard through the title field.
     */
    private void againEdit() {
        mEditor.focusEditor();
        KeyBoardUtils.openKeybord(mEtTitle, ReleaseOfferActivity.this);
    }

}
