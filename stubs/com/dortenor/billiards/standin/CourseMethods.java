/*
 * Stand-in for the app's backend server (not part of the app): KO school course categories,
 * courses, praising and collecting a course.
 */
package com.dortenor.billiards.standin;

import com.dortenor.billiards.standin.GatewayServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * courseTypes {type 1 KO学堂 / 2 残局, cType, address}; courses {crippleType (a course type id),
 * title, info, imageAdd, address, praiseCount}. A praise is an appreciates record of bizType 8, a
 * collect a collects record of collectionsType 0.
 */
final class CourseMethods {

    private static final int PRAISE_TYPE = 8;

    private CourseMethods() {
    }

    static void register() {
        GatewayServer.open("COURSE_TYPE_LIST", (biz, user) ->
                Store.toArray(Store.where("courseTypes", t -> Store.same(t.get("type"), biz.get("type")))));
        GatewayServer.open("COURSE_LIST", (biz, user) ->
                Store.slice(Store.where("courses", c -> Store.same(c.get("crippleType"), biz.get("typeId"))), biz));
        GatewayServer.open("COURSE_INFO", (biz, user) -> course(biz.get("id")).deepCopy());
        GatewayServer.on("COURSE_PRAISE", (biz, user) -> {
            JsonObject course = course(biz.get("bizId"));
            if (Records.appreciate(user, PRAISE_TYPE, course) != null) {
                throw new Fail("500", "您已经点过赞了");
            }
            Records.addAppreciate(user, PRAISE_TYPE, course);
            course.addProperty("praiseCount", Store.num(course, "praiseCount") + 1);
            return null;
        });
        GatewayServer.on("COURSE_COLLECT", (biz, user) -> {
            JsonObject course = course(biz.get("bizId"));
            if (Records.collect(user, 0, course) != null) {
                throw new Fail("500", "您已收藏过了");
            }
            Records.addCollect(user, 0, course);
            return null;
        });
    }

    private static JsonObject course(JsonElement id) {
        return GatewayServer.found(Store.byId("courses", id), "课程不存在");
    }
}
