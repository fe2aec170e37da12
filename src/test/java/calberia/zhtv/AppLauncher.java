/*
 * Robolectric only records activity starts, so the loop reads each started intent from the current
 * activity's shadow and starts that class itself, until the screen is a MainActivity. While it
 * waits, the main looper is advanced in 500 ms steps so that delayed posts get to run.
 */
package calberia.zhtv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import calberia.zhtv.ui.main.activity.GuideActivity;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.SplshActivity;

/**
 * The start command's host (README): launches SplshActivity as the launcher does, grants what the
 * user would grant, follows the screens it opens (the guide's last page is touched, as a user
 * would) to the main screen, prints the texts it shows and writes target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ScreenTest {

    @Test
    public void launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity screen = start(SplshActivity.class, new Intent(Intent.ACTION_MAIN));
        while (!(screen instanceof MainActivity)) {
            Activity current = screen;
            waitUntil(() -> {
                // Peeking leaves the intent in place for the read below.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(current).peekNextStartedActivity() != null;
            });
            // Reading the intent consumes it, so the next round waits for a new one; the class to
            // start comes from the intent's component name.
            Intent next = shadowOf(current).getNextStartedActivity();
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            if (screen instanceof GuideActivity) {
                ViewPager pager = findPager(screen.getWindow().getDecorView());
                pager.setCurrentItem(3, false);
                idle();
                View image = null;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // The pager can hold neighbouring pages as children, so the visible page is
                    // found by position: it is the child whose left edge equals the pager's scroll
                    // offset.
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                        image = pager.getChildAt(i).findViewById(R.id.image);
                    }
                }
                long now = SystemClock.uptimeMillis();
                // A single ACTION_DOWN at (1, 1) with no meta state; no up event follows it.
                image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            }
        }
        idle();
        System.out.println("Main screen shows:\n" + texts(screen));
        View root = screen.getWindow().getDecorView();
        // Width and height are kept at least 1 because createBitmap rejects zero sizes, as a view
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first search that returns the first ViewPager in child order, or null if there is
     * none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
