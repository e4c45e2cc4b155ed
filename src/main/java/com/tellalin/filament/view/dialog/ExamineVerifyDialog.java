/*
 * A title-less, dimmed verification dialog with a text field, close controls and a confirm button.
 * The constructor inflates and wires everything, so the setters work any time after construction.
 * Confirm hands the dialog itself to the registered listener, which can read getContentTxt and
 * decide whether to dismiss. Every other wired click closes the dialog.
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

import com.tellalin.filament.R;

/**
 * 审核弹出框
 */
public class ExamineVerifyDialog extends Dialog implements View.OnClickListener {

	Context mContext;
	ImageView mClose;
	EditText mContentEt;
	View view;
	/**
	 * This field has the same name as its interface type and holds the confirm listener, which
	 * stays null until set.
	 */
	OnSureButtonClickListener OnSureButtonClickListener;

	public ExamineVerifyDialog(Context context) {
		super(context);
		this.mContext = context;
		initView(context);
	}

	public void initView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.layout_examine_verify_dialog, null);
		mContentEt = view.findViewById(R.id.id_tv_dialog_content);
		mClose = view.findViewById(R.id.id_iv_generality_close);//取消的按钮
		View sureTv = view.findViewById(R.id.id_tv_dialog_sure);//确定的按钮

		mClose.setOnClickListener(this);
		// The close icon and its surrounding container both fall into onClick's default branch and
		// dismiss the dialog.
		view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
		sureTv.setOnClickListener(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window dialogWindow = getWindow();
		//加载自定义的布局文件
		dialogWindow.setContentView(view);
		setCanceledOnTouchOutside(true);
		// A transparent window background leaves only the inflated layout's own drawing visible.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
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

	/**
	 * The text is trimmed, so a field holding only spaces returns an empty string.
	 */
	public String getContentTxt() {
		return mContentEt.getText().toString().trim();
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
			// Confirm does not dismiss the dialog, and with no listener set the tap does nothing.
			case R.id.id_tv_dialog_sure:
				if (OnSureButtonClickListener != null) {
					OnSureButtonClickListener.OnSureButtonClickListener(ExamineVerifyDialog.this);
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
		void OnSureButtonClickListener(ExamineVerifyDialog examineVerifyDialog);
	}

}
