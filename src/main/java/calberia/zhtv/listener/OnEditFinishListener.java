package calberia.zhtv.listener;

import java.util.List;

import calberia.zhtv.ui.main.model.NewsChannelListBean;

/**
 * Told when the channel editor is done, with the three channel lists as they now stand.
 */
public interface OnEditFinishListener {

    void onEditFinish(List<NewsChannelListBean.YesListBean> userList,
                      List<NewsChannelListBean.YesListBean> recommendList,
                      List<NewsChannelListBean.YesListBean> otherList);
}
