/*
 * Shows recommended NewsListBean items as a title and a rounded cover image, and a tap opens a
 * player screen chosen by contentType, passing the item's otherUrl. Types 21 and 22 open
 * VideoPlayerActivity with 1 or 2, and types 23 and 24 open VideoActivity with 1 or 2 plus the
 * title. These are the four content types that NewsMultAdapter lays out by list pattern in its
 * cases 21 to 24.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class RecommendListAdapter extends CommonRecycleViewAdapter<NewsListBean.ListBean> {

    public RecommendListAdapter(Context context, int layoutId, List<NewsListBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, final NewsListBean.ListBean listBean) {
        holderHelper.setText(R.id.video_name, listBean.getTitle());
        RoundRectImageView mImageView = holderHelper.getView(R.id.img_logo);
        // The small cover is loaded through ImageLoaderUtils before ImageDisplayUtil styles the
        // same view.
        ImageLoaderUtils.display(mContext, mImageView, listBean.getMCoverImg_s());
        ImageDisplayUtil.getInstance().setRecommendImage(mContext,mImageView);
        holderHelper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A content type outside 21 to 24 matches no case, so the tap does nothing. For
                // example, contentType 23 calls VideoActivity.startAction with otherUrl, 1 and the
                // title.
                switch (listBean.getContentType()){
                    case 21:
                        VideoPlayerActivity.startAction(mContext, 1, listBean.getOtherUrl());
                        break;
                    case 22:
                        VideoPlayerActivity.startAction(mContext, 2, listBean.getOtherUrl());
                        break;
                    case 23:
                        VideoActivity.startAction(mContext, listBean.getOtherUrl(),1,listBean.getTitle());
                        break;
                    case 24:
                        VideoActivity.startAction(mContext, listBean.getOtherUrl(),2,listBean.getTitle());
                        break;
                }
            }
        });
    }
}
