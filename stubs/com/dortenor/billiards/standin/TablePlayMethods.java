/*
 * Stand-in for the app's backend server (not part of the app): opening a table, battles on it
 * (score report, confirm, result), the hall shop and checkout. What the real server pushes through
 * the IM cloud goes to the IM stand-in (ImCloud); for a user not online in this process it is kept
 * as a "notices" record {userId, content} until that user's device takes it.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.ImCloud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * A table order ("orders" orderType 0, tableId) runs (status 1) while its table is in use and
 * carries one battle ("battles" battleType 1 单人开灯, 6 扫一扫对决, 7 扫一扫排位; status 0 waiting
 * for an opponent, 1 playing, 2 ended, 3 cancelled). Opening or joining needs the table's deposit:
 * a member whose card holds it plays on the card, anyone else pays it by WeChat / Alipay (which
 * never pay here). The winner reports the loser's score (or the loser his own), the loser confirms
 * or refuses; the ended battle's order goes to checkout at the table's costPrice per hour (members
 * 9折), plus goods hung on it and merged bills, less a paid deposit.
 * Notice types: 0 waiting, 1 started, 2 score to confirm, 3 score refused, 4 won, 5 lost,
 * 7 checkout, 11 goods added.
 */
final class TablePlayMethods {

    private static final int CHANNEL_BALANCE = Records.CHANNEL_BALANCE;

    private TablePlayMethods() {
    }

    static void register() {
        GatewayServer.on("TABLE_INFO", (biz, user) -> {
            JsonObject table = table(biz.get("id"));
            JsonObject view = table.deepCopy();
            JsonObject order = TableMethods.openOrder(table.get("id"));
            view.addProperty("deviceStatusTypeEnum", order == null ? Store.str(table, "deviceStatusTypeEnum") : "ON");
            view.addProperty("billiardsName", Store.str(Records.room(table.get("billiardsId")), "billiardsName"));
            JsonObject member = Records.member(Store.num(user, "id"), table.get("billiardsId"));
            view.addProperty("vip", member != null);
            view.addProperty("totalBalance", balance(member));
            JsonObject battle = order == null ? null : Store.byId("battles", order.get("battleId"));
            if (battle != null && Store.num(battle, "status") == 0) {
                view.add("battle", Records.battleView(battle));
            }
            return view;
        });
        GatewayServer.on("OPEN_TABLE", (biz, user) -> {
            JsonObject table = table(biz.get("id"));
            long type = Store.num(biz, "type");
            if (type != 1 && type != 6 && type != 7) {
                throw new Fail("400", "不支持的开台方式");
            }
            if (!Store.is(table, "deviceStatusTypeEnum", "OFF") || TableMethods.openOrder(table.get("id")) != null) {
                throw new Fail("400", "当前球桌正在对局中！");
            }
            long channel = channel(biz);
            if (channel != CHANNEL_BALANCE) {
                return depositOrder(user, table, type, channel);
            }
            chargeable(user, table);
            JsonObject order = new JsonObject();
            order.add("userId", user.get("id"));
            order.add("billiardsId", table.get("billiardsId"));
            order.addProperty("orderType", 0);
            order.addProperty("competitionType", type);
            order.add("goodsName", table.get("typeName"));
            order.add("tableId", table.get("id"));
            order.add("tableName", table.get("tableName"));
            order.addProperty("beginDate", Store.now());
            order.addProperty("status", 1);
            order.addProperty("realAmount", 0);
            order.addProperty("created", Store.now());
            order.add("payments", new JsonArray());
            Store.add("orders", order);
            JsonObject battle = new JsonObject();
            battle.addProperty("battleType", type);
            battle.addProperty("competitionType", type == 7 ? 2 : 0);
            battle.add("billiardsId", table.get("billiardsId"));
            battle.add("tableName", table.get("tableName"));
            battle.add("refOrderId", order.get("id"));
            battle.add("userId1", user.get("id"));
            battle.addProperty("userId2", 0);
            battle.addProperty("user1Point", 0);
            battle.addProperty("user2Point", 0);
            battle.addProperty("beginDate", Store.now());
            battle.addProperty("status", type == 1 ? 1 : 0);
            Store.add("battles", battle);
            order.add("battleId", battle.get("id"));
            table.addProperty("deviceStatusTypeEnum", "ON");
            notice(Store.num(user, "id"), type == 1 ? 1 : 0, battle, null);
            return orderReply(order, CHANNEL_BALANCE);
        });
        GatewayServer.on("ENTER_BATTLE", (biz, user) -> {
            JsonObject battle = Store.byId("battles", biz.get("id"));
            if (battle == null || Store.num(battle, "status") != 0) {
                throw new Fail("400", "对战已开始或已取消");
            }
            if (Store.same(battle.get("userId1"), user.get("id"))) {
                throw new Fail("400", "不能和自己对战");
            }
            JsonObject order = Store.byId("orders", battle.get("refOrderId"));
            JsonObject table = table(order.get("tableId"));
            if (channel(biz) != CHANNEL_BALANCE) {
                return depositOrder(user, table, Store.num(battle, "battleType"), channel(biz));
            }
            chargeable(user, table);
            battle.add("userId2", user.get("id"));
            battle.addProperty("status", 1);
            battle.addProperty("beginDate", Store.now());
            notice(Store.num(battle, "userId1"), 1, battle, null);
            notice(Store.num(user, "id"), 1, battle, null);
            return orderReply(order, CHANNEL_BALANCE);
        });
        GatewayServer.on("BATTLE_DATE", (biz, user) -> {
            JsonObject battle = battle(biz, user);
            JsonObject date = new JsonObject();
            date.addProperty("beginTime", time(Store.str(battle, "beginDate")));
            date.addProperty("currentTime", Store.num(battle, "status") >= 2
                    ? time(Store.str(battle, "endDate")) : System.currentTimeMillis());
            return date;
        });
        GatewayServer.on("BATTLE_COST", (biz, user) -> {
            JsonObject battle = battle(biz, user);
            return new JsonPrimitive(String.valueOf(tableCost(Store.byId("orders", battle.get("refOrderId")))));
        });
        GatewayServer.on("SEND_POINT", (biz, user) -> {
            JsonObject battle = playing(biz, user);
            long me = Store.num(user, "id");
            long other = opponent(battle, me);
            if (!Store.same(biz.get("opponentUserId"), new JsonPrimitive(other))) {
                throw new Fail("400", "对手有误");
            }
            setPoints(battle, me, 5, other, point(biz));
            battle.addProperty("pointStatus", 1);
            battle.addProperty("reporterId", me);
            notice(other, 2, battle, null);
            return null;
        });
        GatewayServer.on("DEFEAT_POINT", (biz, user) -> {
            JsonObject battle = playing(biz, user);
            long me = Store.num(user, "id");
            setPoints(battle, me, point(biz), opponent(battle, me), 5);
            settle(battle);
            return null;
        });
        GatewayServer.on("CONFIRM_POINT", (biz, user) -> {
            JsonObject battle = reported(biz, user);
            settle(battle);
            return null;
        });
        GatewayServer.on("CANCEL_POINT", (biz, user) -> {
            JsonObject battle = reported(biz, user);
            battle.addProperty("pointStatus", 0);
            battle.addProperty("user1Point", 0);
            battle.addProperty("user2Point", 0);
            notice(Store.num(battle, "reporterId"), 3, battle, null);
            return null;
        });
        GatewayServer.on("PUSH_BATTLE_ORDER", (biz, user) -> {
            JsonObject battle = battle(biz, user);
            if (Store.num(battle, "status") != 2) {
                throw new Fail("400", "对战尚未结束");
            }
            return checkout(battle, user);
        });
        GatewayServer.on("END_BATTLE_ORDER", (biz, user) -> {
            JsonObject battle = battle(biz, user);
            JsonObject order = Store.byId("orders", battle.get("refOrderId"));
            long status = Store.num(battle, "status");
            if (status == 0) {
                // Nobody joined: the battle is called off and the table freed with nothing to pay.
                battle.addProperty("status", 3);
                order.addProperty("status", 2);
                order.addProperty("endDate", Store.now());
                table(order.get("tableId")).addProperty("deviceStatusTypeEnum", "OFF");
                return orderReply(order, CHANNEL_BALANCE);
            }
            if (status != 1 || Store.num(battle, "battleType") != 1) {
                throw new Fail("400", "对战中请先报比分");
            }
            battle.addProperty("status", 2);
            battle.addProperty("endDate", Store.now());
            return checkout(battle, user);
        });
        GatewayServer.on("MERGE_ORDER_LIST", (biz, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.where("merges", m -> Store.same(m.get("mergeOrderId"), biz.get("refOrderId"))
                    && Store.num(m, "status") == 1)) {
                list.add(TableMethods.mergeView(m));
            }
            return list;
        });
        GatewayServer.on("TABLE_PAY", (biz, user) -> {
            JsonObject order = Store.byId("orders", biz.get("refOrderId"));
            if (order == null || Store.num(order, "status") != 3
                    || !Store.same(order.get("payUserId"), user.get("id"))) {
                throw new Fail("404", "没有待支付的账单");
            }
            double amount = bill(order);
            long channel = channel(biz);
            JsonObject payment = Records.payment(order, 1, channel, amount, new JsonArray());
            if (channel == CHANNEL_BALANCE) {
                JsonObject member = Records.member(Store.num(user, "id"), order.get("billiardsId"));
                if (member == null || balance(member) < amount) {
                    Store.arr(order, "payments").remove(payment);
                    throw new Fail("400", "会员余额不足，请充值");
                }
                double recharge = Math.min(Store.dec(member, "rechargeBalance"), amount);
                member.addProperty("rechargeBalance", Store.money(Store.dec(member, "rechargeBalance") - recharge));
                member.addProperty("giveBalance", Store.money(Store.dec(member, "giveBalance") - (amount - recharge)));
                order.addProperty("realAmount", amount);
                Records.markPaid(order);
            }
            return Records.orderPojo(order, payment);
        });
        GatewayServer.on("GOODS_TYPE_LIST", (biz, user) -> Store.toArray(
                Store.where("goodsTypes", t -> Store.same(t.get("billiardsId"), biz.get("billiardsId")))));
        GatewayServer.on("GOODS_LIST", (biz, user) -> Store.page(
                Store.where("shopGoods", g -> Store.same(g.get("stockTypeId"), biz.get("typeId"))), biz));
        GatewayServer.on("TAKE_ORDER", (biz, user) -> {
            JsonArray wines = biz.has("billiardsWines") ? biz.getAsJsonArray("billiardsWines") : new JsonArray();
            JsonArray goodsList = new JsonArray();
            double amount = 0;
            for (JsonElement e : wines) {
                JsonObject wine = e.getAsJsonObject();
                JsonObject goods = Store.byId("shopGoods", wine.get("id"));
                long count = Store.num(wine, "count");
                if (goods == null || !Store.same(goods.get("billiardsId"), biz.get("billiardsId")) || count <= 0) {
                    throw new Fail("400", "商品有误");
                }
                if (count > Store.num(goods, "surplusCount")) {
                    throw new Fail("400", Store.str(goods, "goodsName") + "库存不足");
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", Store.num(goods, "id"));
                line.add("wineName", goods.get("goodsName"));
                line.add("price", goods.get("salePrice"));
                line.addProperty("number", count);
                goodsList.add(line);
                amount += count * Store.dec(goods, "salePrice");
            }
            if (goodsList.size() == 0) {
                throw new Fail("400", "请添加商品！");
            }
            for (JsonElement e : goodsList) {
                JsonObject goods = Store.byId("shopGoods", e.getAsJsonObject().get("id"));
                goods.addProperty("surplusCount", Store.num(goods, "surplusCount") - Store.num(e.getAsJsonObject(), "number"));
            }
            long channel = channel(biz);
            JsonObject order = Store.byId("orders", biz.get("refOrderId"));
            JsonObject payment;
            if (order != null && Store.num(order, "status") == 1 && Store.num(order, "orderType") == 0) {
                // Goods for a running table go on its bill (挂单), to be paid at checkout or now.
                payment = Records.payment(order, 2, channel, amount, goodsList);
                JsonObject battle = Store.byId("battles", order.get("battleId"));
                for (String side : new String[]{"userId1", "userId2"}) {
                    if (battle != null && Store.num(battle, side) > 0) {
                        notice(Store.num(battle, side), 11, battle, null);
                    }
                }
            } else {
                order = Records.newOrder(user, biz.get("billiardsId"), 2, "酒水", amount, 2, channel);
                payment = Store.arr(order, "payments").get(0).getAsJsonObject();
                payment.add("goodsList", goodsList);
            }
            return Records.orderPojo(order, payment);
        });
    }

    private static JsonObject table(JsonElement id) {
        return GatewayServer.found(Store.byId("tables", id), "球台不存在");
    }

    private static long channel(JsonObject biz) {
        return Store.num(Store.obj(biz, "billiardsMakeAppOrderInfo"), "payChannel");
    }

    private static double balance(JsonObject member) {
        return member == null ? 0 : Store.money(Store.dec(member, "rechargeBalance") + Store.dec(member, "giveBalance"));
    }

    /** A member whose card holds the deposit may play on the card. */
    private static void chargeable(JsonObject user, JsonObject table) {
        if (balance(Records.member(Store.num(user, "id"), table.get("billiardsId"))) < Store.dec(table, "deoisitPrice")) {
            throw new Fail("400", "会员余额不足，请先支付押金");
        }
    }

    /** An unpaid deposit order; WeChat and Alipay never pay it here, so nothing starts. */
    private static JsonObject depositOrder(JsonObject user, JsonObject table, long type, long channel) {
        JsonObject order = Records.newOrder(user, table.get("billiardsId"), 0, Store.str(table, "typeName"),
                Store.dec(table, "deoisitPrice"), 0, channel);
        order.add("tableId", table.get("id"));
        order.add("tableName", table.get("tableName"));
        order.addProperty("competitionType", type);
        JsonObject payment = Store.arr(order, "payments").get(0).getAsJsonObject();
        return Records.orderPojo(order, payment);
    }

    private static JsonObject orderReply(JsonObject order, long channel) {
        JsonObject reply = new JsonObject();
        reply.add("appOrderId", order.get("id"));
        reply.addProperty("payChannel", channel);
        reply.add("billiardsMakeAppOrder", Records.appOrder(order));
        return reply;
    }

    /** A battle the user plays in. */
    private static JsonObject battle(JsonObject biz, JsonObject user) {
        JsonObject battle = Store.byId("battles", biz.get("id"));
        long me = Store.num(user, "id");
        if (battle == null || (Store.num(battle, "userId1") != me && Store.num(battle, "userId2") != me)) {
            throw new Fail("404", "对局不存在");
        }
        return battle;
    }

    private static JsonObject playing(JsonObject biz, JsonObject user) {
        JsonObject battle = battle(biz, user);
        if (Store.num(battle, "status") != 1 || Store.num(battle, "userId2") == 0) {
            throw new Fail("400", "对局未在进行中");
        }
        if (Store.num(battle, "pointStatus") == 1) {
            throw new Fail("400", "比分已提交，等待确认");
        }
        return battle;
    }

    /** A battle whose score the opponent reported and the user is to answer. */
    private static JsonObject reported(JsonObject biz, JsonObject user) {
        JsonObject battle = battle(biz, user);
        if (Store.num(battle, "status") != 1 || Store.num(battle, "pointStatus") != 1
                || Store.num(battle, "reporterId") == Store.num(user, "id")) {
            throw new Fail("400", "没有待确认的比分");
        }
        return battle;
    }

    private static long opponent(JsonObject battle, long me) {
        return Store.num(battle, "userId1") == me ? Store.num(battle, "userId2") : Store.num(battle, "userId1");
    }

    /** The loser's score: 九局五胜, so 0 to 4. */
    private static long point(JsonObject biz) {
        long point = Store.num(biz, "point");
        if (point < 0 || point > 4) {
            throw new Fail("400", "比分有误");
        }
        return point;
    }

    private static void setPoints(JsonObject battle, long a, long aPoint, long b, long bPoint) {
        battle.addProperty(side(battle, a) + "Point", aPoint);
        battle.addProperty(side(battle, b) + "Point", bPoint);
    }

    private static String side(JsonObject battle, long userId) {
        return Store.num(battle, "userId1") == userId ? "user1" : "user2";
    }

    /**
     * Ends the battle: the winner gains 10 base points (排位 another 5), the loser loses as much;
     * combat value grows by 20 for the winner and 5 for the loser.
     */
    private static void settle(JsonObject battle) {
        boolean firstWins = Store.num(battle, "user1Point") > Store.num(battle, "user2Point");
        boolean ranked = Store.num(battle, "battleType") == 7 || Store.num(battle, "battleType") == 3;
        battle.addProperty("status", 2);
        battle.addProperty("pointStatus", 2);
        battle.addProperty("endDate", Store.now());
        battle.addProperty("sceneTime", (time(Store.now()) - time(Store.str(battle, "beginDate"))) / 1000);
        for (int i = 1; i <= 2; i++) {
            boolean won = (i == 1) == firstWins;
            battle.addProperty("user" + i + "FoundationPoint", 10);
            battle.addProperty("user" + i + "ContinuityCount", 0);
            battle.addProperty("user" + i + "SettlePoint", ranked ? (won ? 5 : -5) : 0);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"aggre", "defent", "vrt", "gradeRate"}) {
                data.addProperty(key, 0);
            }
            battle.add("user" + i + "Data", data);
        }
        for (int i = 1; i <= 2; i++) {
            boolean won = (i == 1) == firstWins;
            JsonObject u = Records.user(battle.get("userId" + i));
            long add = won ? 20 : 5;
            u.addProperty("combatEffectiveness", Store.num(u, "combatEffectiveness") + add);
            JsonObject duan = Store.obj(u, "rankingConfigurtion");
            JsonObject at = Store.obj(duan, "userAt");
            at.addProperty("point", Math.max(0, Store.num(at, "point") + (won ? 10 : -10)
                    + Store.num(battle, "user" + i + "SettlePoint")));
            duan.add("userAt", at);
            duan.addProperty("firstNum", 100);
            u.add("rankingConfigurtion", duan);
            JsonObject rank = new JsonObject();
            rank.addProperty("combatValue", Store.num(u, "combatEffectiveness"));
            rank.addProperty("addCombatValue", add);
            rank.add("currentDuan", duan.deepCopy());
            notice(Store.num(u, "id"), won ? 4 : 5, battle, rank);
        }
    }

    /** Stops the table's clock and sends its bill to the user who pays it. */
    private static JsonObject checkout(JsonObject battle, JsonObject user) {
        JsonObject order = Store.byId("orders", battle.get("refOrderId"));
        if (Store.num(order, "status") == 1) {
            order.add("endDate", battle.get("endDate"));
            order.addProperty("realAmount", tableCost(order));
            order.addProperty("status", 3);
            order.add("payUserId", user.get("id"));
            table(order.get("tableId")).addProperty("deviceStatusTypeEnum", "OFF");
        }
        if (!Store.same(order.get("payUserId"), user.get("id"))) {
            throw new Fail("400", "账单已由对手结算");
        }
        if (Store.num(order, "status") == 3) {
            notice(Store.num(user, "id"), 7, battle, null);
        }
        return orderReply(order, 0);
    }

    /** Table time at costPrice per started minute, 9折 for the payer's member card. */
    private static double tableCost(JsonObject order) {
        JsonObject table = Store.byId("tables", order.get("tableId"));
        String end = Store.has(order, "endDate") ? Store.str(order, "endDate") : Store.now();
        long minutes = Math.max(1, (time(end) - time(Store.str(order, "beginDate")) + 59_999) / 60_000);
        long payer = Store.has(order, "payUserId") ? Store.num(order, "payUserId") : Store.num(order, "userId");
        double rate = Records.member(payer, order.get("billiardsId")) != null ? 0.9 : 1;
        return Store.money(Store.dec(table, "costPrice") * minutes / 60 * rate);
    }

    /** What checkout charges: table time, goods on the bill, merged bills, less paid deposits. */
    private static double bill(JsonObject order) {
        double amount = Store.dec(order, "realAmount");
        for (JsonElement p : Store.arr(order, "payments")) {
            JsonObject payment = p.getAsJsonObject();
            for (JsonElement g : Store.arr(payment, "goodsList")) {
                amount += Store.num(g.getAsJsonObject(), "number") * Store.dec(g.getAsJsonObject(), "price");
            }
            if (Store.num(payment, "payType") == 0 && Store.num(payment, "payStatus") == 1) {
                amount -= Store.dec(payment, "payAmount");
            }
        }
        for (JsonObject m : Store.where("merges", m -> Store.same(m.get("mergeOrderId"), order.get("id"))
                && Store.num(m, "status") == 1)) {
            amount += Store.dec(Store.byId("orders", m.get("appOrderId")), "realAmount");
        }
        return Store.money(Math.max(0, amount));
    }

    /** Asks the owner of the target bill to accept a merge (notice 12). */
    static void mergeNotice(long userId, JsonObject mergeApp) {
        JsonObject biz = new JsonObject();
        biz.add("mergeApp", mergeApp);
        queue(userId, 12, biz);
    }

    /** Sends a custom notification {noticeType, bizContent} to the user. */
    static void notice(long userId, int type, JsonObject battle, JsonObject userRank) {
        JsonObject order = Store.byId("orders", battle.get("refOrderId"));
        JsonObject room = Records.room(battle.get("billiardsId"));
        JsonObject member = Records.member(userId, battle.get("billiardsId"));
        JsonObject biz = new JsonObject();
        biz.add("battle", Records.battleView(battle));
        biz.add("billiardsId", battle.get("billiardsId"));
        biz.addProperty("billiardsName", Store.str(room, "billiardsName"));
        biz.add("tableName", battle.get("tableName"));
        biz.addProperty("tableNum", order == null ? null : Store.str(order, "tableId"));
        biz.addProperty("vip", member != null);
        JsonObject balance = new JsonObject();
        balance.addProperty("totalBalance", String.valueOf(balance(member)));
        biz.add("vipbalancedto", balance);
        if (userRank != null) {
            biz.add("userRank", userRank);
        }
        double deposit = 0;
        if (order != null) {
            for (JsonElement p : Store.arr(order, "payments")) {
                JsonObject payment = p.getAsJsonObject();
                if (Store.num(payment, "payType") == 0 && Store.num(payment, "payStatus") == 1) {
                    deposit += Store.dec(payment, "payAmount");
                }
            }
        }
        biz.addProperty("deposit", deposit);
        queue(userId, type, biz);
    }

    private static void queue(long userId, int type, JsonObject biz) {
        JsonObject content = new JsonObject();
        content.addProperty("noticeType", type);
        content.add("bizContent", biz);
        // The push payload names the sound the app plays from its assets on a tapped push; it
        // ships none, so the sound is left empty.
        Map<String, Object> payload = new HashMap<>();
        payload.put("sound", "");
        if (ImCloud.deliver(Store.str(Records.user(userId), "accid"), content.toString(), payload)) {
            return;
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", userId);
        notice.addProperty("content", content.toString());
        notice.addProperty("created", Store.now());
        Store.add("notices", notice);
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
