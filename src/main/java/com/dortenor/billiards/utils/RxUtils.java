/*
 * Builds Observable transformers that subscribe on the io scheduler and deliver results on the
 * Android main thread.
 */
package com.dortenor.billiards.utils;

import com.dortenor.billiards.base.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * bindToLifecycle() is tested once, when the transformer is built; if it was null then, no
     * lifecycle transformer is composed.
     */
    public static <T> ObservableTransformer<T, T> transform(final IBaseView view) {
        return view.bindToLifecycle() != null ? observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.bindToLifecycle()) : observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    public static <T> ObservableTransformer<T, T> observeOn() {
        return (observable)-> {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }
}
