/*
 * Holds the per-screen state the MVP bases share: a destroyed signal that RxLifecycle turns into a
 * transformer ending bound streams, and a progress dialog built on the first show and reused after
 * that.
 */
package com.dortenor.billiards.base;

import android.content.Context;

import com.dortenor.billiards.widget.dialog.ProgressDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * What BaseMvpActivity and BaseMvpFragment share: the signal that stops the screen's requests,
 * and its loading dialog.
 */
class MvpScreenHelper {

    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.create();
    private ProgressDialog mProgressDialog;

    <T> LifecycleTransformer<T> bindToLifecycle() {
        // Streams composed with this end once destroyed() emits true. BehaviorSubject replays that
        // value, so a stream bound after destruction ends at once.
        return RxLifecycle.bindUntilEvent(mDestroyed, true);
    }

    void destroyed() {
        mDestroyed.onNext(true);
    }

    void showProgressDialog(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog.Builder(context).setMessage("加载中...").build();
        }
        mProgressDialog.show();
    }

    void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
