/*
 * Stand-in for the app's backend server (not part of the app): member cards, recharge rules,
 * balances, points and orders placed from the card holder (recharge, cabinet, claw machine).
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImCloud;

import java.util.Comparator;
import java.util.List;

/**
 * A member card ("members" {userId, billiardsId, memberNo, rechargeBalance, giveBalance, point,
 * vipLevel, failureTime}) belongs to a user at a room; its history is in "memberTransactions"
 * (serviceType "1" recharge, "2" spending) and "pointRecords" / "exchangeRecords".
 */
final class CardMethods {

    private CardMethods() {
    }

    static void register() {
        GatewayServer.on("MY_ALL_CARD_LIST", (biz, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.where("members", m -> Store.same(m.get("userId"), user.get("id")))) {
                JsonObject card = new JsonObject();
                card.add("billiardsInfo", Records.roomView(m.get("billiardsId")));
                card.add("cardDetail", terms(m.get("billiardsId")));
                list.add(card);
            }
            return list;
        });
        GatewayServer.on("GetMerchantTeam", (biz, user) -> {
            JsonObject room = room(biz);
            if (!Store.has(room, "teamTid")) {
                throw new Fail("404", "该球房暂无群聊");
            }
            // The hall's team, as the server keeps it in the IM (there the chat list finds its name).
            ImCloud.team(Store.str(room, "teamTid"), Store.str(room, "billiardsName"));
            JsonObject tinfo = new JsonObject();
            tinfo.add("tid", room.get("teamTid"));
            tinfo.add("tname", room.get("billiardsName"));
            JsonObject reply = new JsonObject();
            reply.add("tinfo", tinfo);
            return reply;
        });
        GatewayServer.on("MY_CARD_BALANCE", (biz, user) -> {
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            JsonObject reply = new JsonObject();
            reply.add("merchantNo", biz.get("billiardsId"));
            reply.add("userId", user.get("id"));
            reply.addProperty("rechargeBalance", Store.money(Store.dec(m, "rechargeBalance")));
            reply.addProperty("giveBalance", Store.money(Store.dec(m, "giveBalance")));
            reply.addProperty("totalBalance", Store.money(Store.dec(m, "rechargeBalance") + Store.dec(m, "giveBalance")));
            return reply;
        });
        GatewayServer.on("SHOP_RECHARGE_RULE", (biz, user) -> {
            JsonObject reply = new JsonObject();
            reply.add("merchantNo", biz.get("billiardsId"));
            reply.add("cardDetail", terms(biz.get("billiardsId")));
            List<JsonObject> rules = Store.where("rechargeRules", r -> Store.same(r.get("billiardsId"), biz.get("billiardsId")));
            if (!rules.isEmpty()) {
                // No rules: rechargeRuleList stays absent ("店家未设置充值规则").
                reply.add("rechargeRuleList", Store.toArray(rules));
            }
            return reply;
        });
        GatewayServer.on("MEMBER_INFO", (biz, user) -> {
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            return m == null ? null : m.deepCopy();
        });
        GatewayServer.on("REGIS_VIP", (biz, user) -> {
            JsonObject room = room(biz);
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            if (m == null) {
                m = new JsonObject();
                long id = Store.nextId("members");
                m.addProperty("id", id);
                m.add("userId", user.get("id"));
                m.add("billiardsId", room.get("id"));
                m.addProperty("memberNo", 10000 + id);
                m.add("memberType", biz.get("memberType"));
                m.addProperty("rechargeBalance", 0);
                m.addProperty("giveBalance", 0);
                m.addProperty("point", 0);
                m.addProperty("created", Store.now());
                Store.add("members", m);
            }
            return m.deepCopy();
        });
        GatewayServer.on("MEMBER_RECHARGE_LIST", (biz, user) -> {
            List<JsonObject> rows = Store.where("memberTransactions", t -> Store.same(t.get("userId"), user.get("id"))
                    && Store.same(t.get("billiardsId"), biz.get("billiardsId"))
                    && Store.same(t.get("serviceType"), biz.get("serviceType")));
            rows.sort(Comparator.comparingLong((JsonObject t) -> Store.num(t, "id")).reversed());
            // The app sends pageQueryDto as a row range: pageNo = first row, pageSize = row after the last.
            JsonObject range = Store.obj(biz, "pageQueryDto");
            int from = (int) Math.max(0, Store.num(range, "pageNo"));
            int size = (int) Math.max(1, Store.num(range, "pageSize") - from);
            return Store.page(rows, from / size, size);
        });
        GatewayServer.on("PLACE_ORDER", CardMethods::placeOrder);
        GatewayServer.on("UserVipLever", (biz, user) -> {
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            return m == null || !Store.has(m, "vipLevel") ? null : pick(m, "billiardsId", "userId", "vipLevel", "failureTime");
        });
        GatewayServer.on("UserPoints", (biz, user) -> {
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            JsonObject reply = new JsonObject();
            reply.add("billiardsId", biz.get("billiardsId"));
            reply.add("userId", user.get("id"));
            reply.addProperty("point", Store.num(m, "point"));
            return reply;
        });
        GatewayServer.on("PointConfig", (biz, user) -> {
            JsonObject config = Store.first("pointConfigs", c -> Store.same(c.get("billiardsId"), biz.get("billiardsId")));
            return config == null ? null : config.deepCopy();
        });
        GatewayServer.on("UserPointGet", (biz, user) -> Store.page(newestFirst(Store.where("pointRecords",
                r -> mine(r, biz, user) && (!biz.has("transactionType") || Store.same(r.get("transactionType"), biz.get("transactionType"))))), biz));
        GatewayServer.on("UserExchangeRecordList", (biz, user) ->
                Store.page(newestFirst(Store.where("exchangeRecords", r -> mine(r, biz, user))), biz));
        GatewayServer.on("PointGoodsList", (biz, user) -> Store.page(Store.where("pointGoods",
                g -> Store.same(g.get("billiardsId"), biz.get("billiardsId"))
                        && (!biz.has("isOnline") || Store.same(g.get("isOnline"), biz.get("isOnline")))), biz));
        GatewayServer.on("PointExchangeGoods", (biz, user) -> {
            JsonObject m = Records.member(Store.num(user, "id"), biz.get("billiardsId"));
            JsonObject goods = Store.byId("pointGoods", biz.get("id"));
            if (m == null) {
                throw new Fail("400", "请先领取会员卡");
            }
            if (goods == null || !Store.same(goods.get("billiardsId"), biz.get("billiardsId"))
                    || Store.num(goods, "isOnline") != 1 || Store.num(goods, "goodsNumber") <= 0) {
                throw new Fail("400", "商品已兑完");
            }
            double cost = Store.dec(goods, "transactionPoint");
            if (Store.dec(m, "point") < cost) {
                throw new Fail("400", "积分不足");
            }
            m.addProperty("point", Store.dec(m, "point") - cost);
            goods.addProperty("goodsNumber", Store.num(goods, "goodsNumber") - 1);
            JsonObject record = new JsonObject();
            record.add("billiardsId", m.get("billiardsId"));
            record.add("userId", user.get("id"));
            record.add("pointGoodsId", goods.get("id"));
            record.add("pointGoodsName", goods.get("pointGoodsName"));
            record.addProperty("amount", cost);
            record.addProperty("created", Store.now());
            Store.add("exchangeRecords", record);
            JsonObject spent = new JsonObject();
            spent.add("billiardsId", m.get("billiardsId"));
            spent.add("userId", user.get("id"));
            spent.add("userName", user.get("userName"));
            spent.add("goodsName", goods.get("pointGoodsName"));
            spent.addProperty("goodsRemark", "积分兑换");
            spent.addProperty("transactionPoint", cost);
            spent.addProperty("transactionType", 1);
            spent.addProperty("created", Store.now());
            Store.add("pointRecords", spent);
            return record;
        });
    }

    /**
     * PLACE_ORDER: orderType 4 recharge (billiardsGood = rechargeRuleNo), 7 cabinet rent
     * (billiardsGood = cabinet id), 8 claw machine (deviceId, toyRuleId), 3 room booking (RoomMethods). Orders start unpaid;
     * only a claw order on channel 3 is paid at once, from the member balance.
     */
    private static JsonElement placeOrder(JsonObject biz, JsonObject user) {
        JsonObject pay = Store.obj(biz, "billiardsMakeAppOrderInfo");
        long payType = Store.num(pay, "payType");
        long channel = Store.num(pay, "payChannel");
        JsonObject order;
        switch ((int) Store.num(biz, "orderType")) {
            case 4: {
                JsonObject room = room(biz);
                if (Records.member(Store.num(user, "id"), biz.get("billiardsId")) == null) {
                    throw new Fail("400", "请先领取会员卡");
                }
                JsonObject rule = Store.first("rechargeRules", r -> Store.same(r.get("billiardsId"), biz.get("billiardsId"))
                        && Store.same(r.get("rechargeRuleNo"), biz.get("billiardsGood")));
                if (rule == null) {
                    throw new Fail("404", "充值规则不存在");
                }
                order = Records.newOrder(user, room.get("id"), 4, "会员充值",
                        Store.dec(rule, "rechargeAmount"), payType, channel);
                order.add("billiardsGood", biz.get("billiardsGood"));
                break;
            }
            case 7: {
                JsonObject cabinet = Store.byId("cabinets", biz.get("billiardsGood"));
                if (cabinet == null || Store.num(cabinet, "status") != 5) {
                    throw new Fail("400", "该球柜不可租用");
                }
                order = Records.newOrder(user, cabinet.get("billiardsId"), 7, "球柜" + Store.str(cabinet, "cabinetName"),
                        Store.dec(Store.obj(cabinet, "billiardsCabinetCostRule"), "amount"), payType, channel);
                order.add("cabinetId", cabinet.get("id"));
                break;
            }
            case 8: {
                JsonObject machine = Store.first("craneMachines", c -> Store.same(c.get("deviceId"), biz.get("deviceId")));
                JsonObject rule = null;
                for (JsonElement r : machine == null ? new JsonArray() : Store.arr(machine, "billiardsToyRulesList")) {
                    rule = Store.same(r.getAsJsonObject().get("id"), biz.get("toyRuleId")) ? r.getAsJsonObject() : rule;
                }
                if (rule == null) {
                    throw new Fail("404", "娃娃机套餐不存在");
                }
                double amount = Store.dec(rule, "payAmount");
                JsonObject member = Records.member(Store.num(user, "id"), machine.get("billiardsId"));
                if (channel == Records.CHANNEL_BALANCE) {
                    payFromBalance(member, machine, amount);
                }
                order = Records.newOrder(user, machine.get("billiardsId"), 8,
                        Store.str(machine, "deviceName") + " " + Store.num(rule, "coinCount") + "次", amount, payType, channel);
                order.add("deviceId", machine.get("deviceId"));
                if (channel == Records.CHANNEL_BALANCE) {
                    Records.markPaid(order);
                }
                break;
            }
            case 3:
                order = RoomMethods.book(biz, user, payType, channel);
                break;
            default:
                throw new Fail("400", "不支持的订单类型");
        }
        return Records.orderPojo(order, Store.arr(order, "payments").get(0).getAsJsonObject());
    }

    /** Takes the amount from the card (recharge money first, then gift money when the machine allows it). */
    private static void payFromBalance(JsonObject member, JsonObject machine, double amount) {
        double recharge = Store.dec(member, "rechargeBalance");
        double give = Store.num(machine, "useVipGive") == 1 ? Store.dec(member, "giveBalance") : 0;
        if (member == null || recharge + give < amount) {
            throw new Fail("400", "会员余额不足");
        }
        double fromRecharge = Math.min(recharge, amount);
        member.addProperty("rechargeBalance", Store.money(recharge - fromRecharge));
        member.addProperty("giveBalance", Store.money(Store.dec(member, "giveBalance") - (amount - fromRecharge)));
        JsonObject spent = new JsonObject();
        spent.add("userId", member.get("userId"));
        spent.add("billiardsId", member.get("billiardsId"));
        spent.add("memberNo", member.get("memberNo"));
        spent.addProperty("serviceType", "2");
        spent.addProperty("amount", String.valueOf(Store.money(amount)));
        spent.addProperty("remark", Store.str(machine, "deviceName"));
        spent.addProperty("totalBalance", String.valueOf(Store.money(Store.dec(member, "rechargeBalance")
                + Store.dec(member, "giveBalance"))));
        spent.addProperty("created", Store.now());
        spent.addProperty("updated", Store.now());
        Store.add("memberTransactions", spent);
    }

    private static JsonObject room(JsonObject biz) {
        return GatewayServer.found(Records.room(biz.get("billiardsId")), "球房不存在");
    }

    /** The room's card terms (CardDetail), or just its merchantNo. */
    private static JsonObject terms(JsonElement billiardsId) {
        JsonObject terms = Store.first("cardTerms", t -> Store.same(t.get("merchantNo"), billiardsId));
        if (terms != null) {
            return terms.deepCopy();
        }
        JsonObject none = new JsonObject();
        none.add("merchantNo", billiardsId);
        return none;
    }

    private static boolean mine(JsonObject record, JsonObject biz, JsonObject user) {
        return Store.same(record.get("userId"), user.get("id")) && Store.same(record.get("billiardsId"), biz.get("billiardsId"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparingLong((JsonObject r) -> Store.num(r, "id")).reversed());
        return records;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                copy.add(key, o.get(key).deepCopy());
            }
        }
        return copy;
    }
}
