/*
 * Lists the replies of a PoliDetailBean in the layout passed to the constructor, copying each
 * reply's content into tv_content and its reply time into tv_date as plain text with no
 * formatting.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.PoliDetailBean;

public class PoliProcessAdapter extends CommonRecycleViewAdapter<PoliDetailBean.ReplayListBean> {


    public PoliProcessAdapter(Context context, int layoutId, List<PoliDetailBean.ReplayListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, PoliDetailBean.ReplayListBean item) {
        holderHelper.setText(R.id.tv_content,item.getContent());
        holderHelper.setText(R.id.tv_date,item.getReplytime());
    }
}
