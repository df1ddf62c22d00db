/*
 * Stand-in for the app's backend server (not part of the app): a hall's tables and merging bills
 * of open tables (拼台).
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tables ("tables" {id, billiardsId, goodsId, typeName, tableName, tableNum, deviceStatusTypeEnum})
 * are open while an order on them ({tableId, status 1}) runs. A merge request ("merges"
 * {appOrderId, mergeOrderId, status 0 asked / 1 agreed / 2 refused / 3 cancelled}) asks to put
 * my open order onto another open table's bill.
 */
final class TableMethods {

    private TableMethods() {
    }

    static void register() {
        GatewayServer.on("TabList", (biz, user) -> {
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject table : Store.where("tables", t -> Store.same(t.get("billiardsId"), biz.get("billiardsId")))) {
                String type = Store.str(table, "typeName");
                JsonObject item = byType.get(type);
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("goodsName", type);
                    byType.put(type, item);
                }
                JsonObject open = openOrder(table.get("id"));
                JsonObject status = new JsonObject();
                status.add("goodsId", table.get("goodsId"));
                status.add("tableName", table.get("tableName"));
                status.add("tableNum", table.get("tableNum"));
                status.add("goodsName", table.get("typeName"));
                status.addProperty("onlineStatus", 1);
                status.addProperty("off", open == null ? 0 : 1);
                status.addProperty("order", open != null);
                status.addProperty("repair", Store.is(table, "deviceStatusTypeEnum", "REPAIR"));
                if (open != null) {
                    status.add("billiardsMakeAppOrder", Records.appOrder(open));
                }
                Store.arr(item, "billiardsDeviceStatus").add(status);
            }
            JsonArray list = new JsonArray();
            byType.values().forEach(list::add);
            return list;
        });
        GatewayServer.on("PushOrderMerge", (biz, user) -> {
            JsonObject mine = Store.byId("orders", biz.get("id"));
            JsonObject target = Store.byId("orders", biz.get("mergeOrderId"));
            if (mine == null || !Store.same(mine.get("userId"), user.get("id"))
                    || Store.num(mine, "status") != 1 && Store.num(mine, "status") != 3) {
                throw new Fail("400", "没有可拼台的订单");
            }
            if (target == null || target == mine || Store.num(target, "status") != 1
                    || !Store.same(target.get("billiardsId"), mine.get("billiardsId"))) {
                throw new Fail("400", "目标球台不可拼台");
            }
            if (pending(mine.get("id")) != null) {
                throw new Fail("400", "已有拼台申请");
            }
            JsonObject merge = new JsonObject();
            merge.add("appOrderId", mine.get("id"));
            merge.add("mergeOrderId", target.get("id"));
            merge.add("billiardsId", mine.get("billiardsId"));
            merge.add("applicationUserId", user.get("id"));
            merge.addProperty("status", 0);
            merge.addProperty("created", Store.now());
            Store.add("merges", merge);
            TablePlayMethods.mergeNotice(Store.num(target, "userId"), mergeView(merge));
            return mergeView(merge);
        });
        GatewayServer.on("ConfirmMergeOrder", (biz, user) -> {
            JsonObject merge = Store.first("merges", m -> Store.same(m.get("appOrderId"), biz.get("id"))
                    && Store.num(m, "status") == 0);
            JsonObject target = merge == null ? null : Store.byId("orders", merge.get("mergeOrderId"));
            if (target == null || !Store.same(target.get("userId"), user.get("id"))) {
                throw new Fail("404", "拼台申请不存在");
            }
            merge.addProperty("status", biz.has("fix") && biz.get("fix").getAsBoolean() ? 1 : 2);
            merge.add("confirmUserId", user.get("id"));
            return mergeView(merge);
        });
        GatewayServer.on("CencleMergeOrder", (biz, user) -> {
            JsonObject merge = pending(biz.get("id"));
            if (merge == null || !(owns(user, merge.get("appOrderId")) || owns(user, merge.get("mergeOrderId")))) {
                throw new Fail("404", "拼台不存在");
            }
            merge.addProperty("status", 3);
            return mergeView(merge);
        });
        GatewayServer.on("GET_GOODSLIST", (biz, user) -> {
            JsonObject order = Store.byId("orders", biz.get("appOrderId"));
            return order == null ? new JsonArray() : goods(order);
        });
    }

    /** The running order on a table, or null. */
    static JsonObject openOrder(JsonElement tableId) {
        return Store.first("orders", o -> Store.same(o.get("tableId"), tableId) && Store.num(o, "status") == 1);
    }

    /** The asked or agreed merge of an order, or null. */
    private static JsonObject pending(JsonElement appOrderId) {
        return Store.first("merges", m -> Store.same(m.get("appOrderId"), appOrderId) && Store.num(m, "status") < 2);
    }

    private static boolean owns(JsonObject user, JsonElement orderId) {
        JsonObject order = Store.byId("orders", orderId);
        return order != null && Store.same(order.get("userId"), user.get("id"));
    }

    /** Goods bought on an order's payment lines (Goods: wineName, price, number). */
    private static JsonArray goods(JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement p : Store.arr(order, "payments")) {
            for (JsonElement g : Store.arr(p.getAsJsonObject(), "goodsList")) {
                list.add(g.deepCopy());
            }
        }
        return list;
    }

    /** A merge with the requesting order's table, times and bill (MergeApp). */
    static JsonObject mergeView(JsonObject merge) {
        JsonObject view = merge.deepCopy();
        JsonObject order = Store.byId("orders", merge.get("appOrderId"));
        JsonObject starter = Records.user(order.get("userId"));
        view.add("goodsName", order.get("goodsName"));
        view.add("tableName", order.get("tableName"));
        view.add("tableId", order.get("tableId"));
        view.add("beginDate", order.get("beginDate"));
        view.add("endDate", order.get("endDate"));
        view.add("realAmount", order.get("realAmount"));
        view.add("costPrice", order.get("realAmount"));
        view.add("beginUserId", order.get("userId"));
        view.addProperty("beginUserName", Store.str(starter, "userName"));
        view.addProperty("applicationUserName", Store.str(Records.user(merge.get("applicationUserId")), "userName"));
        view.addProperty("confirmUserName", Store.str(Records.user(merge.get("confirmUserId")), "userName"));
        long count = 0;
        double amount = 0;
        for (JsonElement g : goods(order)) {
            count += Store.num(g.getAsJsonObject(), "number");
            amount += Store.num(g.getAsJsonObject(), "number") * Store.dec(g.getAsJsonObject(), "price");
        }
        view.addProperty("hookGoodsNumber", count);
        view.addProperty("hookAmount", Store.money(amount));
        return view;
    }
}
