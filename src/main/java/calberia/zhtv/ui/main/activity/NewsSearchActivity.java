/*
 * Runs a news search screen. On start it asks the presenter for hot search terms and loads saved
 * history through SPUtils, then shows both as clickable lists. A term submitted from the keyboard,
 * from a history entry or from a hot entry triggers a channel request. returnAllNewsChannels then
 * hides the suggestion panel and shows a tab strip with one NewsFragment per channel, each
 * carrying the search text. History is held in histroyData and written back under "SEARCH_HISTORY"
 * whenever a new term is added or the list is cleared.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.SearchHotAdapter;
import calberia.zhtv.ui.main.contract.SearchContract;
import calberia.zhtv.ui.main.fragment.NewsFragment;
import calberia.zhtv.ui.main.model.NewsAllChannelTabBean;
import calberia.zhtv.ui.main.model.SearchHotBean;
import calberia.zhtv.ui.main.model.SearchModel;
import calberia.zhtv.ui.main.presenter.SearchPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.GridSpacingItemDecoration;

public class NewsSearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {


    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.iv_clean)
    ImageView clean;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private int pageSize = 10;
    private SearchHotAdapter searchHistoryAdapter;
    /**
     * Search history, newest first. This list object is handed to the history adapter in initView
     * and changed in place by searches and cleanHistory, while delete() replaces it with a fresh
     * load.
     */
    private List<String> histroyData;
    /**
     * Built on the first channel result and reused afterwards, with setFragments swapping in the
     * new pages.
     */
    private BaseFragmentAdapter fragmentAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Read from the PID extra and sent with every channel request.
     */
    private String pid;
    /**
     * Read from the SEARCH_TYPE extra; the value "index" adds a leading 全部 tab in
     * returnAllNewsChannels.
     */
    private String search_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_serach;
    }

    @Override
    public void initPresenter() {
        ((SearchPresenter) mPresenter).setVM(this, mModel);
    }


    @Override
    public void initView() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // Both extras are put by startAction, which is the way callers supply them.
        pid = getIntent().getStringExtra("PID");
        search_type = getIntent().getStringExtra("SEARCH_TYPE");
        inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        ((SearchPresenter) mPresenter).lodeSearchHotRequest(NetUtils.getparams(), pageSize);
        histroyData = SPUtils.getDataList(this, "SEARCH_HISTORY");
        showKeyboard();
        //历史记录
        ll_history.setVisibility(histroyData.size() > 0 ? View.VISIBLE : View.GONE);
        // Two-column grid; the 2 passed to the spacing decoration matches the span count.
        rv_history.setLayoutManager(new GridLayoutManager(this, 2));
        rv_history.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
        // The history adapter is created even when history is empty at open, so delete() can show
        // what later searches add.
        searchHistoryAdapter = new SearchHotAdapter(this, histroyData, 1);
        rv_history.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setItemClickListener(new SearchHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Putting the entry into the field matters: createListFragments reads the field
                // when results arrive, so this text becomes every result page's search key. The
                // selection puts the cursor at its end.
                searchkey.setText(histroyData.get(position));
                searchkey.setSelection(histroyData.get(position).length());
                ((SearchPresenter) mPresenter).lodeAllChannelsRequest(NetUtils.getparams(), pid);
            }
        });
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears once the trimmed text is non-blank; only delete() hides
                // it again.
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. The method returns false after
                // handling it and true for every other action code.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    // This empty check uses the untrimmed text, while the history insert below
                    // uses the trimmed text.
                    if (TextUtils.isEmpty(searchkey.getText().toString())) {
                        ToastUitl.showShort("搜索内容不能为空");
                    } else {
                        ((SearchPresenter) mPresenter).lodeAllChannelsRequest(NetUtils.getparams(), pid);
                        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // New terms go to the front and a term already stored keeps its place.
                        // Example: with four stored entries, adding one makes five, the pass at j
                        // = 4 removes index 4, and four remain, newest first.
                        if (!histroyData.contains(searchkey.getText().toString().trim())) {
                            histroyData.add(0, searchkey.getText().toString().trim());
                            for (int j = 0; j < histroyData.size(); j++) {
                                if (j >= 4) {
                                    histroyData.remove(j);
                                }
                            }
                            // History is written back only when a term was added.
                            SPUtils.setDataList(NewsSearchActivity.this, "SEARCH_HISTORY", histroyData);
                        }
                    }
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * pid and type become the PID and SEARCH_TYPE extras that initView reads.
     */
    public static void startAction(Context context,String pid,String type){
        Intent intent = new Intent(context, NewsSearchActivity.class);
        intent.putExtra("PID", pid);
        intent.putExtra("SEARCH_TYPE",type);
        context.startActivity(intent);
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

    /**
     * Bound to tv_search: hides the keyboard first, then closes the screen without searching.
     */
    @OnClick(R.id.tv_search)
    public void cancel() {
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.iv_clean)
    public void cleanHistory() {
        // Empties both the list in memory and the stored copy, then hides the history panel.
        histroyData.clear();
        SPUtils.setDataList(this, "SEARCH_HISTORY", histroyData);
        ll_history.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_clear)
    public void delete() {
        // Returns the screen to its suggestion state: empty field, suggestions shown, results
        // hidden. History is reloaded from storage so that terms added by searches appear.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
        ll_search_content.setVisibility(View.GONE);
        histroyData = SPUtils.getDataList(this, "SEARCH_HISTORY");
        if(searchHistoryAdapter!=null) {
            searchHistoryAdapter.setData(histroyData);
        }
        ll_history.setVisibility(histroyData.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnSearchHot(List<SearchHotBean.ListBean> result) {
        // The hot panel starts hidden and becomes visible only when at least one term arrived; a
        // null result leaves it hidden and sets no adapter.
        ll_hot.setVisibility(View.GONE);
        if (result == null) {
            return;
        }
        if (result.size() > 0) {
            ll_hot.setVisibility(View.VISIBLE);
        }
        // Only each bean's value string is kept; the click listener below reads this final list.
        final List<String> data = new ArrayList<>();
        for (int i = 0; i < result.size(); i++)
            data.add(result.get(i).getValue());
        // The layout manager, the divider and a new adapter are set on each call; this adapter
        // gets 2 where the history list uses 1.
        rv_hot.setLayoutManager(new LinearLayoutManager(this));
        rv_hot.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        SearchHotAdapter adapter = new SearchHotAdapter(this, data, 2);
        rv_hot.setAdapter(adapter);
        adapter.setItemClickListener(new SearchHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                searchkey.setText(data.get(position));
                searchkey.setSelection(data.get(position).length());
                ((SearchPresenter) mPresenter).lodeAllChannelsRequest(NetUtils.getparams(), pid);
                // Same front insert and trim as on the keyboard path, but using the hot term as
                // delivered, untrimmed.
                if (!histroyData.contains(data.get(position))) {
                    histroyData.add(0, data.get(position));
                    for (int j = 0; j < histroyData.size(); j++) {
                        if (j >= 4) {
                            histroyData.remove(j);
                        }
                    }
                    SPUtils.setDataList(NewsSearchActivity.this, "SEARCH_HISTORY", histroyData);
                }
            }
        });

    }

    @Override
    public void returnAllNewsChannels(List<NewsAllChannelTabBean.ListBean> result) {
        // A null result changes nothing; any non-null list, even an empty one, switches from
        // suggestions to the results panel.
        if (result != null) {
            ll_content.setVisibility(View.GONE);
            ll_search_content.setVisibility(View.VISIBLE);
            List<String> newsTitleList = new ArrayList<>();
            List<Fragment> newsFragmentList = new ArrayList<>();
            //默认显示的
            if (result.size() == 0) {
                NewsAllChannelTabBean.ListBean bean = new NewsAllChannelTabBean.ListBean();
                newsFragmentList.add(createListFragments(bean));
            }
            // On "index" launches an extra first tab titled 全部 is added with channel index 0.
            // Example: three channels give four tabs, 全部 followed by the three names, with
            // channel_position 0, 0, 1, 2.
            if(search_type.equals("index")){
                NewsAllChannelTabBean.ListBean bean = new NewsAllChannelTabBean.ListBean();
                bean.setNewsChannelIndex(0);
                newsTitleList.add("全部");
                newsFragmentList.add(createListFragments(bean));
            }
            for (int i = 0; i < result.size(); i++) {
                // The index is the channel's position in result, not its tab position, which is
                // one higher when the 全部 tab leads.
                result.get(i).setNewsChannelIndex(i);
                newsTitleList.add(result.get(i).getName());
                newsFragmentList.add(createListFragments(result.get(i)));
            }

            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), newsFragmentList, newsTitleList);
            } else {
                fragmentAdapter.setFragments(getSupportFragmentManager(), newsFragmentList, newsTitleList);
            }
            // Titles are missing only when the result is empty and the launch type is not "index",
            // leaving one untitled page and no tab strip.
            if (newsTitleList.size() == 0) {
                tabs.setVisibility(View.GONE);
            } else {
                tabs.setVisibility(View.VISIBLE);
            }
            // The adapter is set before setupWithViewPager so the tabs are built from its titles.
            viewPager.setAdapter(fragmentAdapter);
            //将TabLayout和ViewPager绑定在一起
            tabs.setupWithViewPager(viewPager);
            //动态设置tab模式
            MyUtils.dynamicSetTabLayoutMode(tabs);
            // A further listener, whose callbacks are empty, is added each time results arrive.
            setPageChangeListener();
        }
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Each page receives the channel id, the channel index, the trimmed search text read at this
     * moment, and FLAG 2. Later edits to the field do not reach pages already built.
     */
    private NewsFragment createListFragments(NewsAllChannelTabBean.ListBean model) {

        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("news_id", model.getId());
        bundle.putInt("channel_position", model.getNewsChannelIndex());
        bundle.putString("SEARCH_KEY", searchkey.getText().toString().trim());
        bundle.putInt("FLAG", 2);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Focuses the field at once and asks for the soft keyboard once, 500 ms later, from the
     * Timer's thread.
     */
    private void showKeyboard() {
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();
        new Timer().schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) searchkey.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(searchkey, 0);
                    }
                },
                500);

    }
}
