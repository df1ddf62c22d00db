/*
 * Opens from IM notifications. It always hosts the chat list fragment, and when the intent carries
 * the notified message under the IM's notify-content key, it opens that message's team or
 * one-to-one session over the list.
 */
package com.dortenor.billiards.im.main.activity;

import android.content.Context;
import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.im.main.fragment.MessageFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息 opened from a notification: the chat list, and when the notification was for one message,
 * that message's chat on top.
 */
public class MessageActivity extends BaseActivity {

    private static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MessageActivity.class);
        if (extras != null) {
            // Copies the notification intent's extras onto the new intent, so that the message
            // under EXTRA_NOTIFY_CONTENT reaches initView.
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message, new MessageFragment()).commit();

        // With no such extra this is null and only the list shows. The cast expects an IMMessage
        // under that key.
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_NOTIFY_CONTENT);
        if (message != null) {
            if (message.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(this, message.getSessionId());
            } else {
                NimUIKit.startP2PSession(this, message.getSessionId());
            }
        }
    }
}
