/*
 * Search screen with a saved history grid and two result tabs, one for articles and one for
 * accounts. initView hides the hot section, loads the history saved under SEARCH_HISTORY, wires
 * the search field and opens the keyboard. Submitting with the keyboard's search key, or tapping a
 * history entry, calls setFragment. setFragment hides the history area, builds new fragments that
 * carry the trimmed query as SEARCH_KEY and puts them in the pager. New queries go to the front of
 * the saved list, and the clear icon returns to the history view and reloads it from storage.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import calberia.zhtv.ui.main.fragment.ArticleFragment;
import calberia.zhtv.ui.main.fragment.SubsSearchFragment;
import calberia.zhtv.widget.GridSpacingItemDecoration;

public class SubsAllSearchActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;

    @BindView(R.id.iv_clean)
    ImageView clean;

    @BindView(R.id.iv_clear)
    ImageView delete_key;

    @BindView(R.id.searchkey)
    EditText searchkey;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private BaseFragmentAdapter fragmentAdapter;

    private InputMethodManager inputMethodManager;

    /**
     * Loaded from SPUtils and handed to the history adapter; the editor action and cleanHistory
     * change this same list.
     */
    private List<String> histroyData;

    private SearchHotAdapter searchHistoryAdapter;

    /**
     * Position decides the fragment type in setFragment: index 0 is articles, the rest are
     * accounts.
     */
    private List<String> tabNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_serach;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The hot section is never shown on this screen.
        ll_hot.setVisibility(View.GONE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tabNames.add("文章");
        tabNames.add("公号");
        // Must run before any search, because the editor listener reads histroyData.
        setHistory();
        setSearchListener();
        showKeyboard();
    }

    //设置历史搜索记录
    private void setHistory() {

        //提取搜索记录
        histroyData = SPUtils.getDataList(SubsAllSearchActivity.this, "SEARCH_HISTORY");
        // The grid decoration and the adapter are made once: initView calls this, and delete()
        // only while no adapter has been made.
        if (histroyData.size() > 0) {
            ll_history.setVisibility(View.VISIBLE);
            // Lays the history entries out in two columns.
            rv_history.setLayoutManager(new GridLayoutManager(this, 2));

            rv_history.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
            searchHistoryAdapter = new SearchHotAdapter(this, histroyData, 1);
            rv_history.setAdapter(searchHistoryAdapter);

            searchHistoryAdapter.setItemClickListener(new SearchHotAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Setting the text fires afterTextChanged, which shows the clear icon; the
                    // cursor goes to the end. Searching from history does not reorder or save the
                    // list.
                    searchkey.setText(histroyData.get(position));
                    searchkey.setSelection(histroyData.get(position).length());
                    setFragment();
                }
            });
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    private void setSearchListener() {

        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is only ever shown here; delete() is what hides it.
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });

        //软键盘的事件
        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Other editor actions return true and count as handled, while the search action
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchkey.getText().toString())) {
                        ToastUitl.showShort("搜索内容不能为空");
                    } else {
                        setFragment();

                        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // A query already in the history is neither added again nor moved to the
                        // front.
                        if (!histroyData.contains(searchkey.getText().toString().trim())) {
                            histroyData.add(0, searchkey.getText().toString().trim());
                            for (int i = 0; i < histroyData.size(); i++) {
                                if (i >= 4) {
                                    histroyData.remove(i);
                                }
                            }
                            // Persists the updated list, so delete() and the next launch read it
                            // back.
                            SPUtils.setDataList(SubsAllSearchActivity.this, "SEARCH_HISTORY", histroyData);
                        }
                    }
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds new fragments on every search, so each tab receives the current query as its
     * argument.
     */
    private void setFragment() {

        ll_content.setVisibility(View.GONE);
        ll_search_content.setVisibility(View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            if(i == 0){
                fragments.add(createArticleFragment());
            }else{
                fragments.add(createSubsSearchFragment());
            }
        }

        // The adapter is created once and then reused; later searches replace its fragments
        // through setFragments.
        if (null == fragmentAdapter) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabNames);
        } else {
            fragmentAdapter.setFragments(getSupportFragmentManager(), fragments, tabNames);
        }
        // Setting the adapter again and relinking the tabs makes the pager and the tab row show
        // the new fragments.
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, SubsAllSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * The tv_search view acts as a cancel button: it hides the keyboard and closes the screen.
     */
    @OnClick(R.id.tv_search)
    public void cancel() {
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    //清空搜索输入框
    @OnClick(R.id.iv_clear)
    public void delete() {
        // Clearing the text leaves it empty, so afterTextChanged does not show the clear icon
        // again.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
        ll_search_content.setVisibility(View.GONE);

        //刷新一下历史记录的列表
        histroyData = SPUtils.getDataList(SubsAllSearchActivity.this, "SEARCH_HISTORY");
        if (null != searchHistoryAdapter) {
            searchHistoryAdapter.setData(histroyData);
            ll_history.setVisibility(histroyData.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            setHistory();
        }
    }

    //清空历史记录
    @OnClick(R.id.iv_clean)
    public void cleanHistory() {
        // Empties the shared list in place and saves the empty list under SEARCH_HISTORY.
        histroyData.clear();
        SPUtils.setDataList(SubsAllSearchActivity.this, "SEARCH_HISTORY", histroyData);
        ll_history.setVisibility(View.GONE);
    }

    private ArticleFragment createArticleFragment() {
        ArticleFragment articleFragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        // Each fragment reads its query from the SEARCH_KEY argument.
        bundle.putString("SEARCH_KEY", searchkey.getText().toString().trim());
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    private SubsSearchFragment createSubsSearchFragment(){
        SubsSearchFragment subsSearchFragment = new SubsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEY", searchkey.getText().toString().trim());
        subsSearchFragment.setArguments(bundle);
        return subsSearchFragment;
    }

    //自动弹出软件盘
    private void showKeyboard() {
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        //强制获取焦点
        searchkey.requestFocus();
        // The keyboard request runs once, 500 ms after focus is requested, on the Timer's own
        // thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) searchkey
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchkey, 0);//显示键盘

            }
        }, 500);
    }
}
