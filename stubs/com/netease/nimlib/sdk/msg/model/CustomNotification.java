// Stand-in for NetEase IM basesdk 3.x CustomNotification: an app-defined notice sent through the IM.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

/**
 * content is the app's own text (here a CustomNoticePojo as JSON); the push payload travels with
 * the push shown when the app is in the background.
 */
public class CustomNotification implements Serializable {

    private String sessionId;
    private String content;
    private Map<String, Object> pushPayload;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }
}
