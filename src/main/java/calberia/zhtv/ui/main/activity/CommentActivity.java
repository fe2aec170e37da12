/*
 * Shows the comment list for one content item and lets a logged-in user post a new comment to it.
 * The content id and a check mode come from the Intent that startAction builds; mode 2 sends every
 * list and post request through the Poli presenter calls and uses adapter variant 2, and any other
 * mode uses the plain calls with variant 1. Each page the presenter returns goes to
 * returnCommentList, which advances mPageNum and either replaces or appends rows, depending on
 * isRefresh as set by the refresh and load-more listeners. A successful post reaches
 * returnCommentResult, which calls autoRefresh so the list reloads from page 1.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.CommentListContract;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.main.model.CommentListModel;
import calberia.zhtv.ui.main.presenter.CommentListPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.adapter.MyCommentAdapter;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;

/**
 * Acts as the View of CommentListContract; mPresenter, mModel and mContext come from BaseActivity,
 * and initPresenter links the presenter to this view and the model.
 */
public class CommentActivity extends BaseActivity<CommentListPresenter, CommentListModel> implements CommentListContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.irc)
    RecyclerView irc;
    /**
     * Next page to request, counted from 1; returnCommentList raises it only for a non-null list,
     * and a pull-to-refresh sets it back to 1.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * True means the next list result replaces all rows; the load-more listener sets it to false
     * after it has issued its request.
     */
    private boolean isRefresh = true;
    /**
     * Row list handed to the adapter when it is built; later changes go through the adapter's
     * replaceAll and addAll.
     */
    private List<CommentListBean.ListBean> datas = new ArrayList<>();
    private MyCommentAdapter myCommentAdapter;
    @BindView(R.id.detail_bottom_bar_edit)
    EditText input_content;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String content_id;
    private String userId;
    /**
     * -1 when the Intent has no COMMENT_ISCHECK extra; 2 selects the Poli requests, 0 gives the
     * "pending review" toast after a post, and the value is also passed to addCommentRequest.
     */
    private int isCheck;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    private InputMethodManager inputMethodManager;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        content_id = getIntent().getStringExtra("CONTENT_ID");
        // Missing extras give a null content_id and an isCheck of -1, so the plain, non-Poli
        // requests are used.
        isCheck = getIntent().getIntExtra("COMMENT_ISCHECK", -1);
        // Read once here for the list requests. confirm() and the keyboard send action read USER_ID
        // again at send time.
        userId = SPUtils.getSharedStringData(CommentActivity.this, "USER_ID");
        LogUtils.loge("contentId=" + content_id + "userId=" + userId);
        // First load asks for page 1 with 10 rows; only the Poli request also sends userId.
        if (isCheck == 2) {
            mPresenter.getPoliCommentListRequest(NetUtils.getparams(), content_id,userId, mPageSize, mPageNum);

        } else {
            mPresenter.getCommentListRequest(NetUtils.getparams(), content_id, mPageSize, mPageNum);
        }

        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The last adapter argument follows the same mode split as the requests: 2 for Poli, 1
        // otherwise.
        if (isCheck == 2) {
            myCommentAdapter = new MyCommentAdapter(this, R.layout.my_comment_item, datas, 2);
        } else {
            myCommentAdapter = new MyCommentAdapter(this, R.layout.my_comment_item, datas, 1);
        }

        irc.setAdapter(myCommentAdapter);
        // Kept in a field because the focus listener and returnCommentResult both use it to hide
        // the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        setInputListener();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page to 1 and isRefresh to true makes the result replace the whole
                // list, not append to it.
                mPageNum = 1;
                isRefresh = true;
                if (isCheck == 2) {
                    mPresenter.getPoliCommentListRequest(NetUtils.getparams(), content_id,userId, mPageSize, mPageNum);

                } else {
                    mPresenter.getCommentListRequest(NetUtils.getparams(), content_id, mPageSize, mPageNum);
                }

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current mPageNum, which returnCommentList has already advanced; after
                // page 1 arrives, mPageNum is 2, so this asks for page 2.
                if (isCheck == 2) {
                    mPresenter.getPoliCommentListRequest(NetUtils.getparams(), content_id,userId, mPageSize, mPageNum);

                } else {
                    mPresenter.getCommentListRequest(NetUtils.getparams(), content_id, mPageSize, mPageNum);
                }
                isRefresh = false;
            }
        });

    }

    private void setInputListener() {
        input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every other action, so those are consumed here; the send path
                // returns false in every case.
                if (actionId == EditorInfo.IME_ACTION_SEND) {  //判断软键盘的类型，我这里是发送按钮
                    if (SPUtils.getSharedBooleanData(mContext, "IS_LOGIN")) {

                        // Empty text after trim, including text of only spaces, is rejected with a
                        // toast and nothing is sent.
                        String user_id = SPUtils.getSharedStringData(CommentActivity.this, "USER_ID");
                        String content = input_content.getText().toString().trim();

                        if (TextUtils.isEmpty(content)) {
                            ToastUitl.showShort("评论内容不能为空");

                            return false;
                        } else {
                            if (isCheck == 2) {
                                mPresenter.addPoliCommentRequest(NetUtils.getparams(), content_id, content, user_id);
                            } else {
                                mPresenter.addCommentRequest(NetUtils.getparams(), user_id, content_id, 1, content, isCheck);
                            }
                        }
                        // The field is cleared as soon as the request is issued, before the result
                        // is known, so a failed post loses the typed text.
                        input_content.setText("");
                    } else {
                        // When not logged in, the text stays in the field and the login screen
                        // opens.
                        LoginByPhoneActivity.startAction(mContext);
                    }
                    return false;
                }
                return true;
            }
        });
        input_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Hides the keyboard whenever the input loses focus.
                if (!hasFocus) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(
                            input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors surface only as a short toast; the list itself is not changed here.
        ToastUitl.showShort(msg);
    }

    /**
     * Same flow as the keyboard send action.
     */
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (SPUtils.getSharedBooleanData(mContext, "IS_LOGIN")) {

            String userId = SPUtils.getSharedStringData(CommentActivity.this, "USER_ID");
            String content = input_content.getText().toString().trim();

            if (TextUtils.isEmpty(content)) {
                ToastUitl.showShort("评论不能为空");
                return;
            }
            if (isCheck == 2) {
                mPresenter.addPoliCommentRequest(NetUtils.getparams(), content_id, content, userId);
            } else {
                mPresenter.addCommentRequest(NetUtils.getparams(), userId, content_id, 1, content, isCheck);
            }
            input_content.setText("");
        } else {
            LoginByPhoneActivity.startAction(this);
        }

    }

    @Override
    public void returnCommentList(List<CommentListBean.ListBean> list) {
        // Called for every result, so the load-more spinner stops even on a refresh or a null
        // list.
        mRefreshLayout.finishLoadMore();
        // A null list (also a failed request) leaves the page number and the rows unchanged, so the
        // same page is requested next time, and ends the refresh.
        if (list != null) {
            // Example: page 1 returns 10 rows, so mPageNum becomes 2 for the next load-more.
            mPageNum += 1;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                myCommentAdapter.replaceAll(list);
                // An empty first page shows the empty-state layout rl_state; any rows hide it.
                if (list.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                } else {
                    rl_state.setVisibility(View.GONE);

                }
            } else {
                // On load-more, an empty page still advances mPageNum, because the increment above
                // runs before this check.
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    myCommentAdapter.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                }
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void returnCommentResult(UserResultBean bean) {
        // A null result is ignored: no toast and no refresh.
        if (bean == null) {
            return;
        }
        // The literal is on the left so that a null status counts as failure rather than throwing.
        if ("200".equals(bean.getStatus())) {
            // autoRefresh runs the refresh listener, which resets to page 1 and reloads the list,
            // so the new comment can appear.
            mRefreshLayout.autoRefresh();
            inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Mode 0 shows a fixed "wait for review" message; every other mode shows the server's
            // msg text.
            if (isCheck == 0) {
                ToastUitl.showShort("发表成功,请等待审核");

            } else {
                ToastUitl.showShort(bean.getMsg());

            }

        } else {
            ToastUitl.showShort(bean.getMsg());

        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The extra keys must match those read in initView; isCheck 2 switches the screen to the Poli
     * requests.
     */
    public static void startAction(Context context, String id, int isCheck) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("CONTENT_ID", id);
        intent.putExtra("COMMENT_ISCHECK", isCheck);

        context.startActivity(intent);
    }

}
