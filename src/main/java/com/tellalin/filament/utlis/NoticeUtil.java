/*
 * Fetches the notices for one announcement position and shows them in a horizontally scrolling
 * list, hiding the surrounding layout when the server has none. The request runs asynchronously,
 * so the list, adapter and click handling are only set up in the response callback. Tapping a
 * notice opens a dialog with its title, and confirming it dials the notice's own phone number or,
 * when that is empty, the app's customer phone string. Nothing is cached between calls: each call
 * makes a new request and a new adapter.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.mine.HomeNoticeNewsRecyclerAdapter;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.NoticeBean;
import com.tellalin.filament.entity.advertisement.NoticeListBean;
import com.tellalin.filament.view.AutoPollRecyclerView;
import com.tellalin.filament.view.WrapContentLinearLayoutManager;
import com.tellalin.filament.view.dialog.NoticeNewsDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The scrolling notices of a screen (its announcement position): hidden when there are none; a
 * tap shows the notice and offers to call its number.
 */
public class NoticeUtil {

    /**
     * The layout manager is set before the request so the list can lay out at once. `layout` is
     * the container shown or hidden, `recyclerView` holds the notices, and `annPosition` selects
     * which notices the server returns.
     */
    public static void setNoticeView(LinearLayout layout, AutoPollRecyclerView recyclerView, Activity activity, String annPosition) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        HashMap<String, String> map = new HashMap<>();
        map.put("annPosition", annPosition);
        GetBuilder builder = OkHttpUtils.get();
        // The bearer header is added only when a token is stored, so the list can also be
        // requested without being signed in.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/ann/getList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the layout keeps whatever visibility it had.
                LogUtils.i("公告列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                // Any code other than "000" returns before touching the views, so the layout stays
                // as it was rather than being hidden.
                if (!"000".equals(noticeListBean.getCode())) {
                    return;
                }
                List<NoticeBean> notices = noticeListBean.getData().getContent();
                if (notices == null || notices.isEmpty()) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                layout.setVisibility(View.VISIBLE);
                HomeNoticeNewsRecyclerAdapter adapter = new HomeNoticeNewsRecyclerAdapter(activity, notices);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((view, position) -> {
                    // The position is taken modulo the list size, so a position past the end maps
                    // back onto a real notice: with 3 notices, position 7 picks notice 1.
                    NoticeBean notice = notices.get(position % notices.size());
                    NoticeNewsDialog dialog = new NoticeNewsDialog(activity);
                    dialog.setContentTxt(notice.getTitle());
                    dialog.setOnSureButtonClickListener(d -> {
                        d.dismiss();
                        // An empty phone on the notice falls back to the app's custom_phone
                        // string, so confirming always dials some number.
                        CallPhoneUtils.DIALPhone(activity, StringUtil.isEmpty(notice.getPhone())
                                ? activity.getString(R.string.custom_phone) : notice.getPhone());
                    });
                    dialog.show();
                });
                // Polling starts only after the adapter is attached, and only when there is at
                // least one notice.
                recyclerView.start();
            }
        });
    }
}
