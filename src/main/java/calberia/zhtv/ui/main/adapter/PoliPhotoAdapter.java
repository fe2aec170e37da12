/*
 * Fills each picture attachment of a PoliDetailBean into the layout passed to the constructor,
 * which must hold an ImageView with id iv_img. The image's path is handed to setImageUrl first,
 * and only then is the view styled through ImageDisplayUtil, the reverse of the order
 * PoliListAdapter uses.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.utils.ImageDisplayUtil;

public class PoliPhotoAdapter extends CommonRecycleViewAdapter<PoliDetailBean.PicFileListBean> {

    public PoliPhotoAdapter(Context context, int layoutId, List<PoliDetailBean.PicFileListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, final PoliDetailBean.PicFileListBean item) {
        ImageView mImageView = holderHelper.getView(R.id.iv_img);
        holderHelper.setImageUrl(R.id.iv_img, item.getPath());
        ImageDisplayUtil.getInstance().setPoliBigImage(mContext,mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
