/*
 * Feeds RespObserver replies that Gson has parsed into HttpResult, and records each callback as
 * one line in calls so their order and count can be checked. Replies with code "200" must reach
 * onResult with their data as JSON text or null. Other codes, codes that are not numbers, and
 * stream errors must reach onError.
 */
package com.dortenor.billiards.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RespObserverTest {

    /**
     * One entry per callback in firing order, as "result code data" or "error code msg".
     */
    private final List<String> calls = new ArrayList<>();

    private final RespObserver observer = new RespObserver() {
        @Override
        public void onResult(String code, String data) {
            calls.add("result " + code + " " + data);
        }

        @Override
        public void onError(int code, String msg) {
            calls.add("error " + code + " " + msg);
        }
    };

    /**
     * Builds the reply the way Gson reads a response body, so data keeps whatever JSON shape the
     * text had.
     */
    private static HttpResult reply(String json) {
        return new Gson().fromJson(json, HttpResult.class);
    }

    @Test
    public void successReachesOnResultWithDataAsJsonText() {
        observer.onNext(reply("{\"code\":\"200\",\"msg\":\"success\",\"data\":{\"id\":7,\"tags\":[\"a\"]}}"));
        observer.onNext(reply("{\"code\":\"200\",\"msg\":\"success\",\"data\":\"{\\\"id\\\":7}\"}"));
        // A reply with no data field reaches onResult with null, which shows as "null" in the
        // entry.
        observer.onNext(reply("{\"code\":\"200\",\"msg\":\"success\"}"));

        assertEquals("result 200 {\"id\":7,\"tags\":[\"a\"]}", calls.get(0));
        // A string payload is handed on as the string itself, not re-quoted.
        assertEquals("result 200 {\"id\":7}", calls.get(1));
        assertEquals("result 200 null", calls.get(2));
    }

    @Test
    public void otherCodesAndFailuresReachOnError() {
        observer.onNext(reply("{\"code\":\"401\",\"msg\":\"登录已失效\"}"));
        observer.onNext(reply("{\"code\":\"E1\",\"msg\":\"bad\"}"));
        observer.onError(new IOException("timeout"));

        assertEquals("error 401 登录已失效", calls.get(0));
        // A code that is not a number ("E1") is passed on as -1, the same code a stream error such
        // as the IOException gets.
        assertEquals("error -1 bad", calls.get(1));
        assertEquals("error -1 timeout", calls.get(2));
        // Exactly three entries, so no input reached both callbacks.
        assertEquals(3, calls.size());
    }
}
