/*
 * Backend replacement: supply and purchase posts (halls, details, release, edit, collect,
 * report, contact, administration), advertisements and announcements.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Supplies {

    static final int ENABLED = 1;
    static final int SHIELDED = 2;
    static final int DELETED = 99;
    static final int APPROVED = 0;
    static final int AWAITING_REVIEW = 32;
    private static final String[] FIELDS = {"supplyType", "count", "title", "shareTitle", "shareContent", "remark", "grade",
            "colourLustre", "standard", "colour", "purpose", "videoUrl", "videoPic", "userName", "userPhone", "district", "pic"};

    static void register(Server server) {
        server.on("/supply/getList", request -> Server.page(sorted(server, row -> published(row)
                && filters(row, request)), request, row -> view(server, row, request.userId)));
        server.on("/supply/getAdminList", request -> {
            admin(server, request);
            return Server.page(sorted(server, row -> row.getIntValue("status") != DELETED && filters(row, request)
                    && (request.param("status").isEmpty() || request.param("status").equals(row.getString("status")))), request,
                    row -> view(server, row, request.userId));
        });
        server.on("/supply/getNewSupplyList", request -> limit(sorted(server, row -> published(row)
                && row.getString("supplyType").equals(request.param("supplyType"))), 5, server, request.userId));
        server.on("/supply/getUserSupplyList", request -> Server.page(sorted(server, row -> published(row)
                && row.getString("userId").equals(request.param("userId"))
                && row.getString("supplyType").equals(request.param("supplyType"))), request, row -> view(server, row, request.userId)));
        server.on("/supply/getRecommendList", request -> {
            int number = request.param("number").isEmpty() ? 3 : Integer.parseInt(request.param("number"));
            return limit(sorted(server, row -> published(row) && row.getString("supplyType").equals(request.param("supplyType"))
                    && row.getString("category").equals(request.param("categoryId"))), number, server, request.userId);
        });
        server.on("/supply/getDetail", request -> {
            JSONObject row = server.get("supplies", request.param("supplyId"));
            if (row.getIntValue("status") == DELETED) {
                throw new Server.Refusal("404", "信息已删除");
            }
            JSONObject view = view(server, row, request.userId);
            boolean owner = row.getString("userId").equals(request.userId) || request.userId != null && server.isAdmin(request.userId);
            view.put("userPhone", owner ? row.getString("userPhone") : "");
            return view;
        });
        server.on("/supply/getUserPhone", request -> {
            JSONObject row = server.get("supplies", request.param("supplyId"));
            String userId = request.user();
            if (!row.getString("userId").equals(userId) && server.data.getJSONObject("memberShow").getBooleanValue("supdemMember")
                    && !Mine.hasOpenMembership(server, userId, "1")) {
                throw new Server.Refusal("003", "开通供需会员后可查看联系方式");
            }
            return row.getString("userPhone");
        });
        server.on("/supply/collect/add", request -> {
            Collects.add(server, request.user(), "supply", server.get("supplies", request.param("supplyId")).getString("id"));
            return null;
        });
        server.on("/supply/collect/cancel", request -> {
            Collects.remove(server, request.user(), "supply", request.param("supplyId"));
            return null;
        });
        server.on("/supply/complain/add", request -> {
            JSONObject complaint = new JSONObject(true);
            complaint.put("userId", request.user());
            complaint.put("supplyId", server.get("supplies", request.param("supplyId")).getString("id"));
            complaint.put("content", request.param("content"));
            complaint.put("reportType", request.param("reportType"));
            server.table("complaints").add(complaint);
            return null;
        });
        server.on("/supply/remove", request -> {
            JSONObject row = server.get("supplies", request.param("ids"));
            if (!row.getString("userId").equals(request.user()) && !server.isAdmin(request.userId)) {
                throw new Server.Refusal("403", "只能删除自己发布的信息");
            }
            row.put("status", DELETED);
            return null;
        });
        server.on("/supply/enable", request -> state(server, request, ENABLED));
        server.on("/supply/disable", request -> state(server, request, SHIELDED));
        server.on("/supply/add", request -> {
            JSONObject row = new JSONObject(true);
            row.put("id", server.nextId("supplies"));
            row.put("userId", request.user());
            write(row, request);
            row.put("unit", "吨");
            row.put("top", false);
            row.put("status", ENABLED);
            row.put("dealStatus", AWAITING_REVIEW);
            row.put("createTime", System.currentTimeMillis());
            row.put("updateTime", System.currentTimeMillis());
            server.table("supplies").add(row);
            return String.valueOf(AWAITING_REVIEW);
        });
        server.on("/supply/update", request -> {
            JSONObject row = server.get("supplies", request.param("supplyId"));
            if (!row.getString("userId").equals(request.user())) {
                throw new Server.Refusal("403", "只能修改自己发布的信息");
            }
            write(row, request);
            row.put("updateTime", System.currentTimeMillis());
            return null;
        });
        server.on("/mine/getSupplyList", request -> {
            String userId = request.user();
            return Server.page(sorted(server, row -> row.getString("userId").equals(userId)
                    && row.getString("supplyType").equals(request.param("supplyType"))
                    && row.getString("dealStatus").equals(request.param("dealStatus"))), request, row -> view(server, row, userId));
        });
        server.on("/mine/getCollectSupplyList", request -> {
            String userId = request.user();
            return Server.page(sorted(server, row -> row.getIntValue("status") != DELETED
                    && row.getString("supplyType").equals(request.param("supplyType"))
                    && Collects.has(server, userId, "supply", row.getString("id"))), request, row -> view(server, row, userId));
        });
        server.on("/ad/getList", request -> Server.page(server.rows("ads", row -> row.getString("position").equals(request.param("position"))),
                request, row -> row));
        server.on("/ann/getList", request -> Server.page(server.rows("announcements",
                row -> row.getString("annPosition").equals(request.param("annPosition"))), request, row -> row));
    }

    /** Shown in the halls: approved and enabled. */
    static boolean published(JSONObject row) {
        return row.getIntValue("status") == ENABLED && row.getIntValue("dealStatus") == APPROVED;
    }

    /** The hall filters: category, keyword in the title, type, area in the district. */
    private static boolean filters(JSONObject row, Server.Request request) {
        return (request.param("category").isEmpty() || request.param("category").equals(row.getString("category")))
                && row.getString("title").contains(request.param("title"))
                && (request.param("supplyType").isEmpty() || request.param("supplyType").equals(row.getString("supplyType")))
                && row.getString("district").contains(request.param("district"));
    }

    /** Pinned posts first, then the newest. */
    private static List<JSONObject> sorted(Server server, Predicate<JSONObject> filter) {
        List<JSONObject> rows = server.rows("supplies", filter);
        rows.sort(Comparator.comparing((JSONObject row) -> !row.getBooleanValue("top"))
                .thenComparing(row -> -row.getLongValue("createTime")));
        return rows;
    }

    private static List<Object> limit(List<JSONObject> rows, int number, Server server, String userId) {
        List<Object> views = new ArrayList<>();
        for (JSONObject row : rows.subList(0, Math.min(number, rows.size()))) {
            views.add(view(server, row, userId));
        }
        return views;
    }

    /** A post as the app reads it: its category's name, the caller's collect and its share page. */
    static JSONObject view(Server server, JSONObject row, String userId) {
        JSONObject view = (JSONObject) row.clone();
        JSONObject category = server.find("categories", row.getString("category"));
        view.put("categoryDesc", category == null ? "全部" : category.getString("name"));
        view.put("collect", userId != null && Collects.has(server, userId, "supply", row.getString("id")));
        view.put("shareContent", row.getString("remark"));
        view.put("shareUrl", server.url("/pages/supply/" + row.getString("id") + ".html"));
        view.put("userPhone", "");
        return view;
    }

    private static void write(JSONObject row, Server.Request request) {
        for (String field : FIELDS) {
            if (request.params.containsKey(field)) {
                row.put(field, request.param(field));
            }
        }
        row.put("category", request.param("categoryId"));
        row.put("userCompany", request.param("companyName"));
        if (!row.containsKey("pic")) {
            row.put("pic", "");
        }
    }

    private static Object state(Server server, Server.Request request, int status) {
        admin(server, request);
        server.get("supplies", request.param("ids")).put("status", status);
        return null;
    }

    static void admin(Server server, Server.Request request) {
        if (!server.isAdmin(request.user())) {
            throw new Server.Refusal("403", "没有管理权限");
        }
    }
}
