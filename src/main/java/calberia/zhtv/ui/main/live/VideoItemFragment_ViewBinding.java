/*
 * Connects VideoItemFragment's three view fields to views found by id in the given root, and
 * clears them again on unbind.
 */
package calberia.zhtv.ui.main.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class VideoItemFragment_ViewBinding implements Unbinder {
    private VideoItemFragment target;

    @UiThread
    public VideoItemFragment_ViewBinding(VideoItemFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking one of these ids fails here rather than
        // leaving a field null.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'irc'", RecyclerView.class);
        target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoItemFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.irc = null;
        target.rl_state = null;
    }
}
