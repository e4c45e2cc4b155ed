/*
 * Backend replacement: what each user collected (supply posts and circle posts).
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

class Collects {

    static boolean has(Server server, String userId, String type, String targetId) {
        return !server.rows("collects", row -> matches(row, userId, type, targetId)).isEmpty();
    }

    static void add(Server server, String userId, String type, String targetId) {
        if (!has(server, userId, type, targetId)) {
            JSONObject collect = new JSONObject(true);
            collect.put("userId", userId);
            collect.put("type", type);
            collect.put("targetId", targetId);
            server.table("collects").add(collect);
        }
    }

    static void remove(Server server, String userId, String type, String targetId) {
        server.table("collects").removeIf(row -> matches((JSONObject) row, userId, type, targetId));
    }

    private static boolean matches(JSONObject row, String userId, String type, String targetId) {
        return row.getString("userId").equals(userId) && row.getString("type").equals(type) && row.getString("targetId").equals(targetId);
    }
}
