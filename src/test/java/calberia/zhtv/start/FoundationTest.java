/*
 * Checks the shared pieces the screens are built on. It covers the event bus shared across
 * RxManager instances, how RxSubscriber routes stream failures, the values SPUtils returns for
 * unset keys, and a splash presenter request answered by the test server. Main-thread and
 * background work is allowed to finish through the idle and waitUntil helpers before each
 * assertion.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.baserx.RxSubscriber;
import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.contract.SplashContract;
import calberia.zhtv.ui.main.model.SplashBean;
import calberia.zhtv.ui.main.model.SplashModel;
import calberia.zhtv.ui.main.presenter.SplashPresenter;
import calberia.zhtv.utils.NetUtils;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

/** The foundation's rules the screens rest on (issue 3). */
public class FoundationTest extends ScreenTest {

    /**
     * The Robolectric application context, used as the presenter's context and as the owner of the
     * SPUtils storage.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rxManagerDeliversAcrossManagersOnTheMainThreadOncePerPostUntilCleared() throws Exception {
        RxManager screen = new RxManager();
        List<String> got = new ArrayList<>();
        // Two identical String handlers on one manager act like a screen that registers again on
        // every start. The later assertion of a single "text a" entry shows that a repeated
        // registration under one key still delivers once per post.
        for (int i = 0; i < 2; i++) { // registered again in every onStart
            screen.on("EVT", (String s) -> {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add("text " + s);
            });
        }
        // A second handler on the same key takes a list parameter. Each post reaches only the
        // handler whose type fits the posted object, so "a" goes to the text handler and the
        // two-item list goes here.
        screen.on("EVT", (ArrayList<String> list) -> got.add("list " + list.size()));

        // Posting from a new manager on another thread shows that delivery crosses manager
        // instances and runs on the main looper, not on the posting thread.
        Thread poster = new Thread(() -> new RxManager().post("EVT", "a"));
        poster.start();
        poster.join();
        // Nothing has arrived before the main looper is idled, so delivery is queued rather than
        // immediate.
        assertTrue(got.isEmpty());
        idle();
        assertEquals(Arrays.asList("text a"), got);
        new RxManager().post("EVT", new ArrayList<>(Arrays.asList("x", "y")));
        idle();
        assertEquals(Arrays.asList("text a", "list 2"), got);

        // After clear, the screen's handlers stop firing: got keeps its two entries even though
        // "b" is posted.
        screen.clear();
        new RxManager().post("EVT", "b");
        idle();
        assertEquals(2, got.size());
    }

    @Test
    public void rxSubscriberHandsFailuresToOnError() {
        List<String> errors = new ArrayList<>();
        // This local subscriber records both outcomes in one list, so a stray _onNext call would
        // also show up as an entry.
        class Subscriber extends RxSubscriber<String> {
            Subscriber() {
                super(app, false);
            }

            @Override
            protected void _onNext(String s) {
                errors.add("answer " + s);
            }

            @Override
            protected void _onError(String message) {
                errors.add(message);
            }
        }
        // An I/O failure and an HTTP 500 response must each produce exactly one non-empty message
        // through _onError. Two entries in total also rules out any _onNext call.
        Observable.<String>error(new IOException()).subscribe(new Subscriber());
        Observable.<String>error(new HttpException(Response.error(500, ResponseBody.create(null, "")))).subscribe(new Subscriber());
        assertEquals(2, errors.size());
        assertFalse(errors.get(0).isEmpty() || errors.get(1).isEmpty());
    }

    @Test
    public void spUtilsDefaultsAreWhatCallersRelyOn() {
        // For unset keys, FIRST_INSTALL reads false and the push switch reads true, so push is on
        // by default. The int getter returns its supplied default of 2, and the search history is
        // an empty list rather than null.
        assertFalse(SPUtils.getSharedBooleanData(app, "FIRST_INSTALL"));
        assertTrue(SPUtils.getSharedBooleanPushData(app, "PUSH_SWITCH"));
        assertEquals(2, SPUtils.getSharedIntData(app, "WORD_SIZE", 2));
        assertTrue(SPUtils.getDataList(app, "SEARCH_HISTORY").isEmpty());
        // The push getter honours a stored false, so its true default applies only while the key
        // is unset.
        SPUtils.setSharedBooleanData(app, "PUSH_SWITCH", false);
        assertFalse(SPUtils.getSharedBooleanPushData(app, "PUSH_SWITCH"));
    }

    @Test
    public void aPresenterRequestReachesTheServerAndAnswersItsViewOnTheMainThread() {
        List<SplashBean> answers = new ArrayList<>();
        SplashPresenter presenter = new SplashPresenter();
        // The context field is assigned by hand because no activity creates this presenter.
        presenter.mContext = app;
        presenter.setVM(new SplashContract.View() {
            @Override
            public void returnSplashData(SplashBean data) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answers.add(data);
            }

            @Override
            public void retureNoData() {
            }

            @Override
            public void showLoading(String title) {
            }

            @Override
            public void stopLoading() {
            }

            @Override
            public void showErrorTip(String msg) {
            }
        }, new SplashModel());
        // The answer arrives asynchronously. waitUntil blocks until the view callback has recorded
        // it, and the callback asserts that it ran on the main looper.
        presenter.getSplashDataRequest(NetUtils.getparams());
        waitUntil(() -> !answers.isEmpty());
        assertEquals("200", answers.get(0).getStatus());
        // Picture paths come back as absolute URLs on the server's base URL, for example baseUrl +
        // "/img/ad1.png" for the first picture.
        assertEquals(SERVER.baseUrl() + "/img/ad1.png", answers.get(0).getData().getPicList().get(0).getImgPath());
    }
}
