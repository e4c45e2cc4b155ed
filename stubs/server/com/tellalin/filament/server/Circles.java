/*
 * Backend replacement: circle posts with their comments, collects, release and removal.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Circles {

    static void register(Server server) {
        server.on("/circle/getList", request -> {
            String author = "null".equals(request.param("userId")) ? "" : request.param("userId");
            return Server.page(newest(server, row -> Supplies.published(row)
                    && (author.isEmpty() || author.equals(row.getString("userId")))
                    && server.get("users", row.getString("userId")).getString("district").contains(request.param("district"))),
                    request, row -> view(server, row, request.userId));
        });
        server.on("/circle/getDetail", request -> {
            String userId = request.user();
            JSONObject row = server.get("circles", request.param("circleId"));
            if (row.getIntValue("status") == Supplies.DELETED) {
                throw new Server.Refusal("404", "圈子已删除");
            }
            return view(server, row, userId);
        });
        server.on("/circle/collect/add", request -> {
            Collects.add(server, request.user(), "circle", server.get("circles", request.param("circleId")).getString("id"));
            return null;
        });
        server.on("/circle/collect/cancel", request -> {
            Collects.remove(server, request.user(), "circle", request.param("circleId"));
            return null;
        });
        server.on("/circle/comment/add", request -> {
            String content = request.param("content");
            if (content.isEmpty() || content.length() > 50) {
                throw new Server.Refusal("002", "评论为1到50个字");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("userId", request.user());
            comment.put("content", content);
            comment.put("createTime", System.currentTimeMillis());
            server.get("circles", request.param("circleId")).getJSONArray("comments").add(comment);
            return null;
        });
        server.on("/circle/remove", request -> {
            JSONObject row = server.get("circles", request.param("ids"));
            if (!row.getString("userId").equals(request.user()) && !server.isAdmin(request.userId)) {
                throw new Server.Refusal("403", "只能删除自己发布的圈子");
            }
            row.put("status", Supplies.DELETED);
            return null;
        });
        server.on("/circle/circleStatistics", request -> {
            JSONObject config = server.data.getJSONObject("config");
            config.put("circleClicks", config.getIntValue("circleClicks") + 1);
            return config.getIntValue("circleClicks");
        });
        server.on("/circle/add", request -> {
            if (request.param("content").isEmpty()) {
                throw new Server.Refusal("002", "请输入圈子内容");
            }
            boolean review = server.data.getJSONObject("config").getBooleanValue("circleDeal");
            JSONObject row = new JSONObject(true);
            row.put("id", server.nextId("circles"));
            row.put("userId", request.user());
            row.put("content", request.param("content"));
            row.put("pic", request.param("pic"));
            row.put("createTime", System.currentTimeMillis());
            row.put("status", Supplies.ENABLED);
            row.put("dealStatus", review ? Supplies.AWAITING_REVIEW : Supplies.APPROVED);
            row.put("comments", new JSONArray());
            server.table("circles").add(row);
            return review ? String.valueOf(Supplies.AWAITING_REVIEW) : null;
        });
        server.on("/mine/getCircleList", request -> {
            String userId = request.user();
            return Server.page(newest(server, row -> row.getString("userId").equals(userId) && row.getIntValue("status") != Supplies.DELETED
                    && row.getString("dealStatus").equals(request.param("dealStatus"))), request, row -> view(server, row, userId));
        });
        server.on("/mine/getCollectCircleList", request -> {
            String userId = request.user();
            return Server.page(newest(server, row -> row.getIntValue("status") != Supplies.DELETED
                    && Collects.has(server, userId, "circle", row.getString("id"))), request, row -> view(server, row, userId));
        });
    }

    private static List<JSONObject> newest(Server server, Predicate<JSONObject> filter) {
        List<JSONObject> rows = server.rows("circles", filter);
        rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
        return rows;
    }

    /** A post with its author, the caller's collect, its comments with their authors, its share page. */
    private static JSONObject view(Server server, JSONObject row, String userId) {
        JSONObject view = (JSONObject) row.clone();
        JSONObject author = server.get("users", row.getString("userId"));
        view.put("userName", author.getString("name"));
        view.put("avatarUrl", author.getString("avatarUrl"));
        view.put("collect", userId != null && Collects.has(server, userId, "circle", row.getString("id")));
        JSONArray comments = new JSONArray();
        for (Object item : row.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) ((JSONObject) item).clone();
            comment.put("userName", server.get("users", comment.getString("userId")).getString("name"));
            comments.add(comment);
        }
        view.remove("comments");
        view.put("commentList", comments);
        view.put("shareTitle", author.getString("name") + "的圈子");
        view.put("shareContent", row.getString("content"));
        view.put("shareUrl", server.url("/pages/circle/" + row.getString("id") + ".html"));
        return view;
    }
}
