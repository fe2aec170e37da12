/*
 * Binds VideoChatFragment's chat list, input and emotion views by id from the inflated root view
 * and sets them back to null on unbind. The fragment's widget setup and keyboard handling need
 * these views bound first.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.NoScrollViewPager;

public class VideoChatFragment_ViewBinding implements Unbinder {
  private VideoChatFragment target;

  @UiThread
  public VideoChatFragment_ViewBinding(VideoChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is not in fra_video_chat or the view has another type. The
    // quoted field name appears in that message. NoScrollViewPager must match the view type
    // declared in the layout.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", ExpandableListView.class);
    target.emotionAt = Utils.findRequiredViewAsType(source, R.id.emotion_at, "field 'emotionAt'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatFragment target = this.target;
    // A second unbind throws, because the previous call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view lets the fragment drop its references to the old view hierarchy.
    target.chatList = null;
    target.emotionAt = null;
    target.editText = null;
    target.emotionButton = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
  }
}
