/*
 * Checks the push path from end to end. The client id is stored locally and reported to the
 * server, then reported again with the user id after a login event. A delivered message becomes a
 * notification whose tap opens the matching detail screen, and a stored switch set to off stops
 * delivery. The last test sends NotificationReceiver one broadcast per article type and checks the
 * started activity and its extras. Each delivered message is handled by running PushIntentService
 * by hand through runPushService.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.pdmi.common.basebean.PushBean;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.receiver.NotificationReceiver;
import calberia.zhtv.service.PushIntentService;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/** Job 5: push client id and messages. */
public class PushTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theClientIdIsSavedAndAMessageTapOpensItsDetailScreen() throws Exception {
        // The first runPushService picks up the service start queued after main has started. After
        // that, the client id is expected in GE_TUI_DEVICES.
        start(MainActivity.class, new Intent());
        runPushService();
        String clientId = PushManager.getInstance().getClientid(app);
        assertEquals(clientId, SPUtils.getSharedStringData(app, "GE_TUI_DEVICES"));
        // The id is first reported with an empty userId. The LOGIN_SUCCESS event with u1 must then
        // cause a second report carrying that user, and each report is counted exactly once.
        waitUntil(() -> SERVER.calls("card/savePushCode", "userId=", "pushId=" + clientId, "systemType=1") == 1);
        new RxManager().post("LOGIN_SUCCESS", "u1");
        waitUntil(() -> SERVER.calls("card/savePushCode", "userId=u1", "pushId=" + clientId, "systemType=1") == 1);

        // deliverMessage returns true while push is on. The message names articleType 2 and
        // content 1003, and another service run turns it into a single notification.
        assertTrue(PushManager.getInstance().deliverMessage(app, "{\"articleType\":2,\"contentid\":\"1003\"}"));
        runPushService();
        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        // Sending the notification's PendingIntent and idling yields the started detail activity,
        // here the photo screen. That screen then shows the content's caption and a counter of
        // 1/4.
        notifications.get(0).contentIntent.send();
        idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        PhotoDetailActivity photo = start(PhotoDetailActivity.class, detail);
        waitUntil(() -> texts(photo).contains("清晨的海岸线"));
        assertTrue(texts(photo).contains("1/4"));

        // An article's push carries no address: its page is the one its detail answers with.
        app.getSystemService(NotificationManager.class).cancelAll();
        assertTrue(PushManager.getInstance().deliverMessage(app, "{\"articleType\":1,\"contentid\":\"1001\"}"));
        runPushService();
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        idle();
        WebDetailActivity article = start(WebDetailActivity.class, shadowOf(app).getNextStartedActivity());
        WebView web = article.findViewById(R.id.webview);
        // The web view's last loaded URL must become the server's html page for 1001, which comes
        // from the detail answer rather than from the push.
        waitUntil(() -> (SERVER.baseUrl() + "/html/content/1001.html").equals(shadowOf(web).getLastLoadedUrl()));
    }

    /** Push stays off while the setting says so. */
    @Test
    public void theSwitchStoredOffTurnsPushOff() {
        // With PUSH_SWITCH stored as false before main starts, deliverMessage reports that the
        // message was not delivered.
        SPUtils.setSharedBooleanData(app, "PUSH_SWITCH", false);
        start(MainActivity.class, new Intent());
        assertFalse(PushManager.getInstance().deliverMessage(app, "{\"articleType\":1,\"contentid\":\"1001\"}"));
    }

    /** Each article type opens its screen with the id under the names that screen reads. */
    @Test
    public void eachArticleTypeOpensItsScreenWithTheExtrasItReads() {
        // Each row holds the article type, the expected screen, the extra carrying the content id,
        // an optional int extra name and its expected value. Content ids are "id" plus the type;
        // for example, type 21 sends "id21" under LIVE_ID with LOOK_LISTEN 1.
        Object[][] cases = {
                {1, WebDetailActivity.class, "contentId", null, 0},
                {2, PhotoDetailActivity.class, "contentId", "photo_type", 2},
                {4, VideoDetailActivity.class, "CONTENT_ID", null, 0},
                {6, SpecialActivity.class, "CONTENT_ID", null, 0},
                {7, LiveDetailActivity.class, "CONTENT_ID", null, 0},
                {10, WebDetailActivity.class, "contentId", null, 0},
                {21, VideoPlayerActivity.class, "LIVE_ID", "LOOK_LISTEN", 1},
                {22, VideoPlayerActivity.class, "LIVE_ID", "LOOK_LISTEN", 2},
                {23, VideoActivity.class, "PROGRAM_ID", "LOOK_LISTEN", 1},
                {24, VideoActivity.class, "PROGRAM_ID", "LOOK_LISTEN", 2},
        };
        for (Object[] c : cases) {
            tap((int) c[0]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), opened.getComponent().getClassName());
            assertEquals("id" + c[0], opened.getStringExtra((String) c[2]));
            // Rows with a null name skip the int check. A missing extra would read as -1 and fail.
            if (c[3] != null) {
                assertEquals(c[4], opened.getIntExtra((String) c[3], -1));
            }
        }
        // Type 5 has no screen, so its tap must start nothing.
        tap(5);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** What the notification's tap sends. */
    private void tap(int articleType) {
        // Builds the PushBean through Gson from the same JSON shape the push messages use. It then
        // broadcasts the bean under push_type directly to the receiver.
        PushBean bean = new Gson().fromJson("{\"articleType\":" + articleType + ",\"contentid\":\"id" + articleType + "\"}", PushBean.class);
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("push_type", bean));
        idle();
    }

    private void runPushService() {
        // Runs the next queued service intent on a new PushIntentService with flags 0 and start id
        // 1. getNextStartedService consumes that intent, so each call handles one queued start.
        Robolectric.buildService(PushIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        idle();
    }
}
