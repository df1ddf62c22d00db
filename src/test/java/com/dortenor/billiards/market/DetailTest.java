/*
 * Checks the goods detail screen against the data kept in Store. Each test opens goods 1 (or goods
 * 4) as the lists do, acting as a buyer (user 1) or as the seller (user 3). It taps the buttons,
 * then reads both the screen and the stored goods row. Screen texts are waited for because the
 * detail and its messages fill in after the screen is built. Results of server calls are read from
 * toasts.
 */
package com.dortenor.billiards.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.netease.nim.uikit.api.NimSessionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DetailTest extends MarketTestCase {

    private static int collects(long userId) {
        // Counts user userId's collect rows for goods 1 (collectionsType 4, bizId 1). User 1
        // starts with one, which is why the star first shows collect_check.
        return Store.where("collects", c -> Store.num(c, "userId") == userId && Store.num(c, "collectionsType") == 4
                && Store.num(c, "bizId") == 1).size();
    }

    /** The drawable resource the collect star shows. */
    private static int star(MarketDetailActivity detail) {
        // Reads, through Robolectric's shadow, the resource id the star's drawable was made from,
        // so a test can tell collect_check from shoucang_icon.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    /** K4: the detail shows the goods, its seller and its messages. */
    @Test
    public void detailShowsGoodsSellerAndMessages() {
        MarketDetailActivity detail = detail(1, 1);
        assertEquals("¥ 880.00", text(detail, R.id.tv_price));
        assertEquals("¥ 1500.00", text(detail, R.id.tv_originalprice));
        assertEquals("九成新，附杆盒", text(detail, R.id.tv_remark));
        assertEquals("九球少女", text(detail, R.id.tv_name));
        // The seller and the want, like and message counts come from goods 1's stored values: 2
        // wants, 3 likes and 1 message.
        assertEquals("2想要", text(detail, R.id.tv_want));
        assertEquals("3", text(detail, R.id.tv_zan));
        assertEquals("留言·1", text(detail, R.id.tv_comment_count));
        RecyclerView comments = detail.findViewById(R.id.recycleView);
        waitFor(() -> rows(comments, R.id.tv_content).size() == 1);
        assertEquals("杆头有磨损吗？", rows(comments, R.id.tv_content).get(0));
        assertEquals("钻石II", rows(comments, R.id.tv_duan).get(0));
    }

    /** K5: a message shows in the list and raises the count; an empty one is refused. */
    @Test
    public void messageRaisesTheCount() {
        signIn("13800000001");
        MarketDetailActivity detail = detail(1, 1);
        RecyclerView comments = detail.findViewById(R.id.recycleView);
        waitFor(() -> rows(comments, R.id.tv_content).size() == 1);
        tap(detail, R.id.btn_comment);
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("还在吗？");
        tap(detail, R.id.btn_send);
        waitFor(() -> rows(comments, R.id.tv_content).contains("还在吗？"));
        // The one stored message plus the new one gives 留言·2, and the goods' messageCount in Store
        // rises to match.
        assertEquals("留言·2", text(detail, R.id.tv_comment_count));
        assertEquals(2, Store.num(Store.byId("marketGoods", 1), "messageCount"));

        // The box is empty after the first send, so this send is refused and no third message is
        // stored.
        tap(detail, R.id.btn_send);
        waitFor(() -> "留言内容不能为空".equals(toast()));
        assertEquals(2, Store.where("marketComments", c -> Store.num(c, "goodsId") == 1).size());
    }

    /** K6: a like counts once. */
    @Test
    public void likeCountsOnce() {
        signIn("13800000001");
        MarketDetailActivity detail = detail(1, 1);
        // The star showing collect_check means user 1's own state for goods 1 has loaded; only
        // then is like tapped.
        waitFor(() -> star(detail) == R.drawable.collect_check);
        tap(detail, R.id.layout_zan);
        waitFor(() -> text(detail, R.id.tv_zan).equals("4"));
        tap(detail, R.id.layout_zan);
        waitFor(() -> "已经赞过了".equals(toast()));

        // A fresh detail screen for the same goods still refuses the like, so the refusal does not
        // rest on the first screen's state.
        MarketDetailActivity again = detail(1, 1);
        waitFor(() -> star(again) == R.drawable.collect_check);
        tap(again, R.id.layout_zan);
        settle();
        assertEquals("已经赞过了", toast());
        assertEquals("4", text(again, R.id.tv_zan));
    }

    /** K7: the star shows my collect, takes it back and collects again. */
    @Test
    public void collectAndUncollect() {
        signIn("13800000001");
        MarketDetailActivity detail = detail(1, 1);
        waitFor(() -> star(detail) == R.drawable.collect_check);
        tap(detail, R.id.iv_collect);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(R.drawable.shoucang_icon, star(detail));
        // Taking the collect back removes the row (1 becomes 0), and collecting again brings the
        // count back to 1.
        assertEquals(0, collects(1));
        tap(detail, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.collect_check, star(detail));
        assertEquals(1, collects(1));
    }

    /** K8: 想要 counts the buyer and opens a chat with the seller. */
    @Test
    public void wantOpensChatWithSeller() {
        signIn("13800000001");
        MarketDetailActivity detail = detail(1, 1);
        assertEquals("想要", text(detail, R.id.action_want));
        tap(detail, R.id.action_want);
        waitFor(() -> text(detail, R.id.tv_want).equals("3想要"));
        // The chat opens with the seller's account, user 3's id as text, while wantCount goes from
        // 2 to 3.
        assertEquals("3", started(detail, NimSessionActivity.class).getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));
        assertEquals(3, Store.num(Store.byId("marketGoods", 1), "wantCount"));
    }

    /** K9: the seller's 管理 takes the goods down, puts them up again and deletes them. */
    @Test
    public void sellerTakesDownRelistsAndDeletes() {
        signIn("13800000003");
        MarketDetailActivity detail = detail(1, 1);
        // Signed in as the seller, the same button reads 管理 and opens a popup instead of acting as
        // 想要.
        assertEquals("管理", text(detail, R.id.action_want));
        tap(detail, R.id.action_want);
        TextView down = popup().findViewById(R.id.tv_down);
        assertEquals("下架", down.getText().toString());
        down.performClick();
        waitFor(() -> "商品下架成功".equals(toast()));
        assertEquals(0, Store.num(Store.byId("marketGoods", 1), "isOnlineStatus"));

        tap(detail, R.id.action_want);
        // The popup's tv_down label follows isOnlineStatus: 下架 while it is 1, 上架 once it is 0.
        TextView up = popup().findViewById(R.id.tv_down);
        assertEquals("上架", up.getText().toString());
        up.performClick();
        waitFor(() -> "商品上架成功".equals(toast()));
        assertEquals(1, Store.num(Store.byId("marketGoods", 1), "isOnlineStatus"));

        tap(detail, R.id.action_want);
        popup().findViewById(R.id.tv_deleter).performClick();
        // Deleting finishes the detail screen. The toast is read only after that, and goods 1 is
        // gone from Store.
        waitFor(detail::isFinishing);
        assertEquals("商品删除成功", toast());
        assertNull(Store.byId("marketGoods", 1));
    }

    /** Goods under review show 审核中 to the seller and offer no management. */
    @Test
    public void goodsUnderReviewCannotBeManaged() {
        signIn("13800000003");
        MarketDetailActivity detail = detail(4, 3);
        assertEquals("审核中", text(detail, R.id.action_want));
        tap(detail, R.id.action_want);
        // No popup window was made, so tapping 审核中 on goods 4 in state 3 does nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
