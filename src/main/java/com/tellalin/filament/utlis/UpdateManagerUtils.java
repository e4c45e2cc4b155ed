/*
 * Checks the server for a newer app version, shows a notice dialog, and on confirmation asks for
 * storage and install permissions, downloads the APK with a progress dialog and hands it to the
 * system installer. Update starts the chain: its response fills updateManagerBean, which the
 * permission callback reads later, and showDownloadDialog must run before the download starts
 * because it creates the progress bar that onLoading updates. whereType (0 when the app starts, 1
 * when the user taps update) decides whether an "up to date" toast is shown, whether a skip button
 * appears, and whether dismissing posts IsUpdateBus(0) or exits the process. The "updateType"
 * preference remembers a skipped version code so that version is not offered again.
 */
package com.tellalin.filament.utlis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.maning.updatelibrary.InstallUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import com.radish.framelibrary.utils.AppManager;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.PackageUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.bus.IsUpdateBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.UpdateManagerBean;
import com.tellalin.filament.view.HorizontalProgressBarWithNumber;
import com.tellalin.filament.view.dialog.UpDateDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UpdateManagerUtils {

    private FragmentActivity mContext;
    /**
     * Despite the name this is a local file path under the app's external files directory; it is
     * static, so each constructor call rewrites it for every instance.
     */
    private static String APK_URL;
    private int whereType;
    private HorizontalProgressBarWithNumber mProgress;
    private Dialog downloadDialog;
    private UpDateDialog noticeDialog;
    UpdateManagerBean updateManagerBean;

    public UpdateManagerUtils(FragmentActivity context, int type) {
        this.mContext = context;
        this.whereType = type;
        APK_URL = JGApplication.getInstance().getExternalFilesDir("") + "/zxwAPK/zxwFilament/zxwFilament.apk";
    }

    /**
     * Sends client "1", the installed version code and the device id as "sloe". A network error is
     * only logged, and any parse exception, including a null data object, is swallowed, so a
     * failed check shows nothing to the user.
     */
    public void Update() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "1");
        params.put("code", PackageUtils.getVersionCode(mContext) + "");
        params.put("sloe", PackageUtils.getDeviceID() + "");
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/config/getNewVersion"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("检查更新" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("检查更新" + response);
                        try {
                            updateManagerBean = JSON.parseObject(response, UpdateManagerBean.class);
                            // Only code "000" is handled; flag "0" means no update, and the toast
                            // appears only for a manual check (whereType 1).
                            if ("000".equals(updateManagerBean.getCode())) {
                                if ("0".equals(updateManagerBean.getData().getFlag())) {
                                    if (1 == whereType) {
                                        ToastUtil.showShort("当前应用是最新版本");
                                    }
                                } else {
                                    // A stored skip code equal to the offered version code
                                    // suppresses the dialog; the default 0 never matches a real
                                    // code, so a version is offered until the user skips it.
                                    if ((int) (SPUtils.get(mContext, "updateType", 0)) != updateManagerBean.getData().getVersion().getCode()) {
                                        showNoticeDialog(updateManagerBean.getData().getVersion(), updateManagerBean.getData().getDiscribe(), mContext);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 弹出对话框通知用户更新程序
     *
     * @param version 新版本信息
     * @param notes   更新说明，以“=”分隔各行
     * @param context 上下文环境
     */
    private void showNoticeDialog(UpdateManagerBean.DataBean.VersionBean version, String notes, final FragmentActivity context) {
        // Each "="-separated piece of the notes becomes its own line, so "a=b" becomes "a\nb\n"; a
        // null notes string throws here.
        String contents = "";
        String[] s = notes.split("=");
        for (int i = 0; i < s.length; i++) {
            contents += s[i] + "\n";
        }
        noticeDialog = new UpDateDialog(context, android.R.style.Theme_InputMethod);
        noticeDialog.setCancelable(false);
        noticeDialog.setContentTxt(contents);
        if (version.isMust()) {//是否必须强制更新。true为强制更新，false为用户自选是否要更新。
            noticeDialog.setCenter(View.VISIBLE);
            if (whereType == 0) {//whereType : 0为启动app时触发，1为点击更新键触发。
                noticeDialog.setCure(View.VISIBLE);
            } else {
                noticeDialog.setCure(View.INVISIBLE);
            }
        } else {
            noticeDialog.setCenter(View.INVISIBLE);
            noticeDialog.setCure(View.INVISIBLE);
        }
        // The reflection sets the private mShowing field of the dialog's superclass to false,
        // which stops the dialog from closing while permissions are requested; getPermission sets
        // it back to true before dismissing. Clearing "updateType" lets a previously skipped
        // version be offered again.
        noticeDialog.setOnSureButtonClickListener((dialog) -> {
            getPermission(context, version.getDownAddress());
            // 让对话框在点击后保持显示
            try {
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SPUtils.remove(context, "updateType");
        });
        noticeDialog.setOnCenterButtonClickListener((dialog) -> {
            dialog.dismiss();
            if (whereType == 0) {
                EventBus.getDefault().post(new IsUpdateBus(0));
            }
        });
        // Storing the offered version code here is what makes Update skip this same version next
        // time.
        noticeDialog.setOnCureButtonClickListener((dialog) -> {
            dialog.dismiss();
            SPUtils.put(context, "updateType", version.getCode());
            if (whereType == 0) {
                EventBus.getDefault().post(new IsUpdateBus(0));
            }
        });
        noticeDialog.show();
    }

    /**
     * 申请权限，授权后下载并安装apk
     *
     * @param mContext :上下文环境
     * @param apkUrl   :apk下载的url
     */
    private void getPermission(FragmentActivity mContext, String apkUrl) {
        // All three permissions must be granted before anything is downloaded; a partial grant
        // goes to the denied branch.
        List<String> resultList = new ArrayList<>();
        resultList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        resultList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        resultList.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        PermissionX.init(mContext).permissions(resultList)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要在设置中手动允许必要的权限", "确定", "取消");
                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    if (allGranted) {
                        try {
                            // mShowing is restored to true here so the following dismiss really
                            // closes the notice dialog after the sure button set it to false.
                            Field field = noticeDialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(noticeDialog, true);
                        } catch (Exception e) {
                        }
                        noticeDialog.dismiss();
                        // Must come before startDownload because it assigns mProgress, which
                        // onLoading dereferences.
                        showDownloadDialog(mContext);
                        InstallUtils.with(mContext)
                                .setApkUrl(apkUrl)
                                .setApkPath(APK_URL)
                                .setCallBack(new InstallUtils.DownloadCallBack() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(String path) {
                                        // Installs from APK_URL, the path this class chose, rather
                                        // than the path passed in; if install permission is
                                        // missing the user is sent to the system setting and the
                                        // install is retried only if it is then granted.
                                        InstallUtils.checkInstallPermission(mContext, new InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                installApk(mContext, APK_URL);
                                            }

                                            @Override
                                            public void onDenied() {
                                                new AlertDialog.Builder(mContext)
                                                        .setTitle("温馨提示")
                                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                                        .setNegativeButton("取消", null)
                                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                InstallUtils.openInstallPermissionSetting(mContext, new InstallUtils.InstallPermissionCallBack() {
                                                                    @Override
                                                                    public void onGranted() {
                                                                        installApk(mContext, APK_URL);
                                                                    }

                                                                    @Override
                                                                    public void onDenied() {
                                                                        Toast.makeText(mContext, "不允许安装和搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                            }
                                                        }).create().show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onLoading(long total, long current) {
                                        // Converts bytes to a whole percentage, for example 512 of
                                        // 2048 bytes gives 25.
                                        mProgress.setProgress((int) (((float) current / total) * 100));
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        Log.e("TTTTTTTT", "onFail");
                                        downloadDialog.dismiss();
                                        ToastUtil.showShort(mContext, "下载失败");
                                    }

                                    @Override
                                    public void cancle() {
                                        Log.e("TTTTTTTT", "cancle");
                                    }

                                }).startDownload();
                    } else {
                        // Reads the bean saved by Update, so Update must have completed first.
                        // When isMust is false a refused permission exits the app, and when it is
                        // true it only shows a failure toast.
                        if (!updateManagerBean.getData().getVersion().isMust()) {
                            AppManager.getAppManager().AppExit(mContext);
                        } else {
                            ToastUtil.showShort(mContext, "获取权限失败");
                        }
                    }
                });
    }

    /**
     * Both outcomes only show a toast; nothing else reacts to the install result.
     */
    private void installApk(Activity activity, String path) {
        InstallUtils.installAPK(activity, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(activity, "安装失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog(Activity context) {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key cannot close the progress dialog; only the negative
        // button can.
        builder.setTitle("软件版本更新");
        builder.setCancelable(false);
        // 给下载对话框增加进度条
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress, null);
        // Replaces mProgress on every call, so the download callbacks always update the most
        // recently shown dialog.
        mProgress = v.findViewById(R.id.progress);
        builder.setView(v);
        // 取消更新
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // On an update started at launch, cancelling ends the whole process; on a manual
                // check it only closes the dialog.
                if (whereType == 0) {
                    System.exit(0);
                }
            }
        });

        downloadDialog = builder.create();
        downloadDialog.show();
    }

}
