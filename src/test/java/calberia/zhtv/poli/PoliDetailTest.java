/*
 * Opens question q3 by its POLI_ID and checks its fields, photo, two videos and process steps. It
 * then posts comments from the detail bar and from the comment list, including a failure switched
 * on for politics/saveComment, and ends with the share board and a screen with no share link. The
 * stub SERVER is shared by all tests: each failure switch is turned off again after its part. The
 * share switch is turned off in a finally block, so a failing step cannot leave that endpoint
 * broken for later tests.
 */
package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import com.dueeeke.videocontroller.StandardVideoController;
import com.pdmi.common.commonutils.SPUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.CommentActivity;
import calberia.zhtv.ui.main.activity.PoliDetailActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/** Job 3: a question's screen: detail, asker, media, steps, a comment, the comment list and the share board. */
public class PoliDetailTest extends PoliScreenTest {

    @Test
    @Config(qualifiers = "h1200dp") // room for both videos of the question
    public void questionShowsItsDetailTakesACommentListsCommentsAndShares() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PoliDetailActivity.class).putExtra("POLI_ID", "q3");
        PoliDetailActivity detail = start(PoliDetailActivity.class, intent);
        TextView comments = detail.findViewById(R.id.tv_commentCount);
        TextView count = detail.findViewById(R.id.detail_bottom_bar_num);
        // The wait also needs the comment line to equal the bottom-bar number followed by 评论, so
        // the two counters must agree once loaded.
        waitUntil(() -> text(detail, R.id.tv_poli_name).equals("老旧小区加装电梯进度")
                && comments.getText().toString().equals(count.getText() + "评论"));
        assertEquals("市住房和城乡建设局", text(detail, R.id.tv_orgName));
        // Only the form of the read count is checked, digits then 浏览, not a value.
        assertTrue(text(detail, R.id.tv_readCount).matches("\\d+浏览"));
        assertEquals("已处理", text(detail, R.id.poli_state));
        assertEquals("测试用户", text(detail, R.id.tv_user));
        assertEquals("2026-12-10 09:00:00", text(detail, R.id.tv_date));
        assertEquals("我们小区申请加装电梯，进度如何？", text(detail, R.id.tv_content));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        RecyclerView videos = detail.findViewById(R.id.rv_video);
        assertEquals(2, videos.getAdapter().getItemCount());
        // The adapter reports two items at once, but rows exist only after layout; the taller
        // screen lets both attach, which the controller check needs.
        waitUntil(() -> videos.getChildCount() == 2);
        for (int i = 0; i < 2; i++) { // each video with its own controller (cover, start button)
            assertNotNull(find(videos.getChildAt(i), StandardVideoController.class));
        }
        String steps = texts(detail.findViewById(R.id.rv_process));
        // Passing steps as the message shows the joined step texts when the check fails.
        assertTrue(steps, steps.contains("已受理。") && steps.contains("已完成审批，预计明年开工。") && steps.contains("2026-12-12 10:00:00"));

        // Logged out, the comment field opens the login; logged in, the send button posts the comment.
        EditText input = detail.findViewById(R.id.detail_bottom_bar_edit);
        input.performClick();
        idle();
        // Logged out, a click on the field starts the login screen; reading the intent takes it
        // off the queue.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        SPUtils.setSharedStringData(app, "USER_ID", newUser());
        SPUtils.setSharedBooleanData(app, "IS_LOGIN", true);
        // The counter is read after login and before sending, so the increase checked after the
        // toast comes from this comment alone.
        int before = Integer.parseInt(count.getText().toString());
        input.setText("电梯加装请尽快公示进度");
        detail.findViewById(R.id.emotion_send).performClick();
        waitUntil(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        // A successful send empties the field.
        assertEquals("", input.getText().toString());

        // The comment list in politics mode shows it with the earlier one.
        detail.findViewById(R.id.detail_bottom_bar_comment).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        // The list screen is started from exactly this recorded intent, so it gets whatever mode
        // and question the detail screen put in.
        assertEquals(2, open.getIntExtra("COMMENT_ISCHECK", -1));
        CommentActivity list = start(CommentActivity.class, open);
        waitUntil(() -> texts(list).contains("电梯加装请尽快公示进度"));
        assertTrue(texts(list).contains("希望早日开工"));
        assertTrue(texts(list).contains("新闻观众"));
        // A comment posted from the list goes to the question and shows after the list reloads.
        ((EditText) list.findViewById(R.id.detail_bottom_bar_edit)).setText("已看到审批结果");
        list.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> texts(list).contains("已看到审批结果"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A comment the server fails to take is told, on the list and on the question.
        SERVER.fail("politics/saveComment", true);
        ((EditText) list.findViewById(R.id.detail_bottom_bar_edit)).setText("请公布开工日期");
        list.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Clearing the toast makes the next wait succeed only on a new toast from the detail
        // screen's send.
        ShadowToast.reset();
        input.setText("请公布开工日期");
        detail.findViewById(R.id.emotion_send).performClick();
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("politics/saveComment", false);

        // Share: the board with the platforms and 复制链接, which copies the question's link.
        detail.findViewById(R.id.detail_bottom_bar_share).performClick();
        // The share board is the latest dialog, read as an AlertDialog with a plain item list
        // whose last entry is 复制链接.
        ShadowAlertDialog board = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        String[] items = Arrays.stream(board.getItems()).map(CharSequence::toString).toArray(String[]::new);
        assertEquals("复制链接", items[items.length - 1]);
        board.clickOnItem(items.length - 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the stub's base URL, then /html/politics/, then the question id with
        // .html.
        assertEquals(SERVER.baseUrl() + "/html/politics/q3.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With no share link (its request failed), the share button does nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The count from before the failure lets the wait below tell that the new screen's share
        // request has been made before the button is pressed.
        int asked = SERVER.calls("politics/share");
        SERVER.fail("politics/share", true);
        try {
            PoliDetailActivity unshared = start(PoliDetailActivity.class, intent);
            waitUntil(() -> SERVER.calls("politics/share") > asked);
            unshared.findViewById(R.id.detail_bottom_bar_share).performClick();
        } finally {
            SERVER.fail("politics/share", false);
        }
        // If the same dialog object is still the latest, the second screen's button opened
        // nothing.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    private static String text(PoliDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
