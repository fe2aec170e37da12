/*
 * Channel management screen: it reads a parent id from the PID extra and asks the presenter for
 * all channels. It sorts the returned lists into user, recommended and other groups and shows them
 * in a LabelSelectionFragment. When editing finishes, it saves the user's chosen channel ids as
 * one comma-separated string. The back key first tries to cancel an edit in progress.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.listener.OnEditFinishListener;
import calberia.zhtv.ui.main.contract.NewsChannelContract;
import calberia.zhtv.ui.main.fragment.LabelSelectionFragment;
import calberia.zhtv.ui.main.model.NewsChannelListBean;
import calberia.zhtv.ui.main.model.NewsChannelModel;
import calberia.zhtv.ui.main.presenter.NewsChanelPresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * 管理页面
 */
public class NewsChannelActivity extends BaseActivity<NewsChanelPresenter, NewsChannelModel> implements NewsChannelContract.View, OnEditFinishListener {
    private LabelSelectionFragment labelSelectionFragment;
    /**
     * Read from the PID extra that startAction sets; it is null if the activity is started another
     * way.
     */
    private String pid;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    public static void startAction(Context mContext, String pid) {
        Intent intent = new Intent(mContext, NewsChannelActivity.class);
        intent.putExtra("PID", pid);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_channel;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        pid = getIntent().getStringExtra("PID");
        mPresenter.lodeChannelsRequest(NetUtils.getparams(), pid, NetUtils.getAppId());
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

    @OnClick({R.id.toolbar})
    public void back() {
        finish();
    }


    /**
     * 返回所有栏目
     * @param bean
     */
    @Override
    public void returnAllChannels(NewsChannelListBean bean) {
        List<NewsChannelListBean.YesListBean> yesList = bean.getYesList();
        List<NewsChannelListBean.NoListBean> noList = bean.getNoList();

        List<NewsChannelListBean.YesListBean> userList = new ArrayList<>();
        List<NewsChannelListBean.YesListBean> recommendList = new ArrayList<>();

        // Entries with IssubscibeThis equal to 0 go to recommendList and any other value goes to
        // userList, keeping the server's order within each list.
        for (int i = 0; i < yesList.size(); i++) {
            if (yesList.get(i).getIssubscibeThis() == 0) {
                recommendList.add(yesList.get(i));
            } else {
                userList.add(yesList.get(i));
            }
        }
        // Each NoListBean is wrapped in a YesListBean through setBean, so the fragment receives
        // one element type for all three lists.
        List<NewsChannelListBean.YesListBean> otherList = new ArrayList<>();
        for (int i = 0; i < noList.size(); i++) {
            NewsChannelListBean.YesListBean yesListBean = new NewsChannelListBean.YesListBean();
            yesListBean.setBean(noList.get(i));
            otherList.add(yesListBean);
        }
        labelSelectionFragment = LabelSelectionFragment.newInstance(userList, otherList, recommendList);
        labelSelectionFragment.setParams(this, mRxManager);
        // replace swaps in a new fragment each time channels are returned, discarding any earlier
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, labelSelectionFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }



    // 是否点击返回键时退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the fragment exists and cancelEdit returns true; otherwise
        // the normal back handling finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && labelSelectionFragment != null && labelSelectionFragment.cancelEdit()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEditFinish(List<NewsChannelListBean.YesListBean> userList, List<NewsChannelListBean.YesListBean> recommendList, List<NewsChannelListBean.YesListBean> otherList) {
        // Only userList is saved; ids 3, 7 and 9 produce "3,7,9", and an empty list sends "".
        String ids = "";
        for (int i = 0; i < userList.size(); i++) {
            if (i != userList.size() - 1) {
                ids += userList.get(i).getId() + ",";
            } else {
                ids += userList.get(i).getId();
            }
        }
        mPresenter.saveChannelsRequest(NetUtils.getparams(), ids, NetUtils.getAppId());
    }
}
