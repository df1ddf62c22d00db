package com.dortenor.billiards.net;

/**
 * Body of a gateway call: the server method name and its content, already serialized to JSON.
 */
public class RequestParam {

    private String method;
    private String bizContent;

    public RequestParam(String method, String bizContent) {
        this.method = method;
        this.bizContent = bizContent;
    }

    public String getMethod() {
        return method;
    }

    public String getBizContent() {
        return bizContent;
    }
}
