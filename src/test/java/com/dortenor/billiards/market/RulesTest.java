/*
 * Calls MarketModel directly, with no screen, and blocks on each Observable for its first
 * HttpResult. This checks the server's refusals and its list queries. refusal joins the result's
 * code and message, and names collects the goodsName of each dataList entry in order.
 */
package com.dortenor.billiards.market;

import static org.junit.Assert.assertEquals;

import com.dortenor.billiards.mvp.model.MarketModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import org.junit.Test;

/**
 * The server's rules under the market screens, through the app's model.
 */
public class RulesTest extends MarketTestCase {

    private static String refusal(Observable<HttpResult> call) {
        HttpResult result = call.blockingFirst();
        return result.getCode() + " " + result.getMsg();
    }

    private static JsonArray names(Observable<HttpResult> call) {
        JsonArray names = new JsonArray();
        // The data is turned into a string and parsed again, so its string form must be a JSON
        // object holding dataList.
        for (JsonElement goods : new JsonParser().parse(call.blockingFirst().getData().toString())
                .getAsJsonObject().getAsJsonArray("dataList")) {
            names.add(goods.getAsJsonObject().get("goodsName"));
        }
        return names;
    }

    /** Only the seller takes goods down or deletes them; goods not yet passed review stay off the market. */
    @Test
    public void onlyTheSellerManagesAndOnlyReviewedGoodsGoOnSale() {
        signIn("13800000001");
        MarketModel model = new MarketModel();
        // User 1 is not goods 1's seller, so both calls get 403 and goods 1 stays on the market.
        assertEquals("403 只能管理自己的商品", refusal(model.secondDown(1)));
        assertEquals("403 只能管理自己的商品", refusal(model.deleteGoods(1)));
        assertEquals(1, Store.num(Store.byId("marketGoods", 1), "isOnlineStatus"));

        signIn("13800000003");
        // Goods 4 belongs to user 3 but has not been reviewed, so putting it up fails with 500.
        assertEquals("500 商品未通过审核，不能上架", refusal(model.secondUp(4)));
        assertEquals(0, Store.num(Store.byId("marketGoods", 4), "isOnlineStatus"));
    }

    /** Publishing needs a title, a price and a main picture. */
    @Test
    public void publishingNeedsTitlePriceAndPicture() {
        signIn("13800000003");
        BizContent goods = new BizContent();
        goods.goodsImages = "x.jpg";
        goods.price = 10.0;
        // The checks run in the order title, price, picture. Each call below fills one field and
        // breaks the next one.
        assertEquals("400 请填写商品标题", refusal(new MarketModel().uploadReleseGoods(goods)));
        goods.goodsName = "球杆";
        // A price of 0.0 counts as no price.
        goods.price = 0.0;
        assertEquals("400 请填写商品价格", refusal(new MarketModel().uploadReleseGoods(goods)));
        goods.price = 10.0;
        goods.goodsImages = null;
        assertEquals("400 请添加商品主图", refusal(new MarketModel().uploadReleseGoods(goods)));
        assertEquals(0, Store.where("marketGoods", g -> "球杆".equals(Store.str(g, "goodsName"))).size());
    }

    /** Price range and way of trade narrow the market; price sorts both ways. */
    @Test
    public void priceRangeTradeAndPriceSort() {
        MarketModel model = new MarketModel();
        // The bounds 100 and 200 keep 皮质杆盒 (150) and drop 星牌碳纤维球杆 (880).
        assertEquals("[\"皮质杆盒\"]", names(model.getGoodsList("", 116.46, 39.91, -1, 2, -1, 100, 200, -1, 0, 10)).toString());
        assertEquals("[\"星牌碳纤维球杆\"]", names(model.getGoodsList("", 116.46, 39.91, -1, 2, -1, -1, -1, 0, 0, 10)).toString());
        // With 3, the dearer 星牌碳纤维球杆 (880) comes first; with 1 below, 皮质杆盒 (150) does.
        assertEquals("[\"星牌碳纤维球杆\",\"皮质杆盒\"]", names(model.getGoodsList("", 116.46, 39.91, -1, 3, -1, -1, -1, -1, 0, 10)).toString());
        assertEquals("[\"皮质杆盒\",\"星牌碳纤维球杆\"]", names(model.getGoodsList("", 116.46, 39.91, -1, 1, -1, -1, -1, -1, 0, 10)).toString());
    }
}
