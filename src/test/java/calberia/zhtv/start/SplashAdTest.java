/*
 * Checks the start-up picture ad. Its skip label counts down once a second, and a picture tap
 * opens the ad page and cancels the pending move to main. The ad page loads the ad URL and its
 * back button leads to main. It also checks that the countdown end and the skip button each open
 * main once, and that pressing back opens nothing. pictureAdIntent gets the real ad intent by
 * running the splash with permissions granted and the first-install flag set.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.ADActivity;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.SplashADActivity;
import calberia.zhtv.ui.main.activity.SplshActivity;

/** Job 3: the start-up picture ad and the ad's page. */
public class SplashAdTest extends ScreenTest {

    @Test
    public void theAdCountsDownAndItsTapOpensTheAdPageWhoseBackLandsOnMain() {
        SplashADActivity ad = start(SplashADActivity.class, pictureAdIntent());
        TextView skip = ad.findViewById(R.id.tv_skip);
        // The label is the skip prefix followed by the seconds left. Stripping the prefix gives
        // the number, so "跳过 5" gives 5, and two idle seconds later the label must read 3.
        int left = Integer.parseInt(skip.getText().toString().replace("跳过 ", ""));
        assertTrue(left >= 4);
        later(2);
        assertEquals("跳过 " + (left - 2), skip.getText().toString());

        // The banner's first child is taken as its ViewPager, and the first picture page is
        // clicked.
        ViewPager pictures = (ViewPager) ((Banner) ad.findViewById(R.id.iv_banner)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(ad.isFinishing());
        // Five more seconds pass the countdown's end, yet no second start follows the tap.
        later(5);
        assertNull(shadowOf(ad).getNextStartedActivity());

        ADActivity landing = start(ADActivity.class, page);
        assertEquals("启动广告", ((TextView) landing.findViewById(R.id.tvTitle)).getText().toString());
        // One second of looper time runs before the loaded URL is checked against the server's
        // ad.html page.
        later(1);
        ProgressBarWebView web = landing.findViewById(R.id.wv_ad_webivew_webview);
        assertEquals(SERVER.baseUrl() + "/html/ad.html", shadowOf(web.getWebView()).getLastLoadedUrl());
        // Back from the ad page opens main and finishes, rather than returning to the already
        // finished ad.
        landing.findViewById(R.id.iv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    /** Both ways out, the 5 s end and "跳过", open the main screen once; back leaves without opening it. */
    @Test
    public void theEndOfTheCountdownOrSkipOpensMainOnce() {
        Intent intent = pictureAdIntent();
        // The same intent is reused for all three ad screens in this test.
        SplashADActivity waited = start(SplashADActivity.class, intent);
        later(5);
        assertEquals(MainActivity.class.getName(), shadowOf(waited).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waited.isFinishing());

        SplashADActivity skipped = start(SplashADActivity.class, intent);
        later(1);
        // Skip after 1 s opens main at once. Five seconds later neither this screen nor the waited
        // one has started anything more, so the countdown does not fire a second time.
        skipped.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        later(5);
        assertNull(shadowOf(skipped).getNextStartedActivity());
        assertNull(shadowOf(waited).getNextStartedActivity());

        // The activity is built by hand so its lifecycle can be driven: back, then pause, stop and
        // destroy. After that, the countdown's remaining time must start nothing.
        ActivityController<SplashADActivity> left = Robolectric.buildActivity(SplashADActivity.class, intent).setup();
        later(1);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        later(5);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /** The intent the splash opens the ad with, for the server's picture ad. */
    private Intent pictureAdIntent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SPUtils.setSharedBooleanData(app, "FIRST_INSTALL", true);
        SplshActivity splash = start(SplshActivity.class, new Intent(Intent.ACTION_MAIN));
        // Waits for the splash's next screen and consumes it as the ad intent.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void later(int seconds) {
        // Advances the main looper's clock by the given seconds, running any tasks due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
