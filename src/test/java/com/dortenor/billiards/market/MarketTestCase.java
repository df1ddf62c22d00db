package com.dortenor.billiards.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.market.MyMarketActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Helpers of the market tests: read what a screen shows, open the screen the app started. The
 * host has no location service, so the app's location is (0, 0): goods 2 is nearest, then 3, then 1.
 */
abstract class MarketTestCase extends ServerTestCase {

    /** The text of the view id in each row the list shows, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Opens goods detail the way the lists do (MarketDetailActivity.launch). */
    static MarketDetailActivity detail(int goodsId, int state) {
        Activity list = host();
        MarketDetailActivity.launch(list, goodsId, state);
        MarketDetailActivity detail = next(list, MarketDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_goodname).length() > 0);
        return detail;
    }

    /** A small JPEG in the app's Pictures directory, where the pickers look. */
    static String picture(String name) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** Lets the activity receive the result of the screen it started for a result. */
    static void answer(Activity from, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, resultCode, data);
        waitFor(() -> true);
    }

    /** The list of my goods tab (0 在售, 1 已下架) of the manage screen. */
    static RecyclerView tab(MyMarketActivity activity, int type) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycleView);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    static MyMarketActivity manage() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MyMarketActivity.class), MyMarketActivity.class);
    }

    /** A screen to start others from, as the app's lists and grids start them from their own screen. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the market the way the home grid's 二手市场 does. */
    static SecondMarketActivity market() {
        Activity home = host();
        SecondMarketActivity.launcher(home);
        return next(home, SecondMarketActivity.class);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
