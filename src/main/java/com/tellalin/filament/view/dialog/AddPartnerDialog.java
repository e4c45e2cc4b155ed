/*
 * A centered dialog that lets the user edit a verification message and send a friend request for
 * one user id. The three-argument constructor stores the target id and a prefilled message.
 * onCreate shows that message in the edit box once ButterKnife has bound the views. The confirm
 * button trims the edited text and posts it with the id to the server, then shows the server's
 * message and closes. The cancel button just closes.
 */
package com.tellalin.filament.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.view.ClearWriteEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddPartnerDialog extends Dialog {

    @BindView(R.id.id_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.id_tv_determine)
    TextView mTvDetermine;
    /**
     * Only the three-argument constructor fills these three fields: authMsg is the box's starting
     * text, and userFriendId goes into every request.
     */
    Activity context;
    String authMsg;
    String userFriendId;
    @BindView(R.id.id_et_auth_msg)
    ClearWriteEditText mEtAuthMsg;


    public AddPartnerDialog(Activity context, String userFriendId, String authMsg) {
        super(context);
        this.context = context;
        this.authMsg = authMsg;
        this.userFriendId = userFriendId;
    }

    public AddPartnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddPartnerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_add_partner);

        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and a required id that is not yet inflated makes binding throw.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // This runs after setCanceledOnTouchOutside, so the dialog's cancelable flag ends up false
        // and the back key does not close it.
        setCancelable(false);
        mEtAuthMsg.setText(authMsg);
        //光标显示
        mEtAuthMsg.setCursorVisible(true);
    }


    /**
     * Both buttons share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.id_tv_cancel, R.id.id_tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_determine:
                determine();
                break;
        }
    }

    /**
     * The box text is trimmed, so "  hi " is sent as "hi" and an all-blank box sends an empty
     * string.
     */
    private void determine() {
        loadData(mEtAuthMsg.getText().toString().trim());

    }

    /**
     * 发送添加好友请求
     */
    private void loadData(String authMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("userFriendId", userFriendId);
        params.put("authMsg", authMsg);
        LogUtils.i(params.toString());
        // Form-posts the two params with the stored access token in the Authorization header, and
        // the callback below handles the reply.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/friend/addUserJGFriend"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response + "");
                        // The reply body is parsed into a BaseBean only to show its message, and
                        // the dialog closes after any response whatever it says.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(baseBean.getMessage());
                        dismiss();
                    }
                });
    }
}
