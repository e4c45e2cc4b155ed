/*
 * Shows a share screen that sends a link to WeChat friends, the WeChat timeline, QQ or QZone, and
 * shows a QR code of that link while an access token is present. initView reads the share type,
 * URL, title and description from the launching Intent. initData fills any empty value, first from
 * the app's system config, then from string resources, and builds a default URL from the stored
 * "name" preference. onResume then draws the QR image or shows a login prompt. The click handlers
 * set the static WXCallBack.shareTarget label before or after calling the share method, and QQ
 * results return through onActivityResult into ShareListener toasts.
 */
package com.tellalin.filament.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.RefreshBus;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.utlis.share.SaveShareResultUtil;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;
import com.tellalin.filament.wxapi.WxShareUtils;

import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Remote image URL sent as "imageUrl" in both the QQ and the QZone share bundles.
     */
    public static final String SHARE_IOCN = "https://manager.share-host.example/web/icon/filament/filamentLogo.png";
    @BindView(R.id.share_wx_tv)
    TextView mWxTv;
    @BindView(R.id.share_wxcircle_tv)
    TextView mWxCircleTv;
    @BindView(R.id.share_qq_tv)
    TextView mQQTv;
    @BindView(R.id.share_qzone_tv)
    TextView mQZoneTv;
    @BindView(R.id.share_zxing_ll)
    LinearLayout mZXingLl;
    @BindView(R.id.share_zxing_iv)
    ImageView mZXingIv;
    @BindView(R.id.share_hint_tv)
    TextView mHintTv;


    private String memberID;
    private String shareUrl;
    /**
     * Pixel size of the QR bitmap; it is also passed to the encoder and used as the row stride
     * when filling pixels.
     */
    private int QR_WIDTH = 200;
    private int QR_HEIGHT = 200;

    private String shareTitle="";
    private String shareDesc="";
    /**
     * "0" shows the QR block and "1" hides it; initData sets it to "0" when the Intent gives
     * nothing.
     */
    private String mShareType;


    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initBundle() {


    }

    @Override
    protected void initView() {
        // Any extra the caller omits comes back null; initData replaces null or empty values
        // before they are used.
        mShareType=getIntent().getStringExtra("shareType");
        shareUrl=getIntent().getStringExtra("shareUrl");
        shareTitle=getIntent().getStringExtra("shareTitle");
        shareDesc=getIntent().getStringExtra("shareDesc");


        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("分享")
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {



    }

    @Override
    protected void initData() {
        // Each field falls back in order: Intent extra, then app config, then string resource;
        // TextUtils.isEmpty treats null and "" alike, so an empty config value also falls through.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = JGApplication.getConfigSystem().getData().getShareTitle();
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.txt_shareTitle);
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = JGApplication.getConfigSystem().getData().getShareDesc();
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = getResources().getString(R.string.txt_shareDesc);
        }
        if (TextUtils.isEmpty(shareUrl)) {
            // For example, a stored name "abc" yields a URL ending in "?name=abc"; with no stored
            // name the URL ends at "name=".
            String name = SPUtils.get(JGApplication.context, "name", "");
            if (StringUtils.isNotEmpty(name)){
                shareUrl = "https://api.share-host.example/filamentapi///appShare.html?name=" + name;
            }else {
                shareUrl = "https://api.share-host.example/filamentapi///appShare.html?name=" ;
            }

        }
        if (TextUtils.isEmpty(mShareType)) {
            mShareType = "0";
        }

        // Any value other than "0" or "1" leaves mZXingLl at its layout visibility.
        switch (mShareType) {
            case "0":
                mZXingLl.setVisibility(View.VISIBLE);
                break;
            case "1":
                mZXingLl.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000002 posts RefreshBus(0) and closes the screen; every other code goes to
        // the Tencent SDK, so QQ and QZone results reach a new ShareListener.
        if (requestCode == 1000002) {
            EventBus.getDefault().post(new RefreshBus(0));
            finish();
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareListener());
        }
    }

    /**
     * Reports QQ and QZone share outcomes as short toasts; warnings are ignored.
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showShort(ShareActivity.this, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort(ShareActivity.this, "分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(ShareActivity.this, "分享被取消");
        }

        @Override
        public void onWarning(int i) {

        }
    }


    /**
     * Called through ShareActivity_ViewBinding's debounced listeners for these five ids.
     */
    @OnClick({R.id.share_wx_tv, R.id.share_wxcircle_tv, R.id.share_qq_tv, R.id.share_qzone_tv, R.id.share_hint_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wx_tv:
                // wechatShare has already called finish(), but the label is still assigned,
                // because finish() only schedules the close.
                wechatShare(0);
                WXCallBack.shareTarget = "微信好友";
                break;
            case R.id.share_wxcircle_tv:
                wechatShare(1);
                WXCallBack.shareTarget = "微信朋友圈";
                break;
            case R.id.share_qq_tv:
                WXCallBack.shareTarget = "QQ好友";
                qqShare();
                break;
            case R.id.share_qzone_tv:
                WXCallBack.shareTarget = "QQ空间";
                qzoneShare();
                break;
            case R.id.share_hint_tv:
                // The hint acts as a login link only while onResume has set the logged-out text;
                // with the scan text, clicks do nothing.
                if ("登录生成专属二维码".equals(mHintTv.getText().toString())) {
                    startActivity(new Intent(ShareActivity.this, LoginActivity.class));
                }
                break;
        }

    }

    /**
     * Handles only the title bar's back image, which initView registers through
     * setLeftTextOrImageListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;

        }
    }

    private void wechatShare(int flag) {
        // The thumbnail is decoded from a bundled mipmap on every WeChat share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_logo);
        // Flag 0 sends to a chat session and 1 to the timeline; any other flag sends nothing but
        // still records the share and finishes.
        switch (flag) {
            case 0:
                WxShareUtils.shareWXSceneSessionWeb(mActivity, "YOUR_WX_APP_ID", shareUrl,shareTitle, shareDesc, thumb);
                break;
            case 1:
                    // When moduleType equals MODULE_CIRCLE, the description goes in the title
                    // position and the title in the description position.
                    if (WXCallBack.moduleType == ClassificationModule.MODULE_CIRCLE) {
                        WxShareUtils.shareWXSceneTimelineWeb(mActivity, "YOUR_WX_APP_ID", shareUrl, shareDesc, shareTitle, thumb);
                    } else {
                        WxShareUtils.shareWXSceneTimelineWeb(mActivity, "YOUR_WX_APP_ID", shareUrl, shareTitle, shareDesc, thumb);
                    }

                break;
        }
        // Records the share and closes the screen as soon as the WeChat call returns, without
        // waiting for a reply.
        new SaveShareResultUtil().share();
        finish();
    }

    private Tencent mTencent;

    private void qqShare() {
        final Bundle params = new Bundle();
        // A fresh Tencent instance is created for each share and kept in mTencent.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        // The summary is capped at 50 characters: a 70-character description keeps its first 50,
        // and one of 50 or fewer is sent whole.
        params.putString("summary", shareDesc.length() > 50 ? shareDesc.substring(0,50) : shareDesc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", SHARE_IOCN);
        mTencent.shareToQQ(this, params, new ShareListener());
    }

    private void qzoneShare() {
        final Bundle params = new Bundle();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Same bundle as qqShare except "cflag" replaces "req_type"; both go through shareToQQ.
        params.putInt("cflag", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc.length() > 50 ? shareDesc.substring(0,50) : shareDesc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", SHARE_IOCN);
        mTencent.shareToQQ(this, params, new ShareListener());
    }


    /**
     * Encodes url into a QR_WIDTH by QR_HEIGHT BitMatrix with a UTF-8 hint, turns set modules into
     * opaque black and the rest into opaque white in row-major order, and shows the bitmap in
     * mZXingIv. A null or empty url returns without changing the image; encoding errors are
     * printed and swallowed.
     */
    public void createQRImage(String url) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with width 200, point x=3, y=2 lands at 2*200+3 = 403.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            // Offset 0 and stride QR_WIDTH match the layout the loops used to fill pixels.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            mZXingIv.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap bitmap;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(JGApplication.getAccess_token());
        // A non-empty token counts as logged in, so the QR is rebuilt from shareUrl through
        // StringUtil.appand; doing this in onResume refreshes the screen on return from
        // LoginActivity.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            mHintTv.setText("扫一扫");
            mZXingIv.setVisibility(View.VISIBLE);
            createQRImage(StringUtil.appand(shareUrl));
        } else {
            mZXingIv.setVisibility(View.GONE);
            mHintTv.setText("登录生成专属二维码");
        }

    }
}
