/*
 * Shows the user's saved items as a paged list with an edit mode in which items can be deleted.
 * initView requests page 1 and wires refresh, load-more, the edit button and a DEL_STORE
 * subscription on mRxManager, the same manager handed to StoreListAdapter. Pages arrive in
 * returnStoreList, which replaces or appends according to isRefresh and gives the new items the
 * current mode; delete outcomes arrive in returnDelResult. The edit button's tag is the shared
 * mode state: returnStoreList first sets it, and the button's click handler flips it.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.adapter.StoreListAdapter;
import calberia.zhtv.ui.user.contract.MyStoreContract;
import calberia.zhtv.ui.user.model.MyStoreModel;
import calberia.zhtv.ui.user.model.StoreListBean;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.MyStorePresenter;
import calberia.zhtv.utils.NetUtils;

public class MyStoreActivity extends BaseActivity<MyStorePresenter, MyStoreModel> implements MyStoreContract.View {

    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.btn_edit)
    TextView btn_edit;

    private int mPageSize = 10;
    /**
     * Next page to request. Refresh resets it to 1, and each non-null response raises it by 1.
     */
    private int mPageNum = 1;
    private StoreListAdapter storeListAdapter;
    private List<StoreListBean.ListBean> datas = new ArrayList<>();
    private String userId;
    private boolean isRefresh = true;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的收藏");
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        storeListAdapter = new StoreListAdapter(this, R.layout.item_my_store, datas, mRxManager);
        irc.setAdapter(storeListAdapter);
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        // Every list request passes a fixed 1 as its fourth argument, and mPageSize before
        // mPageNum.
        mPresenter.getStoreListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, mPageSize, mPageNum);
        setRefreshListener();
        setEditListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getStoreListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, mPageSize, mPageNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page that returnStoreList advanced to after the previous response.
                mPresenter.getStoreListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, mPageSize, mPageNum);
                isRefresh = false;
            }
        });
    }

    private void setEditListener() {
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the mode this tap enters. true shows "完成" and makes items
                // deletable, while false shows "编辑" and reverts them. returnStoreList sets it to
                // true when the first non-empty page arrives.
                boolean tag = (boolean) view.getTag();
                if (tag) {
                    btn_edit.setText("完成");
                } else {
                    btn_edit.setText("编辑");
                }
                // Every loaded item takes the new mode. Example: with the tag true, a tap shows
                // 完成, makes all items deletable and stores false; the next tap shows 编辑, clears
                // the flag and stores true.
                for (int i = 0; i < storeListAdapter.getSize(); i++) {
                    storeListAdapter.get(i).setDeletable(tag);
                    storeListAdapter.notifyDataSetChanged();
                }
                view.setTag(!tag);
            }
        });

        // When a DEL_STORE event arrives with an item, the server delete is requested and the item
        // is removed from datas at once, without waiting for returnDelResult. Removing the last
        // item hides the edit button.
        mRxManager.on("DEL_STORE", new Action1<StoreListBean.ListBean>() {
            @Override
            public void call(StoreListBean.ListBean listBean) {
                mPresenter.delStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), listBean.getId());
                datas.remove(listBean);
                if (datas.size() == 0) {
                    btn_edit.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void returnStoreList(List<StoreListBean.ListBean> storeList) {
        mRefreshLayout.finishLoadMore();
        if (storeList != null) {
            // Any non-empty page, whether refreshed or appended, shows the edit button; its tag is
            // set to true by the first one, and the page's items take the mode the button shows.
            if (storeList.size() > 0) {
                btn_edit.setVisibility(View.VISIBLE);
                if (btn_edit.getTag() == null) {
                    btn_edit.setTag(true);
                }
                for (StoreListBean.ListBean item : storeList) {
                    // With the tag true, the next tap enters edit mode, so new items arrive not
                    // deletable. After one tap the tag is false, and appended items arrive
                    // deletable.
                    item.setDeletable(!(boolean) btn_edit.getTag());
                }
            }
            // Advanced for any non-null page, empty included. A null list changes nothing but the
            // load-more footer.
            mPageNum += 1;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                storeListAdapter.replaceAll(storeList);
                // The empty placeholder keeps whatever image and text the layout gives it; nothing
                // is set here.
                if (storeList.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                if (storeList.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    storeListAdapter.addAll(storeList);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void returnDelResult(UserResultBean delResult) {
        if (delResult != null) {
            // Only status "200" shows the toast; the item was already removed locally either way.
            if ("200".equals(delResult.getStatus())) {
                ToastUitl.showShort("删除成功");
            }
        }
    }

    /**
     * The three contract callbacks are empty, so no loading or error UI appears.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Starts the screen with no extras.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyStoreActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Uses the activity_my_store layout, which the message and question screens also use.
        return R.layout.activity_my_store;
    }
}
