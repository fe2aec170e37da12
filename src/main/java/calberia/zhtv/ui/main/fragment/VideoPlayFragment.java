/*
 * Shows a two-column grid of related video or audio items for the id passed in the arguments,
 * using a presenter/model pair wired in initPresenter. initView reads VIDEO_ID and LOOK_LISTEN and
 * sets up the grid and adapter. It then asks the presenter for the video list when play_type is 1,
 * or the audio list when it is 2. Pull-to-refresh repeats the same request. The presenter answers
 * through returnVideoListData or returnAudioListData, which replace the whole list and toggle the
 * empty-state view.
 */
package calberia.zhtv.ui.main.fragment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.VideoListAdapter;
import calberia.zhtv.ui.main.contract.VideoListContract;
import calberia.zhtv.ui.main.model.VideoListBean;
import calberia.zhtv.ui.main.model.VideoListModel;
import calberia.zhtv.ui.main.presenter.VideoListPresenter;
import calberia.zhtv.utils.NetUtils;

public class VideoPlayFragment extends BaseFragment<VideoListPresenter, VideoListModel> implements VideoListContract.View{
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;

    private VideoListAdapter videoListAdapter;
    /**
     * Backing list handed to the adapter; replaceAll swaps its contents on each response.
     */
    private List<VideoListBean.ListBean> datas = new ArrayList<>();
    private boolean isRefresh = true;
    private int play_type;
    private String video_id;
    /**
     * Makes sure the spacing decoration is added only once per instance, so repeated initView
     * calls do not stack the offsets.
     */
    private boolean statLoad = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            video_id = getArguments().getString("VIDEO_ID");
            // LOOK_LISTEN defaults to -1, and then neither request below is sent.
            play_type = getArguments().getInt("LOOK_LISTEN", -1);
        }
        irc.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if(!statLoad){
            irc.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Even layout positions are the left column and odd ones the right. For
                    // example, position 3 gets 6dp on the left and 12dp on the right, so the outer
                    // edges get 12dp and the two inner sides add up to a 12dp gap.
                    switch (parent.getChildLayoutPosition(view) % 2) {
                        case 0://左边一个
                            outRect.left = DisplayUtil.dip2px(12);
                            outRect.right = DisplayUtil.dip2px(6);
                            break;
                        case 1://右边一个
                            outRect.left = DisplayUtil.dip2px(6);
                            outRect.right = DisplayUtil.dip2px(12);
                            break;
                        default:
                            break;
                    }

                }
            });
            statLoad = true;
        }

        // The adapter is created only after play_type is read, because it receives that value.
        videoListAdapter = new VideoListAdapter(getActivity(), R.layout.video_grid_item, datas, play_type);
        irc.setAdapter(videoListAdapter);
        if (play_type == 1) {
            mPresenter.getVideoListRequest(NetUtils.getparams(), video_id);
        }
        if (play_type == 2) {
            mPresenter.getAudioListRequest(NetUtils.getparams(), video_id);
        }

        // Only pull-to-refresh is enabled; no page is requested, so the grid always shows just the
        // latest response.
        mRefreshLayout.setEnableLoadMore(false);
        setRefreshListener();

    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                if (play_type == 1) {
                    mPresenter.getVideoListRequest(NetUtils.getparams(), video_id);
                }
                if (play_type == 2) {
                    mPresenter.getAudioListRequest(NetUtils.getparams(), video_id);
                }
            }
        });
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnVideoListData(List<VideoListBean.ListBean> arrayList) {
        // Refresh is finished first so the spinner stops even when the list is null; in that case
        // the current items are left as they are.
        mRefreshLayout.finishRefresh();
        if (arrayList != null) {
            videoListAdapter.replaceAll(arrayList);
            // An empty list clears the grid and shows rl_state as the empty placeholder.
            if (arrayList.size() == 0) {
                rl_state.setVisibility(View.VISIBLE);
            } else {
                rl_state.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void returnAudioListData(List<VideoListBean.ListBean> arrayList) {
        // Handles the audio request's response the same way as returnVideoListData.
        mRefreshLayout.finishRefresh();
        if (arrayList != null) {
            videoListAdapter.replaceAll(arrayList);
            if (arrayList.size() == 0) {
                rl_state.setVisibility(View.VISIBLE);
            } else {
                rl_state.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_play;
    }
}
