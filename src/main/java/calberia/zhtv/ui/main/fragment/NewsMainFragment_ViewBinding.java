/*
 * Binds NewsMainFragment's views and clicks: the constructor looks up tabs, view_pager and
 * searchkey in the source view and stores them in the fragment's fields, then wires searchkey to
 * searchNews and add_channel_iv to clickAdd. The two clicked views are kept in fields so unbind
 * can detach their listeners, and unbind also nulls the fragment's view fields; it may run only
 * once.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
     */
    private NewsMainFragment target;

    private View view2131296304;

    private View view2131296800;

    @UiThread
    public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw; the quoted text names the
        // field in that error.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.searchkey, "field 'searchkey' and method 'searchNews'");
        target.searchkey = Utils.castView(view, R.id.searchkey, "field 'searchkey'", EditText.class);
        view2131296800 = view;
        // The debouncing listener drops rapid repeat clicks before calling the fragment's method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchNews();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_channel_iv, "method 'clickAdd'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMainFragment target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.searchkey = null;

        // Removing the listeners stops these views from calling back into the fragment.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
    }
}
