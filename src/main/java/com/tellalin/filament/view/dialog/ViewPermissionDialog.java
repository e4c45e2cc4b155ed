/*
 * Shows a titleless permission prompt with a message and four controls: close, contact service,
 * share and purchase member. Its views are created only in onCreate, which Dialog runs when the
 * dialog is first created or shown. For that reason setMessage and setBtnShareVisibility store
 * their values in fields and apply them right away only once the views exist, and init applies the
 * stored values after finding the views. Each button calls the matching Callback method when a
 * callback is set and then dismisses, while the close icon only dismisses.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.R;

public class ViewPermissionDialog extends Dialog implements View.OnClickListener {

    private ImageView mIvClose;
    private TextView mTvMessage;
    private Button mBtnContactService;
    private Button mBtnShare;
    private Button mBtnPurchaseMember;

    /**
     * Kept so a message set before onCreate can still be shown by init; a null or empty message is
     * never written, so the layout's own text remains.
     */
    private String message;
    private boolean showBtnShare;
    private Callback callback;

    public ViewPermissionDialog(Context context) {
        super(context);
    }

    public ViewPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ViewPermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setMessage(String message) {
        this.message = message;
        // mTvMessage stays null until onCreate runs, so before the first show only the field
        // changes.
        if (StringUtils.isNotEmpty(message) && mTvMessage != null)
            mTvMessage.setText(message);
    }

    public void setBtnShareVisibility(boolean showBtnShare) {
        this.showBtnShare = showBtnShare;
        shoeBtn();
    }

    /**
     * Does nothing until the share button has been found; View.GONE, unlike INVISIBLE, also frees
     * the button's space in the layout.
     */
    private void shoeBtn() {
        if (mBtnShare != null) {
            if (showBtnShare)
                mBtnShare.setVisibility(View.VISIBLE);
            else
                mBtnShare.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate but before setContentView, while window features can still be
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_view_permission);
        // This blocks only taps outside; whether back cancels the dialog still follows the
        // cancelable state, which the three-argument constructor can set.
        setCanceledOnTouchOutside(false);
        /**避免虚化布局的黑色边框*/
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //初始化
        init();
        //监听
        setListener();
    }

    private void init() {
        mIvClose = findViewById(R.id.id_tv_close);
        mTvMessage = findViewById(R.id.id_tv_message);
        mBtnContactService = findViewById(R.id.id_btn_contact_service);
        mBtnShare = findViewById(R.id.id_btn_share);
        mBtnPurchaseMember = findViewById(R.id.id_btn_purchase_member);
        // Applies the share visibility and message that were stored before the views existed.
        shoeBtn();
        if (StringUtils.isNotEmpty(message) && mTvMessage != null)
            mTvMessage.setText(message);
    }

    private void setListener() {
        // Must run after init, otherwise the view fields are still null and this throws.
        mIvClose.setOnClickListener(this);
        mBtnContactService.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnPurchaseMember.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_close://关闭
                dismiss();
                break;
            case R.id.id_btn_contact_service://联系客服
                // The callback runs before dismiss, so it sees the dialog still showing.
                if (callback != null)
                    callback.contactService();
                dismiss();
                break;
            case R.id.id_btn_share://分享
                if (callback != null)
                    callback.share();
                dismiss();
                break;
            case R.id.id_btn_purchase_member://购买会员
                if (callback != null)
                    callback.purchaseMember();
                dismiss();
                break;
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        /**
         * 联系客服
         */
        void contactService();

        /**
         * 分享
         */
        void share();

        /**
         * 购买会员
         */
        void purchaseMember();

    }
}
