package com.dortenor.billiards.base;

import android.text.TextUtils;

import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Holds the view it was created for and the model it talks to.
 */
public class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter<V> {

    protected M mModel;
    private V mView;

    public BasePresenter(V view, M model) {
        mView = view;
        mModel = model;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Takes a reply's data, or a failure's message.
     */
    protected interface Callback<T> {
        void call(T value);
    }

    /**
     * Subscribes the request on the view's lifecycle: the reply's data goes to onResult, a failure's
     * message to the view's showError.
     */
    protected void request(Observable<HttpResult> request, Callback<String> onResult) {
        request(request, onResult, msg -> getView().showError(msg));
    }

    protected void request(Observable<HttpResult> request, Callback<String> onResult, Callback<String> onError) {
        request.compose(RxUtils.transform(getView()))
                .subscribe(new CallbackObserver(onResult, onError));
    }

    /**
     * As request, closing the progress dialog before the data or the message is handed on.
     */
    protected void requestDismissing(Observable<HttpResult> request, Callback<String> onResult) {
        requestDismissing(request, onResult, msg -> getView().showError(msg));
    }

    protected void requestDismissing(Observable<HttpResult> request, Callback<String> onResult, Callback<String> onError) {
        request(request, data -> {
            getView().dismissProgressDialog();
            onResult.call(data);
        }, msg -> {
            getView().dismissProgressDialog();
            onError.call(msg);
        });
    }

    /**
     * As request, closing the progress dialog before a failure is shown and when the stream completes
     * (after the data is handled).
     */
    protected void requestDismissingOnComplete(Observable<HttpResult> request, Callback<String> onResult) {
        request.compose(RxUtils.transform(getView()))
                .subscribe(new CallbackObserver(onResult, message -> {
                    getView().dismissProgressDialog();
                    getView().showError(message);
                }) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * Blank data goes to the view's showEmpty; other data is parsed as type and handed to onItem.
     */
    protected <T> Callback<String> itemOrEmpty(Type type, Callback<T> onItem) {
        return data -> {
            if (TextUtils.isEmpty(data)) {
                getView().showEmpty();
                return;
            }
            onItem.call(new Gson().<T>fromJson(data, type));
        };
    }

    /**
     * Blank data or a page without items goes to the view's showEmpty; other pages to onPage.
     */
    protected <T> Callback<String> pageOrEmpty(TypeToken<ListData<T>> type, Callback<ListData<T>> onPage) {
        return data -> {
            ListData<T> listData = TextUtils.isEmpty(data) ? null
                    : new Gson().<ListData<T>>fromJson(data, type.getType());
            if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
                getView().showEmpty();
                return;
            }
            onPage.call(listData);
        };
    }

    /**
     * Hands a reply's data and a failure's message to the callbacks.
     */
    private static class CallbackObserver extends RespObserver {

        private final Callback<String> onResult;
        private final Callback<String> onError;

        CallbackObserver(Callback<String> onResult, Callback<String> onError) {
            this.onResult = onResult;
            this.onError = onError;
        }

        @Override
        public void onResult(String code, String data) {
            onResult.call(data);
        }

        @Override
        public void onError(int code, String msg) {
            onError.call(msg);
        }
    }
}
