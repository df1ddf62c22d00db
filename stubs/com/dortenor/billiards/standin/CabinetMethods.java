/*
 * Stand-in for the app's backend server (not part of the app): storage cabinets and claw machines
 * of a hall.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * A cabinet ("cabinets") has a status (0 in use, 1 needs service, 5 free), its payer
 * (payUserId) and up to 3 users (billiardsCabinetUseUserList {id, userId}); openings are
 * logged in "cabinetRecords" (openType 0 service, 1 user, 2 merchant).
 */
final class CabinetMethods {

    private static final int MAX_USERS = 3;

    private CabinetMethods() {
    }

    static void register() {
        GatewayServer.on("CabinetList", (biz, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.where("cabinets", c -> Store.same(c.get("billiardsId"), biz.get("billiardsId")))) {
                list.add(view(c));
            }
            return list;
        });
        GatewayServer.on("CabinetDetial", (biz, user) -> view(cabinet(biz.get("id"))));
        GatewayServer.on("CabinetRecord", (biz, user) -> {
            List<JsonObject> rows = Store.where("cabinetRecords", r -> Store.same(r.get("cabinetId"), biz.get("cabinetId")));
            rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "openDate"))).reversed());
            return Store.page(rows, biz);
        });
        GatewayServer.on("MyCabinet", (biz, user) -> {
            JsonObject mine = Store.first("cabinets", c -> Store.same(c.get("billiardsId"), biz.get("billiardsId"))
                    && entry(c, user.get("id")) != null);
            return mine == null ? null : view(mine);
        });
        GatewayServer.on("OpenCabinet", (biz, user) -> {
            JsonObject c = cabinet(biz.get("id"));
            if (entry(c, user.get("id")) == null) {
                throw new Fail("403", "您不是该球柜的使用人");
            }
            JsonObject record = new JsonObject();
            record.add("cabinetId", c.get("id"));
            record.add("userId", user.get("id"));
            record.add("userName", user.get("userName"));
            record.addProperty("openType", 1);
            record.addProperty("openDate", Store.now());
            return Store.add("cabinetRecords", record);
        });
        GatewayServer.on("AddUser", (biz, user) -> {
            JsonObject c = cabinet(biz.get("cabinetId"));
            payerOnly(c, user);
            JsonArray users = Store.arr(c, "billiardsCabinetUseUserList");
            if (users.size() >= MAX_USERS) {
                throw new Fail("400", "球柜最多" + MAX_USERS + "人使用");
            }
            JsonObject added = GatewayServer.found(Store.first("users", u -> Store.is(u, "phoneNum", biz.get("userMobile"))),
                    "该手机号未注册");
            if (entry(c, added.get("id")) == null) {
                JsonObject e = new JsonObject();
                e.addProperty("id", nextEntryId());
                e.add("userId", added.get("id"));
                e.addProperty("created", Store.now());
                users.add(e);
            }
            return view(c);
        });
        GatewayServer.on("DelUser", (biz, user) -> {
            JsonObject c = cabinet(biz.get("id"));
            JsonObject e = entry(c, biz.get("payUserId"));
            // The payer removes anyone; any other user only removes himself (leaves).
            if (e == null || !(Store.same(c.get("payUserId"), user.get("id")) || Store.same(e.get("userId"), user.get("id")))) {
                throw new Fail("404", "使用人不存在");
            }
            Store.arr(c, "billiardsCabinetUseUserList").remove(e);
            return view(c);
        });
        GatewayServer.on("CabinetRecycler", (biz, user) -> {
            JsonObject c = cabinet(biz.get("id"));
            payerOnly(c, user);
            c.addProperty("status", 5);
            c.remove("payUserId");
            c.remove("payDate");
            c.remove("endDate");
            c.add("billiardsCabinetUseUserList", new JsonArray());
            return view(c);
        });
        GatewayServer.on("CranemaChineConfig", (biz, user) -> {
            JsonObject machine = Store.first("craneMachines", c -> Store.same(c.get("deviceId"), biz.get("deviceId"))
                    && (!biz.has("billiardsId") || Store.same(c.get("billiardsId"), biz.get("billiardsId"))));
            if (machine == null) {
                throw new Fail("404", "设备不存在");
            }
            JsonObject view = machine.deepCopy();
            view.addProperty("billiardsName", Store.str(Records.room(machine.get("billiardsId")), "billiardsName"));
            return view;
        });
    }

    private static JsonObject cabinet(JsonElement id) {
        return GatewayServer.found(Store.byId("cabinets", id), "球柜不存在");
    }

    private static void payerOnly(JsonObject c, JsonObject user) {
        if (!Store.same(c.get("payUserId"), user.get("id"))) {
            throw new Fail("403", "仅球柜租用人可操作");
        }
    }

    private static long nextEntryId() {
        long max = 0;
        for (JsonObject c : Store.where("cabinets", c -> true)) {
            for (JsonElement e : Store.arr(c, "billiardsCabinetUseUserList")) {
                max = Math.max(max, Store.num(e.getAsJsonObject(), "id"));
            }
        }
        return max + 1;
    }

    /** The user's entry in the cabinet's user list, or null. */
    private static JsonObject entry(JsonObject c, JsonElement userId) {
        for (JsonElement e : Store.arr(c, "billiardsCabinetUseUserList")) {
            if (Store.same(e.getAsJsonObject().get("userId"), userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A cabinet with its payer's and users' names, phones and avatars (Cabinet). */
    private static JsonObject view(JsonObject c) {
        JsonObject view = c.deepCopy();
        JsonObject payer = Records.user(c.get("payUserId"));
        view.addProperty("payUserName", Store.str(payer, "userName"));
        view.addProperty("payUserHeadImage", Store.str(payer, "headImage"));
        view.addProperty("payUserMobile", Store.str(payer, "phoneNum"));
        JsonArray users = new JsonArray();
        for (JsonElement e : Store.arr(c, "billiardsCabinetUseUserList")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            JsonObject who = Records.user(u.get("userId"));
            u.add("cabinetId", c.get("id"));
            u.add("billiardsId", c.get("billiardsId"));
            u.addProperty("userName", Store.str(who, "userName"));
            u.addProperty("userMobile", Store.str(who, "phoneNum"));
            u.addProperty("userHeadImage", Store.str(who, "headImage"));
            u.addProperty("main", Store.same(u.get("userId"), c.get("payUserId")));
            users.add(u);
        }
        view.add("billiardsCabinetUseUserList", users);
        return view;
    }
}
