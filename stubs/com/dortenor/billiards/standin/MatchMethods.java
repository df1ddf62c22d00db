/*
 * Stand-in for the app's backend server (not part of the app): match list, detail, collect and
 * sign-up, status, scenes, prizes, contestants, pairings and my match history.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Matches ("matches") are listed, shown, collected (collects of collectionsType 2) and signed up
 * for (an unpaid order of orderType 1 with matchId). They have prizes ("matchBonuses" {matchInfoId,
 * matchNo, matchBonus}), scenes ("matchScenes", MatchAndSencePojo), entries ("matchPlayers"
 * {matchInfoId, userId, payAmount, status, currentScene, ranking, bonus, ...}) and pairings
 * ("promotions", keyed by sceneId).
 */
final class MatchMethods {

    private MatchMethods() {
    }

    static void register() {
        GatewayServer.open("MATCH_LIST", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject match : Store.where("matches", m -> true)) {
                JsonObject row = Records.matchView(match);
                JsonObject room = Store.obj(row, "billiardsInfo");
                row.addProperty("dist", Math.round(km(Store.dec(biz, "latitude"), Store.dec(biz, "longitude"),
                        Store.dec(room, "positionLatitude"), Store.dec(room, "positionLongitude")) * 100) / 100.0);
                rows.add(row);
            }
            rows.sort(order(Store.num(biz, "matchType")));
            return Store.page(rows, biz);
        });
        GatewayServer.open("MATCH_INFO", (biz, user) -> {
            JsonObject view = Records.matchView(match(biz, "matchInfoId"));
            JsonArray images = new JsonArray();
            for (JsonElement image : Store.arr(view, "billiardsMatchImagesList")) {
                JsonObject pojo = new JsonObject();
                pojo.add("address", image.getAsJsonObject().get("imagesAdd"));
                images.add(pojo);
            }
            view.add("billiardsMatchImagesList", images);
            return view;
        });
        GatewayServer.on("MATCH_COLLECT", (biz, user) -> {
            JsonObject match = match(biz, "bizId");
            if (Records.collect(user, 2, match) != null) {
                throw new Fail("400", "已收藏");
            }
            Records.addCollect(user, 2, match);
            return new JsonPrimitive("收藏成功");
        });
        GatewayServer.on("MATCH_SIGN", (biz, user) -> {
            JsonObject match = match(biz, "matchInfoId");
            if (Store.num(match, "status") != 1) {
                throw new Fail("400", "该赛事不在报名中");
            }
            if (Store.first("matchPlayers", m -> Store.same(m.get("matchInfoId"), match.get("id"))
                    && Store.same(m.get("userId"), user.get("id"))) != null) {
                throw new Fail("400", "您已报名该赛事");
            }
            JsonObject info = Store.obj(biz, "billiardsMakeAppOrderInfo");
            // Unpaid until the payment service pays, which it never does here.
            JsonObject order = Records.newOrder(user, match.get("billiardsId"), 1, Store.str(match, "matchName"),
                    Store.dec(match, "signUp"), Store.num(info, "payType"), Store.num(info, "payChannel"));
            order.addProperty("competitionType", 0);
            order.add("matchId", match.get("id"));
            order.add("beginDate", match.get("beginDate"));
            return Records.orderPojo(order, Store.arr(order, "payments").get(0).getAsJsonObject());
        });
        GatewayServer.on("GET_REAL_STATUS", (biz, user) -> {
            JsonObject match = match(biz, "matchInfoId");
            JsonObject info = Records.matchView(match);
            JsonObject entry = Store.first("matchPlayers", m -> Store.same(m.get("matchInfoId"), match.get("id"))
                    && Store.same(m.get("userId"), user.get("id")));
            if (entry != null && Store.num(entry, "status") >= 7) {
                // 7 eliminated / 8 in the second sign-up: the player's own state.
                info.add("status", entry.get("status"));
            }
            JsonObject reply = new JsonObject();
            reply.add("matchInfo", info);
            return reply;
        });
        GatewayServer.open("NOW_MATCH_LIST", (biz, user) ->
                Store.toArray(Store.where("matchScenes", s -> Store.same(s.get("matchInfoId"), biz.get("matchInfoId")))));
        GatewayServer.open("MATCH_LIST_BONUS", (biz, user) -> {
            List<JsonObject> list = Store.where("matchBonuses", b -> Store.same(b.get("matchInfoId"), biz.get("matchInfoId")));
            list.sort(Comparator.comparingLong(b -> Store.num(b, "matchNo")));
            return Store.toArray(list);
        });
        GatewayServer.open("GETALL_PLAYER_LIST", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entry : entries(Store.str(biz, "matchId"))) {
                JsonObject row = entry.deepCopy();
                row.add("billiardsUsers", Records.userBrief(Records.user(entry.get("userId"))));
                rows.add(row);
            }
            return Store.slice(rows, biz);
        });
        GatewayServer.open("PROMOTION_LIST", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Store.where("promotions", p -> Store.same(p.get("sceneId"), biz.get("sceneId")))) {
                JsonObject row = p.deepCopy();
                row.add("userOne", Records.userBrief(Records.user(p.get("user1Id"))));
                row.add("userTwo", Records.userBrief(Records.user(p.get("user2Id"))));
                rows.add(row);
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("GET_MATCH_HISTORY", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = Store.where("matchPlayers", m -> Store.same(m.get("userId"), user.get("id")));
            mine.sort(Comparator.comparingLong((JsonObject m) -> Store.num(m, "id")).reversed());
            for (JsonObject entry : mine) {
                JsonObject match = Store.byId("matches", entry.get("matchInfoId"));
                if (match == null) {
                    continue;
                }
                JsonObject room = Records.roomView(match.get("billiardsId"));
                JsonObject row = entry.deepCopy();
                row.add("matchStatus", match.get("status"));
                row.add("matchName", match.get("matchName"));
                row.add("totalBonus", match.get("totalBonus"));
                row.add("signAmount", match.get("signUp"));
                row.add("twoSignAmount", match.get("twoSignUp"));
                row.add("billiardsId", match.get("billiardsId"));
                row.add("billiardsName", room.get("billiardsName"));
                row.add("address", room.get("position"));
                rows.add(row);
            }
            return Store.page(rows, biz);
        });
        GatewayServer.open("GET_CHAMPIAN", (biz, user) -> {
            List<JsonObject> placed = new ArrayList<>();
            for (JsonObject entry : entries(Store.str(biz, "matchInfoId"))) {
                if (Store.num(entry, "ranking") > 0) {
                    JsonObject row = new JsonObject();
                    row.add("id", entry.get("id"));
                    row.add("matchInfoId", entry.get("matchInfoId"));
                    row.add("userId", entry.get("userId"));
                    row.add("rankingNo", entry.get("ranking"));
                    row.addProperty("bonus", Store.num(entry, "bonus"));
                    row.add("billiardsUsers", Records.userBrief(Records.user(entry.get("userId"))));
                    placed.add(row);
                }
            }
            placed.sort(Comparator.comparingLong(r -> Store.num(r, "rankingNo")));
            return Store.toArray(placed);
        });
    }

    /** Sort codes of MATCH_LIST: distance 1/2, bonus 3/4, date 5/6, fee 7/8; 1, 3, 5, 8 descending. */
    private static Comparator<JsonObject> order(long sort) {
        String key = sort <= 2 ? "dist" : sort <= 4 ? "totalBonus" : sort <= 6 ? "beginDate" : "signUp";
        Comparator<JsonObject> c = key.equals("beginDate")
                ? Comparator.comparing((JsonObject m) -> Store.str(m, key))
                : Comparator.comparingDouble((JsonObject m) -> Store.dec(m, key));
        return sort == 1 || sort == 3 || sort == 5 || sort == 8 ? c.reversed() : c;
    }

    /** Straight-line distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject match(JsonObject biz, String key) {
        return GatewayServer.found(Store.byId("matches", biz.get(key)), "赛事不存在");
    }

    /** Entries of a match, in sign-up order. */
    private static List<JsonObject> entries(String matchId) {
        return Store.where("matchPlayers", m -> matchId != null && Store.is(m, "matchInfoId", matchId));
    }
}
