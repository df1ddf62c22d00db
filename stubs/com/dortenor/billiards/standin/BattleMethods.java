/*
 * Stand-in for the app's backend server (not part of the app): seasons, battles, battle
 * statistics, my tables / appointments and leaderboards.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A battle record: {id, battleType, competitionType (0 对抗, 1 比赛, 2 排位), seasonId, billiardsId,
 * tableName, refOrderId, userId1, userId2, user1Point, user2Point, beginDate, endDate,
 * status (0 waiting, 1 playing, 2 ended), sceneTime (seconds), user1Data / user2Data {aggre,
 * defent, vrt, gradeRate}}. Statistics are worked out from the ended battles.
 */
final class BattleMethods {

    private BattleMethods() {
    }

    static void register() {
        GatewayServer.on("USER_SEASON_LIST", (biz, user) -> Store.all("seasons").deepCopy());
        GatewayServer.on("AUTHORIZED_USER_GET_ALL_GAME_DATA", (biz, user) -> {
            JsonObject player = player(biz, user);
            return data(stats(ended(player, biz, false), player));
        });
        GatewayServer.on("AUTHORIZED_USER_GET_CONFRONTATION_DATA", BattleMethods::confrontation);
        GatewayServer.on("AUTHORIZED_USER_GET_SINGLE_DATA", (biz, user) -> {
            JsonObject battle = GatewayServer.found(Store.byId("battles", biz.get("copId")), "对局不存在");
            long me = side(battle, user) == 0 ? Store.num(battle, "userId1") : Store.num(user, "id");
            JsonObject row = betRow(battle, me);
            JsonObject reply = new JsonObject();
            reply.add("userInfo", Records.userBrief(Records.user(me)));
            reply.add("opponentInfo", Records.userBrief(Records.user(row.get("opponentUserId"))));
            reply.add("data", row);
            return reply;
        });
        GatewayServer.on("AUTH_MY_LIST_TABLE", (biz, user) -> {
            if (Store.num(biz, "type") == 6) {
                return appointments(user);
            }
            return battleList(unfinished(user));
        });
        GatewayServer.on("AUTHORIZED_USER_BATTLE_PUSH", (biz, user) -> {
            JsonObject battle = Store.byId("battles", biz.get("id"));
            if (battle == null || side(battle, user) == 0) {
                throw new Fail("404", "对局不存在");
            }
            battle.addProperty("pushDate", Store.now());
            push(user, battle);
            return battleView(battle);
        });
        GatewayServer.on("AUTHORIZED_USER_PUSH_MY_TABLE", (biz, user) -> {
            // Pushed as the notice of my newest unfinished battle.
            List<JsonObject> mine = unfinished(user);
            if (!mine.isEmpty()) {
                push(user, mine.get(0));
            }
            return battleList(mine);
        });
        GatewayServer.on("MY_BATTLE_LIST", (biz, user) -> {
            long me = MineMethods.userIdOf(biz, user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : newestFirst(Store.where("battles", b -> Store.num(b, "userId1") == me
                    || Store.num(b, "userId2") == me))) {
                JsonObject item = battleView(b);
                item.add("userOne", Records.userBrief(Records.user(b.get("userId1"))));
                item.add("userTwo", Records.userBrief(Records.user(b.get("userId2"))));
                rows.add(item);
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("GET_RANK_LIST", (biz, user) -> Store.page(ranking(biz,
                "country".equals(Store.str(biz, "region")) ? null : Store.str(biz, "cityName")), biz));
        GatewayServer.on("MY_RANK_INFO", (biz, user) -> {
            String region = Store.str(biz, "region");
            String place = zone(user, region);
            for (JsonObject row : ranking(biz, place)) {
                if (Store.same(row.get("userId"), user.get("id"))) {
                    return row;
                }
            }
            return null;
        });
    }

    private static JsonElement confrontation(JsonObject biz, JsonObject signedIn) {
        JsonObject user = player(biz, signedIn);
        long me = Store.num(user, "id");
        switch ((int) Store.num(biz, "queryType")) {
            case 0: {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : newestFirst(ended(user, biz, true))) {
                    rows.add(betRow(b, me));
                }
                return data(Store.page(rows, biz));
            }
            case 1: {
                long kind = Store.num(biz, "bizType");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : opponents(ended(user, new JsonObject(), false), me)) {
                    if (Store.num(row, "bizType") == kind) {
                        rows.add(row);
                    }
                }
                return data(Store.page(rows, biz));
            }
            case 3:
                return data(stats(ended(user, biz, true), user));
            case 5:
                return data(stats(ended(user, new JsonObject(), false), user));
            case 6: {
                JsonArray list = new JsonArray();
                for (JsonObject season : Store.where("seasons", s -> true)) {
                    JsonObject bySeason = new JsonObject();
                    bySeason.addProperty("season", Store.str(season, "id"));
                    JsonObject st = stats(ended(user, bySeason, false), user);
                    JsonObject duan = Store.obj(user, Store.num(season, "isThis") == 0
                            ? "rankingConfigurtion" : "hisRankingConfigurtion");
                    JsonObject row = new JsonObject();
                    row.add("seasonId", season.get("id"));
                    row.add("seasonName", season.get("competitionSeasonName"));
                    row.addProperty("rankNo", Store.num(duan, "no"));
                    row.addProperty("rankName", Store.str(duan, "currentDuan"));
                    row.add("totalScene", st.get("totalScene"));
                    row.addProperty("winning", String.valueOf(Store.dec(st, "winning")));
                    row.add("allOpponent", st.get("totalOpponent"));
                    row.add("defeat", st.get("defeat"));
                    row.add("undefeat", st.get("undefeat"));
                    row.add("mutualPerson", st.get("mutualPerson"));
                    list.add(row);
                }
                return data(list);
            }
            case 7: {
                long other = Store.num(biz, "opponentUserId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : newestFirst(ended(user, new JsonObject(), false))) {
                    if (Store.num(b, "userId1") == other || Store.num(b, "userId2") == other) {
                        rows.add(betRow(b, me));
                    }
                }
                return data(Store.page(rows, biz));
            }
            default:
                throw new Fail("400", "不支持的查询类型");
        }
    }

    /** Pushes the battle's notice to the user: 0 waiting, 1 playing; an ended battle has none. */
    private static void push(JsonObject user, JsonObject battle) {
        long status = Store.num(battle, "status");
        if (status != 2) {
            TablePlayMethods.notice(Store.num(user, "id"), status == 0 ? 0 : 1, battle, null);
        }
    }

    /** The user named by biz.userId when sent, else the signed-in user. */
    private static JsonObject player(JsonObject biz, JsonObject user) {
        return GatewayServer.found(Records.user(MineMethods.userIdOf(biz, user)), "用户不存在");
    }

    /** 1 or 2 for the user's side of the battle, 0 when not in it. */
    private static int side(JsonObject battle, JsonObject user) {
        long me = Store.num(user, "id");
        return Store.num(battle, "userId1") == me ? 1 : Store.num(battle, "userId2") == me ? 2 : 0;
    }

    /** The user's ended battles, by biz.season and (when byType) biz.type = competitionType. */
    private static List<JsonObject> ended(JsonObject user, JsonObject biz, boolean byType) {
        String season = Store.str(biz, "season");
        return Store.where("battles", b -> side(b, user) != 0 && Store.num(b, "status") == 2
                && (season == null || season.isEmpty() || Store.is(b, "seasonId", season))
                && (!byType || !biz.has("type") || Store.same(b.get("competitionType"), biz.get("type"))));
    }

    static List<JsonObject> unfinished(JsonObject user) {
        return newestFirst(Store.where("battles", b -> side(b, user) != 0 && Store.num(b, "status") < 2));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> battles) {
        battles.sort(Comparator.comparing((JsonObject b) -> String.valueOf(Store.str(b, "beginDate"))).reversed());
        return battles;
    }

    /** A battle as CustomNoticePojo.Battle / MyBattleItem: with both players' names and the room name. */
    private static JsonObject battleView(JsonObject battle) {
        JsonObject view = Records.battleView(battle);
        view.addProperty("billiardsName", Store.str(Records.room(battle.get("billiardsId")), "billiardsName"));
        return view;
    }

    static JsonArray battleList(List<JsonObject> battles) {
        JsonArray list = new JsonArray();
        for (JsonObject b : battles) {
            list.add(battleView(b));
        }
        return list;
    }

    /** One battle from a player's side (BetListPojo / PersonalData.data). */
    private static JsonObject betRow(JsonObject battle, long me) {
        boolean first = Store.num(battle, "userId1") == me;
        String mine = first ? "1" : "2";
        String theirs = first ? "2" : "1";
        JsonObject other = Records.user(battle.get("userId" + theirs));
        JsonObject row = Store.obj(battle, "user" + mine + "Data").deepCopy();
        long myPoint = Store.num(battle, "user" + mine + "Point");
        long otherPoint = Store.num(battle, "user" + theirs + "Point");
        row.add("id", battle.get("id"));
        row.add("battleId", battle.get("id"));
        row.addProperty("userId", me);
        row.add("opponentUserId", battle.get("userId" + theirs));
        row.add("seasonId", battle.get("seasonId"));
        row.add("competitionType", battle.get("competitionType"));
        row.add("battleType", battle.get("battleType"));
        row.add("created", battle.get("beginDate"));
        row.add("sceneTime", battle.get("sceneTime"));
        // As the app reads it: allPoint is both players' points, isWin 0 a win and 1 a loss.
        row.addProperty("allPoint", myPoint + otherPoint);
        row.addProperty("opponentPoint", otherPoint);
        row.addProperty("isWin", myPoint > otherPoint ? 0 : 1);
        row.addProperty("opponentName", Store.str(other, "userName"));
        row.addProperty("opponentHeadImage", Store.str(other, "headImage"));
        row.addProperty("opponentDw", Store.str(Store.obj(other, "rankingConfigurtion"), "currentDuan"));
        return row;
    }

    /**
     * One row per opponent, with bizType 0 (only I won), 1 (only they won) or 2 (both won).
     */
    private static List<JsonObject> opponents(List<JsonObject> battles, long me) {
        Map<Long, JsonObject> rows = new HashMap<>();
        for (JsonObject b : newestFirst(battles)) {
            JsonObject bet = betRow(b, me);
            long other = Store.num(bet, "opponentUserId");
            JsonObject row = rows.get(other);
            if (row == null) {
                row = bet.deepCopy();
                row.addProperty("totalScene", 0);
                row.addProperty("wins", 0);
                row.addProperty("allPoint", 0);
                row.addProperty("opponentPoint", 0);
                rows.put(other, row);
            }
            row.addProperty("totalScene", Store.num(row, "totalScene") + 1);
            row.addProperty("wins", Store.num(row, "wins") + (Store.num(bet, "isWin") == 0 ? 1 : 0));
            row.addProperty("allPoint", Store.num(row, "allPoint") + Store.num(bet, "allPoint"));
            row.addProperty("opponentPoint", Store.num(row, "opponentPoint") + Store.num(bet, "opponentPoint"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            long wins = Store.num(row, "wins");
            long games = Store.num(row, "totalScene");
            row.addProperty("bizType", wins == games ? 0 : wins == 0 ? 1 : 2);
            row.addProperty("isWin", wins * 2 >= games ? 0 : 1);
            row.addProperty("winning", String.valueOf(Store.money(wins * 1.0 / games)));
            row.remove("wins");
            list.add(row);
        }
        list.sort(Comparator.comparingLong(r -> Store.num(r, "opponentUserId")));
        return list;
    }

    /** GameDataPojo over the battles, from the user's side. */
    private static JsonObject stats(List<JsonObject> battles, JsonObject user) {
        long me = Store.num(user, "id");
        long n = battles.size();
        long wins = 0;
        long scenes = 0;
        long winScenes = 0;
        long time = 0;
        long lostTime = 0;
        double aggre = 0;
        double defent = 0;
        double vrt = 0;
        double grade = 0;
        for (JsonObject b : battles) {
            JsonObject row = betRow(b, me);
            boolean won = Store.num(row, "isWin") == 0;
            wins += won ? 1 : 0;
            scenes += Store.num(row, "allPoint");
            winScenes += Store.num(row, "allPoint") - Store.num(row, "opponentPoint");
            time += Store.num(row, "sceneTime");
            lostTime += won ? 0 : Store.num(row, "sceneTime");
            aggre += Store.dec(row, "aggre");
            defent += Store.dec(row, "defent");
            vrt += Store.dec(row, "vrt");
            grade += Store.dec(row, "gradeRate");
        }
        Set<Long> beaten = new HashSet<>();
        long defeat = 0;
        long undefeat = 0;
        long mutual = 0;
        for (JsonObject row : opponents(battles, me)) {
            beaten.add(Store.num(row, "opponentUserId"));
            long kind = Store.num(row, "bizType");
            defeat += kind == 0 ? 1 : 0;
            undefeat += kind == 1 ? 1 : 0;
            mutual += kind == 2 ? 1 : 0;
        }
        double d = Math.max(1, n);
        JsonObject st = new JsonObject();
        st.addProperty("totalCompetition", n);
        st.addProperty("totalScene", scenes);
        st.addProperty("totalWinScene", winScenes);
        st.addProperty("totalUndefeat", n - wins);
        st.addProperty("winning", Store.money(wins / d));
        st.addProperty("totalOpponent", beaten.size());
        st.addProperty("defeat", defeat);
        st.addProperty("undefeat", undefeat);
        st.addProperty("mutualPerson", mutual);
        st.addProperty("aggre", Math.round(aggre / d));
        st.addProperty("defent", Math.round(defent / d));
        st.addProperty("vrt", Store.money(vrt / d));
        st.addProperty("gradeRate", Store.money(grade / d));
        st.addProperty("longTime", time);
        st.addProperty("competitionAvgTime", time / Math.max(1, n));
        st.addProperty("sceneAvgTime", time / Math.max(1, scenes));
        st.addProperty("opponentAvgTimeNew", time / Math.max(1, n) / 60 + "分钟");
        st.addProperty("opponentWinningNew", String.valueOf(Store.money(wins * 100.0 / d)));
        st.addProperty("opponentFailAvgTimeNew", lostTime / Math.max(1, n - wins) / 60 + "分钟");
        st.add("billiardsCompetitionCashTotal", cashTotal(me));
        return st;
    }

    /** Match results of the user (GameDataPojo.billiardsCompetitionCashTotal). */
    private static JsonObject cashTotal(long me) {
        int[] places = new int[17];
        double bonus = 0;
        double sign = 0;
        List<JsonObject> entries = Store.where("matchPlayers", m -> Store.num(m, "userId") == me);
        for (JsonObject e : entries) {
            int rank = (int) Store.num(e, "ranking");
            if (rank >= 1 && rank <= 3) {
                places[rank]++;
            }
            for (int top : new int[]{4, 8, 16}) {
                places[top] += rank >= 1 && rank <= top ? 1 : 0;
            }
            bonus += Store.dec(e, "bonus");
            sign += Store.dec(e, "payAmount");
        }
        JsonObject cash = new JsonObject();
        cash.addProperty("userId", me);
        cash.addProperty("championCount", places[1]);
        cash.addProperty("runnerUpCount", places[2]);
        cash.addProperty("secondCount", places[3]);
        cash.addProperty("top4", places[4]);
        cash.addProperty("top8", places[8]);
        cash.addProperty("top16", places[16]);
        cash.addProperty("bonus", (long) bonus);
        cash.addProperty("signScene", entries.size());
        cash.addProperty("signPrice", Store.money(sign));
        return cash;
    }

    /** {"data": value} (GameData, Data, SeasonResultPojo). */
    private static JsonObject data(JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add("data", value);
        return reply;
    }

    /** My room orders (table, match sign-up, reservation) as Appointment. */
    private static JsonArray appointments(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject order : Records.ordersOf(Store.num(user, "id"))) {
            long type = Store.num(order, "orderType");
            if (type != 0 && type != 1 && type != 3) {
                continue;
            }
            JsonObject item = Records.appOrder(order);
            item.add("billiardsInfo", Records.roomView(order.get("billiardsId")));
            item.add("billiardsGoodsName", order.get("goodsName"));
            JsonObject match = Store.byId("matches", order.get("matchId"));
            if (match != null) {
                item.add("billiardsMatchInfo", Records.matchView(match));
            }
            JsonObject battle = Store.byId("battles", order.get("battleId"));
            if (battle != null) {
                JsonObject ref = new JsonObject();
                ref.add("id", battle.get("id"));
                ref.add("battleType", battle.get("battleType"));
                ref.add("userId1", battle.get("userId1"));
                ref.add("refOrderId", order.get("id"));
                item.add("billiardsMakeBattleOrderRef", ref);
            }
            JsonArray payments = Store.arr(order, "payments");
            if (payments.size() > 0) {
                item.add("billiardsMakeAppOrderInfo", Records.paymentDetail(payments.get(0).getAsJsonObject()));
            }
            list.add(item);
        }
        return list;
    }

    /** The user's war-zone field for a region ("province", "city", "area"); null for "country". */
    private static String zone(JsonObject user, String region) {
        if (region == null || region.equals("country") || !Store.has(user, "warZone")) {
            return null;
        }
        try {
            return Store.str(new JsonParser().parse(Store.str(user, "warZone")).getAsJsonObject(), region);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Users of the region ranked by model: 0 duan, 1 combat value, 2 credit score (RankItem rows). */
    private static List<JsonObject> ranking(JsonObject biz, String place) {
        String region = Store.str(biz, "region");
        long model = Store.num(biz, "model");
        List<JsonObject> users = Store.where("users", u -> place == null || place.equals(zone(u, region)));
        Comparator<JsonObject> order = model == 0
                ? Comparator.comparingLong((JsonObject u) -> Store.num(Store.obj(u, "rankingConfigurtion"), "no"))
                .thenComparingLong(u -> Store.num(u, "combatEffectiveness"))
                : Comparator.comparingLong(u -> Store.num(u, model == 1 ? "combatEffectiveness" : "creditScore"));
        users.sort(order.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            row.add("userId", u.get("id"));
            row.addProperty("rank", rows.size() + 1);
            row.add("userName", u.get("userName"));
            row.add("headImage", u.get("headImage"));
            row.add("warZone", u.get("warZone"));
            row.add("combat", u.get("combatEffectiveness"));
            row.addProperty("currentSore", Store.str(u, "creditScore"));
            row.add("rankingConfigurtion", Store.obj(u, "rankingConfigurtion").deepCopy());
            rows.add(row);
        }
        return rows;
    }
}
