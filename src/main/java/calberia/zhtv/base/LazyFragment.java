package calberia.zhtv.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.baserx.RxManager;

/**
 * Base of the pager pages that load late: the RxManager, presenter and model are made when the
 * fragment is created ({@link #initPresenter()} runs then), the layout of {@link #getResId()} is
 * inflated into {@link #rootView} and handed to {@link #onRealViewLoaded(View)} only when the page
 * first shows. {@link #newOnPause()} runs when a loaded page stops showing.
 */
public abstract class LazyFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    protected View rootView;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    private boolean isLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        mPresenter = BaseFragment.newTypeArgument(this, LazyFragment.class, 0);
        mModel = BaseFragment.newTypeArgument(this, LazyFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfShown();
        } else if (isLoaded) {
            newOnPause();
        }
    }

    /** Loads after what runs now, so that a pager has dispatched the page's selection first. */
    private void loadIfShown() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isLoaded && rootView != null && getUserVisibleHint()) {
                isLoaded = true;
                LayoutInflater.from(rootView.getContext()).inflate(getResId(), (ViewGroup) rootView, true);
                onRealViewLoaded(rootView);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page whose view comes back loads it again when it shows.
        rootView = null;
        isLoaded = false;
    }

    protected abstract int getResId();

    protected abstract void onRealViewLoaded(View view);

    public abstract void initPresenter();

    /** Runs when the loaded page stops showing. */
    public void newOnPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
