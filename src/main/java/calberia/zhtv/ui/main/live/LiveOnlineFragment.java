/*
 * Paged list of online entries for one scene id, loaded through a presenter/model pair. initView
 * sends the first page request, then sets up a vertical list and the refresh and load-more
 * listeners. Pull-to-refresh resets to page 1 and replaces the list, while load-more asks for the
 * current mPageNum and appends. Each non-null response moves mPageNum forward, and isRefresh
 * decides whether returnSceneListData replaces or appends.
 */
package calberia.zhtv.ui.main.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.RecyclerViewOnlineAdapter;
import calberia.zhtv.ui.main.live.contract.SceneListContract;
import calberia.zhtv.ui.main.live.model.SceneListModel;
import calberia.zhtv.ui.main.live.presenter.SceneListPresenter;
import calberia.zhtv.ui.main.model.LiveOnlineBean;
import calberia.zhtv.utils.NetUtils;

public class LiveOnlineFragment extends BaseFragment<SceneListPresenter, SceneListModel> implements SceneListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView irc;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private RecyclerViewOnlineAdapter viewOnlineAdapter;
    private String sceneId;
    /**
     * Fixed page size of 10 items per request.
     */
    private int mPageSize = 10;
    /**
     * Next page to request; it starts at 1, is raised in returnSceneListData and is reset only by
     * pull-to-refresh.
     */
    private int mPageNum = 1;
    private List<LiveOnlineBean.ListBean> datas = new ArrayList<>();
    /**
     * True for the first load and after pull-to-refresh, false after load-more.
     */
    private boolean isRefresh = true;

    /**
     * Puts the scene id in the arguments Bundle, where initView reads it back as SCENE_ID.
     */
    public static LiveOnlineFragment newInstance(String sceneId) {
        LiveOnlineFragment fragment = new LiveOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SCENE_ID",sceneId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_import;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            sceneId = getArguments().getString("SCENE_ID");
        }
        LogUtils.loge("sceneId==" + sceneId);
        mPresenter.getSceneListDataRequest(NetUtils.getparams(), sceneId, mPageSize, mPageNum);

        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        viewOnlineAdapter = new RecyclerViewOnlineAdapter(getActivity(), datas);
        irc.setAdapter(viewOnlineAdapter);

        setRefreshListener();

    }

    private void setRefreshListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes the refresh fetch the first page again.
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getSceneListDataRequest(NetUtils.getparams(), sceneId, mPageSize, mPageNum);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPageNum already points past the last page received: after page 1 arrives it is
                // 2, so this asks for page 2.
                mPresenter.getSceneListDataRequest(NetUtils.getparams(), sceneId, mPageSize, mPageNum);
                isRefresh = false;
            }
        });
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnSceneListData(List<LiveOnlineBean.ListBean> arrayList) {
        mRefreshLayout.finishLoadMore();
        if (arrayList != null) {
            // Raised even for an empty page, so the next load-more asks for the page after it.
            mPageNum++;
            // Refresh responses replace the list, and when nothing came back they show the empty
            // state with its image and text.
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                viewOnlineAdapter.replaceAll(arrayList);
                if (arrayList.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.data_empty);
                    tv_empty.setText(R.string.data_empty);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                // A non-empty load-more page is appended; an empty one tells the layout there is
                // no more data.
                if (arrayList.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    viewOnlineAdapter.addAll(arrayList);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
