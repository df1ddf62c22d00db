package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * JSON put into a QR code: bizType 1 is a user card.
 */
public class ScanObject implements Serializable {
    private int bizType;
    private Content content;

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Payload of a user card code.
     */
    public static class Content implements Serializable {
        private int userId;

        public Content(int userId) {
            this.userId = userId;
        }
    }
}
