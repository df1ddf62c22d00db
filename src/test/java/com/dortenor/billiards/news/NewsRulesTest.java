/*
 * Calls NewsModel and CourseModel directly, with no screens, and checks what the server answers.
 * The reply helper blocks on each Observable and flattens its outcome into one string: the data on
 * success, or the code and message on failure. Success data is parsed by page into a list of
 * VideoItem so that only the list size is compared. The first test covers list filters and the
 * sign-in check on the follow feed. The second covers refused inputs and repeated actions.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;

import com.dortenor.billiards.mvp.model.CourseModel;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import org.junit.Test;

/**
 * The rules the news and course jobs rest on, through the app's models.
 */
public class NewsRulesTest extends NewsTestCase {

    /** "data" on success, "code msg" on failure. */
    private static String reply(Observable<HttpResult> call) {
        // Only one of the two callbacks is expected to fire. If neither fires, the result is the
        // empty string.
        StringBuilder got = new StringBuilder();
        // blockingSubscribe runs the call to its end on this thread, so got is complete when it is
        // read.
        call.blockingSubscribe(new RespObserver() {
            @Override
            public void onResult(String code, String data) {
                got.append(data);
            }

            @Override
            public void onError(int code, String msg) {
                got.append(code).append(' ').append(msg);
            }
        });
        return got.toString();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic ListData<VideoItem> type at runtime, so
     * Gson can build VideoItem elements rather than maps.
     */
    private static ListData<VideoItem> page(String json) {
        return new Gson().fromJson(json, new TypeToken<ListData<VideoItem>>() {
        }.getType());
    }

    @Test
    public void listsFilterByTypeAndKeywordAndTheFollowFeedNeedsASignIn() {
        NewsModel model = new NewsModel();
        // No one is signed in yet, so type 5, the follow feed, is refused with 401, while the
        // other types below still answer.
        assertEquals("401 登录已失效，请重新登录", reply(model.getNewsList(null, 5, 0, null, false)));
        assertEquals(1, page(reply(model.getNewsList(null, 0, 0, "hotValue", true))).getDataList().size());
        // A keyword that matches no title gives an empty page rather than an error.
        assertEquals(0, page(reply(model.getNewsList("没有这个", 2, 0, null, false))).getDataList().size());
        // The same type with a third argument of 1 also gives an empty page.
        assertEquals(0, page(reply(model.getNewsList(null, 2, 1, null, false))).getDataList().size());

        // 6 all, 8 videos, 9 small videos of one user.
        assertEquals(1, page(reply(model.getUserNewsList(6, 0, 2))).getDataList().size());
        assertEquals(0, page(reply(model.getUserNewsList(9, 0, 2))).getDataList().size());
    }

    @Test
    public void emptyTextsRepeatsAndSelfFollowsAreRefused() {
        // The refusals below need a signed-in user. Without one, the server would answer 401 as it
        // did above.
        signIn("13800000001");
        NewsModel model = new NewsModel();
        assertEquals("500 请输入评论内容", reply(model.comment(1, "  ")));
        assertEquals("500 请输入回复内容", reply(model.reply(1, "")));
        // With every other field blank, the title check comes first. The next call supplies a
        // title but no video file, so the video check is reached.
        assertEquals("500 请输入标题", reply(model.releaseNews(1, 0, "x.mp4", null, "", "", "")));
        assertEquals("500 请先上传视频", reply(model.releaseNews(1, 0, null, null, "", "标题", "")));
        assertEquals("500 您已收藏过了", reply(model.collect(1)));
        // flatMap sends the second like only after the first has succeeded, so the string holds
        // the second call's refusal.
        assertEquals("500 您已经点过赞了", reply(model.appreciate(1, 6).flatMap(r -> model.appreciate(1, 6))));
        // getUserId returns the signed-in user's own id.
        assertEquals("500 不能关注自己", reply(model.attention(CommonUtils.getUserId())));
        assertEquals("500 您已关注过了", reply(model.attention(2)));
        assertEquals("500 您还未关注", reply(model.disattention(3)));
        // Unknown ids give 404 with a message for each kind of record. The news id is passed as a
        // String, while the course id is an int.
        assertEquals("404 资讯不存在", reply(model.getNewsInfo("99")));
        assertEquals("404 课程不存在", reply(new CourseModel().getCourseInfo(99)));
    }
}
