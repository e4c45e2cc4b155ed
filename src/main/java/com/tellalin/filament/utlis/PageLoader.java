/*
 * Keeps a caller-owned list filled from a paged server interface and drives a SmartRefreshLayout's
 * pull and push gestures. A pull, or refresh(), asks for page 0, which replaces the list; a push
 * asks for the page after the last one loaded, which appends to it. Each answer must carry code
 * "000" with data.content, read as items of the given type, and data.last. The list and adapter
 * belong to the caller: this class only clears, appends and notifies. Extra query parameters go
 * into params() before loading, and page and size are added on every request.
 */
package com.tellalin.filament.utlis;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fills a list page by page from a paged interface (data.content and data.last): a pull
 * reloads from the first page, a push loads the next until the last.
 */
public class PageLoader<T> {

    /**
     * Every request asks for 10 items per page.
     */
    private static final String SIZE = "10";
    private final SmartRefreshLayout refreshLayout;
    private final String path;
    private final Class<T> type;
    private final List<T> rows;
    private final RecyclerView.Adapter<?> adapter;
    private final Map<String, String> params = new HashMap<>();
    /**
     * Index of the last page that loaded successfully; it starts at 0 and is written only in the
     * success branch.
     */
    private int page;

    public PageLoader(SmartRefreshLayout refreshLayout, String path, Class<T> type, List<T> rows, RecyclerView.Adapter<?> adapter) {
        this.refreshLayout = refreshLayout;
        this.path = path;
        this.type = type;
        this.rows = rows;
        this.adapter = adapter;
        // This replaces any refresh or load-more listener already set on the layout.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                load(0);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                load(page + 1);
            }
        });
    }

    /** The request's own parameters; page and size are added. */
    public Map<String, String> params() {
        return params;
    }

    /**
     * Nothing loads until this is called or the user pulls, because the constructor only registers
     * the listener.
     */
    public void refresh() {
        load(0);
    }

    private void load(int next) {
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // The page and size are put into a copy, so params() keeps only the caller's own entries
        // between loads.
        Map<String, String> request = new HashMap<>(params);
        request.put("page", String.valueOf(next));
        request.put("size", SIZE);
        builder.url(InterfaceUrl.getInterfaceUrl(path)).params(request).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(path + e.toString());
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject answer = JSON.parseObject(response);
                // Both spinners are stopped for any parsed answer, even one whose code then
                // rejects it, so neither gesture is left hanging.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                if (!"000".equals(answer.getString("code"))) {
                    return;
                }
                JSONObject data = answer.getJSONObject("data");
                // Only a page-0 answer empties the list and re-enables load-more, so stale rows
                // vanish only when fresh ones are about to arrive.
                if (next == 0) {
                    rows.clear();
                    refreshLayout.resetNoMoreData();
                }
                rows.addAll(data.getJSONArray("content").toJavaList(type));
                // Since `page` advances only here, a failed push retries the same page next time.
                // For example, after pages 0 and 1 load, a failing request for 2 leaves page at 1,
                // and the next push asks for 2 again.
                page = next;
                adapter.notifyDataSetChanged();
                // After the last page, load-more is switched off until a page-0 load resets it.
                if (data.getBooleanValue("last")) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
