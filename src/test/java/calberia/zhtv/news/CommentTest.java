package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.CommentActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/** Job 8: a content's comments: the list in pages of 10, and posting (after login). */
public class CommentTest extends ScreenTest {

    private static Intent comments(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        intent.putExtra("COMMENT_ISCHECK", 1);
        return intent;
    }

    /** The text of the first row, once the list has laid out. */
    private static String firstRow(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.getChildCount() == 0 ? "" : texts(rv.getChildAt(0));
    }

    @Test
    public void postAfterLoginAndPageTheList() {
        // Content 1014 has no comments but the ones this test writes.
        CommentActivity screen = start(CommentActivity.class, comments("1014"));
        waitUntil(() -> screen.findViewById(R.id.rl_state).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        SPUtils.setSharedStringData(screen, "USER_ID", "u1");
        SPUtils.setSharedBooleanData(screen, "IS_LOGIN", true);
        EditText input = screen.findViewById(R.id.detail_bottom_bar_edit);
        RecyclerView rows = screen.findViewById(R.id.irc);
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条评论";
            input.setText(text);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // Posted, then the list reloads from page 1 with the new comment on top.
            waitUntil(() -> firstRow(rows).contains(text));
        }
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("测试用户\n", texts(rows.getChildAt(0).findViewById(R.id.tv_user)));
        assertEquals("11楼", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_floor)).getText().toString());

        // Page 2 holds the first comment.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitUntil(() -> refresh.getChildAt(0).getVisibility() == View.GONE);
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // The button posts as the user who logged in after the screen opened.
        rows.scrollToPosition(0);
        input.setText("第12条评论");
        screen.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> firstRow(rows).contains("第12条评论"));
        // A refresh whose request fails ends, and the rows stay.
        SERVER.fail("mscene/getQuickComment", true);
        try {
            refresh.autoRefresh();
            waitUntil(() -> !refresh.isRefreshing());
        } finally {
            SERVER.fail("mscene/getQuickComment", false);
        }
        assertEquals(10, rows.getAdapter().getItemCount());

        // The server's refusal is shown as it says.
        CommentActivity closed = start(CommentActivity.class, comments("1018"));
        EditText closedInput = closed.findViewById(R.id.detail_bottom_bar_edit);
        closedInput.setText("想说两句");
        closedInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "该内容不允许评论".equals(ShadowToast.getTextOfLatestToast()));
    }
}
