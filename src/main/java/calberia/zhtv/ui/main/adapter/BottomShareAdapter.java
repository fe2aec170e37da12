/*
 * Binds share targets to a list. Each row uses the layout id given by the caller and shows the
 * item's icon resource and name.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.ShareBean;

public class BottomShareAdapter extends CommonRecycleViewAdapter<ShareBean> {
    public BottomShareAdapter(Context context, int layoutId, List<ShareBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, ShareBean item) {
        holder.setImageResource(R.id.share_icon, item.getIcon());
        holder.setText(R.id.share_name, item.getName());
    }
}
