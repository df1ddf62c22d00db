/*
 * Stand-in for the app's backend server (not part of the app): match status, scenes, prizes,
 * contestants, pairings and my match history.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Matches ("matches") have prizes ("matchBonuses" {matchInfoId, matchNo, matchBonus}), scenes
 * ("matchScenes", MatchAndSencePojo), entries ("matchPlayers" {matchInfoId, userId, payAmount,
 * status, currentScene, ranking, bonus, ...}) and pairings ("promotions", keyed by sceneId).
 */
final class MatchMethods {

    private MatchMethods() {
    }

    static void register() {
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
                row.add("matchStatus", entry.get("status"));
                row.add("status", match.get("status"));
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

    private static JsonObject match(JsonObject biz, String key) {
        JsonObject match = Store.byId("matches", biz.get(key));
        if (match == null) {
            throw new Fail("404", "赛事不存在");
        }
        return match;
    }

    /** Entries of a match, in sign-up order. */
    private static List<JsonObject> entries(String matchId) {
        return Store.where("matchPlayers", m -> matchId != null && Store.is(m, "matchInfoId", matchId));
    }
}
