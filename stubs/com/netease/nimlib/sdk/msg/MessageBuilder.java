// Stand-in for NetEase IM basesdk 3.x MessageBuilder: makes the messages a chat screen sends.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /**
     * A text message to the account or team; the sender is the account logged in when it is sent.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new TextMessage(sessionId, sessionType, text);
    }

    private static class TextMessage implements IMMessage {

        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String content;

        TextMessage(String sessionId, SessionTypeEnum sessionType, String content) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
        }

        @Override
        public String getFromAccount() {
            return null;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getContent() {
            return content;
        }
    }
}
