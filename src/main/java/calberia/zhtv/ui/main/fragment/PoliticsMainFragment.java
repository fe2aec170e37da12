/*
 * Hosts three tabs over a ViewPager, titled in tabNames order; position 1 is a PoliAllFragment,
 * while positions 0 and 2 are PoliTVFragment pages that receive their position as POLI_TYPE. The
 * iv_back view serves as a search button: its image is replaced with a search icon and a click
 * opens PoliSearchActivity.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.PoliSearchActivity;
import calberia.zhtv.utils.MyUtils;

public class PoliticsMainFragment extends BaseFragment {
    @BindView(R.id.tab_channel)
    TabLayout tab_channel;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Tab titles in page order; setViewPager builds one page per entry, so its positions 0, 1 and
     * 2 follow the three names added in initView.
     */
    private List<String> tabNames = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;// 频道适配器

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Binding must come first; the iv_back image change and setViewPager use the bound views.
        ButterKnife.bind(this, rootView);
        iv_back.setImageResource(R.drawable.search_live);
        tabNames.add("电视问政");
        tabNames.add("大家来问政");
        tabNames.add("问卷调查");
        setViewPager();
    }

    /**
     * Bound to iv_back, which initView turns into the search button.
     */
    @OnClick(R.id.iv_back)
    public void search(){
        PoliSearchActivity.startAction(getActivity());
    }

    private void setViewPager() {
        List<Fragment> mainFragments = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            // Position 1 gets the question list; positions 0 and 2 get PoliTVFragment, matching
            // the two types it requests data for.
            if (i == 1) {
                mainFragments.add(createPoliAllFragment());
            } else {
                mainFragments.add(createListFragments(i));
            }
        }
        // The adapter is created once; later calls give it new fragments and titles.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mainFragments, tabNames);
        } else {
            fragmentAdapter.setFragments(getChildFragmentManager(), mainFragments, tabNames);
        }
        viewPager.setAdapter(fragmentAdapter);
        tab_channel.setupWithViewPager(viewPager);
        MyUtils.dynamicSetTabLayoutMode(tab_channel);
    }

    private PoliTVFragment createListFragments(int position) {
        PoliTVFragment poliTVFragment = new PoliTVFragment();
        Bundle bundle = new Bundle();
        // PoliTVFragment reads this key to pick "tvpolitics" for 0 or "survey" for 2.
        bundle.putInt("POLI_TYPE", position);
        poliTVFragment.setArguments(bundle);
        return poliTVFragment;
    }

    private PoliAllFragment createPoliAllFragment() {
        return new PoliAllFragment();
    }

}
