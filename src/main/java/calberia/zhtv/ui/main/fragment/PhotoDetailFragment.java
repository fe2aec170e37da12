package calberia.zhtv.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.commonutils.ImageLoaderUtils;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;

/**
 * 图集的一页: the image of the argument photo_detail_imgsrc. A tap posts PHOTO_TAB_CLICK, which
 * PhotoDetailActivity uses to show or hide its caption bar.
 */
public class PhotoDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_photo_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        ImageView iv_photo_detail = (ImageView) rootView.findViewById(R.id.iv_photo_detail);
        ImageLoaderUtils.display(getActivity(), iv_photo_detail, getArguments().getString(ApiConstants.PHOTO_DETAIL_IMGSRC));
        iv_photo_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxManager.post(ApiConstants.PHOTO_TAB_CLICK, "");
            }
        });
    }
}
