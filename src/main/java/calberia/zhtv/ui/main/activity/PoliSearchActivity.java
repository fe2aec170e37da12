/*
 * A search screen for the list served by PoliListPresenter. On start it focuses the query box and
 * shows the soft keyboard after a delay. Pressing the keyboard's search action sends the trimmed
 * text to the presenter, and results shown through returnPoliListData fill a RecyclerView.
 * BaseActivity supplies mPresenter and mModel, and initPresenter links them to this view. The
 * clear icon empties the query and hides the results, and the tv_search view closes the screen.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.PoliListAdapter;
import calberia.zhtv.ui.main.contract.PoliListContract;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.main.model.PoliListModel;
import calberia.zhtv.ui.main.presenter.PoliListPresenter;
import calberia.zhtv.utils.NetUtils;

public class PoliSearchActivity extends BaseActivity<PoliListPresenter, PoliListModel> implements PoliListContract.View {
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    @BindView(R.id.rv_subs)
    RecyclerView rv_subs;
    private InputMethodManager inputMethodManager;
    /**
     * mPageNo and mPageSize never change in this class, so every search passes page 1 and size
     * 200.
     */
    private int mPageNo = 1;
    private int mPageSize = 200;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subs_search;
    }

    @Override
    public void initView() {
        // bind must run before the views below are touched; the binding throws if any bound id is
        // missing from activity_subs_search.
        ButterKnife.bind(this);
        rv_subs.setLayoutManager(new LinearLayoutManager(mContext));
        // Cached so that both the search action and cancel can hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setSearchListener();
        showKeyboard();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The error and loading callbacks are empty, so a failed or slow request shows nothing on this
     * screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    private void setSearchListener() {
        /**
         * 监听输入框输入文字事件
         */
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The trimmed text is tested, so typing only spaces does not show the icon; the icon
            // is never hidden here, only in delete.
            @Override
            public void afterTextChanged(Editable s) {
                //判断是否有删除图，没有则添加
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * 自带的键盘搜索事件监听
         */
        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH starts a request, and an empty trimmed query is still
                // sent.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //处理搜索事件
                    mPresenter.getPoliListRequest(NetUtils.getparams(), null,searchkey.getText().toString().trim(),mPageNo,mPageSize);
                    inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void cancel() {
        // Hides the keyboard before finish so it is not left open as the screen closes.
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void delete() {
        // Setting empty text fires afterTextChanged, which leaves the icon as it is for empty
        // text, so the icon is hidden explicitly on the next line.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        rv_subs.setVisibility(View.GONE);
    }

    public static void startAction(Context context){
        context.startActivity(new Intent(context,PoliSearchActivity.class));
    }

    @Override
    public void returnPoliListData(List<MyPoliListBean.ListBean> data) {
        // A new adapter is built for each result set, so the previous list is replaced, not
        // appended to.
        PoliListAdapter adapter = new PoliListAdapter(this,data);
        rv_subs.setAdapter(adapter);
        rv_subs.setVisibility(View.VISIBLE);
    }

    /**
     * 弹出键盘
     */
    private void showKeyboard() {
        // Focus is requested first so that the delayed showSoftInput has a focused target.
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();
        /* 手动显示键盘 */
        Timer timer = new Timer();
        // showSoftInput runs 500 ms later on the Timer's own thread rather than immediately inside
        // initView.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) searchkey.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchkey, 0);
            }
        }, 500);
    }
}
