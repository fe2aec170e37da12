/*
 * Connects PoliSearchActivity's query box, clear icon and results list to its fields. Taps on the
 * clear icon go to delete and taps on tv_search go to cancel. Construction throws if any view is
 * missing from the source, and unbind clears the fields and both listeners; it may be called only
 * once.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class PoliSearchActivity_ViewBinding implements Unbinder {
    private PoliSearchActivity target;
    private View view2131296559;
    private View view2131296953;

    @UiThread
    public PoliSearchActivity_ViewBinding(PoliSearchActivity target) {
        // Searches from the decor view, so all bound ids must be in the activity's inflated layout
        // by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoliSearchActivity_ViewBinding(final PoliSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
        // The clear icon is fetched once, so the same instance is stored in delete_key and
        // receives the delete listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
        target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", RecyclerView.class);
        // tv_search is bound only for its click, which calls cancel; the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'cancel'");
        view2131296953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PoliSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchkey = null;
        target.delete_key = null;
        target.rv_subs = null;

        // Listeners are detached through the saved views because the activity fields are already
        // null, and tv_search never had one.
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
    }
}
