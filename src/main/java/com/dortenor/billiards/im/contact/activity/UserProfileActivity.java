/*
 * Shows an IM contact's profile. The account string arrives in the launch intent, and initData
 * stores it before initView uses it for the label, the chat button and the server lookup. The
 * presenter's answer comes back through showMineData. The add-friend button sends a verification
 * request through the IM's friend service and reports the outcome only by toast.
 */
package com.dortenor.billiards.im.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.utils.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

/**
 * 个人信息 of an IM account (the account is the user's id): name and avatar from the server,
 * 添加好友 asks the IM to send a friend request, 发送消息 opens the chat.
 */
public class UserProfileActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView {

    private static final String EXTRA_ACCOUNT = "account";

    private String mAccount;
    private ImageView mHeadIv;
    private TextView mNameTv;

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData() {
        // initView depends on this being set first, both for the label and for the numeric lookup.
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_profile);
        mHeadIv = findViewById(R.id.iv_profile_head);
        mNameTv = findViewById(R.id.tv_profile_name);
        ((TextView) findViewById(R.id.tv_profile_account)).setText("帐号：" + mAccount);
        findViewById(R.id.tv_profile_add_friend).setOnClickListener(v -> addFriend());
        findViewById(R.id.tv_profile_chat).setOnClickListener(v -> NimUIKit.startP2PSession(this, mAccount));
        // The account is used as the numeric user id, so "10086" becomes 10086. A non-numeric or
        // null account throws NumberFormatException here.
        mPresenter.getUserInfo(Integer.parseInt(mAccount));
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("个人信息").showBack().show();
    }

    private void addFriend() {
        // VERIFY_REQUEST asks the other user to accept instead of adding the friend directly, and
        // the empty string is the message sent with the request. The outcome is only shown as a
        // toast, so the button stays usable.
        NIMClient.getService(FriendService.class)
                .addFriend(new AddFriendData(mAccount, VerifyType.VERIFY_REQUEST, ""))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastUtils.showToast(getContext(), "添加好友请求发送成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.showToast(getContext(), "添加好友失败，code=" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showToast(getContext(), "添加好友失败");
                    }
                });
    }

    @Override
    public void showMineData(MinePojo minePojo) {
        mNameTv.setText(minePojo.getUserName());
        // The name and the circle-cropped avatar are filled in only when the presenter answers;
        // until then they keep their layout state.
        ImageManager.getInstance().loadNet(minePojo.getHeadImage(), mHeadIv, new LoadOption().setIsCircle(true));
    }
}
