/*
 * Offers two ways to share a web link through the Umeng share SDK from one shared instance.
 * initShareAction prepares a Umeng share board with six platforms plus a copy-link button that
 * writes the URL to the clipboard. initBottomshare instead opens a custom bottom popup with a
 * horizontal list of the same platforms, and a RangeBar that stores the reading text size and
 * broadcasts it through RxManager. Both routes send a UMWeb with title, summary and thumbnail, and
 * report the outcome as toasts through CustomShareListener.
 */
package calberia.zhtv.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.BottomShareAdapter;
import calberia.zhtv.ui.main.model.ShareBean;
import calberia.zhtv.widget.RangeBar;

public class ShareUtil {
    /**
     * volatile so the double-checked locking in getInstance does not hand out a partly built
     * instance.
     */
    private static volatile ShareUtil shareUtil;
    private PopupWindow bottomsharePopupWindow;
    private ShareAction mShareAction;
    private ClipData myClip;
    private ClipboardManager myClipboard;
    /**
     * Assigned only in initShareAction but also used by the bottom popup's item clicks, so the
     * popup reports through the listener from the latest initShareAction call, tied to that call's
     * activity.
     */
    private UMShareListener mShareListener;
    private RecyclerView share_container_recycler;
    private ArrayList<ShareBean> shareList;

    private ShareUtil() {

    }

    /**
     * 图标
     */
    int[] sharePhoto = new int[]{
            R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_fav,
            R.drawable.umeng_socialize_sina,
            R.drawable.umeng_socialize_qq,
            R.drawable.umeng_socialize_qzone
    };
    /**
     * Labels in the same order as sharePhoto and as the platforms initShareData adds; index i of
     * all three describes the same entry, and the pairing loop takes its length from this array.
     */
    String[] shareText = new String[]{
            "微信",
            "微信朋友圈",
            "微信收藏",
            "新浪",
            "QQ",
            "QQ空间"
    };

    /**
     * Appended to on each initShareData call and not cleared in this class, so its first six
     * entries keep their order and position i still lines up with the arrays.
     */
    private List<SHARE_MEDIA> shareMediaList = new ArrayList<>();

    public static ShareUtil getInstance() {
        if (shareUtil == null) {
            synchronized (ShareUtil.class) {
                if (shareUtil == null) {
                    shareUtil = new ShareUtil();
                }
            }
        }
        return shareUtil;
    }

    /**
     * Builds the board without opening it; getmShareAction exposes it so a caller can show it.
     */
    public void initShareAction(Activity activity, String shareUrl, String shareTitle,
                                String shareSummary, String sharePic) {
        mShareListener = new CustomShareListener(activity);
        myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        mShareAction = new ShareAction(activity)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        // The copy-link button is recognised by its display word, which must match
                        // the label passed to addButton; it copies shareUrl as plain text and
                        // shares nothing.
                        if (snsPlatform.mShowWord.equals("复制链接")) {
                            myClip = ClipData.newPlainText("text", shareUrl);
                            myClipboard.setPrimaryClip(myClip);
                        } else {
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle(shareTitle);//标题
                            web.setDescription(shareSummary);//描述
                            web.setThumb(new UMImage(activity, sharePic));
                            // Each platform click builds a separate ShareAction carrying the page
                            // and the chosen platform, with results going to mShareListener.
                            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
                        }
                    }
                });
    }

    /**
     * 弹出底部分享控件
     */
    public void initBottomshare(final Activity activity, RxManager mRxManager, final String shareUrl,
                                final String shareTitle, final String shareSummary, final String sharePic) {
        // Rebuilds shareList on each opening, before the adapter is created from it at the end of
        // this method.
        initShareData();
        View contentView = activity.getLayoutInflater().inflate(R.layout.bottom_share, null);
        int width = DisplayUtil.getScreenWidth(activity);
        // The popup spans the full screen width and half its height. For example, a 1080 by 1920
        // screen gives a 1080 by 960 window.
        int Height = DisplayUtil.getScreenHeight(activity) / 2;
        bottomsharePopupWindow = new PopupWindow(contentView, width, Height);
        bottomsharePopupWindow.setFocusable(true);
        // 在底部显示
        bottomsharePopupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup shows; both the cancel button and the
        // dismiss listener set it back to 1.
        this.setBackgroundAlpha(activity, 0.8f);
        share_container_recycler = (RecyclerView) contentView.findViewById(R.id.share_container_recycler);
        RangeBar rangeBar = (RangeBar) contentView.findViewById(R.id.rangeBar);
        // Stored sizes run 1 to 4 with 2 as the default, while thumb indices run 0 to 3. So a
        // stored 3 puts the thumb at index 2.
        rangeBar.setThumbIndices(SPUtils.getSharedIntData(activity, "WORD_SIZE", 2) - 1);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int index) {
                setWordSize(activity, index);
                // Saves first, then broadcasts the raw index (0 to 3, not the stored 1 to 4) under
                // REFRESH_WORD.
                mRxManager.post("REFRESH_WORD", index);
            }
        });
        TextView share_cancel = (TextView) contentView.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomsharePopupWindow != null) {
                    bottomsharePopupWindow.dismiss();
                    setBackgroundAlpha(activity, 1f);
                }
            }
        });
        // Restores the alpha on any dismissal, not just through the cancel button.
        bottomsharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
        intitRecyclerView(activity, shareUrl, shareTitle, shareSummary, sharePic);
    }

    /**
     * 初始化shareList 集合
     */
    private void initShareData() {
        shareMediaList.add(SHARE_MEDIA.WEIXIN);
        shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        shareMediaList.add(SHARE_MEDIA.SINA);
        shareMediaList.add(SHARE_MEDIA.QQ);
        shareMediaList.add(SHARE_MEDIA.QZONE);
        shareList = new ArrayList<>();
        // Pairs icon, name and platform by index; all three sources need at least shareText.length
        // entries in matching order.
        for (int i = 0; i < shareText.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setIcon(sharePhoto[i]);
            shareBean.setName(shareText[i]);
            shareBean.setPlatForm(shareMediaList.get(i));
            shareList.add(shareBean);
        }
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Window alpha runs from 0.0 transparent to 1.0 opaque for the activity's window; the
        // PopupWindow has its own window and stays fully visible.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 初始化recyclerview
     */
    private void intitRecyclerView(Activity activity, final String shareUrl, final String shareTitle, final String shareSummary,
                                   final String sharePic) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        share_container_recycler.setLayoutManager(layoutManager);
        BottomShareAdapter adapter = new BottomShareAdapter(activity, R.layout.share_item, shareList);
        share_container_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes shareMediaList directly, which relies on the adapter showing
                // shareList in the order initShareData built it.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);//标题
                web.setDescription(shareSummary);//描述
                web.setThumb(new UMImage(activity, sharePic));
                new ShareAction(activity).withMedia(web).setPlatform(shareMediaList.get(position)).setCallback(mShareListener).share();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * 分享的回调接口
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Weak so the listener, kept by the singleton, does not keep the activity alive.
         */
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The favourite target is told apart by its enum name and gets a saved message instead
            // of the shared one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {

                Toast.makeText(mActivity.get(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null until initShareAction has run; after that it holds the board from the latest call.
     */
    public ShareAction getmShareAction() {
        return mShareAction;
    }

    public void setWordSize(Activity activity, int index) {
        // Maps RangeBar index 0 to 3 onto stored sizes 1 to 4, so index 0 stores 1. Any other
        // index stores nothing and keeps the previous size.
        switch (index) {
            case 0:
                SPUtils.setSharedIntData(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SPUtils.setSharedIntData(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SPUtils.setSharedIntData(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SPUtils.setSharedIntData(activity, "WORD_SIZE", 4);
                break;
        }
    }

}
