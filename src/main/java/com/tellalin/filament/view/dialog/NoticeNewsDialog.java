/*
 * A title-less, dimmed notice dialog with an editable text field, confirm and cancel buttons and
 * close controls, all built in the constructor. setContentTxt shows the field and fills it, and
 * getContentTxt reads it back trimmed. Confirm hands the dialog to the registered listener without
 * closing it. Cancel, the close icon and its container all dismiss the dialog.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.filament.R;

public class NoticeNewsDialog extends Dialog implements View.OnClickListener {

	Context mContext;
	ImageView mClose;
	EditText mContentEt;
	View view;
	TextView mTvDialogSure;
	OnSureButtonClickListener OnSureButtonClickListener;

	public NoticeNewsDialog(Context context) {
		super(context);
		this.mContext = context;
		initView(context);
	}

	public void initView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.layout_notice_news_dialog, null);
		mContentEt = view.findViewById(R.id.id_tv_dialog_content);
		mTvDialogSure = view.findViewById(R.id.id_tv_dialog_sure);
		mClose = view.findViewById(R.id.id_iv_generality_close);//取消的按钮
		View cancelTv = view.findViewById(R.id.id_tv_dialog_cancel);// 取消的按钮

		mTvDialogSure.setOnClickListener(this);
		// Cancel, the icon and the container all share the default branch of onClick.
		cancelTv.setOnClickListener(this);
		mClose.setOnClickListener(this);
		view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window dialogWindow = getWindow();
		//加载自定义的布局文件
		dialogWindow.setContentView(view);
		setCanceledOnTouchOutside(true);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Assignment replaces the window's flags with the dim flag alone, and 0.4 darkens what
		// lies behind to 40 percent.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.4f;
		window.setAttributes(layoutParams);
		//设置大小
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
		// String.trim strips only characters up to U+0020, so the two full-width spaces that
		// setContentTxt adds stay in the result.
		return mContentEt.getText().toString().trim();
	}

	/**
	 * Makes the field visible, prefixes two full-width spaces and puts the cursor at the end. For
	 * "abc" the field holds the two spaces plus "abc", and the cursor sits at index 5.
	 */
	public void setContentTxt(String contentTxt) {
		mContentEt.setVisibility(View.VISIBLE);
		mContentEt.setText("　　" + contentTxt);
		mContentEt.setSelection(mContentEt.getText().length());
	}

	public void setCloseVisible(int visibility) {
		mClose.setVisibility(visibility);
	}

	public void setContentInputType(int inputType) {
		mContentEt.setInputType(inputType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_tv_dialog_sure:
				// Confirm leaves closing to the listener, and with no listener set the tap does
				// nothing.
				if (OnSureButtonClickListener != null) {
					OnSureButtonClickListener.OnSureButtonClickListener(NoticeNewsDialog.this);
				}
				break;
			default:
				dismiss();
				break;
		}
	}

	public void setOnSureButtonClickListener(OnSureButtonClickListener OnSureButtonClickListener) {
		this.OnSureButtonClickListener = OnSureButtonClickListener;
	}

	//监听事件
	public interface OnSureButtonClickListener {
		void OnSureButtonClickListener(NoticeNewsDialog dialog);
	}

}
