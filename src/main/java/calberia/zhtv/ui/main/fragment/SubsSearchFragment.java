/*
 * Shows subscription search results for the key passed in the fragment arguments and sends add or
 * delete subscription requests when list events arrive. initView reads the key and the stored user
 * id, registers two RxManager event handlers, builds the adapter around datas and sends one list
 * request to the presenter. The presenter answers through returnSubsMoreListData, which replaces
 * the adapter contents and switches the empty-state view. Refresh and load-more are turned off, so
 * that first request is the only list request.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.SubsMoreListAdapter;
import calberia.zhtv.ui.main.contract.SubsMoreContract;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.main.model.SubsMoreModel;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;
import calberia.zhtv.ui.main.presenter.SubsMorePresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * 描述	      搜索订阅results
 */
public class SubsSearchFragment extends BaseFragment<SubsMorePresenter, SubsMoreModel> implements SubsMoreContract.View {
    @BindView(R.id.irc)
    RecyclerView rv_subs;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private SubsMoreListAdapter subsMoreListAdapter;
    /**
     * Backing list handed to the adapter at construction; it starts empty.
     */
    private List<SubsMoreListBean.ListBean> datas = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments, and is then sent as null in the list request.
     */
    private String searchKey;
    private String userId;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            searchKey = getArguments().getString("SEARCH_KEY");
        }
        // Read once from shared preferences and reused in the list request and in both
        // subscription requests.
        userId = SPUtils.getSharedStringData(getActivity(), "USER_ID");
        // A SUBS_STATE_SUBSED event with string payload s leads to a delete request for s, and the
        // next line maps SUBS_STATE_UNSUBSED to an add request. The adapter receives the same
        // mRxManager.
        mRxManager.<String>on("SUBS_STATE_SUBSED", s -> mPresenter.delSubscibeRequest(NetUtils.getparams(), s, userId, NetUtils.getAppId()));
        mRxManager.<String>on("SUBS_STATE_UNSUBSED", s -> mPresenter.addSubscibeRequest(NetUtils.getparams(), s, userId, NetUtils.getAppId()));
        rv_subs.setLayoutManager(new LinearLayoutManager(getActivity()));
        subsMoreListAdapter = new SubsMoreListAdapter(getActivity(), R.layout.subs_more_item, datas, mRxManager);
        rv_subs.setAdapter(subsMoreListAdapter);

        // The argument after searchKey is passed as null. This runs after the adapter is attached,
        // so the result handler always has an adapter to fill.
        mPresenter.getSubsMoreListRequest(NetUtils.getparams(), searchKey, null, NetUtils.getAppId(), userId);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutResource() {
        // Uses the same layout as VODFragment, so the ids bound above must exist in
        // fra_video_play.
        return R.layout.fra_video_play;
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnSubsMoreTitlesData(List<SubsMoreTitlesBean.ListBean> list) {

    }

    /**
     * A null list is ignored and leaves the current rows in place. An empty list clears the rows
     * and shows rl_state with the search-empty image and text. Any other list hides rl_state.
     */
    @Override
    public void returnSubsMoreListData(List<SubsMoreListBean.ListBean> list) {
        if (list != null) {
            subsMoreListAdapter.replaceAll(list);

            if (list.size() == 0) {
                rl_state.setVisibility(View.VISIBLE);
                iv_empty.setBackgroundResource(R.drawable.search_empty);
                tv_empty.setText(R.string.search_empty);
            } else {
                rl_state.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnSubsState(String res) {

    }
}
