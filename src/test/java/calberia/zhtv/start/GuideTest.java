/*
 * Drives the first-run guide's pager. A touch on any of its four pages except the last opens
 * nothing. A touch on the last page opens the main screen exactly once, stores the first-install
 * flag and finishes the guide.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.GuideActivity;
import calberia.zhtv.ui.main.activity.MainActivity;

/** Job 2: the first-run guide. */
public class GuideTest extends ScreenTest {

    @Test
    public void aTouchOnTheFourthPageOpensMainAndStoresFirstInstall() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());

        // A touch on the first page must not start any activity.
        touch(currentImage(pager));
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Jumps straight to the fourth page (index 3) without animation, then idles so the pager
        // lays that page out at its scroll position.
        pager.setCurrentItem(3, false);
        idle();
        View last = currentImage(pager);
        touch(last);
        // A move event after the down checks that the page reacts only once per gesture: exactly
        // one MainActivity start is queued.
        touch(last, MotionEvent.ACTION_MOVE); // the rest of the gesture opens nothing more
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(SPUtils.getSharedBooleanData(guide, "FIRST_INSTALL"));
        assertTrue(guide.isFinishing());
    }

    /**
     * Finds the page whose left edge equals the pager's scroll offset, which is the page on
     * screen, and returns its image view. The test fails if no page lines up.
     */
    private static View currentImage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.image);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void touch(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Builds a single event at (1, 1) with no meta state, using the current uptime as both the
        // down time and the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
