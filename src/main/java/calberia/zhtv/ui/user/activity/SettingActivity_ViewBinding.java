/*
 * Connects SettingActivity's five fields to views under a source view and routes clicks on the
 * back icon and the word-size, about-us and clean-cache rows to back, setWordSize, aboutUs and
 * cleanCache. The rows are looked up only to attach listeners and are never stored on the
 * activity. unbind nulls the fields, removes the four listeners, and may run only once.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.MyToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second call sees that and throws.
   */
  private SettingActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296551;

  private View view2131296766;

  private View view2131296739;

  private View view2131296741;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so every id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: if any id is missing from the layout, binding throws instead of leaving a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_word_size = Utils.findRequiredViewAsType(source, R.id.tv_word_size, "field 'tv_word_size'", TextView.class);
    target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
    target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
    target.tv_clean_cache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tv_clean_cache'", TextView.class);
    // The description names only a method, since iv_back has no field in SettingActivity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_word_size, "method 'setWordSize'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWordSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'cleanCache'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_word_size = null;
    target.btn_push_switch = null;
    target.btn_wifi_switch = null;
    target.tv_clean_cache = null;

    // Dropping the listeners releases the anonymous classes that capture target.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
