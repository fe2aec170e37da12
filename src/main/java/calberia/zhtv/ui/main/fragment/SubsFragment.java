/*
 * Shows one tab of a subscription list. Position 0 requests the general list and position 1
 * requests the signed-in user's subscribed list. Page 1 loads when the view is created. After that
 * the fragment follows the ON_REFRESH, ON_LOAD_MORE and REFRESH_SUBS events that the parent screen
 * posts over mRxManager. Before each request, isRefresh is set, and the presenter's reply reads it
 * to decide whether to replace or append rows. mPageNo advances on every non-null reply.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.base.LazyFragment;
import calberia.zhtv.ui.main.adapter.SubsListAdapter;
import calberia.zhtv.ui.main.contract.SubsListContract;
import calberia.zhtv.ui.main.model.SubsListBean;
import calberia.zhtv.ui.main.model.SubsListModel;
import calberia.zhtv.ui.main.presenter.SubsListPresenter;
import calberia.zhtv.utils.NetUtils;

public class SubsFragment extends LazyFragment<SubsListPresenter, SubsListModel> implements SubsListContract.View {
    /**
     * Comes from the "channel_position" argument. Only 0 and 1 start a request, so -1 (key
     * missing) requests nothing, while absent arguments leave the default 0.
     */
    private int tab_position;
    private SubsListAdapter subsListAdapter;
    /**
     * Only handed to the adapter at construction; rows change through the adapter's replaceAll and
     * addAll.
     */
    private List<SubsListBean.ListBean> datas=new ArrayList<>();
    /**
     * Mirrors the rows on screen: cleared and refilled by a refresh reply, extended by a load-more
     * reply.
     */
    private List<SubsListBean.ListBean> subDatas=new ArrayList<>();
    private RecyclerView irc;
    /**
     * Next page to ask for. A refresh reply of 10 rows to page 1 leaves it at 2, so the next
     * load-more asks for page 2.
     */
    private int mPageNo=1;
    private int mPageSize=10;
    /**
     * The parent's layout, taken from the event that started the request; null until the first
     * ON_REFRESH or ON_LOAD_MORE.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Set just before each request and read by the reply, so when requests overlap the flag of the
     * latest one decides how every reply is applied.
     */
    private boolean isRefresh=true;
    private String userId;
    private LinearLayout rl_state;
    private ImageView iv_empty;
    private TextView tv_empty;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }
    @Override
    protected int getResId() {
        return R.layout.fra_video_play_sub;
    }

    @Override
    protected void onRealViewLoaded(View view) {
        irc=(RecyclerView)view.findViewById(R.id.irc);
        rl_state=(LinearLayout) view.findViewById(R.id.rl_state);
        iv_empty=(ImageView) view.findViewById(R.id.iv_empty);
        tv_empty=(TextView) view.findViewById(R.id.tv_empty);
        // Stored user id, sent only with the subscribed-list request.
        userId= SPUtils.getSharedStringData(getActivity(),"USER_ID");
        if(getArguments()!=null) {
            tab_position = getArguments().getInt("channel_position", -1);
        }
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load asks for page 1 as a refresh, whatever the posts before it advanced.
        mPageNo=1;
        isRefresh=true;
        if(tab_position==0) {
            mPresenter.getSubsListRequest(NetUtils.getparams(),null,mPageNo,mPageSize);
        }
        if(tab_position==1){
            mPresenter.getSubscribedListRequest(NetUtils.getparams(),userId,NetUtils.getAppId(),mPageNo,mPageSize);
        }
        subsListAdapter=new SubsListAdapter(getActivity(),R.layout.subs_list_item,datas);
        irc.setAdapter(subsListAdapter);
    }
    private void loadData() {
        mPresenter.getSubsListRequest(NetUtils.getparams(),null,mPageNo,mPageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every tab fragment receives the same ON_REFRESH post. The tab_position checks make each
        // loaded one request only its own list; one not loaded yet still has tab_position 0.
        mRxManager.on("ON_REFRESH", new Action1<RefreshLayout>() {
            @Override
            public void call(RefreshLayout refreshLayout) {
                mPageNo = 1;
                isRefresh = true;
                mRefreshLayout = (SmartRefreshLayout) refreshLayout;
                if (tab_position == 0) {
                    mPresenter.getSubsListRequest(NetUtils.getparams(), null, mPageNo, mPageSize);
                }
                if (tab_position == 1) {
                    mPresenter.getSubscribedListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNo, mPageSize);
                }
            }
        });
        // mPageNo is not reset here, so this asks for the page after the last one received.
        mRxManager.on("ON_LOAD_MORE", new Action1<RefreshLayout>() {
            @Override
            public void call(RefreshLayout refreshLayout) {
                mRefreshLayout = (SmartRefreshLayout) refreshLayout;
                isRefresh = false;
                if (tab_position == 0) {
                    mPresenter.getSubsListRequest(NetUtils.getparams(), null, mPageNo, mPageSize);

                }
                if (tab_position == 1) {
                    mPresenter.getSubscribedListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNo, mPageSize);
                }
            }
        });
        // Only the subscribed tab reacts (the other keeps its paging). mRefreshLayout is not set,
        // and the isRefresh reply path never uses it.
        mRxManager.on("REFRESH_SUBS", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (tab_position == 1) {
                    mPageNo=1;
                    isRefresh = true;
                    mPresenter.getSubscribedListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNo, mPageSize);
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
        // A failed load-more ends the indicator of the layout that started it.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }
    /**
     * Ignores a null list, leaving mPageNo and any indicator unchanged. Otherwise the page counter
     * advances even for an empty page. For example, after page 1 an empty load-more reply moves
     * mPageNo from 2 to 3 and appends nothing. Neither reply method ends the pull-to-refresh
     * indicator; the parent does that when its own grid reply arrives.
     */
    @Override
    public void returnSubsListData(List<SubsListBean.ListBean> list) {
        if(list!=null){
            mPageNo++;
            if(isRefresh){
                subsListAdapter.replaceAll(list);
                subDatas.clear();
                subDatas.addAll(list);
                // An empty refresh shows the empty-state panel, and any rows hide it again.
                if(list.size()==0){
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.data_empty);
                    tv_empty.setText(R.string.data_empty);
                }else{
                    rl_state.setVisibility(View.GONE);
                }
            }else{
                // isRefresh is false only after ON_LOAD_MORE, which sets mRefreshLayout first, so
                // it is non-null here.
                mRefreshLayout.finishLoadMore();
                if (list.size() > 0) {
                    subsListAdapter.addAll(list);
                    subDatas.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }

        }
    }
    /**
     * Handles the subscribed list exactly like returnSubsListData, sharing mPageNo, isRefresh and
     * the adapter, since one fragment only ever issues one of the two requests.
     */
    @Override
    public void returnSubscribedListData(List<SubsListBean.ListBean> list) {
        if(list!=null){
            mPageNo++;
            if(isRefresh){
                subsListAdapter.replaceAll(list);
                subDatas.clear();
                subDatas.addAll(list);
                if(list.size()==0){
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.data_empty);
                    tv_empty.setText(R.string.data_empty);
                }else{
                    rl_state.setVisibility(View.GONE);
                }
           }else{
                mRefreshLayout.finishLoadMore();
                if (list.size() > 0) {
                    subsListAdapter.addAll(list);
                    subDatas.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
           }

        }
    }
}
