/*
 * Stand-in for the app's backend server (not part of the app): sign-in, phone binding, profile
 * and avatar methods.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Users sign in with an SMS code (printed to stdout instead of sent) or a known WeChat id.
 * A user record holds the profile fields (MinePojo / UserInfo) plus "accid" and "imToken" for
 * the IM login; accid is the user id as text, since the app opens chats and IM profiles by user id.
 */
final class AccountMethods {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Mobile → SMS code last sent. */
    private static final Map<String, String> CODES = new HashMap<>();

    private AccountMethods() {
    }

    static void register() {
        GatewayServer.open("VERIFICATION_CODE", (biz, user) -> sendCode(Store.str(biz, "mobile")));
        GatewayServer.open("LOGIN", AccountMethods::login);
        GatewayServer.open("THIRD_LOGIN", (biz, user) -> {
            JsonObject found = Store.has(biz, "wxId")
                    ? Store.first("users", u -> Store.is(u, "wxId", biz.get("wxId"))) : null;
            // An unknown WeChat id answers no token: the app then asks the user to register.
            return found == null ? new JsonObject() : loginReply(found);
        });
        GatewayServer.open("AliPayUserInfo", (biz, user) -> {
            // Exchanging the auth code needs Alipay, which the stand-in cannot reach.
            throw new Fail("500", "支付宝授权服务不可用");
        });
        GatewayServer.open("UPDATE_INFO", (biz, user) -> {
            String system = Store.has(biz, "system") ? Store.str(biz, "system") : "0";
            JsonObject version = Store.first("appVersions", v -> system.equals(Store.str(v, "system")));
            return version == null ? null : version.deepCopy();
        });
        GatewayServer.on("User_BIND_PHONE_GETCODE", (biz, user) -> {
            return sendCode(Store.has(biz, "mobile") ? Store.str(biz, "mobile") : Store.str(biz, "phoneNum"));
        });
        GatewayServer.on("User_BIND_PHONE_UPCODE", (biz, user) -> {
            if (!Store.has(biz, "mobile")) {
                // Changing the bound phone: the code went to the current number, phoneNum is the new one.
                return bindPhone(user, Store.str(user, "phoneNum"), Store.str(biz, "phoneNum"), Store.str(biz, "smsCode"));
            }
            String mobile = Store.str(biz, "mobile");
            return bindPhone(user, mobile, mobile, Store.str(biz, "smsCode"));
        });
        GatewayServer.on("User_Authentication", (biz, user) -> {
            // Kept for review; nothing here reviews it, so the user's authentication stays as it is.
            return Records.application("authApplications", biz, user);
        });
        GatewayServer.on("AUTHORIZED_USERINFO_GET_MAIN", (biz, user) -> {
            JsonObject target = GatewayServer.found(Store.has(biz, "userId") ? Records.user(biz.get("userId")) : user,
                    "用户不存在");
            return Records.userView(target);
        });
        GatewayServer.on("MINE_INFO_CHANGE_COVER", (biz, user) -> {
            for (String key : new String[]{"userName", "declaration", "birthday", "warZone", "headImage"}) {
                if (biz.has(key)) {
                    user.add(key, biz.get(key));
                }
            }
            if (Store.has(biz, "sex")) {
                user.addProperty("sex", Store.num(biz, "sex"));
            }
            return Records.userView(user);
        });
        GatewayServer.on("MINE_INFO_HEAD_IMA_LIST", (biz, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject head : heads(user)) {
                JsonObject view = head.deepCopy();
                view.addProperty("isMainHead", Store.is(user, "headImage", head.get("imagesPath")));
                list.add(view);
            }
            return list;
        });
        GatewayServer.on("MINE_INFO_HEAD_IMA_BIND", (biz, user) -> {
            if (!Store.has(biz, "imagesPath")) {
                throw new Fail("400", "缺少图片地址");
            }
            JsonObject head = new JsonObject();
            head.add("userId", user.get("id"));
            head.add("imagesPath", biz.get("imagesPath"));
            head.addProperty("created", Store.now());
            return Store.add("headImages", head);
        });
        GatewayServer.on("MINE_INFO_HEAD_IMA_DEL", (biz, user) -> {
            JsonObject head = Store.byId("headImages", biz.get("id"));
            if (head == null || !Store.same(head.get("userId"), user.get("id"))) {
                throw new Fail("404", "头像不存在");
            }
            Store.remove("headImages", head);
            return null;
        });
    }

    /** The user's head images, the current head first (the app shows the first as the main one). */
    private static List<JsonObject> heads(JsonObject user) {
        List<JsonObject> list = Store.where("headImages", h -> Store.same(h.get("userId"), user.get("id")));
        list.sort((a, b) -> Boolean.compare(Store.is(user, "headImage", b.get("imagesPath")),
                Store.is(user, "headImage", a.get("imagesPath"))));
        return list;
    }

    /** Makes a 6-digit code for the mobile and "sends" it by printing it. */
    private static JsonElement sendCode(String mobile) {
        if (mobile == null || !mobile.matches("\\d{5,15}")) {
            throw new Fail("400", "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (CODES) {
            CODES.put(mobile, code);
        }
        System.out.println("SMS code for " + mobile + ": " + code);
        return null;
    }

    /** Checks and uses up the code last sent to the mobile. */
    private static void checkCode(String mobile, String code) {
        synchronized (CODES) {
            if (mobile == null || code == null || !code.equals(CODES.get(mobile))) {
                throw new Fail("400", "验证码错误");
            }
            CODES.remove(mobile);
        }
    }

    private static JsonElement login(JsonObject biz, JsonObject ignored) {
        String mobile = Store.str(biz, "mobile");
        checkCode(mobile, Store.str(biz, "smsCode"));
        JsonObject user = Store.first("users", u -> mobile.equals(Store.str(u, "phoneNum")));
        if (user == null) {
            user = newUser(mobile);
        }
        if (Store.has(biz, "openId")) {
            // Signing in after a WeChat sign-in asked to register links that WeChat id.
            user.add("wxId", biz.get("openId"));
        }
        return loginReply(user);
    }

    private static JsonObject newUser(String mobile) {
        long id = Store.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userName", "球友" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("loginName", mobile);
        user.addProperty("phoneNum", mobile);
        user.addProperty("headImage", "");
        user.addProperty("sex", 0);
        user.addProperty("creditScore", 100);
        user.addProperty("authentication", 0);
        user.addProperty("combatEffectiveness", 0);
        JsonObject duan = new JsonObject();
        duan.addProperty("currentDuan", "青铜I");
        duan.addProperty("no", 1);
        user.add("rankingConfigurtion", duan);
        user.add("hisRankingConfigurtion", duan.deepCopy());
        user.addProperty("currentDuan", "青铜I");
        user.addProperty("hisDuan", "青铜I");
        user.addProperty("releaseTotal", 0);
        user.addProperty("praiseTotal", 0);
        user.add("billiardsTotalReturnBaseDto", new JsonObject());
        user.addProperty("accid", String.valueOf(id));
        user.addProperty("imToken", Long.toHexString(RANDOM.nextLong()));
        user.addProperty("created", Store.now());
        return Store.add("users", user);
    }

    /** LoginPojo: a new token and the user (with accid / imToken) as a JSON string. */
    private static JsonObject loginReply(JsonObject user) {
        JsonObject info = Records.userView(user);
        info.add("imToken", user.get("imToken"));
        JsonObject reply = new JsonObject();
        reply.addProperty("token", GatewayServer.issueToken(user));
        reply.add("userInfo", new JsonPrimitive(info.toString()));
        return reply;
    }

    private static JsonElement bindPhone(JsonObject user, String codeMobile, String phone, String code) {
        checkCode(codeMobile, code);
        if (phone == null || !phone.matches("\\d{5,15}")) {
            throw new Fail("400", "请输入正确的手机号");
        }
        if (Store.first("users", u -> phone.equals(Store.str(u, "phoneNum")) && u != user) != null) {
            throw new Fail("400", "该手机号已被其他账号绑定");
        }
        user.addProperty("phoneNum", phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("phoneNum", phone);
        return reply;
    }
}
