package com.dortenor.billiards.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a gateway reply: the success code reaches onResult with the payload as JSON text (a
 * string payload as the string itself); any other code reaches onError with that code and message,
 * and a failed call with ERROR_NETWORK and the failure's message.
 */
public abstract class RespObserver implements Observer<HttpResult> {

    public static final String SUCCESS = "200";
    public static final int ERROR_NETWORK = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult result) {
        if (SUCCESS.equals(result.getCode())) {
            String data = null;
            if (result.getData() != null && !result.getData().isJsonNull()) {
                data = result.getData().isJsonPrimitive() ? result.getData().getAsString() : result.getData().toString();
            }
            onResult(result.getCode(), data);
        } else {
            int code;
            try {
                code = Integer.parseInt(result.getCode());
            } catch (NumberFormatException e) {
                code = ERROR_NETWORK;
            }
            onError(code, result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(ERROR_NETWORK, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(String code, String data);

    public abstract void onError(int code, String msg);
}
