/*
 * A title-less consent dialog with agree, disagree and privacy-policy entries. Every constructor
 * stores the context and builds the window at once, so the dialog is ready before show. Disagree
 * closes the dialog. Agree only forwards to the registered listener, which has to close the dialog
 * itself if it wants to. The privacy entry opens a web page in MyWebActivity.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.ui.activity.other.MyWebActivity;

public class AuthorityDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the privacy click can start the web activity.
     */
    private Context mContext;

    public AuthorityDialog(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public AuthorityDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    protected AuthorityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_dialog_authority, null);

        TextView mTvNoAgree = view.findViewById(R.id.id_tv_no_agree);
        TextView mTvAgree = view.findViewById(R.id.id_tv_agree);

        mTvNoAgree.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);

        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();
        //加载自定义的布局文件
        dialogWindow.setContentView(view);
        // Outside touches never close this dialog, so the buttons are the way out.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assignment replaces all existing window flags with the dim flag alone, and a dimAmount
        // of 0.4 darkens what lies behind to 40 percent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        //设置大小
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // This lookup goes through the dialog and works only because the content view was set
        // above.
        findViewById(R.id.id_tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the helper reports as repeats are ignored, so the page is not opened
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyWebActivity.class).putExtra("name", "极光隐私政策").putExtra("url", "https://www.jiguang.cn/license/privacy"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_no_agree:
                dismiss();
                break;
            case R.id.id_tv_agree:
                // With no listener set, agree does nothing and the dialog stays open.
                if (onAuthorityClickListener != null) {
                    onAuthorityClickListener.OnAuthorityClickListener();
                }
                break;
        }

    }

    private OnAuthorityClickListener onAuthorityClickListener;

    public interface OnAuthorityClickListener {
        void OnAuthorityClickListener();
    }

    public void setOnAuthorityClickListener(OnAuthorityClickListener onAuthorityClickListener) {
        this.onAuthorityClickListener = onAuthorityClickListener;
    }


}
