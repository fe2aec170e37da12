/*
 * Turns a push-notification broadcast into a screen launch. onReceive stores the broadcast context
 * and the deserialized payload in two fields, then startUI switches on the payload's article type.
 * For the matching screen it builds an Intent that carries the content id under the extra name
 * that screen reads. Types 3, 5, 25, 27 and 28, and any value not listed, open nothing. startUI
 * reads the two fields, so it relies on onReceive having set them first.
 */
package calberia.zhtv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pdmi.common.basebean.PushBean;

import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Context of the most recent broadcast; startUI starts every activity from it.
     */
    private Context mComtext;
    /**
     * Payload of the most recent broadcast, read by startUI to choose the target screen and the
     * content id.
     */
    private PushBean pushBean;

    @Override
    public void onReceive(Context context, Intent intent) {
        mComtext = context;
        // The payload comes from the "push_type" extra. Each screen started below gets the content
        // id under the extra names it reads.
        pushBean = (PushBean) intent.getSerializableExtra("push_type");
        startUI();
    }

    /**
     * The article type picks the screen, and the same content id goes out under one of four extra
     * names: "contentId" for the web and photo screens, "CONTENT_ID" for video detail, special and
     * live, "LIVE_ID" for the video player and "PROGRAM_ID" for VideoActivity.
     */
    public void startUI(){
        Intent intent;
        switch (pushBean.getArticleType()){
            // Type 1 opens WebDetailActivity, and types 8, 9 and 10 end up in the same launch
            // further down.
            case 1://文章   WebDetailActivity
                intent = new Intent(mComtext, WebDetailActivity.class);
                intent.putExtra("contentId",pushBean.getContentid());
                // A receiver's context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it; each launch in this switch
                // sets it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 2: // 图集  PhotoDetailActivity
                intent = new Intent(mComtext, PhotoDetailActivity.class);
                intent.putExtra("contentId",pushBean.getContentid());
                // Besides the id, the photo screen also gets ITEM_TYPE_PHOTO under "photo_type".
                intent.putExtra("photo_type",ApiConstants.ITEM_TYPE_PHOTO);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            // Types 3 and 5 are listed but only break, so no screen is started for them.
            case 3: // 自定义模块
                break;
            case 4: //视频 VideoDetailActivity
                intent = new Intent(mComtext, VideoDetailActivity.class);
                intent.putExtra("CONTENT_ID",pushBean.getContentid());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 5://话题
                break;
            case 6: //专题 SpecialActivity
                intent = new Intent(mComtext, SpecialActivity.class);
                intent.putExtra("CONTENT_ID",pushBean.getContentid());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 7: //直播 LiveDetailActivity
                intent = new Intent(mComtext, LiveDetailActivity.class);
                intent.putExtra("CONTENT_ID",pushBean.getContentid());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            // Cases 8 and 9 have no body and fall through to case 10, so app, audio and H5 article
            // pushes all open WebDetailActivity with the id under "contentId", exactly as type 1
            // does.
            case 8://应用
            case 9://音频
            case 10://H5文章
                intent = new Intent(mComtext, WebDetailActivity.class);
                intent.putExtra("contentId",pushBean.getContentid());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            // Types 21 and 22 both open the video player, and types 23 and 24 both open
            // VideoActivity. Only LOOK_LISTEN differs: 1 for 21/23, 2 for 22/24.
            case 21://外部视频点播 VideoPlayerActivity
                intent = new Intent(mComtext, VideoPlayerActivity.class);
                intent.putExtra("LIVE_ID",pushBean.getContentid());
                intent.putExtra("LOOK_LISTEN",1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 22://内部视频点播 VideoPlayerActivity
                intent = new Intent(mComtext, VideoPlayerActivity.class);
                intent.putExtra("LIVE_ID",pushBean.getContentid());
                intent.putExtra("LOOK_LISTEN",2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 23://外部音频点播 VideoActivity
                intent = new Intent(mComtext, VideoActivity.class);
                intent.putExtra("PROGRAM_ID",pushBean.getContentid());
                intent.putExtra("LOOK_LISTEN",1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            case 24://内部音频点播 VideoActivity
                intent = new Intent(mComtext, VideoActivity.class);
                intent.putExtra("PROGRAM_ID",pushBean.getContentid());
                intent.putExtra("LOOK_LISTEN",2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mComtext.startActivity(intent);
                break;
            // Types 25, 27 and 28, like any type without a case, reach a break without launching
            // anything.
            case 25://外部链接
                break;
            case 27://外部栏目
                break;
            case 28://图集
                break;
            default:
                break;
        }
    }
}
