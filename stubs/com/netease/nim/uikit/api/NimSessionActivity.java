// Stand-in for the NetEase IM UIKit's P2P/team message screens: names the session and sends text messages through the IM.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A plain screen naming the session (单聊 for an account, 群聊 for a team), with a text box whose
 * 发送 sends its text to the session. While it shows, the session counts as read.
 */
public class NimSessionActivity extends Activity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String TYPE_P2P = "P2P";
    public static final String TYPE_TEAM = "Team";

    private String mAccount;
    private SessionTypeEnum mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        mType = TYPE_TEAM.equals(getIntent().getStringExtra(EXTRA_TYPE)) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((mType == SessionTypeEnum.Team ? "群聊: " : "单聊: ") + mAccount);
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
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(mAccount, mType);
    }
}
