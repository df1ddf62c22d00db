/*
 * Stand-in for the app's backend server (not part of the app): record shapes shared by several
 * areas (users, rooms, matches, orders) in the JSON field names the app's pojos read.
 */
package com.dortenor.billiards.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Views of stored records as the app reads them, plus order creation. Orders are stored as app
 * orders ("orders") each holding its payment lines ("payments"); nothing here marks a payment
 * paid except a member-balance payment made by the caller.
 */
public final class Records {

    /** Pay channels: 0 WeChat, 1 Alipay, 3 member balance. */
    public static final int CHANNEL_BALANCE = 3;

    private Records() {
    }

    public static JsonObject user(JsonElement id) {
        return Store.byId("users", id);
    }

    public static JsonObject user(long id) {
        return Store.byId("users", id);
    }

    /** A user's profile (MinePojo / UserInfo fields) with follow counts; imToken and wxId left out. */
    public static JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("imToken");
        view.remove("wxId");
        long id = Store.num(user, "id");
        view.addProperty("fansTotal", Store.where("follows", f -> Store.num(f, "followUserId") == id).size());
        view.addProperty("followTotal", Store.where("follows", f -> Store.num(f, "userId") == id).size());
        return view;
    }

    /** A user as nested in other records (BilliardsUsers, userOne/userTwo, userInfo of a battle). */
    public static JsonObject userBrief(JsonObject user) {
        JsonObject brief = new JsonObject();
        if (user == null) {
            return brief;
        }
        for (String key : new String[]{"id", "userName", "loginName", "headImage", "phoneNum", "created",
                "currentDuan", "hisDuan", "rankingConfigurtion"}) {
            if (user.has(key)) {
                brief.add(key, user.get(key).deepCopy());
            }
        }
        return brief;
    }

    public static JsonObject room(JsonElement billiardsId) {
        return Store.byId("rooms", billiardsId);
    }

    /** A room as the app reads it (BilliardsRoomPojo / billiardsInfo); empty when unknown. */
    public static JsonObject roomView(JsonElement billiardsId) {
        JsonObject room = room(billiardsId);
        return room == null ? new JsonObject() : room.deepCopy();
    }

    /** A match with its room (billiardsInfo, billiardsName, address). */
    public static JsonObject matchView(JsonObject match) {
        JsonObject view = match.deepCopy();
        JsonObject room = roomView(match.get("billiardsId"));
        view.add("billiardsInfo", room);
        view.addProperty("billiardsName", Store.str(room, "billiardsName"));
        view.addProperty("address", Store.str(room, "position"));
        return view;
    }

    /** The user's collect of the item (collectionsType 0 course, 1 room, 2 match, 3 news, 4 goods), or null. */
    public static JsonObject collect(JsonObject user, int collectionsType, JsonObject item) {
        return Store.first("collects", c -> Store.same(c.get("userId"), user.get("id"))
                && Store.num(c, "collectionsType") == collectionsType && Store.same(c.get("bizId"), item.get("id")));
    }

    public static void addCollect(JsonObject user, int collectionsType, JsonObject item) {
        JsonObject collect = new JsonObject();
        collect.add("userId", user.get("id"));
        collect.addProperty("collectionsType", collectionsType);
        collect.add("bizId", item.get("id"));
        collect.addProperty("created", Store.now());
        Store.add("collects", collect);
    }

    /** The user's praise (appreciates record) of the item of that bizType, or null. */
    public static JsonObject appreciate(JsonObject user, long bizType, JsonObject item) {
        return Store.first("appreciates", a -> Store.same(a.get("userId"), user.get("id"))
                && Store.num(a, "bizType") == bizType && Store.same(a.get("bizId"), item.get("id")));
    }

    public static void addAppreciate(JsonObject user, long bizType, JsonObject item) {
        JsonObject praise = new JsonObject();
        praise.add("userId", user.get("id"));
        praise.addProperty("bizType", bizType);
        praise.add("bizId", item.get("id"));
        praise.addProperty("created", Store.now());
        Store.add("appreciates", praise);
    }

    /** A battle as CustomNoticePojo.Battle: with both players' names. */
    public static JsonObject battleView(JsonObject battle) {
        JsonObject view = battle.deepCopy();
        for (int i = 1; i <= 2; i++) {
            JsonObject u = user(battle.get("userId" + i));
            view.addProperty("user" + i + "Name", Store.str(u, "userName"));
            view.addProperty("user" + i + "HeadImage", Store.str(u, "headImage"));
        }
        return view;
    }

    /** Keeps what the user sent as an application of that kind (status 0, not reviewed) and returns it. */
    public static JsonObject application(String kind, JsonObject biz, JsonObject user) {
        JsonObject application = biz.deepCopy();
        application.add("userId", user.get("id"));
        application.addProperty("status", 0);
        application.addProperty("created", Store.now());
        return Store.add(kind, application);
    }

    /** The member card of a user at a room, or null. */
    public static JsonObject member(long userId, JsonElement billiardsId) {
        return Store.first("members", m -> Store.num(m, "userId") == userId && Store.same(m.get("billiardsId"), billiardsId));
    }

    /** The app order (billiardsMakeAppOrder fields) without its payment lines. */
    public static JsonObject appOrder(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("payments");
        return view;
    }

    /** One payment line as OrderPojo: payment fields plus its order and room. */
    public static JsonObject orderPojo(JsonObject order, JsonObject payment) {
        JsonObject view = payment.deepCopy();
        view.remove("goodsList");
        view.add("appOrderId", order.get("id"));
        view.add("billiardsInfo", roomView(order.get("billiardsId")));
        view.add("billiardsMakeAppOrder", appOrder(order));
        if (Store.num(payment, "payStatus") == 0 && Store.num(payment, "payChannel") != CHANNEL_BALANCE) {
            // Unpaid: the sign-up data the client hands to WeChat / Alipay, which never pay here.
            JsonObject info = new JsonObject();
            String id = Store.str(payment, "id");
            info.addProperty("appId", "wx-standin");
            info.addProperty("partnerId", "standin");
            info.addProperty("prepayId", "prepay-" + id);
            info.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("paySign", "standin-" + id);
            view.add("orderInfo", info);
        }
        return view;
    }

    /** A payment line as OrderDetailPojo.BilliardsMakeAppOrderInfo (goodsList as JSON text). */
    public static JsonObject paymentDetail(JsonObject payment) {
        JsonObject view = payment.deepCopy();
        view.addProperty("goodsList", Store.arr(payment, "goodsList").toString());
        return view;
    }

    /** An order with its room and payment lines (OrderDetailPojo). */
    public static JsonObject orderDetail(JsonObject order) {
        JsonObject view = appOrder(order);
        view.add("billiardsInfo", roomView(order.get("billiardsId")));
        JsonArray list = new JsonArray();
        for (JsonElement p : Store.arr(order, "payments")) {
            list.add(paymentDetail(p.getAsJsonObject()));
        }
        view.add("billiardsMakeAppOrderInfoList", list);
        return view;
    }

    /** Payment lines of a user's orders, newest order first, each as {order, payment}. */
    public static List<JsonObject> ordersOf(long userId) {
        List<JsonObject> orders = Store.where("orders", o -> Store.num(o, "userId") == userId);
        orders.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        return orders;
    }

    /**
     * Creates an unpaid order with one payment line (payStatus 0) and returns it. payType and
     * payChannel are as the app sends them in billiardsMakeAppOrderInfo.
     */
    public static JsonObject newOrder(JsonObject user, JsonElement billiardsId, int orderType, String goodsName,
                                      double amount, long payType, long payChannel) {
        long paymentId = nextPaymentId();
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.num(user, "id"));
        order.add("billiardsId", billiardsId);
        order.addProperty("orderType", orderType);
        order.addProperty("goodsName", goodsName);
        order.addProperty("status", 3);
        order.addProperty("realAmount", Store.money(amount));
        order.addProperty("created", Store.now());
        Store.add("orders", order);
        addPayment(order, paymentId, payType, payChannel, amount, new JsonArray());
        return order;
    }

    /** A new payment line on the order, unpaid. */
    public static JsonObject payment(JsonObject order, long payType, long payChannel, double amount, JsonArray goodsList) {
        return addPayment(order, nextPaymentId(), payType, payChannel, amount, goodsList);
    }

    private static long nextPaymentId() {
        long id = 1;
        for (JsonObject o : Store.where("orders", o -> true)) {
            for (JsonElement p : Store.arr(o, "payments")) {
                id = Math.max(id, Store.num(p.getAsJsonObject(), "id") + 1);
            }
        }
        return id;
    }

    private static JsonObject addPayment(JsonObject order, long id, long payType, long payChannel, double amount,
                                         JsonArray goodsList) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.add("appOrderId", order.get("id"));
        payment.addProperty("payType", payType);
        payment.addProperty("payChannel", payChannel);
        payment.addProperty("payAmount", Store.money(amount));
        payment.addProperty("payStatus", 0);
        payment.add("goodsList", goodsList);
        Store.arr(order, "payments").add(payment);
        return payment;
    }

    /** Marks an order's payment lines paid (used only for member-balance payments). */
    public static void markPaid(JsonObject order) {
        for (JsonElement p : Store.arr(order, "payments")) {
            p.getAsJsonObject().addProperty("payStatus", 1);
            p.getAsJsonObject().addProperty("payDate", Store.now());
        }
        order.addProperty("status", 2);
    }
}
