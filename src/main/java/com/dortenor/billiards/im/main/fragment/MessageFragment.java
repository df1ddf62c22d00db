/*
 * Keeps a list of recent IM chats in step with the IM. initView registers an observer for changes
 * and also queries the current list once, and both feed showRecentContacts, which merges rows by
 * session type and contact id and re-sorts them by time. Names for one-to-one rows are fetched
 * lazily through MinePresenter, cached in mNames and applied in showMineData. The unread badge is
 * recomputed after each merge, on resume and on each ReminderManager callback. onDestroyView
 * removes both listeners.
 */
package com.dortenor.billiards.im.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.im.main.helper.SystemMessageUnreadManager;
import com.dortenor.billiards.im.main.reminder.ReminderManager;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.utils.DateUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息: the chats (the IM's recent contacts, the latest first, kept up to date while shown;
 * "暂无消息" while there are none); a chat opens its session. A one-to-one chat is named by the
 * other user's name from the server (an IM account is the user's id), a team chat by the team's
 * name in the IM. 发起群聊 (on MainActivity) picks friends for MainActivity to make a team of.
 * Keeps the unread badge of MainActivity's 消息 tab at the IM's unread count plus the system messages'.
 */
public class MessageFragment extends BaseMvpFragment<MinePresenter> implements ReminderManager.UnreadNumChangedCallback,
        MineContract.IMineView {

    /** MainActivity makes a team of the picked accounts under this request code. */
    private static final int REQUEST_CREATE_TEAM = 2;

    /**
     * Maps a contact id to its display name. An entry holding the id itself means the server
     * lookup has been sent but not yet answered.
     */
    private final Map<String, String> mNames = new HashMap<>();
    /**
     * Kept in a field so that the same Observer instance can be passed with false in onDestroyView
     * to stop observing.
     */
    private final Observer<List<RecentContact>> mRecentObserver = this::showRecentContacts;
    private BaseQuickAdapter<RecentContact, BaseViewHolder> mAdapter;
    private View mEmptyView;

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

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
        mEmptyView = mRoot.findViewById(R.id.tv_message_empty);
        View createTeam = mRoot.findViewById(R.id.tv_message_create_team);
        // Shown only inside MainActivity, the host that handles the selector result under
        // REQUEST_CREATE_TEAM.
        createTeam.setVisibility(getActivity() instanceof MainActivity ? View.VISIBLE : View.GONE);
        createTeam.setOnClickListener(v -> NimUIKit.startContactSelector(getActivity(),
                new ContactSelectActivity.Option(), REQUEST_CREATE_TEAM));

        mAdapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_recent_contact) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                // The unread text is always set. setGone(id, visible) shows the bubble only when
                // the count is above zero, so a count of 0 hides it.
                helper.setText(R.id.tv_recent_name, name(item))
                        .setText(R.id.tv_recent_content, item.getContent())
                        .setText(R.id.tv_recent_time, DateUtils.getStandardTime2(item.getTime()))
                        .setText(R.id.tv_recent_unread, String.valueOf(item.getUnreadCount()))
                        .setGone(R.id.tv_recent_unread, item.getUnreadCount() > 0);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecentContact contact = mAdapter.getItem(position);
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(getActivity(), contact.getContactId());
            } else {
                NimUIKit.startP2PSession(getActivity(), contact.getContactId());
            }
        });
        RecyclerView list = mRoot.findViewById(R.id.rv_message);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);

        // The observer is registered before the query, so changes that arrive while the query runs
        // are not missed. Both paths merge through showRecentContacts, so an overlap only replaces
        // rows.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                showRecentContacts(recents);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The chats given replace their rows (or are added); the list is kept latest first.
     */
    private void showRecentContacts(List<RecentContact> changed) {
        // Example: with rows A(time 5) and B(3) and a change list of [B(9)], the old B matches by
        // type and id and is dropped, A is kept, and sorting gives [B(9), A(5)].
        List<RecentContact> contacts = new ArrayList<>(changed);
        for (RecentContact old : mAdapter.getData()) {
            boolean replaced = false;
            for (RecentContact contact : changed) {
                // A row is replaced only when both the session type and the id match, so a team
                // and a user with equal id strings stay as separate rows.
                replaced |= contact.getSessionType() == old.getSessionType()
                        && contact.getContactId().equals(old.getContactId());
            }
            if (!replaced) {
                contacts.add(old);
            }
        }
        // Sorts newest first. Long.compare avoids the overflow that subtracting two times could
        // hit.
        Collections.sort(contacts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        mAdapter.setNewData(contacts);
        mEmptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        refreshUnread();
    }

    /** The team's name in the IM, or the user's name, asked from the server once (the account until it comes). */
    private String name(RecentContact contact) {
        String id = contact.getContactId();
        if (contact.getSessionType() == SessionTypeEnum.Team) {
            // queryTeamBlock reads the team synchronously from the IM's local store. A team that
            // is not known there shows its id.
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(id);
            return team == null ? id : team.getName();
        }
        if (!mNames.containsKey(id)) {
            // The placeholder is stored first so that each account is requested only once, however
            // often the rows rebind. parseInt needs one-to-one contact ids to be decimal user ids.
            mNames.put(id, id);
            mPresenter.getUserInfo(Integer.parseInt(id));
        }
        return mNames.get(id);
    }

    @Override
    public void showMineData(MinePojo minePojo) {
        // Replaces the placeholder for that id and redraws every row, since the adapter does not
        // track which rows show that user.
        mNames.put(String.valueOf(minePojo.getId()), minePojo.getUserName());
        mAdapter.notifyDataSetChanged();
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
        // Example: 3 unread IM messages plus 2 unread system messages gives "5". Outside
        // MainActivity the sum is computed but not shown.
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount()
                + SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUnReadCount(String.valueOf(unread));
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in initData and initView, so that the singleton and the IM
        // stop calling this fragment once its views are gone.
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        super.onDestroyView();
    }
}
