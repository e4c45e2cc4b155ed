/*
 * Stand-in for the tellalin area library (not served): a drop-down of "全国" and the provinces
 * beside the cities of the chosen one; choosing reports the place ("全部" in a province reports
 * the province).
 */
package com.tellalin.arealibrary.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tellalin.arealibrary.AreaData;

import java.util.ArrayList;
import java.util.List;

public class AreaLinkageMenuPoup extends PopupWindow {

    private static final String NATIONWIDE = "全国";
    private static final String WHOLE = "全部";
    private OnAreaLinkageMenuClickListener listener;

    public AreaLinkageMenuPoup(Activity activity, View anchor) {
        super(activity);
        List<String> provinces = new ArrayList<>();
        provinces.add(NATIONWIDE);
        provinces.addAll(AreaData.provinces());
        List<String> cities = new ArrayList<>();
        ListView provinceList = new ListView(activity);
        ListView cityList = new ListView(activity);
        provinceList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, provinces));
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, cities);
        cityList.setAdapter(cityAdapter);
        String[] province = {null};
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                listener.OnLinkageMenuClickListener("0", NATIONWIDE);
                return;
            }
            province[0] = provinces.get(position);
            cities.clear();
            cities.add(WHOLE);
            cities.addAll(AreaData.cities(province[0]));
            cityAdapter.notifyDataSetChanged();
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                listener.OnLinkageMenuClickListener(String.valueOf(provinces.indexOf(province[0])), province[0]);
            } else {
                listener.OnLinkageMenuClickListener(String.valueOf(position), cities.get(position));
            }
        });
        LinearLayout content = new LinearLayout(activity);
        content.setBackgroundColor(Color.WHITE);
        content.addView(provinceList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        content.addView(cityList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        setContentView(content);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }

    public void setOnAreaPopClickListener(OnAreaLinkageMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnAreaLinkageMenuClickListener {
        void OnLinkageMenuClickListener(String areaId, String areaName);
    }
}
