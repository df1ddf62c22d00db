// Stand-in for the NetEase IM UIKit's P2P/team message screens: shows which session was opened (no IM cloud here).
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain screen naming the session: 单聊 for an account, 群聊 for a team.
 */
public class NimSessionActivity extends Activity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String TYPE_P2P = "P2P";
    public static final String TYPE_TEAM = "Team";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((TYPE_TEAM.equals(type) ? "群聊: " : "单聊: ") + account);
        setContentView(text);
    }
}
