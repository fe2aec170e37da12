/*
 * Lists subscription channels by category, with a ListView of category titles and a RecyclerView
 * of the channels in the chosen category. initView asks for the titles. returnSubsMoreTitlesData
 * fills the title list, checks the first entry and requests its channels, and tapping another
 * title records its index in posTag and requests that category. Follow and unfollow events arrive
 * through RxManager with a channel id and go to the presenter; returnSubsState then reloads the
 * category at posTag. Leaving through the back button or the system back key posts "REFRESH_SUBS"
 * so other screens can reload.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import calberia.zhtv.ui.main.adapter.SubsMoreTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.SubsMoreListAdapter;
import calberia.zhtv.ui.main.contract.SubsMoreContract;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.main.model.SubsMoreModel;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;
import calberia.zhtv.ui.main.presenter.SubsMorePresenter;
import calberia.zhtv.utils.NetUtils;

public class SubsMoreActivity extends BaseActivity<SubsMorePresenter, SubsMoreModel> implements SubsMoreContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv_title)
    ListView lv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Category titles in display order, indexed by list position in the click listener and by
     * posTag.
     */
    private List<SubsMoreTitlesBean.ListBean> datas = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_subs_more;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("公号订阅");
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // userId is read before any listener can fire, since every list and follow request sends
        // it.
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                posTag = position;
                mPresenter.getSubsMoreListRequest(NetUtils.getparams(),null,datas.get(position).getId(), NetUtils.getAppId(),userId);
            }
        });
        mPresenter.getSubsMoreTitlesRequest(NetUtils.getparams());
        // The string payload of each event is used as the channel id. "SUBS_STATE_SUBSED" leads to
        // delSubscibeRequest and "SUBS_STATE_UNSUBSED" to addSubscibeRequest, and either reply
        // reaches returnSubsState.
        mRxManager.on("SUBS_STATE_SUBSED", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.delSubscibeRequest(NetUtils.getparams(),s, userId, NetUtils.getAppId());
            }
        });
        mRxManager.on("SUBS_STATE_UNSUBSED", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.addSubscibeRequest(NetUtils.getparams(), s, userId, NetUtils.getAppId());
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

    }

    @OnClick(R.id.iv_back)
    public void back(){
        mRxManager.post("REFRESH_SUBS", true);
        finish();
    }


    @OnClick(R.id.ll_search)
    public void search(){
        SubsSearchActivity.startAction(this);
    }

    private String userId;
    /**
     * Index of the category whose channels are shown; it starts at 0 to match the entry checked in
     * returnSubsMoreTitlesData.
     */
    private int posTag = 0;
    @Override
    public void returnSubsMoreTitlesData(List<SubsMoreTitlesBean.ListBean> listBeans) {
        // With no categories there is nothing to check or load, so both lists stay empty.
        if(null == listBeans || listBeans.size() == 0){
            return;
        }

        datas.addAll(listBeans);
        lv_title.setAdapter(new SubsMoreTitleAdapter(this,listBeans));
        lv_title.setItemChecked(0,true);
        mPresenter.getSubsMoreListRequest(NetUtils.getparams(),null,listBeans.get(0).getId(), NetUtils.getAppId(),userId);
    }

    @Override
    public void returnSubsMoreListData(final List<SubsMoreListBean.ListBean> listBeans) {
        // Every reply gets a new adapter in place of the old one. The click listener keeps this
        // reply's list, so a tap opens SubsChannelDetailActivity with the id at the tapped
        // position.
        SubsMoreListAdapter adapter = new SubsMoreListAdapter(this,R.layout.subs_more_item,listBeans,mRxManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                SubsChannelDetailActivity.startAction(mContext,listBeans.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void returnSubsState(String code) {
        // The current category is reloaded whatever the code is, so the follow states on screen
        // match the server; only "200" is logged as success.
        mPresenter.getSubsMoreListRequest(NetUtils.getparams(),null,datas.get(posTag).getId(), NetUtils.getAppId(),userId);
        if("200".equals(code)){
            LogUtils.loge("操作成功");
        }

    }

    public static void startAction(Context mContext){
        Intent intent = new Intent(mContext,SubsMoreActivity.class);

        mContext.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mRxManager.post("REFRESH_SUBS", true);
    }
}
