/*
 * Shows the paged comment list for one content item and posts new comments to it. newInstance
 * stores the content id and review flag as arguments, and initView reads them, loads the user id
 * and requests the first page. The refresh and load-more listeners reuse the same presenter call.
 * Replies reach returnCommentList, which advances mPageNum and either replaces or appends adapter
 * data depending on isRefresh. A "REFRESH_COMMENT" event posts its text as a comment, and a
 * successful post triggers an automatic refresh back to page one.
 */
package calberia.zhtv.ui.main.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdmi.common.base.BaseFragment;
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
import calberia.zhtv.ui.main.contract.CommentListContract;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.main.model.CommentListModel;
import calberia.zhtv.ui.main.presenter.CommentListPresenter;
import calberia.zhtv.ui.user.adapter.MyCommentAdapter;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;

public class VideoItemFragment extends BaseFragment<CommentListPresenter, CommentListModel> implements CommentListContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView irc;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    private String userId, contentId;
    private MyCommentAdapter myCommentAdapter;
    private List<CommentListBean.ListBean> datas = new ArrayList<>();
    /**
     * mPageNum is the page the next request asks for. It starts at 1 and rises only after a
     * non-null reply, so requests and replies must alternate for pages to stay in step.
     */
    private int mPageSize = 10, mPageNum = 1, isCheck;
    /**
     * True means the next reply replaces the list. It starts true, so the first load from initView
     * is handled as a refresh.
     */
    private boolean isRefresh = true;

    public static VideoItemFragment newInstance(String contentId,int isCheck) {
        VideoItemFragment videoItemFragment = new VideoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_ID", contentId);
        bundle.putInt("COMMENT_ISCHECK", isCheck);
        videoItemFragment.setArguments(bundle);
        return videoItemFragment;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        if(getArguments()!=null){
            contentId = getArguments().getString("CONTENT_ID");
            isCheck = getArguments().getInt("COMMENT_ISCHECK", -1);
        }
        // The user id is read from shared preferences under "USER_ID" and is sent with every
        // posted comment.
        userId = SPUtils.getSharedStringData(getActivity(), "USER_ID");
        mPresenter.getCommentListRequest(NetUtils.getparams(), contentId,  mPageSize, mPageNum);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCommentAdapter = new MyCommentAdapter(getActivity(), R.layout.my_comment_item, datas,1);
        irc.setAdapter(myCommentAdapter);
        setRefreshListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        mRxManager.on("REFRESH_COMMENT", new Action1<String>() {

            @Override
            public void call(String content) {
                //0需要审核,1不需要审核
                int isVerif = isCheck;
                // The flag is flipped: isCheck 0 sends isVerif 1 and isCheck 1 sends isVerif 0.
                // Any other value, such as the -1 read when the argument is absent, is sent
                // unchanged.
                if (isCheck == 0) {
                    isVerif =1;
                }else if(isCheck ==1){
                    isVerif =0;
                }
                mPresenter.addCommentRequest(NetUtils.getparams(), userId, contentId,1, content, isVerif);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_import;
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the refresh reload from the start, and its reply then
                // moves mPageNum to 2.
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getCommentListRequest(NetUtils.getparams(), contentId,  mPageSize, mPageNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page that the previous reply already advanced to. After the first
                // page loads, for example, mPageNum is 2, so this requests page 2.
                mPresenter.getCommentListRequest(NetUtils.getparams(), contentId,  mPageSize, mPageNum);
                isRefresh = false;
            }
        });
    }

    @Override
    public void returnCommentList(List<CommentListBean.ListBean> list) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A null reply leaves mPageNum unchanged; both indicators are already finished.
        if (list == null) {
            return;
        }
        // The counter advances even when the returned list is empty.
        mPageNum++;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            myCommentAdapter.replaceAll(list);
            // An empty first page shows the rl_state view, and any non-empty page hides it.
            if(list.size()==0){
                rl_state.setVisibility(android.view.View.VISIBLE);
            }else{
                rl_state.setVisibility(android.view.View.GONE);
            }
        } else {
            if (list.size() > 0) {
                mRefreshLayout.finishLoadMore();
                myCommentAdapter.addAll(list);
            } else {
                // An empty load-more page marks the end, so the layout stops offering further
                // loads.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void returnCommentResult(UserResultBean userResultBean) {
        if (userResultBean == null) {
            return;
        }
        // Status is compared as the string "200". On success, autoRefresh runs the refresh
        // listener, which reloads page 1 so the new comment can appear.
        if ("200".equals(userResultBean.getStatus())) {
            mRefreshLayout.autoRefresh();
            // With isCheck 0, a fixed pending-review message is shown in place of the server's
            // msg.
            if(isCheck ==0) {
                ToastUitl.showShort("发表成功,请等待审核");
            }else{
                ToastUitl.showShort(userResultBean.getMsg());
            }
        }else{
            ToastUitl.showShort(userResultBean.getMsg());
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

}
