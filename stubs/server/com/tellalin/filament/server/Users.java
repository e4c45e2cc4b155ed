/*
 * Backend replacement: login, the user's profile and the system configuration.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

class Users {

    static void register(Server server) {
        server.on("/user/login", request -> {
            for (int i = 0; i < server.table("users").size(); i++) {
                JSONObject user = server.table("users").getJSONObject(i);
                if (user.getString("phone").equals(request.param("phone"))) {
                    if (!user.getString("password").equals(request.param("password"))) {
                        break;
                    }
                    JSONObject result = new JSONObject();
                    result.put("token", server.login(user.getString("id")));
                    result.put("userId", user.getString("id"));
                    result.put("user", profile(user));
                    return result;
                }
            }
            throw new Server.Refusal("001", "手机号或密码错误");
        });
        server.on("/user/userInfo/get", request -> profile(server.find("users", request.user())));
        server.on("/config/system/get", request -> server.data.getJSONObject("config"));
        server.on("/config/system/get/memberShow", request -> server.data.getJSONObject("memberShow"));
    }

    /** The user as the app sees it: everything but the password. */
    static JSONObject profile(JSONObject user) {
        JSONObject profile = (JSONObject) user.clone();
        profile.remove("password");
        return profile;
    }
}
