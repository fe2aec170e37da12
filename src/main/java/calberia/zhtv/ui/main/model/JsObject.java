/*
 * Bridges page script in a WebView to native screens. The @JavascriptInterface methods take JSON
 * strings from the page, parse them with Gson into beans and start an activity with them: a photo
 * viewer, a single-video player, or a screen chosen by the article's type for related articles.
 * mContext, given at construction, is used to launch every activity.
 */
package calberia.zhtv.ui.main.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pdmi.common.commonutils.LogUtils;

import java.io.Serializable;

import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SinglePlayerActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/**
 * 用于JS作为参数跳转使用
 */
public class JsObject {
    private static final String TAG = "JsObject";

    /**
     * Every Intent in this class is created from this context and started through it.
     */
    private Context mContext;
    private String keyword;


    public JsObject(Context context){
        mContext = context;
    }

    public JsObject(Context context, String keyword) {
        this.keyword = keyword;
        mContext = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**h5内容页面图库图片全屏查看链接*/
    @JavascriptInterface
    public void nativePreviewImage(String photoDetail){
        LogUtils.loge("图片="+photoDetail);
        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
        // The parsed bean is cast to Serializable for putExtra, so NewsPhotoDetail must implement
        // Serializable or this line throws ClassCastException.
        intent.putExtra("photo_detail", (Serializable) new Gson().fromJson(photoDetail, NewsPhotoDetail.class));
        // Marks the intent with ApiConstants.ITEM_WEB_PHOTO, whereas the article route below
        // passes ITEM_TYPE_PHOTO to the same activity.
        intent.putExtra("photo_type", ApiConstants.ITEM_WEB_PHOTO);
        mContext.startActivity(intent);
    }

    /**h5内容页面跳转到相关阅读的详情页*/
    @JavascriptInterface
    public void nativeOpenRelatedNews(String articleJson){
        LogUtils.loge("详情="+articleJson);
        // This method only converts the JSON; the private startActivity picks the screen.
        startActivity(new Gson().fromJson(articleJson, JsArticleBean.class));
    }

    /**h5内容内的视频播放的调用*/
    @JavascriptInterface
    public void nativePlayVideo(String videoDetailJson){
        LogUtils.loge("视频详情="+videoDetailJson);
        Intent intent = new Intent(mContext, SinglePlayerActivity.class);
        // The same Serializable cast rule applies to VideoSingleBean, here under the extra key
        // VIDEO_DETAIL.
        intent.putExtra("VIDEO_DETAIL", (Serializable) new Gson().fromJson(videoDetailJson, VideoSingleBean.class));
        mContext.startActivity(intent);

    }

    /**
     * Shares its name with Context.startActivity but is private and takes a JsArticleBean. Each
     * case opens its screen through the target activity's own static starter.
     */
    private void startActivity(JsArticleBean articleBean){
        LogUtils.loge("contentId="+articleBean.getId());
        // The type string must parse as an int. For example, "4" opens VideoDetailActivity with
        // the article id. Types 1, 8, 9 and 10 share the web detail route, 21/22 and 23/24 pick
        // mode 1 or 2 of the two video screens, and any value with no case opens nothing.
        switch (Integer.parseInt(articleBean.getType())) {
            case 1:
            case 8:
            case 9:
            case 10:
                WebDetailActivity.startAction(mContext, articleBean.getUrl(), articleBean.getId());
                break;
            case 2:
                PhotoDetailActivity.startAction(mContext, articleBean.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4:
                VideoDetailActivity.startAction(mContext, articleBean.getId());
                break;
            case 21:
                VideoPlayerActivity.startAction(mContext, 1,articleBean.getId());
                break;
            case 22:
                VideoPlayerActivity.startAction(mContext, 2,articleBean.getId());
                break;
            case 23:
                VideoActivity.startAction(mContext,articleBean.getId(),1,null);
                break;
            case 24:
                VideoActivity.startAction(mContext, articleBean.getId(),2,null);
                break;
            case 6:
                SpecialActivity.startAction(mContext, articleBean.getId());
                break;
            case 7:
                LiveDetailActivity.start(mContext, articleBean.getId());
                break;
        }
    }

}
