package com.pdmi.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.common.baserx.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's fragments. Inflates {@link #getLayoutResource()} into {@link #rootView},
 * creates the presenter and model from the type arguments (none for a raw subclass), then calls
 * {@link #initPresenter()} and {@link #initView()}. Subclasses bind their views themselves.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    protected View rootView;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // A view made again (a pager page coming back) keeps its manager, presenter and model.
        if (mRxManager == null) {
            mRxManager = new RxManager();
            mPresenter = newTypeArgument(this, BaseFragment.class, 0);
            mModel = newTypeArgument(this, BaseFragment.class, 1);
        }
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    /** A hook for subclasses that fill their pages after their data arrive; not called here. */
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * A new instance of type argument i that o's class gives the generic base class; null for a raw
     * subclass. The app's own base screens create their presenter and model with it too.
     */
    @SuppressWarnings("unchecked")
    public static <X> X newTypeArgument(Object o, Class<?> base, int i) {
        Class<?> c = o.getClass();
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
            if (arg instanceof Class) {
                try {
                    return (X) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + arg, e);
                }
            }
        }
        return null;
    }
}
