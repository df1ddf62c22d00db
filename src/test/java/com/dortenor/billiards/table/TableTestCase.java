package com.dortenor.billiards.table;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Table play runs between two users of the stand-in: the test signs in as the one acting, and the
 * custom notifications the server queued for that user reach the app as the Application posts
 * them, on EventBus.
 */
abstract class TableTestCase extends ServerTestCase {

    static final String PLAYER_A = "13800000001";
    static final String PLAYER_B = "13800000003";

    /** Posts the user's queued notices; returns how many there were. */
    static int deliver(long userId) {
        List<JsonObject> notices = Store.where("notices", n -> Store.num(n, "userId") == userId);
        for (JsonObject notice : notices) {
            Store.remove("notices", notice);
            CustomNotification notification = new CustomNotification();
            notification.setContent(Store.str(notice, "content"));
            EventBus.getDefault().post(notification);
        }
        return notices.size();
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
