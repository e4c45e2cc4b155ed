/*
 * Stand-in for the tellalin area library (not served): China's provinces, cities and districts,
 * read from area.json beside it (a small sample of them). A place's code is its position in its
 * parent, counted from 1.
 */
package com.tellalin.arealibrary;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AreaData {

    private static JSONObject areas;

    private static JSONObject areas() {
        if (areas == null) {
            try (InputStream in = AreaData.class.getResourceAsStream("area.json")) {
                areas = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return areas;
    }

    public static List<String> provinces() {
        return new ArrayList<>(areas().keySet());
    }

    public static List<String> cities(String province) {
        JSONObject cities = areas().getJSONObject(province);
        return cities == null ? new ArrayList<>() : new ArrayList<>(cities.keySet());
    }

    public static List<String> districts(String province, String city) {
        JSONObject cities = areas().getJSONObject(province);
        return cities == null || cities.getJSONArray(city) == null ? new ArrayList<>() : cities.getJSONArray(city).toJavaList(String.class);
    }
}
