/*
 * A list of category names for one module id. It starts with a fixed "全部" row whose id is empty,
 * then fetches /category/getList and appends each returned id and name. The ids and names lists
 * share one index, and the adapter reads names directly, so a tap at position p reports ids[p] and
 * names[p]. The request is sent from the constructor, so the fetched rows appear only once its
 * callback runs.
 */
package com.tellalin.filament.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.LogUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.config.InterfaceUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * The categories of a module (ClassificationModule), loaded from the server, after "全部" (no
 * category, id ""); a tap reports the category's id and name.
 */
public class CategoryListView extends ListView {

    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public CategoryListView(Context context, String modelId, OnCategoryClickListener listener) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Row 0 is always the all-categories entry, and both lists must grow together or positions
        // stop matching.
        ids.add("");
        names.add("全部");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_pop_list, R.id.pop_list_item_tv, names);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> listener.onCategoryClick(ids.get(position), names.get(position)));
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/category/getList")).params(Collections.singletonMap("modelId", modelId))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject answer = JSON.parseObject(response);
                // Only code "000" appends rows, so any other code or a network error leaves just
                // the "全部" row.
                if ("000".equals(answer.getString("code"))) {
                    JSONArray categories = answer.getJSONArray("data");
                    for (int i = 0; i < categories.size(); i++) {
                        ids.add(categories.getJSONObject(i).getString("id"));
                        names.add(categories.getJSONObject(i).getString("name"));
                    }
                    // The adapter wraps this same names list, so notifying is enough to show the
                    // appended rows.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(String id, String name);
    }
}
