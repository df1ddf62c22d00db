/*
 * Walks both goods-publishing forms as user 3 and checks what ends up stored. EditGoodActivity is
 * reached from the market's 发布, and ReleaseGoodsActivity through 编辑 in my goods. Each form is
 * submitted early and again as fields are filled, so the order of its checks shows in the toasts.
 * Pickers are driven by opening the started for-result intent as an activity of its own, then
 * handing its result back with answer. Because answer takes the pending request, it has to be
 * peeked first.
 */
package com.dortenor.billiards.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.GatewayServer;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.common.PhotoPickerActivity;
import com.dortenor.billiards.ui.activity.market.CheckAddressMapActivity;
import com.dortenor.billiards.ui.activity.market.EditGoodActivity;
import com.dortenor.billiards.ui.activity.market.ReleaseGoodsActivity;
import com.dortenor.billiards.ui.activity.market.ReleaseSuccessActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;
import com.dortenor.billiards.ui.activity.mine.MyGoodsActivity;
import com.dortenor.billiards.ui.adapter.goods.GoodsImgaeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PublishTest extends MarketTestCase {

    /**
     * Finds stored goods by exact title. The tests expect null when no goods has that title.
     */
    private static JsonObject published(String name) {
        return Store.first("marketGoods", g -> name.equals(Store.str(g, "goodsName")));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Picks count files from the first-th on in the photo picker the activity opened and hands
     * them back; returns their paths.
     */
    private static List<String> pickPhotos(Activity from, int first, int count) {
        // Peeks at the picker request without taking it, so answer can still take it below and
        // deliver the result to from.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = open(request, PhotoPickerActivity.class);
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        // The grid must hold at least first + count photos, so picking 1 from index 4 needs the 5
        // files the older-form test writes.
        waitFor(() -> photos.getChildCount() >= first + count);
        for (int i = first; i < first + count; i++) {
            photos.getChildAt(i).performClick();
        }
        findPart(picker.getWindow().getDecorView(), "完成").performClick();
        // The toast is passed as the failure message, so a picker that refused shows why.
        assertEquals(toast(), Activity.RESULT_OK, shadowOf(picker).getResultCode());
        answer(from, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The paths come from the picker's own "result" extra, not from the activity that received
        // them.
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("result");
    }

    /**
     * K10: the market's 发布 form refuses an empty title and price, then uploads the picture and
     * publishes; the goods wait, taken down, in my goods.
     */
    @Test
    public void publishFromTheMarket() throws Exception {
        signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String photo = picture("cue.jpg");
        SecondMarketActivity market = market();
        tap(market, R.id.tv_release);
        EditGoodActivity edit = next(market, EditGoodActivity.class);

        tap(edit, R.id.tv_subject);
        // An empty form fails first on the title.
        assertEquals("请填写商品标题", toast());
        type(edit, R.id.edit_title, "练习杆");
        type(edit, R.id.edit_remark, "用了半年");
        tap(edit, R.id.iv_main);
        popup().findViewById(R.id.tv_album).performClick();
        // The album choice starts Matisse for a result, and its answer is given as the
        // selection-path extra holding the one photo.
        assertEquals(MatisseActivity.class.getName(),
                shadowOf(edit).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        answer(edit, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(photo))));
        tap(edit, R.id.tv_subject);
        // With the title and picture in place, the next refusal is for the missing price.
        assertEquals("请填写商品价格", toast());

        tap(edit, R.id.layout_price);
        View keyboard = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("KeyBoard")).getView();
        // The price is typed on the sheet's own keypad, over its 0.00.
        for (String key : new String[] {"6", "8", "0"}) {
            // The keys 6, 8 and 0 make 680. The 200 typed into tv_start_price does not become the
            // price shown or stored.
            click(keyboard.findViewById(R.id.recycleView), key);
        }
        ((EditText) keyboard.findViewById(R.id.tv_start_price)).setText("200");
        keyboard.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> true);
        assertEquals("¥ 680.00", text(edit, R.id.tv_price));

        tap(edit, R.id.tv_address);
        // The map screen is opened from the pending request and filled in by hand, and its own
        // result is passed back to the form.
        CheckAddressMapActivity map = open(shadowOf(edit).peekNextStartedActivityForResult().intent, CheckAddressMapActivity.class);
        type(map, R.id.et_address, "北京市朝阳区");
        findPart(map.getWindow().getDecorView(), "确定").performClick();
        answer(edit, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("北京市朝阳区", text(edit, R.id.tv_address));

        // radio_tc is stored as transactionType 1. The complete form then finishes and starts
        // ReleaseSuccessActivity.
        tap(edit, R.id.radio_tc);
        tap(edit, R.id.tv_subject);
        waitFor(edit::isFinishing);
        started(edit, ReleaseSuccessActivity.class);
        JsonObject goods = published("练习杆");
        assertEquals(3, Store.num(goods, "userId"));
        assertEquals(680, Store.dec(goods, "price"), 0);
        assertEquals(1, Store.num(goods, "transactionType"));
        assertTrue(Store.str(goods, "goodsImages").contains("/files/"));
        // isOnlineStatus 0 is what puts the goods in the 已下架 tab opened below.
        assertEquals(0, Store.num(goods, "isOnlineStatus"));

        RecyclerView down = tab(manage(), 1);
        waitFor(() -> rows(down, R.id.tv_goodname).contains("练习杆"));
        row(down, "练习杆").findViewById(R.id.iv_action).performClick();
        popup().findViewById(R.id.tv_down).performClick();
        // Putting the goods up from that tab makes them show on a newly opened market.
        waitFor(() -> "商品上架成功".equals(toast()));
        RecyclerView onMarket = market().findViewById(R.id.recycleView);
        waitFor(() -> rows(onMarket, R.id.tv_name).contains("练习杆"));
    }

    /**
     * K11: 编辑 in my goods opens the older form; it needs the header picture before the title and
     * publishes with the uploaded pictures; a price that is not a number is refused first. Each
     * upload's URL goes to the frame and picture it was picked for, though the replies come after
     * other picks and a delete; the delivery tag tapped is published.
     */
    @Test
    public void publishWithTheOlderForm() throws Exception {
        signIn("13800000003");
        // Five files give the picker grid indexes 0 to 4 for the picks below.
        for (String name : new String[] {"table.jpg", "cue.jpg", "rack.jpg", "ball.jpg", "chalk.jpg"}) {
            picture(name);
        }
        MyGoodsActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyGoodsActivity.class), MyGoodsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, R.id.tv_goods_name).size() == 3);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        waitFor(() -> true);
        findPart(popup(), "编辑").performClick();
        ReleaseGoodsActivity release = next(mine, ReleaseGoodsActivity.class);

        tap(release, R.id.sb_publish_confirm);
        assertEquals("请上传门头图", toast());
        RecyclerView gallery = release.findViewById(R.id.rc_many_ima);
        String header;
        // The stand-in answers no upload while this lock is held, so every reply comes after the
        // picks and the delete: a header, three pictures, another header, one picture deleted.
        synchronized (GatewayServer.class) {
            tap(release, R.id.fl_up_door_header);
            popup().findViewById(R.id.tv_album).performClick();
            pickPhotos(release, 3, 1);
            // The header hint is hidden as soon as a header is picked, before its upload has any
            // answer.
            assertEquals(View.GONE, release.findViewById(R.id.tv_up_door_header).getVisibility());
            tap(release, R.id.fl_many_ima);
            popup().findViewById(R.id.tv_album).performClick();
            pickPhotos(release, 0, 3);
            tap(release, R.id.fl_up_door_header);
            popup().findViewById(R.id.tv_album).performClick();
            // The second header pick replaces the first, and its file name is kept to match
            // against the stored goodsImages.
            header = new File(pickPhotos(release, 4, 1).get(0)).getName();
            waitFor(() -> gallery.getChildCount() == 3);
            // The second of the three gallery pictures is deleted while its upload is still
            // unanswered.
            click(gallery.getChildAt(1).findViewById(R.id.iv_del));
        }
        // Outside the lock the uploads answer. The next submit is refused for the title, not the
        // header, which shows the header's URL has arrived.
        settle();
        tap(release, R.id.sb_publish_confirm);
        assertEquals("请填写商品标题", toast());

        type(release, R.id.et_goods_goodsName, "旧球桌");
        type(release, R.id.et_goods_goodsRemark, "桌面平整");
        tap(release, R.id.tv_qiuzhuo);
        // tv_qiuzhuo and tv_ziti are stored below as typeId 3 and transactionType 2.
        tap(release, R.id.tv_ziti);
        tap(release, R.id.sb_publish_confirm);
        assertEquals("请输入商品价格", toast());
        // A lone "." in the sale price passes the empty check but is refused as an incorrect
        // price, and nothing is published.
        type(release, R.id.et_price_sale, ".");
        type(release, R.id.et_price_buy, "3000");
        tap(release, R.id.sb_publish_confirm);
        assertEquals("请输入正确的价格", toast());
        assertFalse(release.isFinishing());
        assertNull(published("旧球桌"));
        type(release, R.id.et_price_sale, "900");
        tap(release, R.id.sb_publish_confirm);
        waitFor(release::isFinishing);
        JsonObject goods = published("旧球桌");
        assertEquals(3, Store.num(goods, "typeId"));
        assertEquals(2, Store.num(goods, "transactionType"));
        assertEquals(1, Store.num(goods, "secondMallType"));
        // Stored uploads are named <millis>-<file name>.
        assertTrue(Store.str(goods, "goodsImages").endsWith("-" + header));
        List<String> shown = new ArrayList<>();
        for (String path : ((GoodsImgaeAdapter) gallery.getAdapter()).getData()) {
            // Each shown picture is reduced to "-" plus its file name, so .../cue.jpg becomes
            // -cue.jpg.
            shown.add("-" + new File(path).getName());
        }
        List<String> images = new ArrayList<>();
        for (JsonElement image : Store.arr(goods, "billiardsSecondMallImagesList")) {
            String address = Store.str(image.getAsJsonObject(), "address");
            // Keeps what follows the last '-', so <millis>-cue.jpg gives -cue.jpg; the test file
            // names contain no '-' of their own.
            images.add(address.substring(address.lastIndexOf('-')));
        }
        assertEquals(2, shown.size());
        // Two pictures remain, and the stored list has the same names in the same order, so no URL
        // went to the deleted picture or to the wrong frame.
        assertEquals(shown, images);
    }
}
