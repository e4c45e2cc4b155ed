/*
 * Builds a titleless, dimmed dialog when constructed, optionally with a theme, holding an editable
 * content field and sure, cancel and center buttons. Each button click goes through one onClick,
 * which matches the view id and calls the matching listener with this dialog. No click dismisses
 * the dialog by itself, so the listeners decide when it closes. Setters change the text of the
 * content and of two buttons, and the visibility of the cancel and center buttons.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tellalin.filament.R;

public class UpDateDialog extends Dialog implements View.OnClickListener {

    Context mContext;
    View view;
    TextView mSure;
    TextView mCure;
    TextView mCenter;

    /**
     * This is an EditText found under id_tv_dialog_content, so the user can edit the content.
     */
    EditText mContentEt;
    OnSureButtonClickListener OnSureButtonClickListener;
    OnCureButtonClickListener OnCureButtonClickListener;
    OnCenterButtonClickListener OnCenterButtonClickListener;

    /**
     * Both constructors end in the same initView and differ only in the theme passed to Dialog.
     */
    public UpDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView(context);
    }

    public UpDateDialog(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public void initView(final Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_up_date, null);
        mContentEt = view.findViewById(R.id.id_tv_dialog_content);
        mSure = view.findViewById(R.id.id_tv_dialog_sure);
        mCenter = view.findViewById(R.id.id_tv_dialog_center);
        mCure = view.findViewById(R.id.id_tv_dialog_cancel);
        mSure.setOnClickListener(this);
        mCure.setOnClickListener(this);
        mCenter.setOnClickListener(this);
        // Must run before setContentView on the next line, because feature requests fail once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(true);//是否点击外部消失
        //设置背景灰色
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assignment leaves FLAG_DIM_BEHIND as the only flag in these params, with a dim level of
        // 0.4.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        //设置居中(default)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
     */
    public void setCure(int type) {
        mCure.setVisibility(type);
    }

    public void setCenter(int type) {
        mCenter.setVisibility(type);
    }

    public void setContentTxt(String txt) {
        mContentEt.setVisibility(View.VISIBLE);
        mContentEt.setText(txt);
        // Moves the cursor after the last character; for example, "abc" puts it at index 3. A null
        // txt throws here on length(), after setText has already run.
        mContentEt.setSelection(txt.length());
    }

    public void setCureTxt(String txt) {
        mCure.setText(txt);
    }

    public void setYesTxt(String txt) {
        mSure.setText(txt);
    }

    @Override
    public void onClick(View view) {
        // A listener left null makes its button inert, and no branch dismisses the dialog.
        if (view.getId() == R.id.id_tv_dialog_sure) {
            if (OnSureButtonClickListener != null)
                OnSureButtonClickListener.OnSureButtonClickListener(this);
        } else if (view.getId() == (R.id.id_tv_dialog_cancel)) {
            if (OnCureButtonClickListener != null)
                OnCureButtonClickListener.OnCureButtonClickListener(this);
        } else if (view.getId() == (R.id.id_tv_dialog_center)) {
            if (OnCenterButtonClickListener != null)
                OnCenterButtonClickListener.OnCenterButtonClickListener(this);
        }

    }

    /**
     * Each listener receives the dialog itself, so it can dismiss it or read its state.
     */
    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(UpDateDialog dialog);
    }

    public void setOnSureButtonClickListener(OnSureButtonClickListener onSureButtonClickListener) {
        this.OnSureButtonClickListener = onSureButtonClickListener;
    }

    public interface OnCureButtonClickListener {
        void OnCureButtonClickListener(UpDateDialog dialog);
    }

    public void setOnCureButtonClickListener(OnCureButtonClickListener onCureButtonClickListener) {
        this.OnCureButtonClickListener = onCureButtonClickListener;
    }

    public interface OnCenterButtonClickListener {
        void OnCenterButtonClickListener(UpDateDialog dialog);
    }

    public void setOnCenterButtonClickListener(OnCenterButtonClickListener onCenterButtonClickListener) {
        this.OnCenterButtonClickListener = onCenterButtonClickListener;
    }
}
