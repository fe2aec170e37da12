/*
 * Binds six view fields of a SubsSearchActivity from its layout through ButterKnife and attaches
 * debounced click listeners. The clear icon is both a field and a click target and calls delete(),
 * while the tv_search view calls cancel(). unbind() clears the fields, removes both listeners and
 * throws if called a second time.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;

import calberia.zhtv.R;

public class SubsSearchActivity_ViewBinding implements Unbinder {
  private SubsSearchActivity target;

  /**
   * Keeps the clear icon here so unbind can detach its listener even after the activity's field is
   * set to null.
   */
  private View view2131296559;

  private View view2131296953;

  @UiThread
  public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // The clear icon is looked up once and then cast, because the same view serves as the
    // delete_key field and the delete() target; castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", IRecyclerView.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // tv_search is not stored on the activity; it is held only in this object so unbind can reach
    // it.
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
    SubsSearchActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchkey = null;
    target.delete_key = null;
    target.rv_subs = null;
    target.rl_state = null;
    target.iv_empty = null;
    target.tv_empty = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
