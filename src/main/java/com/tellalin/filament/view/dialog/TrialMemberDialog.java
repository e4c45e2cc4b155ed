/*
 * Builds a titleless, dimmed, wrap-content dialog at construction time, with a sure button, a
 * close icon, a close area and one text view filled by setContentTxt. All three clickable views
 * share an onClick that only dismisses, so pressing sure closes the dialog and reports nothing
 * back to the caller. The customer service link instead opens CustomerServiceActivity with type
 * CUSTOMER_SERVICE and leaves the dialog showing.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;

public class TrialMemberDialog extends Dialog implements View.OnClickListener {

    View view;
    Context mContext;
    Button mIvDialogSure;
    ImageView mClose;
    TextView mTvDay;

    public TrialMemberDialog(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public void initView(final Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_trial_member, null);
        mIvDialogSure = view.findViewById(R.id.id_iv_dialog_sure);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mTvDay = view.findViewById(R.id.id_tv_price);
        mIvDialogSure.setOnClickListener(this);
        mClose.setOnClickListener(this);
        view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
        // Has to come before setContentView on the next line, because window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(true);//是否点击外部消失
        /**避免虚化布局的黑色边框*/
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置背景灰色
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assignment replaces the flags in these params with FLAG_DIM_BEHIND alone; at 0.4 the
        // content behind is darkened partway.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        //设置居中(default)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.id_tv_customer_service).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,
                        CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
            }
        });
    }

    public void setCloseVisible(int visible) {
        mClose.setVisibility(visible);
    }

    public void setContentTxt(String text) {
        // Appending an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        mTvDay.setText(text + "");
    }

    @Override
    public void onClick(View view) {
        // Each registered view closes the dialog the same way, so the clicked view's id is never
        // checked.
        dismiss();
    }


}
