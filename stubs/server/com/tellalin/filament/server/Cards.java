/*
 * Backend replacement: business cards (each user's), manufacturers and their pages.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Cards {

    static void register(Server server) {
        server.on("/card/getList", request -> Server.page(cards(server, row -> hasCard(row)
                && row.getString("district").contains(request.param("district"))
                && (request.param("userType").isEmpty() || request.param("userType").equals(row.getString("userType")))
                && (row.getString("name") + row.getString("companyName") + row.getString("mainBusiness")).contains(request.param("keyWord"))),
                request, Cards::card));
        server.on("/card/getDetail", request -> {
            request.user();
            return detail(server, server.get("users", request.param("userId")));
        });
        server.on("/circle/getUserInfoByUserId", request -> {
            request.user();
            return detail(server, server.get("users", request.param("userId")));
        });
        server.on("/card/getFabricantDetail", request -> detail(server, server.get("users", request.param("userId"))));
        server.on("/card/getTopManufactor", request -> list(server, row -> manufacturer(row) && row.getBooleanValue("manufactorTop")));
        server.on("/card/getRecommendList", request -> list(server, row -> row.getBooleanValue("recommend") && !row.getBooleanValue("manufactorTop")));
        server.on("/card/getManufactorList", request -> list(server, row -> manufacturer(row)
                && (request.param("manufacturerClassificationId").isEmpty()
                || request.param("manufacturerClassificationId").equals(row.getString("manufacturerClassificationId")))));
    }

    private static boolean hasCard(JSONObject user) {
        return !user.getString("name").isEmpty() && !user.getString("companyName").isEmpty();
    }

    private static boolean manufacturer(JSONObject user) {
        return !user.getString("manufacturerClassificationId").isEmpty();
    }

    /** Top manufacturers first, then by id. */
    private static List<JSONObject> cards(Server server, Predicate<JSONObject> filter) {
        List<JSONObject> rows = server.rows("users", filter);
        rows.sort(Comparator.comparing((JSONObject row) -> !row.getBooleanValue("manufactorTop")).thenComparing(row -> row.getLongValue("id")));
        return rows;
    }

    private static Object[] list(Server server, Predicate<JSONObject> filter) {
        return cards(server, filter).stream().map(Cards::card).toArray();
    }

    /** A card in a list: who, what company, what they trade; not the phone. */
    static JSONObject card(JSONObject user) {
        JSONObject card = Users.profile(user);
        card.put("userId", user.getString("id"));
        card.remove("phone");
        return card;
    }

    /** A card's details, with the phone and the manufacturer's pages. */
    private static JSONObject detail(Server server, JSONObject user) {
        JSONObject detail = Users.profile(user);
        detail.put("companyProfileDetailsUrl", server.url("/pages/company/" + user.getString("id") + ".html"));
        detail.put("manufacturerDetailsShareUrl", server.url("/pages/company/" + user.getString("id") + ".html"));
        return detail;
    }
}
