/*
 * Shows one topic screen. The header (logo, summary, carousel and channel tags) is filled from the
 * top-data answer, and that answer also decides which body is shown. initView reads the topic id
 * from the intent and asks the presenter only for the top data. returnSpecialTopData then asks
 * either for the channel-grouped list, shown in expand_lv with tag shortcuts, or for the paged
 * list, shown in irc with pull-to-refresh and load-more. mPageNo and isRefresh are shared between
 * the refresh listeners and returnNoChSpecialListData, so each answer is handled in the mode of
 * the last request sent.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.Glide;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.NewListAdapter;
import calberia.zhtv.ui.main.adapter.StickyAdapter;
import calberia.zhtv.ui.main.contract.SpecialListContract;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.SpecialListBean;
import calberia.zhtv.ui.main.model.SpecialListModel;
import calberia.zhtv.ui.main.model.SpecialTopBean;
import calberia.zhtv.ui.main.presenter.SpecialListPresenter;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ShareUtil;
import calberia.zhtv.widget.BannerGlideLoader;
import calberia.zhtv.widget.TagsLayout;
import calberia.zhtv.widget.VerticalImageSpan;

/*
 * 专题
 */
public class SpecialActivity extends BaseActivity<SpecialListPresenter, SpecialListModel> implements SpecialListContract.View ,OnBannerListener{

    @BindView(R.id.expand_lv)
    ExpandableListView expand_lv;
    @BindView(R.id.tags_sticky)
    TagsLayout tags_sticky ;// 悬浮标签
    @BindView(R.id.tvTitle)  //标题
    TextView tvTitle;
    @BindView(R.id.iv_share)  //分享
    ImageView iv_share;
    /**
     * Inflated once in initView; its child views are found through it rather than through the
     * binder, because they live in a separately inflated layout.
     */
    private View headView;

    TagsLayout tags_layout ;// 标签
    Banner banner;
    ImageView iv_logo;
    TextView tvSummary;
    @BindView(R.id.fl_body)
    FrameLayout fl_body; //布局
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.refreshLayout)// 刷新加载控件
    SmartRefreshLayout mRefreshLayout;
    private int mPageSize = 10;//每页显示的条目个数
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and is advanced after every
     * paged-list answer.
     */
    private int mPageNo = 1;//页码
    private StickyAdapter stickyAdapter; //有标签的适配器
    private NewListAdapter newListAdapter;//无有标签的适配器
    private List<SpecialTopBean.CarouselListBean>  carouselList; //轮播数据
    private String contentId; // 此专题ID
    /**
     * Set by the listeners before each paged request. returnNoChSpecialListData reads it to choose
     * between replacing the adapter and appending to it; it starts true, so the first answer
     * builds the adapter.
     */
    private boolean isRefresh = true;//是否刷新（true 刷新，false 加载更多）

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Topic id passed by startAction; every list request for this screen reuses it.
        contentId = getIntent().getStringExtra("CONTENT_ID");
        iv_share.setVisibility(View.VISIBLE);
        headView = View.inflate(this,R.layout.special_header,null); //头部布局
        iv_logo = headView.findViewById(R.id.iv_logo);// 专题图片
        tvSummary = headView.findViewById(R.id.tvSummary);//摘要
        banner = headView.findViewById(R.id.banner);//图片轮播
        tags_layout = headView.findViewById(R.id.tags_layout);//无悬浮标签
        tvTitle.setText("专题");//顶部标题
        expand_lv.addHeaderView(headView);
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only the top data is requested here, because which list to request depends on its
        // ischild flag and so waits for returnSpecialTopData.
        mPresenter.getSpecialTopRequest(NetUtils.getparams(), contentId, NetUtils.getAppId());//请求专题顶部数据

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        // ShareUtil holds the action the last detail answer set up; before any, a tap does nothing.
        if (ShareUtil.getInstance().getmShareAction() != null) {
            ShareUtil.getInstance().getmShareAction().open();
        }
    }
    /**
     * The id travels as the CONTENT_ID extra that initView reads back into contentId.
     */
    public static void startAction(Context context, String contentId){
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        context.startActivity(intent);
    }

    /**
     * 返回有列表数据
     * @param specialListBean
     */
    @Override
    public void returnSpecialListData(SpecialListBean specialListBean) {
        // A null answer leaves the grouped list and both tag rows untouched.
        if (specialListBean == null)
            return;
        stickyAdapter = new StickyAdapter(SpecialActivity.this, specialListBean.getDatalist());
        expand_lv.setAdapter(stickyAdapter);
        // 默认展开所有位置
        for (int i = 0; i < specialListBean.getDatalist().size(); i++) {
            expand_lv.expandGroup(i);
        }
        // 屏蔽组点击事件
        expand_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,long id) {
                // Returning true consumes the click, so the groups expanded above cannot be
                // collapsed by tapping.
                return true;
            }
        });

        settags(specialListBean.getChannels()); //加载标签

    }

    /**
     * Builds the tag names from the channels and gives the same list to the header tags and the
     * sticky tags. A tap on tag i selects group i of expand_lv, so channel order must match the
     * group order of the list data. With no channels only the header tags are hidden; tags_sticky
     * is left as it was.
     */
    private void settags(List<SpecialListBean.ChannelsBean> channelsBeanList) {
        if (channelsBeanList == null || channelsBeanList.size() == 0) {
            tags_layout.setVisibility(View.GONE);//无有标签
        } else {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < channelsBeanList.size(); i++) {
                tags.add(channelsBeanList.get(i).getName()); //获取标签名称集合
            }
            tags_layout.setAdapter( new ArrayAdapter<String>(
                    this, R.layout.tags_item, tags));
            tags_layout.setItemClickListener(new TagsLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    expand_lv.setSelectedGroup(position);//标签被点击,跳转到指定位置
                }
            });

            tags_sticky.setAdapter(new ArrayAdapter<String>(
                    this, R.layout.tags_item, tags));
            tags_sticky.setItemClickListener(new TagsLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    expand_lv.setSelectedGroup(position);//悬浮标签被点击,跳转到指定位置
                }
            });
        }
    }

    /**
     * Routes a carousel item by its content type, and several types share the web-page route. Any
     * type not listed is ignored, and types 21 to 24 pass a fixed mode number instead of the item
     * id.
     */
    private void onClickItem(SpecialTopBean.CarouselListBean carouselListBean) {
        LogUtils.loge("contentId="+carouselListBean.getId());
        switch (carouselListBean.getContentType()) {
            case 4:
                VideoDetailActivity.startAction(this, carouselListBean.getId());//视频
                break;
            case 2:
                PhotoDetailActivity.startAction(this, carouselListBean.getId(), ApiConstants.ITEM_TYPE_PHOTO);//图片
                break;
            case 1:
            case 8:
            case 9:
            case 10:
                WebDetailActivity.startAction(this,carouselListBean.getUrl(),carouselListBean.getId());//网页
                break;
            case 6://专题
                SpecialActivity.startAction(this, carouselListBean.getId());
                break;
            case 7://直播
                LiveDetailActivity.start(this, carouselListBean.getId());
                break;
            case 21:
                VideoPlayerActivity.startAction(this, 1, null);
                break;
            case 22:
                VideoPlayerActivity.startAction(this, 2, null);
                break;
            case 23:
                VideoActivity.startAction(this, null, 1, carouselListBean.getTitle());
                break;
            case 24:
                VideoActivity.startAction(this, null, 2, carouselListBean.getTitle());
                break;
        }
    }


    /**
     * 返回专题头部数据
     * @param specialTopBean
     */
    @Override
    public void returnSpecialTopData(SpecialTopBean specialTopBean) {
        // A null answer leaves the header unfilled, sets no share action and requests no list.
        if (specialTopBean == null)
            return;
        //设置分享内容
        ShareUtil.getInstance().initShareAction(this, specialTopBean.getShareUrl(), specialTopBean.getShareTitle(),
                specialTopBean.getShareSummary(), specialTopBean.getMSharePic_s());
        // 设置图片
        LinearLayout.LayoutParams para1 = (LinearLayout.LayoutParams) iv_logo.getLayoutParams();
        para1.width = DisplayUtil.getScreenWidth(this);
        // The logo keeps a 4:1 box across the full screen width; for example, 1080 px wide gives
        // 270 px high.
        para1.height = para1.width /4;
        iv_logo.setLayoutParams(para1);
        Glide.with(this).load(specialTopBean.getMTopicLogo_s()).into(iv_logo);
        //摘要内容有时为空
        if (TextUtils.isEmpty(specialTopBean.getDescription())) { //摘要为空
            tvSummary.setVisibility(View.GONE);
        } else {
            // The text starts with two spaces because the icon span below covers only index 0. The
            // first space is drawn as the tag icon and the second separates it from the text.
            SpannableString ss = new SpannableString(
                    "  " + specialTopBean.getDescription());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.iv_summary_tag);
            // The bounds must be set before the drawable goes into an image span, since the span
            // sizes itself from them.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            ss.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSummary.setText(ss);
        }

        // ischild chooses the body: 1 requests the grouped list and 0 the paged list. Any other
        // value requests no list at all, though the banner below is still set.
        if (specialTopBean.getIschild() == 1) {//请求有标签数据
            mPresenter.getSpecialListRequest(NetUtils.getparams(), contentId);
        }
        if (specialTopBean.getIschild() == 0) {//没有标签
             // The first page uses mPageNo, which is still 1 unless an earlier paged answer has
             // advanced it.
             mPresenter.getNoChSpecialListRequest(NetUtils.getparams(), this.contentId, mPageSize, mPageNo);
            //刷新加载
            mRefreshLayout.setOnRefreshListener(refreshlayout -> {//mPageNo 页码初始化为1
                isRefresh = true;
                this.mPageNo = 1;
                this.mPresenter.getNoChSpecialListRequest(NetUtils.getparams(), this.contentId, this.mPageSize, this.mPageNo);
            });
            mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
                isRefresh = false;
                // Load more sends mPageNo unchanged because returnNoChSpecialListData has already
                // advanced it. For example, once page 1 arrives mPageNo is 2, so this asks for
                // page 2.
                this.mPresenter.getNoChSpecialListRequest(NetUtils.getparams(), this.contentId, this.mPageSize, this.mPageNo);
            });
            mRefreshLayout.setVisibility(View.VISIBLE);
            fl_body.setVisibility(View.GONE);//隐藏无有标签布局
            irc.setVisibility(View.VISIBLE);
            // The same headView is attached to irc as well, so the header scrolls with the paged
            // list.
            irc.addHeaderView(headView);
         }
        // The banner is set for either body, after the list request has been sent.
        setBanner(specialTopBean);
    }

    /**
     * 返回无有标签列表数据
     * @param list
     */
    @Override
    public void returnNoChSpecialListData(List<NewsListBean.ListBean> list) {
        // Advanced on every answer, whether refresh or load more, so the next load-more asks for
        // the following page. The refresh listener resets it to 1 before sending its request.
        mPageNo++;
        if (isRefresh) { //刷新
            mRefreshLayout.finishRefresh();;
            // A refresh swaps in a new adapter, so all earlier pages are dropped rather than
            // cleared item by item.
            newListAdapter = new NewListAdapter(this, list,mRxManager,0);  //0代表专题
            irc.setAdapter(newListAdapter);
        } else { //加载更多
            mRefreshLayout.finishLoadMore();
            // Appending depends on an adapter built by an earlier refresh answer.
            newListAdapter.addAll(list);
         }

    }

    /**
     * 设置轮播图
     * @param specialTopBean
     */
    private void setBanner(SpecialTopBean specialTopBean) {
        // Kept in a field because OnBannerClick maps the tapped position back into this list.
        carouselList = specialTopBean.getCarouselList();//获取轮播来源
        if (carouselList == null || carouselList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            // The banner fills the screen width at half that height; for example, 1080 by 540.
            LinearLayout.LayoutParams photo_para = new LinearLayout.LayoutParams(
                    DisplayUtil.getScreenWidth(this),
                    DisplayUtil.getScreenWidth(this) / 2);
            banner.setLayoutParams(photo_para);
            List<String> bannerUrls = new ArrayList<>();
            List<String> bannerTitles = new ArrayList<>();
            // URLs and titles are filled in the same order, so index i of each belongs to carousel
            // item i, which is the index OnBannerClick receives.
            for (int i = 0; i < carouselList.size(); i++) {
                bannerUrls.add(carouselList.get(i).getMCarouselImg_s());
                bannerTitles.add(carouselList.get(i).getTitle());
            }
            setBanner(bannerUrls, bannerTitles);//设置轮播
        }
    }
    /**
     * Called only from setBanner(SpecialTopBean), once the carousel is known to be non-empty.
     */
    private void setBanner(List<String> bannerUrls,List<String> bannerTitles) {
        banner.setBannerStyle(5); //设置banner指示器带标题
        banner.setImageLoader(new BannerGlideLoader()); //设置图片加载器
        banner.setIndicatorGravity(7); //设置指示器位置（当banner模式中有指示器时）
        banner.setOnBannerListener(this); //添加点击事件，参数是 BannerListener
        banner.setImages(bannerUrls);  //设置轮播要显示的图片
        banner.setBannerTitles(bannerTitles); //设置轮播要显示的标题
        banner.start(); //banner设置方法全部调用完毕时最后调用
    }


    /**
     * 轮播点击事件
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // position indexes carouselList in the same order the banner images were built.
        onClickItem(carouselList.get(position));//需要根据页面类型进行相应跳转
    }

    /**
     * Redraws whichever list exists; one of the two adapters stays null because a topic uses only
     * one body.
     */
    @Override
    protected void onPause() {
        //回到当前页面更新内容
        if (stickyAdapter != null) {
            stickyAdapter.notifyDataSetChanged();
        }
        if (newListAdapter != null) {
            newListAdapter.notifyDataSetChanged();
        }
        super.onPause();
    }

    /**
     * The loading and error callbacks are empty, so no spinner or error tip appears on this
     * screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }
}
