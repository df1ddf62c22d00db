/*
 * Stand-in for the app's backend server (not part of the app): the second-hand market.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * marketGoods {userId, goodsName, goodsImages, billiardsSecondMallImagesList [{address}], remark,
 * price, originalPrice, typeId (1 球杆 2 杆盒 3 球桌 4 其他), transactionType, secondMallType,
 * positionLatitude/Longitude, examine (1 passed, 2 refused, 3 pending), isOnlineStatus (1 on sale,
 * 0 taken down), praiseCount, wantCount, messageCount, created}. The market lists goods that
 * passed review and are on sale. A published item passes review at once and waits, taken down,
 * until its owner puts it on sale. marketComments {goodsId, userId, commentContent, commentDate};
 * marketWants {goodsId, userId}; a praise is an appreciates record of bizType 4, a collect a
 * collects record of collectionsType 4.
 */
final class MarketMethods {

    private static final int BIZ_TYPE = 4;

    private MarketMethods() {
    }

    static void register() {
        GatewayServer.open("SECOND_GOODS_LIST", (biz, user) -> {
            String keyword = Store.has(biz, "keyword") ? Store.str(biz, "keyword") : "";
            long category = Store.num(biz, "categoryId");
            double min = Store.has(biz, "minPrice") ? Store.dec(biz, "minPrice") : -1;
            double max = Store.has(biz, "maxPrice") ? Store.dec(biz, "maxPrice") : -1;
            long type = Store.has(biz, "type") ? Store.num(biz, "type") : -1;
            List<JsonObject> rows = Store.where("marketGoods", g -> onSale(g)
                    && (contains(g, "goodsName", keyword) || contains(g, "remark", keyword))
                    && (category <= 0 || Store.num(g, "typeId") == category)
                    && (min < 0 || Store.dec(g, "price") >= min)
                    && (max < 0 || Store.dec(g, "price") <= max)
                    && (type < 0 || Store.num(g, "transactionType") == type));
            double lat = Store.dec(biz, "latitude");
            double lng = Store.dec(biz, "longitude");
            Comparator<JsonObject> near = Comparator.comparingDouble(g -> distance(g, lat, lng));
            Comparator<JsonObject> cheap = Comparator.comparingDouble(g -> Store.dec(g, "price"));
            switch ((int) Store.num(biz, "sortType")) {
                case 1:
                    rows.sort(near.reversed());
                    break;
                case 2:
                    rows.sort(near);
                    break;
                case 3:
                    rows.sort(cheap.reversed());
                    break;
                case 4:
                    rows.sort(cheap);
                    break;
                default:
                    rows.sort(newest());
                    break;
            }
            return Store.page(views(rows), biz);
        });
        GatewayServer.on("SECOND_MY_GOODS_LIST", (biz, user) -> {
            long userId = MineMethods.userIdOf(biz, user);
            List<JsonObject> rows = Store.where("marketGoods", g -> Store.num(g, "userId") == userId);
            rows.sort(newest());
            return Store.toArray(views(rows));
        });
        GatewayServer.on("SECOND_DOWN_GOODS_LIST", (biz, user) -> {
            long userId = MineMethods.userIdOf(biz, user);
            List<JsonObject> rows = Store.where("marketGoods", g -> Store.num(g, "userId") == userId
                    && Store.num(g, "isOnlineStatus") == 0);
            rows.sort(newest());
            return Store.page(views(rows), biz);
        });
        GatewayServer.open("SECOND_USER_GOODS_LIST", (biz, user) -> {
            List<JsonObject> rows = Store.where("marketGoods", g -> onSale(g) && Store.same(g.get("userId"), biz.get("userId")));
            rows.sort(newest());
            return Store.page(views(rows), biz);
        });
        GatewayServer.open("SECOND_GOODS_INFO", (biz, user) -> view(goods(biz.get("id"))));
        GatewayServer.open("SECOND_COMMENT_LIST", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            List<JsonObject> rows = Store.where("marketComments", c -> Store.same(c.get("goodsId"), goods.get("id")));
            rows.sort(Comparator.comparing((JsonObject c) -> Store.num(c, "id")).reversed());
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject comment = new JsonObject();
                comment.add("billiardsUsers", Records.userBrief(Records.user(c.get("userId"))));
                comment.add("commentContent", c.get("commentContent"));
                comment.add("commentDate", c.get("commentDate"));
                comments.add(comment);
            }
            return Store.page(comments, biz);
        });
        GatewayServer.on("SECOND_COMMENT", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            String text = Store.str(biz, "commentContent");
            if (text == null || text.trim().isEmpty()) {
                throw new Fail("400", "留言内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.add("goodsId", goods.get("id"));
            comment.add("userId", user.get("id"));
            comment.addProperty("commentContent", text.trim());
            comment.addProperty("commentDate", Store.now());
            Store.add("marketComments", comment);
            count(goods, "messageCount");
            return null;
        });
        GatewayServer.on("SECOND_WANT", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            if (Store.first("marketWants", w -> Store.same(w.get("goodsId"), goods.get("id"))
                    && Store.same(w.get("userId"), user.get("id"))) == null) {
                JsonObject want = new JsonObject();
                want.add("goodsId", goods.get("id"));
                want.add("userId", user.get("id"));
                Store.add("marketWants", want);
                count(goods, "wantCount");
            }
            return null;
        });
        GatewayServer.on("SECOND_APPRECIATE", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            if (praised(user, goods)) {
                throw new Fail("500", "您已经点过赞了");
            }
            Records.addAppreciate(user, BIZ_TYPE, goods);
            count(goods, "praiseCount");
            return null;
        });
        GatewayServer.on("SECOND_COLLECT", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            if (collect(user, goods) != null) {
                throw new Fail("500", "您已收藏过了");
            }
            Records.addCollect(user, BIZ_TYPE, goods);
            return null;
        });
        GatewayServer.on("SECOND_COLLECT_DEL", (biz, user) -> {
            JsonObject goods = goods(biz.get("id"));
            for (JsonObject c = collect(user, goods); c != null; c = collect(user, goods)) {
                Store.remove("collects", c);
            }
            return null;
        });
        GatewayServer.on("IS_COLLECT_PRAISE", (biz, user) -> {
            if (Store.num(biz, "bizType") != BIZ_TYPE) {
                throw new Fail("400", "类型有误");
            }
            JsonObject goods = goods(biz.get("bizId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("collect", collect(user, goods) != null);
            reply.addProperty("praise", praised(user, goods));
            return reply;
        });
        GatewayServer.on("SECOND_DOWN", (biz, user) -> {
            own(user, biz).addProperty("isOnlineStatus", 0);
            return null;
        });
        GatewayServer.on("SECOND_UP", (biz, user) -> {
            JsonObject goods = own(user, biz);
            if (Store.num(goods, "examine") != 1) {
                throw new Fail("500", "商品未通过审核，不能上架");
            }
            goods.addProperty("isOnlineStatus", 1);
            return null;
        });
        GatewayServer.on("SECOND_DELETE", (biz, user) -> {
            Store.remove("marketGoods", own(user, biz));
            return null;
        });
        GatewayServer.on("SECOND_RELEASE", (biz, user) -> {
            if (!Store.has(biz, "goodsName")) {
                throw new Fail("400", "请填写商品标题");
            }
            if (Store.dec(biz, "price") <= 0) {
                throw new Fail("400", "请填写商品价格");
            }
            if (!Store.has(biz, "goodsImages")) {
                throw new Fail("400", "请添加商品主图");
            }
            JsonObject goods = new JsonObject();
            goods.add("userId", user.get("id"));
            for (String key : new String[]{"goodsName", "goodsImages", "remark", "price", "originalPrice", "typeId",
                    "transactionType", "secondMallType", "positionLatitude", "positionLongitude"}) {
                if (biz.has(key)) {
                    goods.add(key, biz.get(key));
                }
            }
            JsonArray images = new JsonArray();
            for (JsonElement image : Store.arr(biz, "imgageList")) {
                images.add(image);
            }
            goods.add("billiardsSecondMallImagesList", images);
            goods.addProperty("examine", 1);
            goods.addProperty("isOnlineStatus", 0);
            goods.addProperty("praiseCount", 0);
            goods.addProperty("wantCount", 0);
            goods.addProperty("messageCount", 0);
            goods.addProperty("created", Store.now());
            return view(Store.add("marketGoods", goods));
        });
    }

    private static JsonObject goods(JsonElement id) {
        return GatewayServer.found(Store.byId("marketGoods", id), "商品不存在");
    }

    /** The goods of biz.id, when the user owns them. */
    private static JsonObject own(JsonObject user, JsonObject biz) {
        JsonObject goods = goods(biz.get("id"));
        if (!Store.same(goods.get("userId"), user.get("id"))) {
            throw new Fail("403", "只能管理自己的商品");
        }
        return goods;
    }

    /** Goods as the app reads them (GoodsPojo), with the seller's name, head image and billiardsUsers. */
    private static JsonObject view(JsonObject goods) {
        JsonObject view = goods.deepCopy();
        JsonObject owner = Records.user(goods.get("userId"));
        if (owner != null) {
            view.add("userName", owner.get("userName"));
            view.add("userHeadImage", owner.get("headImage"));
        }
        view.add("billiardsUsers", Records.userBrief(owner));
        return view;
    }

    private static List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : rows) {
            views.add(view(g));
        }
        return views;
    }

    private static boolean onSale(JsonObject goods) {
        return Store.num(goods, "examine") == 1 && Store.num(goods, "isOnlineStatus") == 1;
    }

    private static boolean contains(JsonObject goods, String key, String keyword) {
        String text = Store.str(goods, key);
        return text != null && text.contains(keyword);
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject g) -> Store.str(g, "created")).reversed();
    }

    private static void count(JsonObject goods, String key) {
        goods.addProperty(key, Store.num(goods, key) + 1);
    }

    private static JsonObject collect(JsonObject user, JsonObject goods) {
        return Records.collect(user, BIZ_TYPE, goods);
    }

    private static boolean praised(JsonObject user, JsonObject goods) {
        return Records.appreciate(user, BIZ_TYPE, goods) != null;
    }

    /** Kilometres between the goods and the point (haversine). */
    private static double distance(JsonObject goods, double lat, double lng) {
        double lat1 = Math.toRadians(Store.dec(goods, "positionLatitude"));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - Store.dec(goods, "positionLongitude"));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
