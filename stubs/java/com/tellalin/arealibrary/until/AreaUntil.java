/*
 * Stand-in for the tellalin area library (not served): pickers for a province, a city of it and
 * a district of that, each reporting the chosen name and code.
 */
package com.tellalin.arealibrary.until;

import android.app.Activity;
import android.app.AlertDialog;

import com.tellalin.arealibrary.AreaData;

import java.util.List;

public class AreaUntil {

    private final Activity activity;
    private OnAreaClickListener listener;

    public AreaUntil(Activity activity) {
        this.activity = activity;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    public void getProvinceDatas() {
        pick("选择省份", AreaData.provinces(), 0);
    }

    public void getCityDatasName(String province) {
        pick("选择城市", AreaData.cities(province), 1);
    }

    public void getDistrictDatasName(String province, String city) {
        pick("选择区县", AreaData.districts(province, city), 2);
    }

    private void pick(String title, List<String> names, int level) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    String name = names.get(which);
                    String code = String.valueOf(which + 1);
                    if (level == 0) {
                        listener.OnProvinceClickListener(name, code);
                    } else if (level == 1) {
                        listener.OnCityClickListener(name, code);
                    } else {
                        listener.OnCountyClickListener(name, code);
                    }
                }).show();
    }

    public interface OnAreaClickListener {
        void OnProvinceClickListener(String name, String code);

        void OnCityClickListener(String name, String code);

        void OnCountyClickListener(String name, String code);
    }
}
