/*
 * Backend replacement: login, profiles, identities, the system configuration and version,
 * categories, uploads, feedback and share records.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class Users {

    private static final String[] PROFILE = {"name", "phone", "district", "companyName", "companyDetails", "demandInfo",
            "supplyInfo", "avatarUrl", "userType", "mainBusiness", "adPic", "companyPic", "factoryLogo", "productPic",
            "productPicIntroduce", "enterpriseAlbum", "enterpriseAlbumIntroduce", "factoryPic"};

    static void register(Server server) {
        server.on("/user/login", request -> {
            for (JSONObject user : server.rows("users", row -> row.getString("phone").equals(request.param("phone")))) {
                if (user.getString("password").equals(request.param("password"))) {
                    JSONObject result = new JSONObject(true);
                    result.put("token", server.login(user.getString("id")));
                    result.put("userId", user.getString("id"));
                    result.put("user", profile(user));
                    return result;
                }
            }
            throw new Server.Refusal("001", "手机号或密码错误");
        });
        server.on("/user/userInfo/get", request -> profile(server.get("users", request.user())));
        server.on("/user/userInfo/update", request -> {
            JSONObject user = server.get("users", request.user());
            for (String field : PROFILE) {
                if (request.params.containsKey(field)) {
                    user.put(field, request.param(field));
                }
            }
            return null;
        });
        server.on("/user/userType/getList", request -> Server.page(server.rows("userTypes", row -> true), request, row -> row));
        server.on("/user/personalizedRecommendationStatus", request -> {
            server.get("users", request.user()).put("personalizedRecommendationStatus", "1".equals(request.param("status")));
            return null;
        });
        server.on("/config/system/get", request -> server.data.getJSONObject("config"));
        server.on("/config/system/get/memberShow", request -> server.data.getJSONObject("memberShow"));
        server.on("/config/getNewVersion", request -> {
            JSONObject version = server.data.getJSONObject("version");
            JSONObject result = new JSONObject(true);
            boolean newer = version.getIntValue("code") > Integer.parseInt(request.param("code"));
            result.put("flag", newer ? "1" : "0");
            if (newer) {
                result.put("discribe", version.getString("discribe"));
                JSONObject offered = new JSONObject(true);
                offered.put("code", version.getIntValue("code"));
                offered.put("must", version.getBooleanValue("must"));
                offered.put("downAddress", server.url("/pages/apk/" + version.getString("file")));
                result.put("version", offered);
            }
            return result;
        });
        server.on("/category/getList", request -> server.rows("categories", row -> row.getString("modelId").equals(request.param("modelId"))));
        server.on("/mine/suggest", request -> {
            if (request.param("title").isEmpty() || request.param("content").isEmpty()) {
                throw new Server.Refusal("002", "请填写标题和内容");
            }
            JSONObject suggestion = new JSONObject(true);
            suggestion.put("userId", request.userId);
            suggestion.put("title", request.param("title"));
            suggestion.put("content", request.param("content"));
            server.table("suggestions").add(suggestion);
            return null;
        });
        server.on("/share/add", request -> {
            JSONObject share = new JSONObject(true);
            share.put("userId", request.userId);
            share.putAll(request.params);
            server.table("shares").add(share);
            return null;
        });
        server.on("/file/upload", request -> {
            JSONArray urls = new JSONArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                urls.add(server.store(request.param("folder"), file.getKey(), file.getValue()));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("code", urls.isEmpty() ? 0 : 1);
            JSONObject url = new JSONObject();
            url.put("https", urls);
            answer.put("url", url);
            return new Server.Answer(answer);
        });
    }

    /** The user as the app sees it: everything but the password. */
    static JSONObject profile(JSONObject user) {
        JSONObject profile = (JSONObject) user.clone();
        profile.remove("password");
        return profile;
    }
}
