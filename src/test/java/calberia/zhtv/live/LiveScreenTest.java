package calberia.zhtv.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import calberia.zhtv.ScreenTest;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the live area's screen tests share: a phone-sized screen (the players take 210dp, the lists
 * below them need room), finding a hosted fragment, tapping a list row, asking for the next page, signing in.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class LiveScreenTest extends ScreenTest {

    /** The host's stub server address as the seed writes it ({host}). */
    static String host() {
        return SERVER.baseUrl();
    }

    static void login(String userId) {
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "IS_LOGIN", true);
    }

    /** The server's collection list of the user (what a second screen would list). */
    static String collected(String userId) {
        Request request = new Request.Builder().url(SERVER.baseUrl()
                + "/api/mcontent/getCollectList?type=1&pageNum=1&pageSize=100&userId=" + userId).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of the type, searched through the activity's fragments and their children. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Asks the list for its next page as a user would: scrolls it to its end or, when it does not
     * fill the screen, pulls it up at its end; the layout must then be loading.
     */
    static void loadMore(SmartRefreshLayout layout, RecyclerView list) {
        list.scrollBy(0, 10000);
        if (!layout.isLoading()) {
            float density = layout.getResources().getDisplayMetrics().density;
            long t = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f, y = layout.getHeight() - 1;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 30 * density, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300 * density, 0));
        }
        if (!layout.isLoading()) {
            throw new AssertionError("no load-more started");
        }
    }

    /** Brings the row showing text into view and taps it (its clickable part, as a finger would). */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (texts(row).contains(text)) {
                    clickable(row).performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view instanceof ViewGroup && view.getParent() instanceof RecyclerView ? view : null;
    }
}
