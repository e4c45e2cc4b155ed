/*
 * Stand-in for the radish framelibrary's GeneralDialog (the library is not served): a title, a
 * message and two buttons. The app passes its listeners in three forms (lambdas, anonymous
 * classes naming the dialog, anonymous classes taking a Dialog); each setter takes all of them.
 */
package com.radish.framelibrary.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GeneralDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView yes;
    private final TextView cure;
    private OnSureButtonClickListener sureListener;
    private OnCureButtonClickListener cureListener;

    public GeneralDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 30, 40, 30);
        title = text(context, root);
        title.setVisibility(View.GONE);
        content = text(context, root);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        cure = text(context, buttons);
        cure.setText("取消");
        yes = text(context, buttons);
        yes.setText("确定");
        cure.setOnClickListener(v -> {
            if (cureListener != null) {
                cureListener.OnCureButtonClickListener(this);
            } else {
                dismiss();
            }
        });
        yes.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.OnSureButtonClickListener(this);
            } else {
                dismiss();
            }
        });
        setContentView(root);
    }

    private static TextView text(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setPadding(20, 20, 20, 20);
        boolean vertical = parent.getOrientation() == LinearLayout.VERTICAL;
        parent.addView(view, vertical ? new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT) : new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        return view;
    }

    public void setTitleTxt(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setContentTxt(String text) {
        content.setText(text);
    }

    public void setYesTxt(String text) {
        yes.setText(text);
    }

    public void setCureTxt(String text) {
        cure.setText(text);
    }

    public void setCure(int visibility) {
        cure.setVisibility(visibility);
    }

    public void setOnSureButtonClickListener(OnSureButtonClickListener listener) {
        sureListener = listener;
    }

    public void setOnCureButtonClickListener(OnCureButtonClickListener listener) {
        cureListener = listener;
    }

    public void setOnCureButtonClickListener(OnCureClickListener listener) {
        cureListener = new OnCureButtonClickListener() {
            @Override
            public void OnCureButtonClickListener(GeneralDialog dialog) {
                listener.onCure(dialog);
            }
        };
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(GeneralDialog dialog);
    }

    public interface OnSelfSureButtonClickListener extends OnSureButtonClickListener {
        void onClick(Dialog dialog);

        @Override
        default void OnSureButtonClickListener(GeneralDialog dialog) {
            onClick(dialog);
        }
    }

    /** For anonymous classes: override either method. */
    public interface OnCureButtonClickListener {
        default void OnCureButtonClickListener(GeneralDialog dialog) {
            onClick(dialog);
        }

        default void onClick(Dialog dialog) {
            dialog.dismiss();
        }
    }

    /** For lambdas and method references. */
    public interface OnCureClickListener {
        void onCure(GeneralDialog dialog);
    }
}
