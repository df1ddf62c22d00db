/*
 * Stand-in for the app's backend server (not part of the app): home banners and the home search.
 */
package com.dortenor.billiards.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * ADVERTISEMENT_LIST, MY_CURRENT_BATTLE (my battles not yet ended) and SEARCH_INDEX (search over
 * courses, rooms, matches, news and market goods).
 */
final class HomeMethods {

    /** objType of a search hit, the kind searched and its title / text fields. */
    private static final String[][] SEARCHED = {
            {"0", "courses", "title", "info"},
            {"1", "rooms", "billiardsName", "position"},
            {"2", "matches", "matchName", "project"},
            {"5", "news", "title", "contentInfo"},
            {"4", "marketGoods", "goodsName", "remark"},
    };

    private HomeMethods() {
    }

    static void register() {
        GatewayServer.open("ADVERTISEMENT_LIST", (biz, user) -> Store.all("ads").deepCopy());
        GatewayServer.on("MY_CURRENT_BATTLE", (biz, user) -> BattleMethods.battleList(BattleMethods.unfinished(user)));
        GatewayServer.open("SEARCH_INDEX", (biz, user) -> {
            String keyword = Store.has(biz, "keyword") ? Store.str(biz, "keyword") : "";
            List<JsonObject> hits = new ArrayList<>();
            int[] counts = new int[SEARCHED.length];
            for (int i = 0; i < SEARCHED.length; i++) {
                String[] s = SEARCHED[i];
                for (JsonObject r : Store.where(s[1], r -> contains(r, s[2], keyword) || contains(r, s[3], keyword))) {
                    JsonObject hit = new JsonObject();
                    hit.addProperty("objType", Integer.parseInt(s[0]));
                    hit.add("id", r.get("id"));
                    hit.addProperty("subject", Store.str(r, s[2]));
                    hit.addProperty("content", Store.str(r, s[3]));
                    hits.add(hit);
                    counts[i]++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("cirppleType", String.valueOf(counts[0]));
            reply.addProperty("billiardsInfoType", String.valueOf(counts[1]));
            reply.addProperty("consultationType", String.valueOf(counts[3]));
            reply.addProperty("shopingType", String.valueOf(counts[4]));
            // The page of hits travels as JSON text (SearchResultBean.indexResultVo).
            reply.add("indexResultVo", new JsonPrimitive(Store.page(hits, biz).toString()));
            return reply;
        });
    }

    private static boolean contains(JsonObject r, String key, String keyword) {
        String text = Store.str(r, key);
        return text != null && text.contains(keyword);
    }
}
