/*
 * Robolectric tests of merchant screens, each signing in first and often checking the Store
 * collections afterwards. The hub tests open NearbyMerchantActivity from the nearby rooms screen
 * and find its RecommendMerchantFragment pages by type argument, with 0 read as recommended and 1
 * as collected. From the hub they sort, search, open the map, show coaches and start the joining
 * form. Other tests read a merchant's detail and album, rate a finished order twice, fill the
 * new-merchant form through the photo, city and map pickers, and pick business hours whose result
 * is handed back to the form with receiveResult.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.common.MapActivity;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.activity.merchant.AddBusinessDateActivity;
import com.dortenor.billiards.ui.activity.merchant.AddMerchantActivity;
import com.dortenor.billiards.ui.activity.merchant.AddSuccessActivity;
import com.dortenor.billiards.ui.activity.merchant.AlbumActivity;
import com.dortenor.billiards.ui.activity.merchant.MerchantCommentActivity;
import com.dortenor.billiards.ui.activity.merchant.MerchantDetailActivity;
import com.dortenor.billiards.ui.activity.merchant.NearbyBallRoomActivity;
import com.dortenor.billiards.ui.activity.merchant.NearbyMerchantActivity;
import com.dortenor.billiards.ui.activity.mine.OrderDetailActivity;
import com.dortenor.billiards.ui.fragment.merchant.AssistantListFragment;
import com.dortenor.billiards.ui.fragment.merchant.RecommendMerchantFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * R8 new merchant, R9 the nearby-merchant hub (商户 on the nearby rooms), R10 merchant detail and
 * album, R11 rating a merchant (评价 on a finished order), R12 coaches.
 */
public class MerchantTest extends RoomsTestCase {

    private static RecommendMerchantFragment page(NearbyMerchantActivity activity, int type) {
        // This returns the first RecommendMerchantFragment with the given type argument, whether
        // or not its view exists yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendMerchantFragment && f.getArguments().getInt("type") == type) {
                return (RecommendMerchantFragment) f;
            }
        }
        // The test fails when the hub holds no page of that type.
        throw new AssertionError("no page " + type);
    }

    /** The merchant hub, opened by 商户 on the nearby rooms screen. */
    private static NearbyMerchantActivity hub() {
        NearbyBallRoomActivity rooms = Robolectric.buildActivity(NearbyBallRoomActivity.class).setup().get();
        // tv_merchant starts the hub, and next builds it from that started intent.
        click(rooms.findViewById(R.id.tv_merchant));
        return next(rooms, NearbyMerchantActivity.class);
    }

    private static String first(RecommendMerchantFragment page) {
        // When the page has no first room yet this returns null, so the conditions' equals calls
        // get false instead of a NullPointerException.
        return page.firstRoom() == null ? null : page.firstRoom().getBilliardsName();
    }

    @Test
    public void hubListsSortsSearchesAndLeadsToCollectedMapAndJoining() {
        signIn("13800000001");
        // The location is saved before the hub is built, ahead of any list request.
        CommonUtils.saveLocationInfo(39.9, 116.46);
        NearbyMerchantActivity hub = hub();
        RecommendMerchantFragment recommended = page(hub, 0);
        waitFor(() -> showsPart(recommended.getView(), "乔氏台球俱乐部")
                && showsPart(recommended.getView(), "星牌台球会所(朝阳店)"));
        // In the default order 星牌 is first. fl_rank then reorders the list so that 乔氏 leads.
        assertEquals("星牌台球会所(朝阳店)", first(recommended));

        click(hub.findViewById(R.id.fl_rank));
        waitFor(() -> "乔氏台球俱乐部".equals(first(recommended)));

        EditText search = hub.findViewById(R.id.et_search);
        search.setText("星牌");
        // Setting the text alone does not search. The editor's search action is what runs it,
        // after which 乔氏 must drop out of the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !showsPart(recommended.getView(), "乔氏台球俱乐部"));
        assertTrue(showsPart(recommended.getView(), "星牌台球会所(朝阳店)"));

        click(hub.findViewById(R.id.iv_map));
        TabMapActivity map = next(hub, TabMapActivity.class);
        // The map screen's target address is waited for before the marker text on map_view is
        // checked.
        waitFor(() -> "北京市朝阳区建外街道建国路88号".equals(text(map, R.id.tv_target_location)));
        assertTrue(shows(map.findViewById(R.id.map_view), "星牌台球会所(朝阳店)"));

        // fl_save shows the type-1 page, which holds 星牌 but not 乔氏.
        click(hub.findViewById(R.id.fl_save));
        RecommendMerchantFragment collected = page(hub, 1);
        waitFor(() -> showsPart(collected.getView(), "星牌台球会所(朝阳店)"));
        assertFalse(showsPart(collected.getView(), "乔氏台球俱乐部"));

        click(hub.findViewById(R.id.fl_auth));
        // Only the start of AddMerchantActivity is checked here, and its result is not used.
        started(hub, AddMerchantActivity.class);
    }

    @Test
    public void coachesPageCountsTheCoaches() {
        signIn("13800000001");
        NearbyMerchantActivity hub = hub();
        click(hub.findViewById(R.id.fl_coach));
        // Each AddMerchantFragment match replaces the previous one, so after the loop coaches
        // holds the last AssistantListFragment in the manager's list, or null.
        Fragment coaches = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            coaches = f instanceof AssistantListFragment ? f : coaches;
        }
        // An effectively final copy lets the lambda below read the fragment.
        Fragment page = coaches;
        waitFor(() -> showsPart(page.getView(), "共3位教练"));
        // iv_coach is hidden (GONE) on this coaches page.
        assertEquals(View.GONE, page.getView().findViewById(R.id.iv_coach).getVisibility());
    }

    /** The url Glide was asked to load into the cell's image (Glide keeps its request as the view's tag). */
    private static Object loaded(View cell) throws ReflectiveOperationException {
        // This reads SingleRequest's private model field by reflection. The image's tag must be
        // that request, or Field.get throws an IllegalArgumentException.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(cell.findViewById(R.id.iv_img).getTag());
    }

    @Test
    public void merchantDetailShowsTheRoomItsReservationsAndAlbum() throws Exception {
        signIn("13800000001");
        NearbyMerchantActivity hub = hub();
        RecommendMerchantFragment recommended = page(hub, 0);
        waitFor(() -> showsPart(recommended.getView(), "乔氏台球俱乐部"));
        // Tapping the 乔氏 row opens its MerchantDetailActivity, where rating, table type, address,
        // hours, table count and comment count are read.
        clickRow(recommended.getView(), "乔氏台球俱乐部");
        MerchantDetailActivity detail = next(hub, MerchantDetailActivity.class);
        waitFor(() -> showsPart(detail, "极好") && showsPart(detail, "斯诺克"));
        assertTrue(showsPart(detail, "北京市海淀区中关村大街27号"));
        assertTrue(showsPart(detail, "营业时间:09:00-01:00"));
        assertTrue(showsPart(detail, "2张"));
        assertTrue(showsPart(detail, "24条评价"));

        click(detail.findViewById(R.id.ll_call));
        // ll_call starts an intent whose data is a tel: URI with the merchant's number.
        assertEquals("tel:010-62550002", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.images));
        AlbumActivity album = next(detail, AlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.recycler_view);
        // The album must hold 2 items before each photo's url is compared.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        assertTrue(showsPart(album, "相册(2)"));
        // The expected urls are room 2's billiardsImages in the Store, in order, each compared
        // with the cell at the same position.
        JsonArray images = Store.byId("rooms", 2).getAsJsonArray("billiardsImages");
        for (int i = 0; i < images.size(); i++) {
            // A final copy of i for the lambda, since i itself changes in the loop.
            int at = i;
            // Each view holder is waited for, so loaded is never handed a null view.
            waitFor(() -> photos.findViewHolderForAdapterPosition(at) != null);
            assertEquals(Store.str(images.get(i).getAsJsonObject(), "address"),
                    loaded(photos.findViewHolderForAdapterPosition(i).itemView));
        }
    }

    @Test
    public void ratingAMerchantAfterAnOrder() {
        signIn("13800000001");
        // The detail of a finished table order, as 我的订单 opens it.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // The order detail must show 评价 before the text is clicked.
        waitFor(() -> shows(order, "评价"));
        click(order, "评价");
        // The click only starts an intent. The comment screen is then built from it, and built
        // again later from the same intent.
        Intent intent = started(order, MerchantCommentActivity.class);
        MerchantCommentActivity activity = Robolectric.buildActivity(MerchantCommentActivity.class, intent).setup().get();
        // A first commit with nothing typed is refused with the empty-content toast.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请填写评价内容", toast());

        // The chosen tag is stored in front of the typed text as #服务热情, as the content check below
        // shows.
        click(findPart(activity.findViewById(R.id.tag_layout), "服务热情"));
        ((EditText) activity.findViewById(R.id.et_advice_content)).setText("球台很平");
        click(activity.findViewById(R.id.btn_commit));
        waitFor(() -> "评价成功".equals(toast()));
        assertTrue(activity.isFinishing());
        JsonObject comment = Store.where("merchantComments", c -> Store.is(c, "appOrderId", 1)).get(0);
        assertEquals("#服务热情 球台很平", Store.str(comment, "content"));
        // The stored shopScore is 5, though the test sets no score.
        assertEquals(5, Store.num(comment, "shopScore"));
        assertEquals(13, Store.num(Store.byId("rooms", 1), "appraiseCount"));

        // A second screen for the same order is refused with 该订单已评价 and stays open.
        MerchantCommentActivity again = Robolectric.buildActivity(MerchantCommentActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.et_advice_content)).setText("再评一次");
        click(again.findViewById(R.id.btn_commit));
        waitFor(() -> "该订单已评价".equals(toast()));
        assertFalse(again.isFinishing());
    }

    private static void tap(View view) {
        // A down and an up at (10, 10) with the same timestamp, sent as raw touch events to views
        // that need a touch rather than performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aNewMerchantIsRefusedWithoutANameAndRegisteredWithOne() throws Exception {
        signIn("13900000008");
        AddMerchantActivity form = Robolectric.buildActivity(AddMerchantActivity.class).setup().get();
        // The first commit on an empty form asks for the door photo before anything else.
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请上传清晰的门头图", toast());

        // Door photo from the gallery.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.jpg");
        // A 20×20 bitmap is written as a JPEG at quality 80 to door.jpg in the cache dir. Its file
        // Uri is handed back as the gallery pick.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        click(form.findViewById(R.id.rl_up_door_head));
        Dialog source = ShadowDialog.getLatestDialog();
        // 从相册选择 in the source dialog starts the ACTION_PICK intent, and receiveResult answers it
        // with RESULT_OK and the file Uri.
        click(findPart(source.getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Once the photo is uploaded the form checks the name next: an empty name is refused.
        waitFor(() -> {
            // Commit is clicked on every check, so the form is submitted again and again until the
            // name check gives its toast.
            click(form.findViewById(R.id.btn_commit));
            return "请输入商户名称".equals(toast());
        });
        // A refused form stores no application.
        assertTrue(Store.where("merchantApplications", a -> true).isEmpty());

        ((EditText) form.findViewById(R.id.et_shop_name)).setText("新星台球");
        click(form.findViewById(R.id.ll_choose_city));
        // The CityPicker dialog fragment is waited for. Picking 上海 fills the city as 上海 - 上海.
        waitFor(() -> dialogView(form, "CityPicker") != null);
        click(findPart(dialogView(form, "CityPicker"), "上海"));
        assertTrue(showsPart(form, "上海 - 上海"));

        // The point comes from the map picker; the address is typed.
        tap(form.findViewById(R.id.chooseCityAMapView));
        // The tap on the map view started MapActivity. That intent builds the map screen, which is
        // tapped and submitted, and its result intent is handed back to the form.
        Intent choose = shadowOf(form).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, choose).setup().get();
        tap(map.findViewById(R.id.map_view));
        click(map.findViewById(R.id.sb_submmit));
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        ((EditText) form.findViewById(R.id.et_map_address)).setText("上海市黄浦区南京东路1号");
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("021-66660000");
        click(form.findViewById(R.id.btn_commit));

        // peekNextStartedActivity leaves the intent in place, so next can still take it once the
        // commit has gone through.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        AddSuccessActivity done = next(form, AddSuccessActivity.class);
        JsonObject application = Store.where("merchantApplications", a -> true).get(0);
        // blliardsName is the field name as stored.
        assertEquals("新星台球", Store.str(application, "blliardsName"));
        assertEquals("上海 - 上海", Store.str(application, "cityName"));
        // headimages holds the uploaded photo's path, which contains /files/.
        assertTrue(Store.str(application, "headimages").contains("/files/"));
        // The latitude comes from the map tap, so it is not zero.
        assertTrue(Store.dec(application, "positionLatitude") != 0);
        click(done.findViewById(R.id.sb_confirm_time));
        assertTrue(done.isFinishing());
    }

    @Test
    public void businessHoursArePickedForTheForm() {
        signIn("13900000008");
        AddMerchantActivity form = Robolectric.buildActivity(AddMerchantActivity.class).setup().get();
        click(form.findViewById(R.id.ll_open_choose_time));
        Intent hoursIntent = shadowOf(form).getNextStartedActivity();
        AddBusinessDateActivity hours = Robolectric.buildActivity(AddBusinessDateActivity.class, hoursIntent).setup().get();
        // Monday and Wednesday are picked. The time dialog's 确定 accepts the 10:00–20:00 it shows.
        click(hours.findViewById(R.id.tv_week_day1));
        click(hours.findViewById(R.id.tv_week_day3));
        click(hours.findViewById(R.id.rl_business_hour));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(findPart(picker.getWindow().getDecorView(), "确定"));
        assertEquals("10:00 -- 20:00", ((TextView) hours.findViewById(R.id.tv_choose_busniess_time)).getText().toString());
        click(hours.findViewById(R.id.sb_confirm_time));
        // The hours screen's result code and intent are handed to the form as the answer to
        // hoursIntent.
        shadowOf(form).receiveResult(hoursIntent, shadowOf(hours).getResultCode(), shadowOf(hours).getResultIntent());
        // The day names and the hours are joined with three spaces between them.
        assertEquals("周一   周三   10:00 -- 20:00", ((TextView) form.findViewById(R.id.tv_open_time)).getText().toString());
    }
}
