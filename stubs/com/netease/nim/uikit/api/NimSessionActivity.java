// Stand-in for the NetEase IM UIKit's P2P/team message screens: names the session, lists its messages and sends text messages through the IM.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * A plain screen naming the session (单聊 for an account, 群聊 for a team), listing its messages
 * ("sender: text", oldest first, each one sent or received while it shows added), with a text box
 * whose 发送 sends its text to the session. While it shows, the session counts as read.
 */
public class NimSessionActivity extends Activity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String TYPE_P2P = "P2P";
    public static final String TYPE_TEAM = "Team";

    private String mAccount;
    private SessionTypeEnum mType;
    private LinearLayout mMessages;
    private final Observer<List<RecentContact>> mObserver = contacts -> showMessages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        mType = TYPE_TEAM.equals(getIntent().getStringExtra(EXTRA_TYPE)) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((mType == SessionTypeEnum.Team ? "群聊: " : "单聊: ") + mAccount);
        mMessages = new LinearLayout(this);
        mMessages.setId(android.R.id.list);
        mMessages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(mMessages);
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (input.length() == 0) {
                return;
            }
            NIMClient.getService(MsgService.class)
                    .sendMessage(MessageBuilder.createTextMessage(mAccount, mType, input.getText().toString()), false);
            input.setText("");
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
        showMessages();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, true);
    }

    /** Adds the session's messages not listed yet. */
    private void showMessages() {
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessages(mAccount, mType);
        for (int i = mMessages.getChildCount(); i < messages.size(); i++) {
            TextView message = new TextView(this);
            message.setText(messages.get(i).getFromAccount() + ": " + messages.get(i).getContent());
            mMessages.addView(message);
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(mAccount, mType);
    }
}
