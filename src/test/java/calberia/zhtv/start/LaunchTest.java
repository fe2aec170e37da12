/*
 * Follows the launcher splash from start to its next screen. It covers the permission request and
 * the choice of ad, guide or main based on the server's splash answer and the stored first-install
 * flag. It also covers the countdown that still opens main when no ad event comes. The server's
 * splash show type is switched between cases and restored in a finally block so later tests see
 * the seeded value. onlyScreenAfter also checks that the splash finishes and starts nothing more
 * once its countdown has run.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.GuideActivity;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.SplashADActivity;
import calberia.zhtv.ui.main.activity.SplshActivity;

/** Job 1: the launcher's splash, its permissions, countdown and start-up ad request. */
public class LaunchTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksPermissionsThenOpensTheGuide() {
        SplshActivity splash = start(SplshActivity.class, new Intent(Intent.ACTION_MAIN));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Three permissions are requested at once. The next started activity is the system dialog,
        // which is consumed before checking that nothing else has been started.
        assertEquals(3, asked.requestedPermissions.length);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        assertNull(shadowOf(splash).peekNextStartedActivity()); // nothing goes on before the answer
        int denied = PackageManager.PERMISSION_DENIED;
        // Denying all three still lets the splash move on. With no stored first-install flag it
        // goes to the guide and finishes.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{denied, denied, denied});

        assertEquals(GuideActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Pictures open the ad, no ad opens the guide on a first run and else main, and with no ad event the countdown goes on. */
    @Test
    public void theAnswerPicksAdOrMainAndTheCountdownCoversNoAdEvent() {
        // All three permissions are granted first, so the splash does not wait on a permission
        // answer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // FIRST_INSTALL true is the state after the guide has been seen. With the seeded show type
        // the answer carries one picture, so the ad screen opens with that picture's URL as the
        // only entry of ad_pics.
        SPUtils.setSharedBooleanData(app, "FIRST_INSTALL", true);

        Intent ad = onlyScreenAfter(start(SplshActivity.class, new Intent(Intent.ACTION_MAIN)));
        assertEquals(SplashADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(Collections.singletonList(SERVER.baseUrl() + "/img/ad1.png"), ad.getStringArrayListExtra("ad_pics"));

        // The previous show type is kept for restoring in the finally block. Type 0 yields no ad,
        // so the next screen depends only on FIRST_INSTALL.
        int seeded = SERVER.splashShowType(0);
        try {
            // FIRST_INSTALL false means the guide was never seen, so the no-ad answer leads to the
            // guide. Once it is set back to true, the same answer leads to main.
            SPUtils.setSharedBooleanData(app, "FIRST_INSTALL", false);
            Intent guide = onlyScreenAfter(start(SplshActivity.class, new Intent(Intent.ACTION_MAIN)));
            assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
            SPUtils.setSharedBooleanData(app, "FIRST_INSTALL", true);

            Intent main = onlyScreenAfter(start(SplshActivity.class, new Intent(Intent.ACTION_MAIN)));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

            // Type 2 is the video ad case, and the File is where its download lands under external
            // storage.
            SERVER.splashShowType(2);
            // A video download broken off midway leaves no file that a later launch would play.
            File video = new File(Environment.getExternalStorageDirectory(), "BKZH/AD/ad.mp4");
            // The server is told to break the video transfer. The test waits for the partial file
            // to appear and then be removed, and after 3 more seconds of countdown main still
            // opens.
            SERVER.fail("media/ad.mp4", true);
            try {
                SplshActivity broken = start(SplshActivity.class, new Intent(Intent.ACTION_MAIN));
                waitUntil(video::exists);
                waitUntil(() -> !video.exists());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertEquals(MainActivity.class.getName(), onlyScreenAfter(broken).getComponent().getClassName());
            } finally {
                SERVER.fail("media/ad.mp4", false);
            }

            // a video not cached yet: downloaded for a later launch, nothing posted
            SplshActivity splash = start(SplshActivity.class, new Intent(Intent.ACTION_MAIN));
            // AD_TYPE becomes "2" once the video answer is handled. No screen has been started at
            // that point, and main opens only after 3 more seconds of countdown.
            waitUntil(() -> "2".equals(SPUtils.getSharedStringData(app, "AD_TYPE")));
            assertNull(shadowOf(splash).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(MainActivity.class.getName(), onlyScreenAfter(splash).getComponent().getClassName());
        } finally {
            SERVER.splashShowType(seeded);
        }
    }

    /**
     * Waits for any started activity and consumes it, so the next peek or get sees only what comes
     * after it.
     */
    private static Intent nextScreen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen the splash goes on to; it closes and opens nothing more once its countdown is over. */
    private static Intent onlyScreenAfter(SplshActivity splash) {
        // After the first screen, 4 more seconds of main-looper time let any running countdown
        // finish. A second start would then fail the null check.
        Intent next = nextScreen(splash);
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }
}
