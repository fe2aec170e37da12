package calberia.zhtv.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.baserx.RxManager;

/**
 * Base of every activity: sets the layout of {@link #getLayoutId()}, creates the RxManager and the
 * presenter and model from the type arguments (none for a raw subclass), then calls
 * {@link #initPresenter()} and {@link #initView()}. Subclasses bind their views themselves.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    protected T mPresenter;
    protected E mModel;
    protected Context mContext;
    protected RxManager mRxManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mRxManager = new RxManager();
        mContext = this;
        mPresenter = BaseFragment.newTypeArgument(this, BaseActivity.class, 0);
        mModel = BaseFragment.newTypeArgument(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
