/*
 * Adapts an rx Subscriber to two callbacks: each emitted value goes straight to _onNext, and
 * onError turns the throwable into one string for _onError. It tries IOException first, then
 * HttpException, then the throwable's own message, then a fixed fallback. onCompleted does
 * nothing, so a subclass that needs completion must override it.
 */
package com.pdmi.common.baserx;

import android.content.Context;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of the app's requests: hands the result to {@link #_onNext} and any failure, turned
 * into a message for the user, to {@link #_onError}.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context) {
        this(context, true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        if (e instanceof IOException) {
            message = "网络异常，请检查网络";
        } else if (e instanceof HttpException) {
            // The status code is appended after a space, so a 404 response gives the fixed text
            // followed by 404.
            message = "服务器错误 " + ((HttpException) e).code();
        } else if (e.getMessage() != null) {
            message = e.getMessage();
        } else {
            message = "请求失败";
        }
        _onError(message);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
