/*
 * Lists organisation names from PoliOrgListBean entries, one popupview_item row each, and reports
 * row taps to an optional OnItemClickListener. onCreateViewHolder attaches one click handler to
 * each created view, and onBindViewHolder stores the bound position in that view's tag. The
 * handler reads the tag on each tap, so a recycled view reports the position it was last bound to.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.PoliOrgListBean;

public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.MyViewHolder> {
    private Context mContext;
    private List<PoliOrgListBean.ListBean> list;
    private OnItemClickListener onItemClickListener;

    public PopupAdapter(Context context, List<PoliOrgListBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * The field is read on every tap, so a listener set after rows exist still receives their
     * clicks, and passing null stops the reports.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupview_item, viewGroup, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.tv_orgName.setText(list.get(i).getName());
        myViewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orgName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_orgName = itemView.findViewById(R.id.tv_orgName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
