/*
 * A full-width dialog pinned to the screen bottom that lists strings above a cancel entry. The
 * list must be passed through setList before the first show, because onCreate runs then and builds
 * the adapter from it once; later setList calls do not refresh the rows. Picking a row reports its
 * position to the callback and closes the dialog, and cancel just closes it.
 */
package com.tellalin.filament.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.adapter.mine.DialogAdapter;

import java.util.List;

public class ListBottomDialog extends Dialog implements View.OnClickListener {

    private TextView mTvCancel;
    ListView mListView;
    List<String> mStrList;

    public ListBottomDialog(Context context) {
        super(context);
    }

    public ListBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The callback is optional, and setCallback returns the dialog so calls can be chained.
     */
    private Callback callback;

    public ListBottomDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * 弹出框数据
     * @param list
     */
    public void setList(List<String> list) {
        this.mStrList=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_list_bottom);

        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // This runs last, so the back key cannot cancel the dialog, and only a row or the cancel
        // entry closes it.
        setCancelable(false);

        // init must run first because the two steps after it use the views it finds.
        init();
        setListView();
        setListener();
    }

    private void init() {
        mTvCancel = findViewById(R.id.id_tv_cancel);
        mListView = findViewById(R.id.id_list_view);
    }

    private void setListView() {
        // mStrList is read only here, so if setList was never called the adapter receives null.
        mListView.setAdapter(new DialogAdapter(getContext(), mStrList));
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first row reports 0, the second 1, and so on, and the dialog closes whether
                // or not a callback is set.
                if (callback != null) {
                    callback.setButton(position);
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        // This adds nothing beyond Dialog.show, which runs onCreate on the first call.
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
        }
    }

    public interface Callback {
        void setButton(int position);
    }
}
