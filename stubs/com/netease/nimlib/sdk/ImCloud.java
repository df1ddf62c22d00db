// Stand-in for the NetEase IM cloud (not part of basesdk): the client's services and the cloud side, in this process.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An IM with nobody else online, starting empty with the client: a login with an account and
 * token is accepted; the messages sent are carried and kept in the chats of the accounts they
 * concern, each chat a recent contact with its last message and its unread count (cleared when
 * the chat is opened); a team is
 * created with a notice in it; a friend request waits for the other side; no system messages
 * arrive. Answers and observers run on the main thread, as the SDK's do.
 * <p>
 * The other side of the IM (the app's server, a test) acts through {@link #deliver} (a custom
 * notification to an account), {@link #kickOut} (the account logs in on another device),
 * {@link #send} (a message from another account), {@link #agree} (a friend request accepted) and
 * {@link #team} (a team the server keeps in the IM).
 */
public final class ImCloud {

    private static final Client CLIENT = new Client();
    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<Observer<CustomNotification>> NOTICE_OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<RecentContact>>> RECENT_OBSERVERS = new CopyOnWriteArrayList<>();
    /** Each account's chats, by session type and contact id. */
    private static final Map<String, Map<String, Contact>> CONTACTS = new ConcurrentHashMap<>();
    private static final Map<String, TeamRecord> TEAMS = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> FRIENDS = new ConcurrentHashMap<>();
    /** Friend requests waiting, as "from>to". */
    private static final Set<String> REQUESTS = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger TEAM_IDS = new AtomicInteger(1000);
    private static volatile boolean started;
    private static volatile String account;

    private ImCloud() {
    }

    /**
     * Sends a custom notification with the given content and push payload to the account. It
     * arrives at the observers only while that account is logged in here; otherwise it is dropped,
     * as the cloud drops online-only notifications. Returns whether the account is online.
     */
    public static boolean deliver(String accid, String content, Map<String, Object> pushPayload) {
        if (accid == null || !accid.equals(account)) {
            return false;
        }
        CustomNotification notification = new CustomNotification();
        notification.setContent(content);
        notification.setPushPayload(pushPayload);
        post(() -> {
            if (accid.equals(account)) {
                for (Observer<CustomNotification> observer : NOTICE_OBSERVERS) {
                    observer.onEvent(notification);
                }
            }
        });
        return true;
    }

    /**
     * The account logs in on another device: if it is logged in here, this client is put offline
     * and its status observers hear KICKOUT.
     */
    public static void kickOut(String accid) {
        post(() -> {
            if (accid != null && accid.equals(account)) {
                account = null;
                setStatus(StatusCode.KICKOUT);
            }
        });
    }

    /**
     * The account from sends a text message to the account to, from its own device.
     */
    public static void send(String from, String to, String text) {
        post(() -> carry(from, SessionTypeEnum.P2P, to, text));
    }

    /**
     * The account accid accepts the friend request that from sent it: both become friends.
     * Returns whether there was such a request.
     */
    public static boolean agree(String accid, String from) {
        if (!REQUESTS.remove(from + ">" + accid)) {
            return false;
        }
        friends(accid).add(from);
        friends(from).add(accid);
        return true;
    }

    /**
     * A team that the app's server made in the IM (a hall's group chat), with its name.
     */
    public static void team(String tid, String name) {
        TEAMS.put(tid, new TeamRecord(tid, name, Collections.emptyList()));
    }

    static void start(LoginInfo info) {
        STATUS_OBSERVERS.clear();
        NOTICE_OBSERVERS.clear();
        RECENT_OBSERVERS.clear();
        CONTACTS.clear();
        TEAMS.clear();
        FRIENDS.clear();
        REQUESTS.clear();
        account = valid(info) ? info.getAccount() : null;
        started = true;
    }

    static <T> T service(Class<T> clazz) {
        if (!started) {
            throw new IllegalStateException("SDK not initialized or invoked in wrong process!");
        }
        return clazz.cast(CLIENT);
    }

    private static boolean valid(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    private static void setStatus(StatusCode status) {
        for (Observer<StatusCode> observer : STATUS_OBSERVERS) {
            observer.onEvent(status);
        }
    }

    private static Set<String> friends(String accid) {
        return FRIENDS.computeIfAbsent(accid, a -> ConcurrentHashMap.newKeySet());
    }

    private static Map<String, Contact> contacts(String accid) {
        return accid == null ? Collections.emptyMap() : CONTACTS.computeIfAbsent(accid, a -> new ConcurrentHashMap<>());
    }

    /** A chat's key among an account's chats. */
    private static String key(SessionTypeEnum type, String contactId) {
        return type + ":" + contactId;
    }

    /**
     * A message from the account into the session: each account it concerns (the sender, the
     * other account or the team's members) has it added to the chat, one unread more if not the sender.
     */
    private static void carry(String from, SessionTypeEnum type, String sessionId, String content) {
        long time = System.currentTimeMillis();
        Set<String> owners = new LinkedHashSet<>();
        owners.add(from);
        if (type == SessionTypeEnum.P2P) {
            owners.add(sessionId);
        } else if (TEAMS.containsKey(sessionId)) {
            owners.addAll(TEAMS.get(sessionId).members);
        }
        for (String owner : owners) {
            // A one-to-one chat is listed under the other account.
            String contactId = type == SessionTypeEnum.P2P && owner.equals(sessionId) ? from : sessionId;
            Contact old = contacts(owner).get(key(type, contactId));
            List<Message> messages = new ArrayList<>(old == null ? Collections.emptyList() : old.messages);
            messages.add(new Message(from, contactId, type, content, time));
            int unread = (old == null ? 0 : old.unread) + (owner.equals(from) ? 0 : 1);
            update(owner, new Contact(contactId, type, messages, unread));
        }
    }

    /** Stores the account's chat; if the account is logged in here, the observers hear it. */
    private static void update(String owner, Contact contact) {
        contacts(owner).put(key(contact.type, contact.contactId), contact);
        if (owner.equals(account)) {
            for (Observer<List<RecentContact>> observer : RECENT_OBSERVERS) {
                observer.onEvent(Collections.singletonList(contact));
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A request: the answer (or a failure code) reaches the callback on the main thread. */
    private static <T> InvocationFuture<T> answer(T result, int failCode) {
        Object[] callback = new Object[1];
        post(() -> {
            @SuppressWarnings("unchecked")
            RequestCallback<T> cb = (RequestCallback<T>) callback[0];
            if (cb == null) {
                return;
            }
            if (failCode == 0) {
                cb.onSuccess(result);
            } else {
                cb.onFailed(failCode);
            }
        });
        return cb -> callback[0] = cb;
    }

    private static final class Client implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
            SystemMessageObserver, TeamService, FriendService {

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (!valid(info)) {
                // 302: wrong account or token.
                return answer(null, 302);
            }
            post(() -> {
                account = info.getAccount();
                setStatus(StatusCode.LOGINED);
            });
            return answer(info, 0);
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(STATUS_OBSERVERS, observer, register);
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            if (account == null) {
                // 1000: not logged in.
                return answer(null, 1000);
            }
            carry(account, msg.getSessionType(), msg.getSessionId(), msg.getContent());
            return answer(null, 0);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> recents = new ArrayList<>(contacts(account).values());
            Collections.sort(recents, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return answer(recents, 0);
        }

        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
            Contact contact = contacts(account).get(key(sessionType, contactId));
            if (contact != null && contact.unread > 0) {
                update(account, new Contact(contactId, sessionType, contact.messages, 0));
            }
        }

        @Override
        public List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
            Contact contact = contacts(account).get(key(sessionType, sessionId));
            return contact == null ? new ArrayList<>() : new ArrayList<>(contact.messages);
        }

        @Override
        public int getTotalUnreadCount() {
            int total = 0;
            for (Contact contact : contacts(account).values()) {
                total += contact.unread;
            }
            return total;
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe(RECENT_OBSERVERS, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(NOTICE_OBSERVERS, observer, register);
        }

        @Override
        public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
            // No system messages arrive here, so the count never changes.
        }

        @Override
        public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                             String postscript, List<String> members) {
            if (account == null) {
                return answer(null, 1000);
            }
            String id = String.valueOf(TEAM_IDS.incrementAndGet());
            List<String> all = new ArrayList<>(members);
            all.add(account);
            TeamRecord team = new TeamRecord(id, (String) fields.get(TeamFieldEnum.Name), all);
            TEAMS.put(id, team);
            carry(account, SessionTypeEnum.Team, id, "创建了群");
            return answer(new CreateTeamResult(team), 0);
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            return TEAMS.get(teamId);
        }

        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            REQUESTS.add(account + ">" + data.getAccount());
            return answer(null, 0);
        }

        @Override
        public List<String> getFriendAccounts() {
            return account == null ? new ArrayList<>() : new ArrayList<>(friends(account));
        }

        private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }

    private static final class Contact implements RecentContact {

        final String contactId;
        final SessionTypeEnum type;
        /** The chat's messages, oldest first; never empty. */
        final List<Message> messages;
        final int unread;

        Contact(String contactId, SessionTypeEnum type, List<Message> messages, int unread) {
            this.contactId = contactId;
            this.type = type;
            this.messages = messages;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getContent() {
            return messages.get(messages.size() - 1).content;
        }

        @Override
        public long getTime() {
            return messages.get(messages.size() - 1).time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    /** A message as kept in one account's chat (the session id is that chat's contact id). */
    private static final class Message implements IMMessage {

        final String from;
        final String sessionId;
        final SessionTypeEnum type;
        final String content;
        final long time;

        Message(String from, String sessionId, SessionTypeEnum type, String content, long time) {
            this.from = from;
            this.sessionId = sessionId;
            this.type = type;
            this.content = content;
            this.time = time;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getContent() {
            return content;
        }
    }

    private static final class TeamRecord implements Team {

        final String id;
        final String name;
        final List<String> members;

        TeamRecord(String id, String name, List<String> members) {
            this.id = id;
            this.name = name;
            this.members = members;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
