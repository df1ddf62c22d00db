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
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An IM with nobody else online: a login with an account and token is accepted, no messages or
 * system messages arrive (unread counts stay 0), a team is created, a friend request goes out.
 * Answers and observers run on the main thread, as the SDK's do.
 * <p>
 * The other side of the IM (the app's server, a test) acts through {@link #deliver} (a custom
 * notification to an account) and {@link #kickOut} (the account logs in on another device).
 */
public final class ImCloud {

    private static final Client CLIENT = new Client();
    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<Observer<CustomNotification>> NOTICE_OBSERVERS = new CopyOnWriteArrayList<>();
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

    static void start(LoginInfo info) {
        STATUS_OBSERVERS.clear();
        NOTICE_OBSERVERS.clear();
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
        public int getTotalUnreadCount() {
            return 0;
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
            String id = String.valueOf(TEAM_IDS.incrementAndGet());
            return answer(new CreateTeamResult(() -> id), 0);
        }

        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            return answer(null, 0);
        }

        private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }
}
