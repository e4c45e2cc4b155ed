/*
 * A full-width drop-down whose list starts with "全部" and then gains the name of every user type
 * fetched from /user/userType/getList. The adapter wraps the same identities list, so appending
 * names and notifying the adapter shows them. A tapped name goes straight to the listener. The
 * request is sent from the constructor, and show anchors the window below the given view with the
 * given offsets.
 */
package com.tellalin.filament.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.tellalin.filament.adapter.user.IdentityListAdapter;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.entity.user.UserType;
import com.tellalin.filament.entity.user.UserTypeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The identities as a drop-down filter, after "全部".
 */
public class IdentityPopupWindow extends PopupWindow {

    private final List<String> identities = new ArrayList<>();
    private OnIdentityPopClickListener listener;

    public IdentityPopupWindow(Activity activity, View anchor) {
        super(activity);
        identities.add("全部");
        IdentityListAdapter adapter = new IdentityListAdapter(activity, identities);
        // The lambda reads the listener field only when tapped, so the listener may be set after
        // construction but must be set before the first tap.
        adapter.setOnMyItemClickListener(name -> listener.OnIdentityPopClickListener(name));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        // A size of Integer.MAX_VALUE with page 0 asks for every user type in one page, so no
        // further paging follows.
        params.put("size", String.valueOf(Integer.MAX_VALUE));
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/userType/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("身份" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UserTypeBean bean = JSON.parseObject(response, UserTypeBean.class);
                // Only code "000" adds names. An error or any other code leaves just "全部", and a
                // failed request is only logged.
                if ("000".equals(bean.getCode())) {
                    for (UserType type : bean.getData().getContent()) {
                        identities.add(type.getName());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }

    public void setOnIdentityPopClickListener(OnIdentityPopClickListener listener) {
        this.listener = listener;
    }

    public interface OnIdentityPopClickListener {
        void OnIdentityPopClickListener(String identify);
    }
}
