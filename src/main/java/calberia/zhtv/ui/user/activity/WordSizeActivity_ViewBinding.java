/*
 * Wires a WordSizeActivity to its layout. The constructor looks up a title TextView and four
 * ImageView indicators and stores them in the activity's fields. It then attaches debounced click
 * listeners: the back button calls back(), and each of the four size rows calls setWordSize with
 * the clicked view. The views that carry listeners are kept in fields so that unbind can detach
 * them. unbind clears the activity's fields, removes every listener and nulls the stored views,
 * and a second call throws IllegalStateException.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class WordSizeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private WordSizeActivity target;

  /**
   * Kept so unbind can remove the back button's listener; the four view fields below do the same
   * for the size rows.
   */
  private View view2131296551;

  private View view2131296761;

  private View view2131296745;

  private View view2131296747;

  private View view2131296759;

  @UiThread
  public WordSizeActivity_ViewBinding(WordSizeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set for the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordSizeActivity_ViewBinding(final WordSizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.selected_super_large = Utils.findRequiredViewAsType(source, R.id.selected_super_large, "field 'selected_super_large'", ImageView.class);
    target.selected_large = Utils.findRequiredViewAsType(source, R.id.selected_large, "field 'selected_large'", ImageView.class);
    target.selected_middle = Utils.findRequiredViewAsType(source, R.id.selected_middle, "field 'selected_middle'", ImageView.class);
    target.selected_small = Utils.findRequiredViewAsType(source, R.id.selected_small, "field 'selected_small'", ImageView.class);
    // The single local view is reused for every lookup, so each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296551 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // All four size rows share setWordSize and pass the clicked view, so that method must tell the
    // rows apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_super_large, "method 'setWordSize'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWordSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_large, "method 'setWordSize'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWordSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_middle, "method 'setWordSize'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWordSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small, "method 'setWordSize'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWordSize(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSizeActivity target = this.target;
    // target is nulled right after this check, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views it was bound to.
    target.tvTitle = null;
    target.selected_super_large = null;
    target.selected_large = null;
    target.selected_middle = null;
    target.selected_small = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
