// Stand-in for the irecyclerview universaladapter ViewHolderHelper: the row holder that
// CommonRecycleViewAdapter/MultiItemRecycleViewAdapter hand to convert(). It finds (and caches) the
// row's views by id and sets their text, visibility, colours, backgrounds, images (URLs through
// Glide) and click listeners. It also carries this app's additions: one player config and one
// video controller per row, made on first use.
package com.aspsine.irecyclerview.universaladapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;

public class ViewHolderHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;
    private final int mLayoutId;
    private PlayerConfig mPlayerConfig;
    private StandardVideoController mController;

    public ViewHolderHelper(Context context, View itemView, int layoutId) {
        super(itemView);
        mContext = context;
        mLayoutId = layoutId;
    }

    /** The layout this row was inflated from. */
    public int getLayoutId() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** true shows the view, false hides it (GONE). */
    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolderHelper setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** Loads the image at url into the ImageView with Glide. */
    public ViewHolderHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** This row's player config: players started with it register with the player manager. */
    public PlayerConfig getmPlayerConfig() {
        if (mPlayerConfig == null) {
            mPlayerConfig = new PlayerConfig.Builder().addToPlayerManager().build();
        }
        return mPlayerConfig;
    }

    /** This row's video controller (cover image, play button, fullscreen). */
    public StandardVideoController getController() {
        if (mController == null) {
            mController = new StandardVideoController(mContext);
        }
        return mController;
    }
}
