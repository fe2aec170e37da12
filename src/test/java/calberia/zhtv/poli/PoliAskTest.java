/*
 * Logs in a fresh user through preferences, fills the ask screen and sends it, then finds the
 * question again through the search screen and checks its detail screen. The department comes from
 * a picker popup, and the title, content, phone and place are typed in. Of two picked photos the
 * first is deleted again, and a video is picked as well. Photo and video picking are answered by
 * handing the activity a result intent that points at a file written into the app's files
 * directory. Nothing real is picked.
 */
package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pdmi.common.commonutils.SPUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.PoliAskActivity;
import calberia.zhtv.ui.main.activity.PoliDetailActivity;
import calberia.zhtv.ui.main.activity.PoliSearchActivity;

/** Job 2: asking a question (department, fields, photos, a video), from the ask screen to the question in politics/list. */
public class PoliAskTest extends PoliScreenTest {

    /**
     * Bytes written as the content of each picked photo file, decoded once for the class.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Test
    public void askedQuestionWithItsDepartmentAndOnePhotoShowsInTheList() throws IOException {
        String user = newUser();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_ID", user);
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "IS_LOGIN", true);
        PoliAskActivity ask = start(PoliAskActivity.class, new Intent(RuntimeEnvironment.getApplication(), PoliAskActivity.class));

        // The departments of politics/org in the picker.
        View select = ask.findViewById(R.id.select_org);
        select.performClick();
        // The first open starts the department load, and its three rows are awaited. The popup is
        // then closed and opened again, so the checks below read the latest popup, which was built
        // after the departments arrived.
        waitUntil(() -> pickerList().getAdapter().getItemCount() == 3);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        select.performClick();
        idle();
        RecyclerView picker = pickerList();
        assertTrue(texts(picker).contains("市交通运输局") && texts(picker).contains("市住房和城乡建设局"));
        // rowWith sees only attached rows, so the department must be on screen in the popup to be
        // found.
        rowWith(picker, "市教育局").performClick();
        idle();
        assertEquals("市教育局", ((TextView) ask.findViewById(R.id.tv_org)).getText().toString());

        ((EditText) ask.findViewById(R.id.et_title)).setText("背街小巷增设垃圾分类点");
        ((EditText) ask.findViewById(R.id.et_content)).setText("希望在背街小巷增设垃圾分类投放点。");
        // 17 is the number of characters in the content just set, full stop included.
        assertEquals("17/500", ((TextView) ask.findViewById(R.id.tv_length)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) ask.findViewById(R.id.tv_location)).setText("香洲区");

        // Two photos picked, the first one deleted again: only the second is sent.
        pickPhoto(ask, "first.png");
        pickPhoto(ask, "second.png");
        RecyclerView photos = ask.findViewById(R.id.recyclerView);
        // getChildCount counts attached views, so both photo cells and the add cell must be laid
        // out on screen.
        assertEquals(3, photos.getChildCount()); // two photos and the add cell
        // Child 0 is the first picked photo. The detail screen later expects exactly one photo,
        // which shows the deleted one was not sent.
        photos.getChildAt(0).findViewById(R.id.ll_del).performClick();
        idle();

        // A video, previewed in the player.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ask.findViewById(R.id.btn_video).performClick();
        // The video button must start an activity for a result; receiveResult feeds the file URI
        // back through that same request, as a picker would.
        Intent pickVideo = shadowOf(ask).getNextStartedActivityForResult().intent;
        shadowOf(ask).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        idle();
        IjkVideoView player = ask.findViewById(R.id.player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player holds the file's absolute path, not the file URI that was handed in.
        assertEquals(clip.getAbsolutePath(), player.getUrl());

        ask.findViewById(R.id.tv_send).performClick();
        // A successful send finishes the screen, so the toast and the hidden progress bar are
        // checked only after that.
        waitUntil(ask::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ask.findViewById(R.id.progress_bar).getVisibility());

        // The new question in politics/list, opened from there: its department and the one photo.
        PoliSearchActivity search = start(PoliSearchActivity.class);
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("垃圾分类点");
        // The search runs on the keyboard's search action, not on typing.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_subs);
        waitUntil(() -> rowWith(results, "背街小巷增设垃圾分类点") != null);
        // A question that was just sent shows the not-yet-reviewed badge.
        assertTrue(texts(rowWith(results, "背街小巷增设垃圾分类点")).contains("待审核"));
        rowWith(results, "背街小巷增设垃圾分类点").findViewById(R.id.rl_item_root).performClick();
        // The detail screen is started from the intent the row click recorded, so the question id
        // it loads comes from the list row.
        Intent open = shadowOf(search).getNextStartedActivity();
        PoliDetailActivity detail = start(PoliDetailActivity.class, open);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_poli_name)).getText().toString().equals("背街小巷增设垃圾分类点"));
        assertEquals("市教育局", ((TextView) detail.findViewById(R.id.tv_orgName)).getText().toString());
        assertEquals("希望在背街小巷增设垃圾分类投放点。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // One video entry, for the one clip that was sent.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_video)).getAdapter().getItemCount());
    }

    /**
     * The picker's popup content view is the department list itself. The latest popup is read, so
     * the picker must have been opened first.
     */
    private static RecyclerView pickerList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (RecyclerView) popup.getContentView();
    }

    /** The photo button, answered as the gallery would: with a picked file. */
    private static void pickPhoto(Activity ask, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        ask.findViewById(R.id.btn_phone).performClick();
        ShadowActivity shadow = shadowOf(ask);
        // The photo button must start an ACTION_PICK request for a result; the recorded intent is
        // both checked and used as the request to answer.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
