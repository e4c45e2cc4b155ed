/*
 * Backend replacement: offers (price reports), their pages and their release.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Offers {

    static void register(Server server) {
        server.on("/price/getNewPriceList", request -> {
            List<JSONObject> rows = newest(server, Offers::published);
            return rows.subList(0, Math.min(10, rows.size())).stream().map(row -> view(server, row)).toArray();
        });
        server.on("/price/getList", request -> Server.page(newest(server, Offers::published), request, row -> view(server, row)));
        server.on("/price/getAdminList", request -> {
            Supplies.admin(server, request);
            return Server.page(newest(server, row -> row.getIntValue("status") != Supplies.DELETED), request, row -> view(server, row));
        });
        server.on("/price/getDetail", request -> {
            String userId = request.user();
            JSONObject row = server.get("offers", request.param("priceId"));
            if (server.data.getJSONObject("config").getBooleanValue("priceDeal") && !Mine.hasOpenMembership(server, userId, "2")) {
                throw new Server.Refusal("004", "开通报价会员后可查看报价详情");
            }
            return server.url("/pages/price/" + row.getString("id") + ".html");
        });
        server.on("/price/add", request -> {
            JSONObject row = new JSONObject(true);
            row.put("id", server.nextId("offers"));
            row.put("userId", request.user());
            row.put("title", request.param("title"));
            row.put("categoryId", request.param("categoryId"));
            row.put("content", request.param("content"));
            row.put("status", Supplies.ENABLED);
            row.put("dealStatus", Supplies.AWAITING_REVIEW);
            row.put("createTime", System.currentTimeMillis());
            row.put("updateTime", System.currentTimeMillis());
            server.table("offers").add(row);
            return String.valueOf(Supplies.AWAITING_REVIEW);
        });
    }

    private static boolean published(JSONObject row) {
        return Supplies.published(row);
    }

    private static List<JSONObject> newest(Server server, Predicate<JSONObject> filter) {
        List<JSONObject> rows = server.rows("offers", filter);
        rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
        return rows;
    }

    private static JSONObject view(Server server, JSONObject row) {
        JSONObject view = (JSONObject) row.clone();
        view.remove("content");
        view.put("shareTitle", row.getString("title"));
        view.put("shareContent", row.getString("title"));
        view.put("shareUrl", server.url("/pages/price/" + row.getString("id") + ".html"));
        return view;
    }
}
