/*
 * Subscription search screen. When the user presses the keyboard's search action, the presenter's
 * list request is sent with the trimmed keyword. The result comes back through
 * returnSubsMoreListData, which refills the adapter or shows an empty-state panel. Subscribe
 * toggles arrive as SUBS_STATE_SUBSED and SUBS_STATE_UNSUBSED events on mRxManager, which is also
 * handed to the adapter, and setSubsListener turns them into delete or add requests. initView uses
 * mContext and mRxManager inherited from BaseActivity, so these must be ready before it runs. The
 * loading, error, title and state callbacks do nothing here.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pdmi.common.commonutils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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

public class SubsSearchActivity extends BaseActivity<SubsMorePresenter, SubsMoreModel> implements SubsMoreContract.View {

    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    @BindView(R.id.rv_subs)
    IRecyclerView rv_subs;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Handed to the adapter when it is created; later search results go in through the adapter's
     * replaceAll.
     */
    private List<SubsMoreListBean.ListBean> datas = new ArrayList<>();
    private SubsMoreListAdapter subsMoreListAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Read once in initView and sent with every search and subscription request.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subs_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Binding must come first, because every later step in initView touches the bound views.
        ButterKnife.bind(this);
        rv_subs.setLayoutManager(new LinearLayoutManager(mContext));
        subsMoreListAdapter = new SubsMoreListAdapter(this, R.layout.subs_more_item, datas,mRxManager);
        rv_subs.setAdapter(subsMoreListAdapter);

        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        userId = SPUtils.getSharedStringData(this,"USER_ID");
        setSearchListener();
        setSubsListener();

        // Runs last, after the listeners are in place, so the keyboard opens on a search field
        // that is ready to use.
        showKeyboard();
    }

    private void setSearchListener() {
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only ever makes the clear icon visible; the icon is hidden in delete(), so
                // erasing the text by hand leaves it shown.
                if(!TextUtils.isEmpty(searchkey.getText().toString().trim())){
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });

        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action sends a request, with the keyword trimmed (" news " is
                // sent as "news") and null as the third argument.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //进行搜索操作的方法，实现开发者的逻辑（网络搜索等）
                    SubsSearchActivity.this.mPresenter.getSubsMoreListRequest(NetUtils.getparams(),searchkey.getText().toString().trim(),null,NetUtils.getAppId(),userId);
                    // Hides the keyboard after sending, so it does not cover the results.
                    inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
                return true;
            }
        });
    }

    private void setSubsListener() {
        // The mapping is inverted: an item reported as subscribed gets a delete request, and an
        // unsubscribed one gets an add request. In both cases the event's string goes through as
        // the request's second argument.
        mRxManager.on("SUBS_STATE_SUBSED", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.delSubscibeRequest(NetUtils.getparams(),s,userId,NetUtils.getAppId());
            }
        });

        mRxManager.on("SUBS_STATE_UNSUBSED", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.addSubscibeRequest(NetUtils.getparams(),s,userId,NetUtils.getAppId());
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void cancel(){
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        SubsSearchActivity.this.finish();
    }

    @OnClick(R.id.iv_clear)
    public void delete(){
        // Clears the text and hides both the clear icon and the results list; the next result
        // makes the list visible again.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        rv_subs.setVisibility(View.GONE);
    }

    /**
     * Starts the screen with no extras, because initView reads everything it needs itself.
     */
    public static void startAction(Context mContext){
        Intent intent = new Intent(mContext,SubsSearchActivity.class);
        mContext.startActivity(intent);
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

    @Override
    public void returnSubsMoreListData(List<SubsMoreListBean.ListBean> result) {
        // A null result leaves the screen unchanged. An empty list still replaces the old items,
        // so stale results disappear, and it then shows the empty-state image and text.
        if(null != result) {
            subsMoreListAdapter.replaceAll(result);
            rv_subs.setVisibility(View.VISIBLE);

            //显示数据为空时的状态
            if(result.size() == 0){
                rl_state.setVisibility(View.VISIBLE);
                iv_empty.setBackgroundResource(R.drawable.data_empty);
                tv_empty.setText(R.string.data_empty);
            }else {
                rl_state.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnSubsMoreTitlesData(List<SubsMoreTitlesBean.ListBean> result) {

    }

    @Override
    public void returnSubsState(String subsState) {

    }

    private void showKeyboard(){
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();

        // Waits 500 ms before showing the keyboard, so the focus request above has taken effect;
        // the task runs once on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)searchkey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchkey, 0);
            }
        }, 500);
    }
}
