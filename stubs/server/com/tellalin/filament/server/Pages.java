/*
 * Backend replacement: the web pages the data names (offers, news, posts shared, the ad page)
 * and the newer version's package, made from the stored data.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class Pages {

    static byte[] page(Server server, String path) {
        String[] parts = path.substring("/pages/".length()).split("/");
        if (parts.length == 2 && "apk".equals(parts[0])) {
            return ("placeholder package " + parts[1]).getBytes(StandardCharsets.UTF_8);
        }
        String id = parts[parts.length - 1].replace(".html", "");
        JSONObject row = null;
        String title;
        String body;
        if (parts.length == 2 && "price".equals(parts[0]) && (row = server.find("offers", id)) != null) {
            title = row.getString("title");
            body = row.getString("content");
        } else if (parts.length == 2 && "news".equals(parts[0]) && (row = server.find("news", id)) != null) {
            title = row.getString("title");
            body = row.getString("countent");
        } else if (parts.length == 2 && "supply".equals(parts[0]) && (row = server.find("supplies", id)) != null) {
            title = row.getString("title");
            body = "<p>" + row.getString("remark") + "</p>";
        } else if (parts.length == 2 && "circle".equals(parts[0]) && (row = server.find("circles", id)) != null) {
            title = "圈子";
            body = "<p>" + row.getString("content") + "</p>";
        } else if (parts.length == 2 && "company".equals(parts[0]) && (row = server.find("users", id)) != null) {
            title = row.getString("companyName");
            body = "<p>" + row.getString("companyDetails") + "</p>";
        } else if (parts.length == 1 && "ad1".equals(id)) {
            title = "展会预告";
            body = "<p>2027中国化纤展，欢迎参观。</p>";
        } else {
            return null;
        }
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
