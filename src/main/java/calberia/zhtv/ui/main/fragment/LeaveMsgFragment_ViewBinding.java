/*
 * Butter Knife binding for LeaveMsgFragment: the constructor finds each view in the fragment's
 * root view, stores it in the matching field and sends clicks on the record, cancel and confirm
 * buttons to click(View). unbind reverses this. The three button views are also kept here so that
 * unbind can detach their listeners.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class LeaveMsgFragment_ViewBinding implements Unbinder {
  private LeaveMsgFragment target;

  private View btnRecordView;
  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public LeaveMsgFragment_ViewBinding(final LeaveMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so every bound id
    // must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btn_record' and method 'click'");
    target.btn_record = Utils.castView(view, R.id.btn_record, "field 'btn_record'", ImageButton.class);
    btnRecordView = view;
    // After one click, the debouncing listener drops further clicks on any debounced view until
    // the main thread re-enables them, so a double press doesn't run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tab_rb = Utils.findRequiredViewAsType(source, R.id.tab_rb, "field 'tab_rb'", RadioGroup.class);
    target.tab_btn = Utils.findRequiredViewAsType(source, R.id.tab_btn, "field 'tab_btn'", LinearLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMsgFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_record = null;
    target.tv_hint = null;
    target.tab_rb = null;
    target.tab_btn = null;
    target.iv_photo = null;

    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
