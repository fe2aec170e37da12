/*
 * Connects a SubsMoreActivity to its layout through ButterKnife. The constructor looks up the
 * title text, the title list and the content list and stores them in the activity's fields. It
 * then wires the back and search views to the activity's back() and search() through debounced
 * click listeners. unbind() clears those fields and listeners, and it may run only once per
 * binding.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class SubsMoreActivity_ViewBinding implements Unbinder {
  private SubsMoreActivity target;

  private View view2131296551;

  private View view2131296627;

  @UiThread
  public SubsMoreActivity_ViewBinding(SubsMoreActivity target) {
    // Uses the window's decor view as the lookup root, so each id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsMoreActivity_ViewBinding(final SubsMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Throws if the view is missing, and the quoted text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsMoreActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv_title = null;
    target.rv_list = null;

    // Detaching the listeners stops the views from holding anonymous classes that reference the
    // activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
