/*
 * Opens the article detail screen with a page URL and a content id, and follows it against the
 * test server. It checks the page load and WebView settings, the read count, collecting while
 * logged out and again after login, a comment that first sends the user to the login screen, the
 * share board and the font size bar. Login is faked by writing USER_ID and IS_LOGIN to shared
 * preferences, which the screen reads on its next action. Server effects are checked against call
 * counts taken before each action, so each wait looks for exactly one new request.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.utils.ShareUtil;

/** Job 5: an article: page, metadata, read count, comment after login, collect, share board, font size. */
public class WebDetailTest extends ScreenTest {

    @Test
    public void articleCommentCollectShareAndFontSize() {
        // Read before start, so the later wait sees the one read that the screen reports on
        // opening.
        int reads = SERVER.calls("mcontent/addReadCountGzh", "contentId=1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        intent.putExtra("web_url", SERVER.baseUrl() + "/html/content/1002.html");
        intent.putExtra("contentId", "1002");
        // The shared ShareUtil action is captured before start. A change in that reference is the
        // sign that the detail response has been handled.
        Object shareBefore = ShareUtil.getInstance().getmShareAction();
        WebDetailActivity article = start(WebDetailActivity.class, intent);
        WebView web = article.findViewById(R.id.webview);
        // getLastLoadedUrl gives the URL most recently passed to the WebView's loadUrl.
        assertEquals(SERVER.baseUrl() + "/html/content/1002.html", shadowOf(web).getLastLoadedUrl());
        // A secure page gets no plain-HTTP scripts (its plain-HTTP pictures still show).
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        TextView count = article.findViewById(R.id.detail_bottom_bar_num);
        // The count shows 0 before the detail comes; the detail sets up the share action.
        waitUntil(() -> ShareUtil.getInstance().getmShareAction() != shareBefore);
        // Read once the detail has arrived, this is the server's comment count and the base for
        // the check after commenting.
        int comments = Integer.parseInt(count.getText().toString());
        waitUntil(() -> SERVER.calls("mcontent/addReadCountGzh", "contentId=1002") == reads + 1);

        // Collect (logged out: as the device); the article then opens collected, and is uncollected there.
        CheckBox collect = article.findViewById(R.id.detail_bottom_bar_collection);
        int collects = SERVER.calls("mcontent/doCollect", "contentId=1002");
        collect.performClick();
        waitUntil(() -> SERVER.calls("mcontent/doCollect", "contentId=1002") == collects + 1);
        // A second screen on the same intent. Its collect box turning checked shows that the
        // detail now reports the article as collected.
        WebDetailActivity again = start(WebDetailActivity.class, intent);
        CheckBox collected = again.findViewById(R.id.detail_bottom_bar_collection);
        waitUntil(collected::isChecked);
        // Uncollecting is matched on contentIds, where collecting used contentId.
        int uncollects = SERVER.calls("mcontent/delCollect", "contentIds=1002");
        collected.performClick();
        waitUntil(() -> SERVER.calls("mcontent/delCollect", "contentIds=1002") == uncollects + 1);
        again.finish();

        // Logged out, the comment field sends to the login screen first.
        article.findViewById(R.id.detail_bottom_bar_edit).performClick();
        // Reading the started activity also removes it, so later checks do not see this login
        // start.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        SPUtils.setSharedStringData(article, "USER_ID", "u1");
        SPUtils.setSharedBooleanData(article, "IS_LOGIN", true);
        EditText input = article.findViewById(R.id.detail_bottom_bar_edit);
        input.setText("新展厅值得一看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shown number rises by one from the value read earlier; for example, 5 becomes 6.
        assertEquals(String.valueOf(comments + 1), count.getText().toString());
        // Logged in now, the collect button acts for the user.
        collect.performClick();
        // The first screen's box is still checked from its own collect, so this click uncollects,
        // and the request now carries the user id.
        waitUntil(() -> SERVER.calls("mcontent/delCollect", "contentIds=1002", "userId=u1") == 1);

        // The share board lists the platforms and the copy-link button.
        idle();
        article.findViewById(R.id.detail_bottom_bar_share).performClick();
        // getLatestDialog returns the most recently shown dialog, here the share board.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        int n = board.getListView().getAdapter().getCount();
        // The copy-link entry is the last item, read at index count minus one.
        assertEquals("复制链接", board.getListView().getAdapter().getItem(n - 1));

        // The bottom sheet's font size bar: the largest size is stored and handed to the page.
        idle();
        article.findViewById(R.id.iv_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = sheet.getContentView();
        // The popup content is measured and laid out by hand at 480 px wide, so the bar has a real
        // width for the touch position.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        View bar = content.findViewById(R.id.rangeBar);
        long now = SystemClock.uptimeMillis();
        // A down and an up at width minus one land on the bar's far right end, which selects the
        // largest step.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 1, 5, 0));
        idle();
        // The default of 2 comes back only if nothing was stored, so reading 4 shows that the tap
        // stored the top size.
        assertEquals(4, SPUtils.getSharedIntData(article, "WORD_SIZE", 2));
        // The page gets the new size through evaluated JavaScript, passed as the first argument of
        // initJs.
        assertEquals("javascript:initJs(\"4\",\"0\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void closedCommentsAndAMissingDetail() {
        // A questionnaire closed to comments: its comment bar and count stay hidden through layout passes.
        Intent closed = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        closed.putExtra("web_url", SERVER.baseUrl() + "/html/content/1018.html");
        closed.putExtra("contentId", "1018");
        WebDetailActivity questionnaire = start(WebDetailActivity.class, closed);
        // First waits for the edit field to hide. The looper then advances a full second so that
        // later layout passes, which could show the bar again, run before the checks.
        waitUntil(() -> questionnaire.findViewById(R.id.detail_bottom_bar_edit).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, questionnaire.findViewById(R.id.detail_bottom_bar_comment).getVisibility());
        assertEquals(View.GONE, questionnaire.findViewById(R.id.detail_bottom_bar_num).getVisibility());

        // The detail request fails; a comment still goes out and is confirmed.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_ID", "u1");
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "IS_LOGIN", true);
        SERVER.fail("mcontent/getArticleDetails", true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
            intent.putExtra("web_url", SERVER.baseUrl() + "/html/content/1002.html");
            intent.putExtra("contentId", "1002");
            WebDetailActivity article = start(WebDetailActivity.class, intent);
            EditText input = article.findViewById(R.id.detail_bottom_bar_edit);
            input.setText("展厅开放时间是几点");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // Here the expected confirmation is the longer one that mentions review, not the plain
            // success toast of the first test.
            waitUntil(() -> "发表评论成功,等待审核".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // This runs in finally, so the detail endpoint answers normally again even if the wait
            // fails.
            SERVER.fail("mcontent/getArticleDetails", false);
        }
    }
}
