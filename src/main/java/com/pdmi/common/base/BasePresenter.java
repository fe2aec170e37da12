package com.pdmi.common.base;

import android.content.Context;

import com.pdmi.common.baserx.RxManager;

/**
 * Base of every contract's Presenter: holds the view, the model, a context and the subscriptions
 * of its requests.
 */
public abstract class BasePresenter<V, M> {

    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
