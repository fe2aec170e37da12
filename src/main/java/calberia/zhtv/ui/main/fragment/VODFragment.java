/*
 * Lists paged on-demand items for one id. The LOOK_LISTEN argument selects the video request or
 * the audio request. initView sends the first page, and the refresh and load-more listeners send
 * later pages. Results return through returnVODListData or returnAudioVODListData, which use
 * mPageNum and isRefresh to decide whether the adapter is replaced or extended. Item clicks go to
 * an optional host listener.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdmi.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.VODListAdapter;
import calberia.zhtv.ui.main.contract.VODListContract;
import calberia.zhtv.ui.main.model.VODListBean;
import calberia.zhtv.ui.main.model.VODListModel;
import calberia.zhtv.ui.main.presenter.VODListPresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * 描述	      点播
 */
public class VODFragment extends BaseFragment<VODListPresenter, VODListModel> implements VODListContract.View {
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VODListAdapter vodListAdapter;
    /**
     * List the adapter was built with; click handling reads items from it by position.
     */
    private List<VODListBean.ListBean> datas = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh and is advanced by
     * every non-null result.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * True means the next result replaces the list, false means it is appended. Load-more sets it
     * false and refresh sets it true.
     */
    private boolean isRefresh = true;
    private String video_id;
    /**
     * 1 selects video requests and 2 selects audio requests. It stays 0 without arguments and
     * becomes -1 when the key is absent, and neither value sends any request.
     */
    private int play_type;

    /**
     * May be null, in which case item clicks are ignored.
     */
    private OnItemClickListener mItemClickListener;

    @Override

    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override

    protected void initView() {
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            video_id = getArguments().getString("VIDEO_ID");
            play_type = getArguments().getInt("LOOK_LISTEN", -1);
        }

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        vodListAdapter = new VODListAdapter(getActivity(), R.layout.news_item_one_photo_small, datas);
        irc.setAdapter(vodListAdapter);
        vodListAdapter.setOnItemClickListener(new com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object holder, int position) {
                if (mItemClickListener != null) {
                    // Maps the clicked position to the item in datas and forwards both the view
                    // and the item.
                    mItemClickListener.onItemClick(view, datas.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });


        // Example: LOOK_LISTEN 1 sends the video request for page 1 with 10 items per page.
        if (play_type == 1) {
            mPresenter.getVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
        }
        if (play_type == 2) {
            mPresenter.getAudioVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
        }

        setRefreshListener();
    }


    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 with isRefresh true makes the result replace the list
                // instead of being appended.
                mPageNum = 1;
                isRefresh = true;
                if (play_type == 1) {
                    mPresenter.getVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
                }
                if (play_type == 2) {
                    mPresenter.getAudioVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
                }

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests mPageNum, which the previous result already advanced. For example,
                // after the first page arrives it is 2.
                if (play_type == 1) {
                    mPresenter.getVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
                }
                if (play_type == 2) {
                    mPresenter.getAudioVODListRequest(NetUtils.getparams(), video_id, mPageNum, mPageSize);
                }

                // Set after the request call. The append branch in the result handlers relies on
                // this flag already being false when they run.
                isRefresh = false;
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_play;
    }


    @Override
    public void showErrorTip(String msg) {
        // A failed page request ends the refresh and load-more indicators.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Trace: page 1 returns 10 items, which replace the list, and mPageNum becomes 2. A load-more
     * returns 10, which are appended, and it becomes 3. The next load-more returns 0, which marks
     * no more data, and it still becomes 4.
     */
    @Override
    public void returnVODListData(List<VODListBean.ListBean> list) {
        // Both indicators are stopped up front, so they also stop when the result is null.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (list != null) {
            mPageNum++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                vodListAdapter.replaceAll(list);

                // The empty state is toggled only on the replace path, so an empty load-more page
                // leaves it unchanged.
                if (list.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    vodListAdapter.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        }
    }

    /**
     * Same paging as the video handler, but rl_state is never touched here.
     */
    @Override
    public void returnAudioVODListData(List<VODListBean.ListBean> list) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (list != null) {
            mPageNum++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                vodListAdapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    vodListAdapter.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        }
    }

    /**
     * The host registers here to receive item clicks. Until it does, clicks do nothing.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Callback for the host, giving the clicked view and its list item.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, VODListBean.ListBean data);
    }
}
