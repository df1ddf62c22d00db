/*
 * Stand-in for the app's backend server (not part of the app): my collections, follows, fans,
 * orders and bill.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Collections are records {userId, collectionsType, bizId}; collectionsType 0 course, 1 room,
 * 2 match, 3 news, 4 market goods. Follows are records {userId, followUserId}.
 */
final class MineMethods {

    /** Record kind per collectionsType. */
    static final String[] COLLECT_KINDS = {"courses", "rooms", "matches", "news", "marketGoods"};

    private MineMethods() {
    }

    static void register() {
        GatewayServer.on("AUTHORIZED_USER_LIST_COLLECT", (biz, user) -> {
            long userId = userIdOf(biz, user);
            int type = (int) Store.num(biz, "collectionsType");
            if (type < 0 || type >= COLLECT_KINDS.length) {
                throw new Fail("400", "收藏类型有误");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : Store.where("collects", c -> Store.num(c, "userId") == userId
                    && Store.num(c, "collectionsType") == type)) {
                JsonObject item = Store.byId(COLLECT_KINDS[type], c.get("bizId"));
                if (item != null) {
                    items.add(type == 2 ? Records.matchView(item) : item);
                }
            }
            // Each collected item travels as JSON text; the app parses each one by type.
            JsonArray list = new JsonArray();
            for (JsonElement item : Store.slice(items, biz)) {
                list.add(new JsonPrimitive(item.toString()));
            }
            return list;
        });
        GatewayServer.on("AUTHORIZED_USER_LIST_FANS", (biz, user) -> {
            long userId = userIdOf(biz, user);
            return Store.page(users(Store.where("follows", f -> Store.num(f, "followUserId") == userId), "userId"), biz);
        });
        GatewayServer.on("AUTHORIZED_USER_LIST_FOLLOW", (biz, user) -> {
            long userId = userIdOf(biz, user);
            return Store.page(users(Store.where("follows", f -> Store.num(f, "userId") == userId), "followUserId"), biz);
        });
        GatewayServer.on("PLACE_LIST_ORDER_INFO", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : Records.ordersOf(Store.num(user, "id"))) {
                for (JsonElement p : Store.arr(order, "payments")) {
                    if (!biz.has("payType") || Store.same(p.getAsJsonObject().get("payType"), biz.get("payType"))) {
                        rows.add(Records.orderPojo(order, p.getAsJsonObject()));
                    }
                }
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("PLACE_GET_LIST_INFO", (biz, user) -> {
            JsonObject order = Store.byId("orders", biz.get("refOrderId"));
            if (order == null || !Store.same(order.get("userId"), user.get("id"))) {
                throw new Fail("404", "订单不存在");
            }
            return Records.orderDetail(order);
        });
        GatewayServer.on("PLACE_LIST_TRANSACTION", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : Records.ordersOf(Store.num(user, "id"))) {
                for (JsonObject p : paid(order)) {
                    JsonObject item = new JsonObject();
                    item.add("transctionDate", p.get("payDate"));
                    item.add("payChannel", p.get("payChannel"));
                    // payType here is the direction, 0 money out: each line is a payment of the user's.
                    item.addProperty("payType", 0);
                    item.add("orderType", order.get("orderType"));
                    item.addProperty("transctionAmount", Store.str(p, "payAmount"));
                    item.addProperty("billiardsName", Store.str(Records.room(order.get("billiardsId")), "billiardsName"));
                    rows.add(item);
                }
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("GET_AMOUNT_INCOME", (biz, user) -> {
            long userId = Store.num(user, "id");
            double spent = 0;
            for (JsonObject order : Records.ordersOf(userId)) {
                for (JsonObject p : paid(order)) {
                    spent += Store.dec(p, "payAmount");
                }
            }
            double income = 0;
            for (JsonObject entry : Store.where("matchPlayers", m -> Store.num(m, "userId") == userId)) {
                income += Store.dec(entry, "bonus");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("totalExpenditure", Store.money(spent));
            reply.addProperty("grossIncome", Store.money(income));
            return reply;
        });
    }

    /** biz.userId when sent, else the signed-in user. */
    static long userIdOf(JsonObject biz, JsonObject user) {
        return Store.has(biz, "userId") ? Store.num(biz, "userId") : Store.num(user, "id");
    }

    /** The users named by key in each link record, as BilliardsUsers. */
    private static List<JsonObject> users(List<JsonObject> links, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject link : links) {
            JsonObject u = Records.user(link.get(key));
            if (u != null) {
                list.add(Records.userBrief(u));
            }
        }
        return list;
    }

    private static List<JsonObject> paid(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : Store.arr(order, "payments")) {
            if (Store.num(p.getAsJsonObject(), "payStatus") == 1) {
                list.add(p.getAsJsonObject());
            }
        }
        return list;
    }
}
