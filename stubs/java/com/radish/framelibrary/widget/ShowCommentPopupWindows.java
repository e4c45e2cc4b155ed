/*
 * Stand-in for the radish framelibrary's comment popup (the library is not served): a text box
 * with a send button at the bottom of the screen.
 */
package com.radish.framelibrary.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ShowCommentPopupWindows extends PopupWindow {

    private final EditText input;
    private final Button send;

    public ShowCommentPopupWindows(Activity activity) {
        super(activity);
        input = new EditText(activity);
        input.setHint("说点什么吧");
        send = new Button(activity);
        send.setText("发送");
        LinearLayout content = new LinearLayout(activity);
        content.setBackgroundColor(Color.WHITE);
        content.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        send.setOnClickListener(v -> listener.onItemClick(v, input.getText().toString().trim(), ""));
    }

    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String text, String phone);
    }
}
