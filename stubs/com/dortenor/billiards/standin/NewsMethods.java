/*
 * Stand-in for the app's backend server (not part of the app): news (articles, videos, small
 * videos), their comments, replies and praises, collecting news, following authors, publishing.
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
 * news {consultationType 0 article / 1 small video / 2 video, userId, title, ..., praiseCount,
 * commentCount}; newsComments {newsId, userId, content, replyCount, appreciateCount};
 * newsReplies {commentId, userId, replyContent, appreciateCount}; appreciates {userId, bizType,
 * bizId} (bizType 5 news, 6 comment, 7 reply); newsTags {tagName, mark}. Collects and follows are
 * the records MineMethods lists.
 */
final class NewsMethods {

    private static final String[] PRAISED_KINDS = {"news", "newsComments", "newsReplies"};
    private static final String[] PRAISE_COUNTS = {"praiseCount", "appreciateCount", "appreciateCount"};

    private NewsMethods() {
    }

    static void register() {
        GatewayServer.open("NEWS_LIST", (biz, user) -> {
            int queryType = (int) Store.num(biz, "queryType");
            String keyword = Store.has(biz, "keyword") ? Store.str(biz, "keyword") : "";
            if (queryType == 5) {
                if (user == null) {
                    throw new Fail("401", "登录已失效，请重新登录");
                }
                List<JsonObject> follows = Store.where("follows", f -> Store.same(f.get("userId"), user.get("id")));
                List<JsonObject> rows = newest(Store.where("news", n -> follows.stream()
                        .anyMatch(f -> Store.same(f.get("followUserId"), n.get("userId")))));
                JsonArray users = new JsonArray();
                for (JsonObject f : follows) {
                    JsonObject u = Records.user(f.get("followUserId"));
                    if (u != null) {
                        users.add(Records.userBrief(u));
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("consultationList", views(Store.slice(rows, biz), user));
                reply.add("userFollow", users);
                return reply;
            }
            if (queryType < 0 || queryType > 2) {
                throw new Fail("400", "查询类型有误");
            }
            List<JsonObject> rows = newest(Store.where("news", n -> Store.num(n, "consultationType") == queryType
                    && (contains(n, "title", keyword) || contains(n, "contentInfo", keyword))));
            if ("hotValue".equals(Store.str(biz, "sort"))) {
                rows.sort(Comparator.comparingLong((JsonObject n) -> Store.num(n, "hotValue")).reversed());
            }
            return page(rows, biz, user);
        });
        GatewayServer.open("NEWS_USER_LIST", (biz, user) -> {
            // 6 all, 7 articles, 8 videos, 9 small videos.
            int type = new int[]{-1, 0, 2, 1}[(int) Math.max(0, Math.min(3, Store.num(biz, "queryType") - 6))];
            long userId = MineMethods.userIdOf(biz, user);
            return page(newest(Store.where("news", n -> Store.num(n, "userId") == userId
                    && (type < 0 || Store.num(n, "consultationType") == type))), biz, user);
        });
        GatewayServer.open("NEWS_INFO", (biz, user) -> view(news(biz.get("id")), user));
        GatewayServer.open("NEWS_COMMENT_LIST", (biz, user) -> {
            JsonObject news = news(biz.get("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.where("newsComments", c -> Store.same(c.get("newsId"), news.get("id")))) {
                rows.add(commentView(c, news));
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("NEWS_COMMENT", (biz, user) -> {
            JsonObject news = news(biz.get("id"));
            JsonObject comment = new JsonObject();
            comment.add("newsId", news.get("id"));
            comment.add("userId", user.get("id"));
            comment.addProperty("content", text(biz, "content", "请输入评论内容"));
            comment.addProperty("replyCount", 0);
            comment.addProperty("appreciateCount", 0);
            comment.addProperty("created", Store.now());
            Store.add("newsComments", comment);
            news.addProperty("commentCount", Store.num(news, "commentCount") + 1);
            return commentView(comment, news);
        });
        GatewayServer.open("NEWS_REPLY_LIST", (biz, user) -> {
            JsonObject comment = comment(biz.get("id"));
            JsonObject news = Store.byId("news", comment.get("newsId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : Store.where("newsReplies", r -> Store.same(r.get("commentId"), comment.get("id")))) {
                rows.add(replyView(r, news));
            }
            return Store.page(rows, biz);
        });
        GatewayServer.on("NEWS_REPLY", (biz, user) -> {
            JsonObject comment = comment(biz.get("id"));
            JsonObject reply = new JsonObject();
            reply.add("commentId", comment.get("id"));
            reply.add("userId", user.get("id"));
            reply.addProperty("replyContent", text(biz, "replyContent", "请输入回复内容"));
            reply.addProperty("appreciateCount", 0);
            reply.addProperty("created", Store.now());
            Store.add("newsReplies", reply);
            comment.addProperty("replyCount", Store.num(comment, "replyCount") + 1);
            return replyView(reply, Store.byId("news", comment.get("newsId")));
        });
        GatewayServer.open("NEWS_APPRECIATE_LIST", (biz, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Store.where("appreciates", a -> Store.same(a.get("bizType"), biz.get("bizType"))
                    && Store.same(a.get("bizId"), biz.get("bizId")))) {
                JsonObject u = Records.user(a.get("userId"));
                if (u != null) {
                    JsonObject item = new JsonObject();
                    item.add("userId", u.get("id"));
                    item.add("userName", u.get("userName"));
                    item.add("userHeadImage", u.get("headImage"));
                    rows.add(item);
                }
            }
            return Store.slice(rows, biz);
        });
        GatewayServer.on("NEWS_APPRECIATE", (biz, user) -> {
            int kind = (int) Store.num(biz, "bizType") - 5;
            if (kind < 0 || kind > 2) {
                throw new Fail("400", "点赞类型有误");
            }
            JsonObject target = GatewayServer.found(Store.byId(PRAISED_KINDS[kind], biz.get("bizId")),
                    "内容不存在");
            if (Records.appreciate(user, kind + 5, target) != null) {
                throw new Fail("500", "您已经点过赞了");
            }
            Records.addAppreciate(user, kind + 5, target);
            target.addProperty(PRAISE_COUNTS[kind], Store.num(target, PRAISE_COUNTS[kind]) + 1);
            return null;
        });
        GatewayServer.on("NEWS_COLLECT", (biz, user) -> {
            JsonObject news = news(biz.get("bizId"));
            if (Records.collect(user, 3, news) != null) {
                throw new Fail("500", "您已收藏过了");
            }
            Records.addCollect(user, 3, news);
            return null;
        });
        GatewayServer.on("USER_ATTENTION", (biz, user) -> {
            JsonObject target = GatewayServer.found(Records.user(biz.get("userId")), "用户不存在");
            if (Store.same(target.get("id"), user.get("id"))) {
                throw new Fail("500", "不能关注自己");
            }
            if (follow(user, target.get("id")) != null) {
                throw new Fail("500", "您已关注过了");
            }
            JsonObject follow = new JsonObject();
            follow.add("userId", user.get("id"));
            follow.add("followUserId", target.get("id"));
            follow.addProperty("created", Store.now());
            Store.add("follows", follow);
            return null;
        });
        GatewayServer.on("USER_DISATTENTION", (biz, user) -> {
            JsonObject follow = follow(user, biz.get("userId"));
            if (follow == null) {
                throw new Fail("500", "您还未关注");
            }
            Store.remove("follows", follow);
            return null;
        });
        GatewayServer.open("NEWS_TAG_LIST", (biz, user) -> Store.all("newsTags").deepCopy());
        GatewayServer.on("NEWS_RELEASE", (biz, user) -> {
            long type = Store.num(biz, "consultationType");
            JsonObject news = new JsonObject();
            news.add("userId", user.get("id"));
            news.addProperty("consultationType", type);
            news.addProperty("title", text(biz, "title", "请输入标题"));
            if (type != 0 && !Store.has(biz, "address")) {
                throw new Fail("500", "请先上传视频");
            }
            for (String key : new String[]{"address", "coverImageAdd", "contentInfo", "tags"}) {
                if (Store.has(biz, key)) {
                    news.add(key, biz.get(key));
                }
            }
            news.addProperty("playSecond", Store.num(biz, "playSecond"));
            news.addProperty("hotValue", 0);
            news.addProperty("praiseCount", 0);
            news.addProperty("commentCount", 0);
            news.addProperty("created", Store.now());
            return view(Store.add("news", news), user);
        });
    }

    private static JsonObject news(JsonElement id) {
        return GatewayServer.found(Store.byId("news", id), "资讯不存在");
    }

    private static JsonObject comment(JsonElement id) {
        return GatewayServer.found(Store.byId("newsComments", id), "评论不存在");
    }

    /** Trimmed non-empty text of biz[key], else the failure message. */
    private static String text(JsonObject biz, String key, String missing) {
        String s = Store.str(biz, key);
        if (s == null || s.trim().isEmpty()) {
            throw new Fail("500", missing);
        }
        return s.trim();
    }

    private static boolean contains(JsonObject r, String key, String keyword) {
        String s = Store.str(r, key);
        return s != null && s.contains(keyword);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject n) -> String.valueOf(Store.str(n, "created")))
                .thenComparingLong(n -> Store.num(n, "id")).reversed());
        return rows;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject biz, JsonObject user) {
        JsonObject page = Store.page(rows, biz);
        page.add("dataList", views(page.getAsJsonArray("dataList"), user));
        return page;
    }

    private static JsonArray views(JsonArray rows, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement n : rows) {
            list.add(view(n.getAsJsonObject(), user));
        }
        return list;
    }

    /** A news record as VideoItem: author, counts, and the viewer's follow / collect / praise. */
    private static JsonObject view(JsonObject news, JsonObject user) {
        JsonObject view = news.deepCopy();
        author(view, Records.user(news.get("userId")));
        view.addProperty("fansTotal", Store.where("follows", f -> Store.same(f.get("followUserId"), news.get("userId"))).size());
        view.addProperty("collectionsTotal", Store.where("collects", c -> Store.num(c, "collectionsType") == 3
                && Store.same(c.get("bizId"), news.get("id"))).size());
        view.addProperty("follow", user != null && follow(user, news.get("userId")) != null);
        view.addProperty("collections", user != null && Records.collect(user, 3, news) != null);
        view.addProperty("appreciate", user != null && Records.appreciate(user, 5, news) != null);
        return view;
    }

    /** A comment as NewsCommentItem; isAuthor 0 marks the news author, authorFirstReply holds the author's first reply. */
    private static JsonObject commentView(JsonObject comment, JsonObject news) {
        JsonObject view = comment.deepCopy();
        author(view, Records.user(comment.get("userId")));
        view.addProperty("isAuthor", Store.same(comment.get("userId"), news.get("userId")) ? 0 : 1);
        JsonObject first = Store.first("newsReplies", r -> Store.same(r.get("commentId"), comment.get("id"))
                && Store.same(r.get("userId"), news.get("userId")));
        if (first != null) {
            JsonArray replies = new JsonArray();
            replies.add(first.get("replyContent"));
            view.addProperty("authorFirstReply", replies.toString());
        }
        return view;
    }

    private static JsonObject replyView(JsonObject reply, JsonObject news) {
        JsonObject view = reply.deepCopy();
        author(view, Records.user(reply.get("userId")));
        view.addProperty("isAuthor", news != null && Store.same(reply.get("userId"), news.get("userId")) ? 0 : 1);
        return view;
    }

    private static void author(JsonObject view, JsonObject user) {
        if (user != null) {
            view.add("userName", user.get("userName"));
            view.add("userHeadImage", user.get("headImage"));
            if (user.has("currentDuan")) {
                view.add("duan", user.get("currentDuan"));
            }
        }
    }

    private static JsonObject follow(JsonObject user, JsonElement followUserId) {
        return Store.first("follows", f -> Store.same(f.get("userId"), user.get("id"))
                && Store.same(f.get("followUserId"), followUserId));
    }
}
