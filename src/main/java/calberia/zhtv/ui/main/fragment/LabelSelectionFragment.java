/*
 * Edits channel lists in two four-column grids. The mine grid shows recommendList followed by
 * userList, and the other grid shows otherList. The three lists are read from the arguments in
 * onCreateView and then changed in place by taps and drags. Each change is followed by the
 * matching adapter notification, so the grids stay in step with the lists. isEdit decides what a
 * tap does, whether delete marks show and whether dragging is allowed.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pdmi.common.baserx.RxManager;

import java.io.Serializable;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.listener.OnEditFinishListener;
import calberia.zhtv.ui.main.model.NewsChannelListBean.YesListBean;

/**
 * 频道编辑: "my channels" (the fixed recommended ones first, then the user's own) and the other
 * channels. In edit mode a tap on one of the user's channels removes it, a long press drags it to
 * a new place, and a tap on another channel adds it. Finishing an edit hands the lists to the
 * OnEditFinishListener. Outside edit mode a tap on one of my channels posts CHANNEL_JUMP with its
 * name and closes the editor.
 */
public class LabelSelectionFragment extends Fragment {

    /**
     * Mine-grid position p maps to userList index p minus recommendList.size().
     */
    private List<YesListBean> userList;
    private List<YesListBean> otherList;
    private List<YesListBean> recommendList;

    private OnEditFinishListener onEditFinishListener;
    private RxManager mRxManager;

    private boolean isEdit;
    private TextView tv_edit;
    private TextView tv_mine_tip;
    private LabelAdapter userAdapter;
    private LabelAdapter otherAdapter;

    /**
     * The lists are cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here.
     */
    public static LabelSelectionFragment newInstance(List<YesListBean> userList, List<YesListBean> otherList, List<YesListBean> recommendList) {
        LabelSelectionFragment fragment = new LabelSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_LIST", (Serializable) userList);
        bundle.putSerializable("OTHER_LIST", (Serializable) otherList);
        bundle.putSerializable("RECOMMEND_LIST", (Serializable) recommendList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This must be called before my channels are tapped outside edit mode, because that path posts
     * through mRxManager. The listener may stay null.
     */
    public void setParams(OnEditFinishListener onEditFinishListener, RxManager rxManager) {
        this.onEditFinishListener = onEditFinishListener;
        this.mRxManager = rxManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_label_selection, container, false);
        // Assumes the arguments exist, which newInstance guarantees.
        userList = (List<YesListBean>) getArguments().getSerializable("USER_LIST");
        otherList = (List<YesListBean>) getArguments().getSerializable("OTHER_LIST");
        recommendList = (List<YesListBean>) getArguments().getSerializable("RECOMMEND_LIST");

        tv_edit = (TextView) rootView.findViewById(R.id.tv_label_edit);
        tv_mine_tip = (TextView) rootView.findViewById(R.id.tv_label_mine_tip);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    finishEdit();
                } else {
                    setEdit(true);
                }
            }
        });

        RecyclerView rv_user = (RecyclerView) rootView.findViewById(R.id.rv_label_user);
        rv_user.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_user.setNestedScrollingEnabled(false);
        userAdapter = new LabelAdapter(true);
        rv_user.setAdapter(userAdapter);
        // Only the mine grid gets drag support, and DragCallback limits it further.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(rv_user);

        RecyclerView rv_other = (RecyclerView) rootView.findViewById(R.id.rv_label_other);
        rv_other.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_other.setNestedScrollingEnabled(false);
        otherAdapter = new LabelAdapter(false);
        rv_other.setAdapter(otherAdapter);
        return rootView;
    }

    /**
     * Leaves edit mode, which finishes the edit. Returns false when not editing.
     */
    public boolean cancelEdit() {
        if (!isEdit) {
            return false;
        }
        finishEdit();
        return true;
    }

    private void finishEdit() {
        // Edit mode is cleared before the listener runs. The listener receives the same list
        // objects this fragment changed, in the order user, recommended, other.
        setEdit(false);
        if (onEditFinishListener != null) {
            onEditFinishListener.onEditFinish(userList, recommendList, otherList);
        }
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        tv_edit.setText(edit ? R.string.label_finish : R.string.label_edit);
        tv_mine_tip.setText(edit ? R.string.label_mine_tip_edit : R.string.label_mine_tip);
        // Rebinding the whole mine grid shows or hides the delete marks, which depend on isEdit.
        userAdapter.notifyDataSetChanged();
    }

    private void onLabelClick(boolean mine, int position) {
        // A holder that is being removed or is not yet laid out has no adapter position, so the
        // tap is dropped rather than indexing with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mine) {
            if (!isEdit) {
                // Outside edit mode, a tap on any of my channels, fixed ones included, posts its
                // name and closes the activity.
                mRxManager.post("CHANNEL_JUMP", userAdapter.getItem(position).getName());
                getActivity().finish();
            } else if (position >= recommendList.size()) {
                // With 3 recommended channels, mine position 5 removes userList[2] and puts it at
                // the head of otherList. The two notifications below mirror exactly that removal
                // and insertion.
                otherList.add(0, userList.remove(position - recommendList.size()));
                userAdapter.notifyItemRemoved(position);
                otherAdapter.notifyItemInserted(0);
            }
        } else {
            if (!isEdit) {
                // A tap on another channel enters edit mode and adds the channel in the same step.
                setEdit(true);
            }
            // The channel is appended to userList, which is the last mine position. That is why
            // the insert is notified at getItemCount minus one, counted after the add.
            userList.add(otherList.remove(position));
            otherAdapter.notifyItemRemoved(position);
            userAdapter.notifyItemInserted(userAdapter.getItemCount() - 1);
        }
    }

    /**
     * One grid of channels. My channels are the recommended ones (fixed) followed by userList.
     */
    private class LabelAdapter extends RecyclerView.Adapter<LabelHolder> {
        private final boolean mine;

        LabelAdapter(boolean mine) {
            this.mine = mine;
        }

        YesListBean getItem(int position) {
            if (!mine) {
                return otherList.get(position);
            }
            // With 2 recommended channels, positions 0 and 1 are fixed, and position 4 is
            // userList[2].
            return position < recommendList.size() ? recommendList.get(position) : userList.get(position - recommendList.size());
        }

        @Override
        public int getItemCount() {
            return mine ? recommendList.size() + userList.size() : otherList.size();
        }

        @NonNull
        @Override
        public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final LabelHolder holder, int position) {
            // Only the leading recommended positions of the mine grid are fixed. They get their
            // own background and text colour and never show a delete mark.
            boolean fixed = mine && position < recommendList.size();
            holder.tv_label.setText(getItem(position).getName());
            holder.tv_label.setBackgroundResource(fixed ? R.drawable.label_fixed_bg : R.drawable.label_bg);
            holder.tv_label.setTextColor(getResources().getColor(fixed ? R.color.label_text_fixed : R.color.label_text));
            holder.tv_delete.setVisibility(mine && isEdit && !fixed ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because moves and removals shift items
                    // without rebinding this holder.
                    onLabelClick(mine, holder.getAdapterPosition());
                }
            });
        }
    }

    private static class LabelHolder extends RecyclerView.ViewHolder {
        TextView tv_label;
        TextView tv_delete;

        LabelHolder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_label_delete);
        }
    }

    /**
     * Reorders the user's channels by a long-press drag, in edit mode only; the fixed ones stay.
     */
    private class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Returning 0 blocks the drag, so nothing moves outside edit mode and fixed channels
            // cannot be picked up.
            if (!isEdit || viewHolder.getAdapterPosition() < recommendList.size()) {
                return 0;
            }
            // The swipe flags are 0, so swiping never starts and onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Refusing targets among the fixed channels keeps every user channel behind them.
            if (to < recommendList.size()) {
                return false;
            }
            // Both grid positions are turned into userList indices. With 2 fixed channels, a drag
            // from 5 to 3 moves userList[3] to userList[1].
            userList.add(to - recommendList.size(), userList.remove(from - recommendList.size()));
            userAdapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }
}
