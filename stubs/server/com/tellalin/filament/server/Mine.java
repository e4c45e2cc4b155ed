/*
 * Backend replacement: memberships, coupons, member orders, system messages, futures quotes and
 * news.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Mine {

    static void register(Server server) {
        server.on("/mine/getMemberList", request -> {
            String userId = request.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject type : server.rows("memberTypes", row -> true)) {
                JSONObject member = (JSONObject) type.clone();
                List<JSONObject> records = server.rows("members", row -> row.getString("userId").equals(userId)
                        && row.getString("memberTypeId").equals(type.getString("id")));
                if (records.isEmpty()) {
                    member.put("openStatus", "2");
                } else {
                    member.putAll(records.get(0));
                    member.put("openStatus", open(records.get(0)) ? "1" : "2");
                }
                list.add(member);
            }
            return list;
        });
        server.on("/mine/getMemberFuseList", request -> {
            String userId = request.user();
            return server.rows("fuseMembers", row -> row.getString("userId").equals(userId));
        });
        server.on("/member/fuseModel/getList", request -> server.rows("fuseTemplates", row -> true));
        server.on("/mine/getCouponNotViewedList", request -> {
            String userId = request.user();
            List<JSONObject> coupons = server.rows("coupons", row -> row.getString("userId").equals(userId) && !row.getBooleanValue("viewed"));
            JSONObject page = Server.page(coupons, request, row -> row.clone());
            coupons.forEach(row -> row.put("viewed", true));
            return page;
        });
        server.on("/mine/getIsOrderNotViewed", request -> {
            String userId = request.user();
            List<JSONObject> orders = server.rows("orders", row -> row.getString("userId").equals(userId) && !row.getBooleanValue("viewed"));
            orders.forEach(row -> row.put("viewed", true));
            return !orders.isEmpty();
        });
        server.on("/systemMessage/getMessageList", request -> {
            String userId = request.user();
            List<JSONObject> messages = server.rows("messages", row -> row.getString("userId").equals(userId));
            messages.sort(Comparator.comparing(row -> row.getString("createTime"), Comparator.reverseOrder()));
            JSONObject page = Server.page(messages, request, row -> row.clone());
            messages.forEach(row -> row.put("read", true));
            return page;
        });
        server.on("/systemMessage/getUserReadStatus", request -> {
            String userId = request.user();
            int unread = server.rows("messages", row -> row.getString("userId").equals(userId) && !row.getBooleanValue("read")).size();
            JSONObject status = new JSONObject(true);
            status.put("readStatus", unread == 0 ? 1 : 0);
            status.put("unreadQuantity", unread);
            return status;
        });
        server.on("/futures/getList", request -> Server.page(server.rows("futures", row -> true), request, row -> row));
        server.on("/news/getList", request -> {
            List<JSONObject> news = server.rows("news", row -> true);
            news.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            return Server.page(news, request, row -> row);
        });
        server.on("/news/getDetail", request -> server.url("/pages/news/" + server.get("news", request.param("newsId")).getString("id") + ".html"));
    }

    private static boolean open(JSONObject record) {
        return "1".equals(record.getString("openStatus")) && record.getLongValue("expireTime") > System.currentTimeMillis();
    }

    /** Whether the user holds an open, unexpired membership of the type. */
    static boolean hasOpenMembership(Server server, String userId, String memberTypeId) {
        return !server.rows("members", row -> row.getString("userId").equals(userId)
                && row.getString("memberTypeId").equals(memberTypeId) && open(row)).isEmpty();
    }
}
