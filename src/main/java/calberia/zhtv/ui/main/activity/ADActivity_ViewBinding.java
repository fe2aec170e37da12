/*
 * Butter Knife binding for ADActivity. The constructor looks up the web view and the title in the
 * given root view, stores them in the activity's fields and routes clicks on the back icon to
 * back(). unbind reverses each of these steps.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;

import calberia.zhtv.R;

public class ADActivity_ViewBinding implements Unbinder {
    private ADActivity target;

    private View ivBackView;

    @UiThread
    public ADActivity_ViewBinding(ADActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ADActivity_ViewBinding(final ADActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.mContentWebView = Utils.findRequiredViewAsType(source, R.id.wv_ad_webivew_webview, "field 'mContentWebView'", ProgressBarWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        // Kept so that unbind can detach the click listener later.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ADActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentWebView = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
