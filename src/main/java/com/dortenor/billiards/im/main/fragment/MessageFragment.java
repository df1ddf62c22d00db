package com.dortenor.billiards.im.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseFragment;
import com.dortenor.billiards.im.main.helper.SystemMessageUnreadManager;
import com.dortenor.billiards.im.main.reminder.ReminderManager;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 消息: the chats (the IM's recent contacts; "暂无消息" while there are none). Keeps the unread
 * badge of MainActivity's 消息 tab at the IM's unread count plus the system messages'.
 */
public class MessageFragment extends BaseFragment implements ReminderManager.UnreadNumChangedCallback {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnread();
    }

    @Override
    public void onUnreadNumChanged(int unreadNum) {
        refreshUnread();
    }

    private void refreshUnread() {
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount()
                + SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUnReadCount(String.valueOf(unread));
        }
    }

    @Override
    public void onDestroyView() {
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        super.onDestroyView();
    }
}
