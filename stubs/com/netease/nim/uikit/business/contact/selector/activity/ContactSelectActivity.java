// Stand-in for the NetEase IM UIKit ContactSelectActivity: the contact picker, here a plain list of the user's IM friends.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One check box per friend account; 确定 hands the checked accounts back in RESULT_DATA.
 */
public class ContactSelectActivity extends Activity {

    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * What to pick: here always several of the user's friends.
     */
    public static class Option implements Serializable {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        List<CheckBox> boxes = new ArrayList<>();
        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            CheckBox box = new CheckBox(this);
            box.setText(account);
            layout.addView(box);
            boxes.add(box);
        }
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            for (CheckBox box : boxes) {
                if (box.isChecked()) {
                    picked.add(box.getText().toString());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, picked));
            finish();
        });
        layout.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }
}
