/*
 * Binds enrollment entries into list rows, writing each entry's name into the content text and its
 * creation time into the date text; no click handling is set here.
 */
package calberia.zhtv.ui.user.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.model.MyEnrollListBean;

public class MyEnrollAdapter  extends CommonRecycleViewAdapter<MyEnrollListBean.DataBean.ListBean> {
    public MyEnrollAdapter(Context context, int layoutId, List<MyEnrollListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, MyEnrollListBean.DataBean.ListBean listBean) {
        holder.setText(R.id.tv_content,listBean.getName());
        holder.setText(R.id.tv_date,listBean.getCreateTime());
    }
}
