/*
 * Stand-in for the app's backend server (not part of the app): billiard rooms (merchants), their
 * bookable goods and bookings, collecting a room, comments, hall tables and new merchants.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Bookable goods ("roomGoods" {id, billiardsId, goodsName, headImage, beginClock, endClock,
 * costAmount, promotionAmount, promoWeeks, promoUntil}) sell hours from beginClock to endClock
 * (exclusive) of a table type; an hour is at the promotion price on promoWeeks (1 Monday .. 7
 * Sunday) before promoUntil. A type has as many places an hour as the room has tables of it.
 * Bookings are orders of orderType 3 (goodsId, beginDate, endDate), made by PLACE_ORDER unpaid.
 */
final class RoomMethods {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private RoomMethods() {
    }

    static void register() {
        GatewayServer.open("ROOM_LIST", (biz, user) -> {
            String keyword = Store.has(biz, "keyword") ? Store.str(biz, "keyword") : "";
            double maxPrice = Store.dec(biz, "distance");
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : Store.where("rooms", r -> matches(r, keyword)
                    && (maxPrice <= 0 || Store.dec(r, "minimumPaymentD") <= maxPrice))) {
                rooms.add(view(room, biz));
            }
            rooms.sort(order((int) Store.num(biz, "type")));
            return Store.page(rooms, biz);
        });
        GatewayServer.open("MERCHANT_LIST", (biz, user) -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : Store.where("rooms", r -> Store.num(biz, "type") != 1 || Store.num(r, "examine") == 1)) {
                rooms.add(view(room, biz));
            }
            return Store.toArray(rooms);
        });
        GatewayServer.open("ROOM_INFO", (biz, user) -> view(room(biz.get("billiardsId")), biz));
        GatewayServer.open("ROOM_GOODS", (biz, user) -> {
            room(biz.get("billiardsId"));
            int week = (int) Store.num(biz, "week");
            if (week < 1 || week > 7) {
                throw new Fail("400", "星期有误");
            }
            LocalDate day = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.of(week)));
            JsonArray list = new JsonArray();
            for (JsonObject goods : Store.where("roomGoods", g -> Store.same(g.get("billiardsId"), biz.get("billiardsId")))) {
                JsonObject view = new JsonObject();
                for (String key : new String[]{"billiardsId", "goodsName", "headImage"}) {
                    view.add(key, goods.get(key));
                }
                view.addProperty("goodsId", Store.str(goods, "id"));
                view.addProperty("weekJson", weekJson(goods, day).toString());
                list.add(view);
            }
            return list;
        });
        GatewayServer.on("ROOM_COLLECT", (biz, user) -> {
            JsonObject room = room(biz.get("bizId"));
            if (Records.collect(user, 1, room) != null) {
                throw new Fail("400", "已收藏");
            }
            Records.addCollect(user, 1, room);
            return new JsonPrimitive("收藏成功");
        });
        GatewayServer.on("ROOM_GOODS_AMOUNT", (biz, user) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("payAmount", amount(goods(biz), biz));
            return reply;
        });
        GatewayServer.open("ROOM_PACKAGES", (biz, user) ->
                Store.toArray(Store.where("roomPackages", p -> Store.same(p.get("billiardsId"), biz.get("billiardsId")))));
        GatewayServer.open("COACH_LIST", (biz, user) -> Store.slice(Store.where("coaches", c -> true), biz));
        GatewayServer.on("MERCHANT_COMMENT", (biz, user) -> {
            JsonObject order = Store.byId("orders", biz.get("appOrderId"));
            if (order == null || !Store.same(order.get("userId"), user.get("id"))) {
                throw new Fail("404", "订单不存在");
            }
            boolean paid = false;
            for (JsonElement p : Store.arr(order, "payments")) {
                paid |= Store.num(p.getAsJsonObject(), "payStatus") == 1;
            }
            if (!paid) {
                throw new Fail("400", "订单未支付，不能评价");
            }
            if (Store.first("merchantComments", c -> Store.same(c.get("appOrderId"), order.get("id"))) != null) {
                throw new Fail("400", "该订单已评价");
            }
            JsonObject comment = biz.deepCopy();
            comment.add("appOrderId", order.get("id"));
            comment.add("billiardsId", order.get("billiardsId"));
            comment.add("userId", user.get("id"));
            comment.addProperty("created", Store.now());
            JsonObject room = Records.room(order.get("billiardsId"));
            if (room != null) {
                room.addProperty("appraiseCount", Store.num(room, "appraiseCount") + 1);
            }
            return Store.add("merchantComments", comment);
        });
        GatewayServer.on("ADD_MERCHANT", (biz, user) -> {
            for (String[] need : new String[][]{{"headimages", "请上传清晰的门头图"}, {"blliardsName", "请输入商户名称"},
                    {"cityName", "请选择城市"}, {"address", "请输入地址或者地图选点"}, {"phoneNumber", "请输入商户电话"}}) {
                if (!Store.has(biz, need[0]) || Store.str(biz, need[0]).trim().isEmpty()) {
                    throw new Fail("400", need[1]);
                }
            }
            return Records.application("merchantApplications", biz, user);
        });
        GatewayServer.open("HALL_TABLE_LIST", (biz, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject table : Store.where("tables", t -> Store.same(t.get("billiardsId"), biz.get("billiardsId")))) {
                JsonObject view = table.deepCopy();
                if (Store.first("orders", o -> Store.same(o.get("tableId"), table.get("id")) && Store.num(o, "status") == 1) != null) {
                    view.addProperty("deviceStatusTypeEnum", "ON");
                }
                list.add(view);
            }
            return list;
        });
    }

    /**
     * PLACE_ORDER orderType 3: books the hours beginDate..endDate of a room's goods (billiardsGood);
     * the order is unpaid.
     */
    static JsonObject book(JsonObject biz, JsonObject user, long payType, long channel) {
        JsonObject goods = goods(biz);
        if (!Store.same(goods.get("billiardsId"), biz.get("billiardsId"))) {
            throw new Fail("400", "球房没有该商品");
        }
        LocalDateTime begin = time(biz, "beginDate");
        if (begin.isBefore(LocalDateTime.now().truncatedTo(ChronoUnit.HOURS))) {
            throw new Fail("400", "预定时间已过");
        }
        double amount = amount(goods, biz);
        JsonObject order = Records.newOrder(user, goods.get("billiardsId"), 3, Store.str(goods, "goodsName"),
                amount, payType, channel);
        order.addProperty("competitionType", 5);
        order.add("goodsId", goods.get("id"));
        order.addProperty("beginDate", TIME.format(begin));
        order.addProperty("endDate", TIME.format(time(biz, "endDate")));
        order.addProperty("remark", Store.has(biz, "remark") ? Store.str(biz, "remark") : "");
        return order;
    }

    private static JsonObject room(JsonElement id) {
        return GatewayServer.found(Records.room(id), "球房不存在");
    }

    private static JsonObject goods(JsonObject biz) {
        return GatewayServer.found(Store.byId("roomGoods", biz.get("billiardsGood")), "预定商品不存在");
    }

    private static boolean matches(JsonObject room, String keyword) {
        return keyword.isEmpty() || Store.str(room, "billiardsName").contains(keyword)
                || Store.str(room, "position").contains(keyword);
    }

    /** A room as BilliardsRoomPojo, with dist (km) from the caller's latitude / longitude when sent. */
    private static JsonObject view(JsonObject room, JsonObject biz) {
        JsonObject view = room.deepCopy();
        if (Store.dec(biz, "latitude") != 0 || Store.dec(biz, "longitude") != 0) {
            view.addProperty("dist", Math.round(km(Store.dec(biz, "latitude"), Store.dec(biz, "longitude"),
                    Store.dec(room, "positionLatitude"), Store.dec(room, "positionLongitude")) * 100) / 100.0);
        }
        return view;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Sort: 1/2 distance near / far, 3/4 price low / high, 5/6 opening time early / late, 7 level high first. */
    private static Comparator<JsonObject> order(int type) {
        Comparator<JsonObject> c;
        switch (type) {
            case 3:
            case 4:
                c = Comparator.comparingDouble(r -> Store.dec(r, "minimumPaymentD"));
                break;
            case 5:
            case 6:
                c = Comparator.comparing(r -> Store.str(r, "businessDate"));
                break;
            case 7:
                return Comparator.comparingDouble((JsonObject r) -> Store.dec(r, "billLevel")).reversed();
            default:
                c = Comparator.comparingDouble(r -> Store.dec(r, "dist"));
                break;
        }
        return type == 2 || type == 4 || type == 6 ? c.reversed() : c;
    }

    /** The hours of the goods on the day, with prices and how many places are booked (BallGoods.WeekJson). */
    private static JsonArray weekJson(JsonObject goods, LocalDate day) {
        int week = day.getDayOfWeek().getValue();
        long tables = Store.where("tables", t -> Store.same(t.get("billiardsId"), goods.get("billiardsId"))
                && Store.is(t, "typeName", Store.str(goods, "goodsName"))).size();
        JsonArray hours = new JsonArray();
        for (long clock = Store.num(goods, "beginClock"); clock < Store.num(goods, "endClock"); clock++) {
            LocalDateTime hour = day.atStartOfDay().plusHours(clock);
            JsonObject slot = new JsonObject();
            slot.addProperty("week", week);
            slot.addProperty("clock", clock % 24);
            slot.add("costAmount", goods.get("costAmount"));
            slot.add("promotionAmount", goods.get("promotionAmount"));
            slot.addProperty("isPromo", promo(goods, week, clock) ? 1 : 0);
            slot.addProperty("tableNumber", tables);
            slot.addProperty("orderNumber", Store.where("orders", o -> Store.num(o, "orderType") == 3
                    && Store.same(o.get("goodsId"), goods.get("id")) && !hour.isBefore(LocalDateTime.parse(Store.str(o, "beginDate"), TIME))
                    && hour.isBefore(LocalDateTime.parse(Store.str(o, "endDate"), TIME))).size());
            hours.add(slot);
        }
        return hours;
    }

    private static boolean promo(JsonObject goods, int week, long clock) {
        boolean promoDay = false;
        for (JsonElement w : Store.arr(goods, "promoWeeks")) {
            promoDay |= w.getAsInt() == week;
        }
        return promoDay && clock < Store.num(goods, "promoUntil");
    }

    /** Price of the hours beginDate..endDate; every hour must be open and have a free place. */
    private static double amount(JsonObject goods, JsonObject biz) {
        LocalDateTime begin = time(biz, "beginDate");
        LocalDateTime end = time(biz, "endDate");
        if (!begin.isBefore(end)) {
            throw new Fail("400", "预定时间有误");
        }
        JsonArray hours = weekJson(goods, begin.toLocalDate());
        double amount = 0;
        for (LocalDateTime hour = begin; hour.isBefore(end); hour = hour.plusHours(1)) {
            long clock = ChronoUnit.HOURS.between(begin.toLocalDate().atStartOfDay(), hour);
            if (clock < Store.num(goods, "beginClock") || clock >= Store.num(goods, "endClock")) {
                throw new Fail("400", "不在营业时间内");
            }
            JsonObject slot = hours.get((int) (clock - Store.num(goods, "beginClock"))).getAsJsonObject();
            if (Store.num(slot, "orderNumber") >= Store.num(slot, "tableNumber")) {
                throw new Fail("400", "该时段已被预定");
            }
            amount += Store.dec(slot, Store.num(slot, "isPromo") == 1 ? "promotionAmount" : "costAmount");
        }
        return Store.money(amount);
    }

    private static LocalDateTime time(JsonObject biz, String key) {
        try {
            return LocalDateTime.parse(Store.str(biz, key), TIME);
        } catch (RuntimeException e) {
            throw new Fail("400", "预定时间有误");
        }
    }
}
