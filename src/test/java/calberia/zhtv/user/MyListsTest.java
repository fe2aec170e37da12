/*
 * Exercises the user's four list screens against the test server. Comments and collections are
 * seeded through the API with eleven rows, so the first page shows ten and scrolling to the end
 * loads the eleventh. Each test ends by logging in a new account with nothing saved and checking
 * the empty state; three use assertEmpty, while the collection test checks only the state view and
 * the row count.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.user.activity.MyCommentActivity;
import calberia.zhtv.ui.user.activity.MyEnrollActivity;
import calberia.zhtv.ui.user.activity.MyMsgActivity;
import calberia.zhtv.ui.user.activity.MyStoreActivity;

/** Job 9: my comments, enrolments, messages and collections: paged lists with their empty states. */
public class MyListsTest extends UserScreenTest {

    @Test
    public void myCommentsArePagedAndOpenTheirContent() {
        String userId = register("17212000091", "secret12");
        // Eleven comments on content 2016, one more than the first page holds, so a second page
        // must load.
        for (int i = 1; i <= 11; i++) {
            get("api/mcontent/doComment?userId=" + userId + "&contentId=2016&type=0&isVerif=0&comment=c" + i);
        }
        loggedIn(userId);
        MyCommentActivity comments = start(MyCommentActivity.class);
        waitUntil(() -> rows(comments) == 10);
        scrollToEnd(comments);
        waitUntil(() -> rows(comments) == 11);
        // Row 0 is a comment on 2016, so its link must open that content.
        row(comments, 0).findViewById(R.id.tv_link).performClick();
        Intent web = next(comments, WebDetailActivity.class);
        assertEquals("2016", web.getStringExtra("contentId"));

        loggedIn(register("17212000092", "secret12"));
        assertEmpty(start(MyCommentActivity.class), R.string.comment_empty);
    }

    @Test
    public void myEnrolmentsAreListed() {
        // u1 already has two enrolments on the server, so nothing is seeded here.
        loggedIn("u1");
        MyEnrollActivity enrolments = start(MyEnrollActivity.class);
        waitUntil(() -> rows(enrolments) == 2);
        assertEquals("跨年晚会观众报名", ((TextView) row(enrolments, 0).findViewById(R.id.tv_content)).getText().toString());

        loggedIn(register("17212000093", "secret12"));
        assertEmpty(start(MyEnrollActivity.class), R.string.enroll_empty);
    }

    @Test
    public void aTapMarksAMessageRead() {
        loggedIn("u1");
        MyMsgActivity messages = start(MyMsgActivity.class);
        waitUntil(() -> rows(messages) == 2);
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.GONE, row(messages, 1).findViewById(R.id.iv_unread).getVisibility());
        // The dot is checked again only after a refresh, so the read state must come back from the
        // server.
        row(messages, 0).performClick();
        waitUntil(() -> "消息已读".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> row(messages, 0).findViewById(R.id.iv_unread).getVisibility() == View.GONE);

        loggedIn(register("17212000094", "secret12"));
        assertEmpty(start(MyMsgActivity.class), R.string.msg_empty);
    }

    @Test
    public void myCollectionsArePagedAndDeletedInEditMode() {
        String userId = register("17212000095", "secret12");
        // Eleven collections give a second page; row 0 is expected to open 1017.
        for (String id : new String[]{"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1017"}) {
            get("api/mcontent/doCollect?userId=" + userId + "&type=1&contentId=" + id);
        }
        loggedIn(userId);
        MyStoreActivity store = start(MyStoreActivity.class);
        waitUntil(() -> rows(store) == 10);
        scrollToEnd(store);
        waitUntil(() -> rows(store) == 11);
        row(store, 0).findViewById(R.id.rl_root).performClick();
        assertEquals("1017", next(store, WebDetailActivity.class).getStringExtra("contentId"));

        TextView edit = store.findViewById(R.id.btn_edit);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        View delete = row(store, 0).findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The row goes from the screen and from the server: ten remain in the list and in a fetch
        // of up to twenty.
        assertEquals(10, rows(store));
        assertEquals(10, get("api/mcontent/getCollectList?userId=" + userId + "&type=1&pageNum=1&pageSize=20")
                .getAsJsonArray("list").size());
        // A refresh in edit mode keeps it: the new rows are deletable, and the next tap ends it.
        SmartRefreshLayout refresh = store.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, row(store, 0).findViewById(R.id.iv_del).getVisibility());
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, row(store, 0).findViewById(R.id.iv_del).getVisibility());

        loggedIn(register("17212000096", "secret12"));
        MyStoreActivity none = start(MyStoreActivity.class);
        // The collection screen's empty text is not checked, only the state view and an empty
        // list.
        waitUntil(() -> none.findViewById(R.id.rl_state).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(none));
    }

    /**
     * Shared empty-state check: the state view must show, the list must have no rows, and the
     * given string resource must be among the screen's texts.
     */
    private static void assertEmpty(Activity screen, int text) {
        waitUntil(() -> screen.findViewById(R.id.rl_state).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(screen));
        assertTrue(texts(screen).contains(screen.getString(text)));
    }
}
