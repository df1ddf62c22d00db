// Stand-in for the NetEase IM UIKit NimUIKit: opens a chat session screen (the chat UI is the UIKit's; here a plain screen) and the contact picker.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

/**
 * Session entry points. Each opens NimSessionActivity for the account or team id.
 */
public final class NimUIKit {

    private NimUIKit() {
    }

    /**
     * Opens a one-to-one chat with the account.
     */
    public static void startP2PSession(Context context, String account) {
        start(context, NimSessionActivity.TYPE_P2P, account);
    }

    /**
     * Opens the chat of the team.
     */
    public static void startTeamSession(Context context, String tid) {
        start(context, NimSessionActivity.TYPE_TEAM, tid);
    }

    /**
     * Opens the contact picker for a result: the picked accounts come back to the activity in
     * ContactSelectActivity.RESULT_DATA under the request code.
     */
    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, ContactSelectActivity.class), requestCode);
    }

    private static void start(Context context, String type, String sessionId) {
        Intent intent = new Intent(context, NimSessionActivity.class);
        intent.putExtra(NimSessionActivity.EXTRA_TYPE, type);
        intent.putExtra(NimSessionActivity.EXTRA_ACCOUNT, sessionId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
