/*
 * Hands the nested recommendation list out of the row instead of binding it: each convert posts
 * the row's MyRecyclerView on the NEWS_ITEM_RECOMMEND channel of the shared RxManager, and a
 * subscriber elsewhere fills it. The item and position are not used.
 */
package calberia.zhtv.ui.main.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.baserx.RxManager;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.widget.MyRecyclerView;

/**
 * 通过RxManager发送列表中的RecyclerView
 */
public class ListIemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {
    private RxManager mRxManager;

    public  ListIemProvider(RxManager rxManager){
        mRxManager=rxManager;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        MyRecyclerView irc = helper.getView(R.id.irc);
        //传递
        mRxManager.post("NEWS_ITEM_RECOMMEND", irc);
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }


    @Override
    public int layout() {
        return R.layout.news_item_recommend;
    }

    @Override
    public int viewType() {
        return 7;
    }

}
