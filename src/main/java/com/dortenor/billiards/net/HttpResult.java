package com.dortenor.billiards.net;

import com.google.gson.JsonElement;

/**
 * The gateway's reply: a result code, its message and the payload. RespObserver hands the payload
 * on as JSON text.
 */
public class HttpResult {

    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
