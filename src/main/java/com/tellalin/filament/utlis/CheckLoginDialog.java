package com.tellalin.filament.utlis;

import android.app.Activity;
import android.content.Intent;

import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.view.dialog.TipsLogInDialog;

/**
 * Gates that need a login. The one-argument form only answers; the form with a message also asks
 * the user to log in.
 */
public class CheckLoginDialog {

    public static boolean againJudgeLogin(Activity activity) {
        return StringUtils.isNotEmpty(JGApplication.getAccess_token());
    }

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
}
