/*
 * Builds a titleless, dimmed prompt dialog from an inflated layout when it is constructed, so
 * every setter can be called before show(). Clicks on the sure button, the cancel button, the
 * close icon and the close area all reach one onClick. Sure and cancel only pass the dialog to
 * their optional listeners and leave dismissing to them, while the two close views dismiss
 * directly. A separate customer service link starts CustomerServiceActivity with the type extra
 * CUSTOMER_SERVICE and leaves the dialog open.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;

/**
 * Describe 公共Dialog
 */
public class TipsLogInDialog extends Dialog implements View.OnClickListener {

    Context mContext;
    View view;
    TextView mTvDialogSure;
    ImageView mClose;
    TextView mContentEt;
    /**
     * Each field has the same name as its interface type and stays null until its setter runs;
     * while null, the matching button click does nothing.
     */
    OnSureButtonClickListener OnSureButtonClickListener;
    OnCancelButtonClickListener OnCancelButtonClickListener;

    public TipsLogInDialog(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public void initView(final Context context) {
        // The layout is inflated with a null parent, so the root's layout params are dropped; the
        // window size is set further down instead.
        view = LayoutInflater.from(context).inflate(R.layout.layout_tips_log_in_dialog, null);
        mContentEt = view.findViewById(R.id.id_tv_dialog_content);
        mTvDialogSure = view.findViewById(R.id.id_tv_dialog_sure);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mTvDialogSure.setOnClickListener(this);
        view.findViewById(R.id.id_tv_dialog_cancel).setOnClickListener(this);
        mClose.setOnClickListener(this);
        view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
        // Window features can only be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(true);//是否点击外部消失
        /**避免虚化布局的黑色边框*/
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置背景灰色
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment leaves FLAG_DIM_BEHIND as the only flag in these params; a dimAmount of
        // 0.4 sits between 0 (no dimming) and 1 (fully black).
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        //设置居中(default)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.id_tv_customer_service).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context stored at construction, and the dialog stays showing behind the
                // started activity.
                mContext.startActivity(new Intent(mContext,CustomerServiceActivity.class).putExtra("type","CUSTOMER_SERVICE"));
            }
        });
    }

    public void setContentGravity(int gravity) {
        mContentEt.setGravity(gravity);
    }

    public void setContentEnable(boolean enable) {
        mContentEt.setEnabled(enable);
    }

    public void setContentHint(String hint) {
        mContentEt.setHint(hint);
    }

    public String getContentTxt() {
        // Trims leading and trailing whitespace, so content made only of spaces comes back as an
        // empty string.
        return mContentEt.getText().toString().trim();
    }

    public void setContentTxt(String contentTxt) {
        // Shows the content view before setting its text, so the text appears even if the view was
        // hidden earlier.
        mContentEt.setVisibility(View.VISIBLE);
        mContentEt.setText(contentTxt);
    }

    public void setCloseVisible(int visibility) {
        mClose.setVisibility(visibility);
    }

    public void setContentInputType(int inputType) {
        mContentEt.setInputType(inputType);
    }

    @Override
    public void onClick(View view) {
        // The cancel and sure branches do not dismiss; a listener that wants the dialog closed
        // must call dismiss on the dialog it is given.
        if (view.getId() == R.id.id_tv_dialog_cancel) {
            if (OnCancelButtonClickListener != null)
                OnCancelButtonClickListener.OnCancelButtonClickListener(this);
        } else if (view.getId() == R.id.id_tv_dialog_sure) {
            if (OnSureButtonClickListener != null)
                OnSureButtonClickListener.OnSureButtonClickListener(this);
        } else {
            // Only the close icon and the close area reach this branch, since they are the other
            // views registered with this listener.
            dismiss();
        }
    }


    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(TipsLogInDialog dialog);
    }

    public void setOnSureButtonClickListener(TipsLogInDialog.OnSureButtonClickListener onSureButtonClickListener) {
        this.OnSureButtonClickListener = onSureButtonClickListener;
    }

    public interface OnCancelButtonClickListener {
        void OnCancelButtonClickListener(TipsLogInDialog dialog);
    }

    public void setOnCancelButtonClickListener(TipsLogInDialog.OnCancelButtonClickListener onCureButtonClickListener) {
        this.OnCancelButtonClickListener = onCureButtonClickListener;
    }

}
