/*
 * Checks that calls made by the article web page through its JavaScript bridge start the right
 * native screens. The test opens WebDetailActivity on a served article and takes the JsObject
 * registered on its WebView. It calls the bridge methods directly with the JSON strings a page
 * would pass. After each call it reads the next started activity from the activity's shadow and
 * checks its extras.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SinglePlayerActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.model.JsObject;
import calberia.zhtv.ui.main.model.NewsPhotoDetail;
import calberia.zhtv.ui.main.model.VideoSingleBean;

/** Job 9: what the article page calls on its bridge opens the native screens. */
public class JsBridgeTest extends ScreenTest {

    @Test
    public void pageCallsOpenNativeScreens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        intent.putExtra("web_url", SERVER.baseUrl() + "/html/content/1001.html");
        intent.putExtra("contentId", "1001");
        WebDetailActivity article = start(WebDetailActivity.class, intent);
        WebView web = article.findViewById(R.id.webview);
        // The bridge as the page sees it (added under an empty name).
        JsObject bridge = (JsObject) shadowOf(web).getJavascriptInterface("");
        String img = SERVER.baseUrl() + "/img/";

        // The index and the image order come through unchanged: getIndex() is 1, and entry 1 of
        // the list is p2.png. photo_type is expected to be 4 for a preview started from the page.
        bridge.nativePreviewImage("{\"index\":1,\"imgList\":[{\"url\":\"" + img + "p1.png\",\"title\":\"海岸\"},{\"url\":\"" + img + "p2.png\",\"title\":\"渔港\"}]}");
        Intent photos = shadowOf(article).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(4, photos.getIntExtra("photo_type", 0));
        NewsPhotoDetail detail = (NewsPhotoDetail) photos.getSerializableExtra("photo_detail");
        assertEquals(1, detail.getIndex());
        assertEquals(img + "p2.png", detail.getImgList().get(1).getUrl());

        // Type 1 with a url opens another article screen, while type 6 with only an id opens the
        // special-topic screen.
        bridge.nativeOpenRelatedNews("{\"id\":\"1002\",\"type\":\"1\",\"url\":\"" + SERVER.baseUrl() + "/html/content/1002.html\"}");
        Intent related = shadowOf(article).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("1002", related.getStringExtra("contentId"));
        bridge.nativeOpenRelatedNews("{\"id\":\"1006\",\"type\":\"6\"}");
        assertEquals(SpecialActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

        // The URL reaches the player wrapped in a VideoSingleBean under VIDEO_DETAIL, the extra
        // SinglePlayerActivity prefers over VIDEO_URL.
        bridge.nativePlayVideo("{\"url\":\"" + SERVER.baseUrl() + "/media/v1004.mp4\"}");
        Intent video = shadowOf(article).getNextStartedActivity();
        assertEquals(SinglePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/media/v1004.mp4", ((VideoSingleBean) video.getSerializableExtra("VIDEO_DETAIL")).getUrl());
    }
}
