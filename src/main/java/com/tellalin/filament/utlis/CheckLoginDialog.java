/*
 * Login is judged only by JGApplication holding a non-empty access token. When a check that
 * carries a message fails, a TipsLogInDialog is shown whose confirm button opens LoginActivity.
 * The caller gets false at once, so the guarded action is not resumed after logging in. The
 * profile check reads the saved name and district through SPUtils.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.content.Intent;

import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.ui.activity.user.PersonalInfoActivity;
import com.tellalin.filament.view.dialog.TipsLogInDialog;

/**
 * Gates that need a login. The one-argument form only answers; the form with a message also asks
 * the user to log in. Publishing also needs the profile that a post shows: the name and the area.
 */
public class CheckLoginDialog {

    public static boolean againJudgeLogin(Activity activity) {
        return StringUtils.isNotEmpty(JGApplication.getAccess_token());
    }

    /**
     * Returns without waiting for the dialog; the user's choice only decides whether LoginActivity
     * opens.
     */
    public static boolean againJudgeLogin(Activity activity, String message) {
        if (againJudgeLogin(activity)) {
            return true;
        }
        TipsLogInDialog dialog = new TipsLogInDialog(activity);
        dialog.setContentTxt(message);
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
        dialog.setOnCancelButtonClickListener(TipsLogInDialog::dismiss);
        dialog.show();
        return false;
    }

    public static boolean isTheDataPerfect(Activity activity) {
        // Keys are checked in order; the first empty one shows a single dialog and returns false,
        // and later keys are not checked.
        for (String key : new String[]{"name", "district"}) {
            // Slashes are removed before the check, so a stored "/" counts as empty while "A/B"
            // becomes "AB" and passes; a missing key reads as "" and is empty.
            if (StringUtils.isEmpty(SPUtils.get(activity, key, "").replace("/", ""))) {
                TipsLogInDialog dialog = new TipsLogInDialog(activity);
                dialog.setContentTxt("请先完善您的资料（姓名、地区）");
                dialog.setOnSureButtonClickListener(d -> {
                    d.dismiss();
                    activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                });
                dialog.setOnCancelButtonClickListener(TipsLogInDialog::dismiss);
                dialog.show();
                return false;
            }
        }
        return true;
    }
}
