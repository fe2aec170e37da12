/*
 * Drives the profile screen through editing and the save made when it is left. It first shows that
 * leaving after a failed profile load sends no update, then changes sex, nickname and avatar
 * through the screen's dialogs and reads the saved record back from the server. The avatar comes
 * from picker results served by Gallery content providers, and the test waits until the private
 * heading field, read by reflection, is set before leaving. tap and find pick a dialog row by its
 * exact text, searching the view tree depth-first.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import calberia.zhtv.Gallery;
import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.user.activity.ModifyInfoActivity;

/**
 * Job 7: the profile (ModifyInfoActivity from the mine tab): data shown, sex, nickname, avatar, saved on leaving.
 * Drawn natively, as the README's start draws.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends UserScreenTest {

    private static final String PHONE = "17212000007";

    @Test
    public void editsAndSavesTheProfileOnLeaving() throws Exception {
        String userId = register(PHONE, "secret12");
        loggedIn(userId);
        // Left after its profile failed to load, the screen saves nothing over it.
        SERVER.fail("user/getInfo", true);
        ModifyInfoActivity unloaded = start(ModifyInfoActivity.class);
        // Waiting for the getInfo call proves the failed load took place before the back press.
        waitUntil(() -> SERVER.calls("user/getInfo", "userId=" + userId) > 0);
        unloaded.findViewById(R.id.iv_back).performClick();
        SERVER.fail("user/getInfo", false);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        TextView name = main.findViewById(R.id.tv_username);
        // The tab still shows the registered default name, so leaving the unloaded screen wrote
        // nothing over it.
        waitUntil(() -> "用户0007".equals(name.getText().toString()));

        click(main, R.id.tv_modify_info);
        ModifyInfoActivity profile = start(ModifyInfoActivity.class, next(main, ModifyInfoActivity.class));
        waitUntil(() -> PHONE.equals(text(profile, R.id.tv_bind)));
        assertEquals("用户0007", text(profile, R.id.tv_nick));
        assertEquals("保密", text(profile, R.id.tv_sex));
        // Opening the screen alone must not send an update for this user.
        assertEquals(0, SERVER.calls("user/updateInfo", "id=" + userId));

        click(profile, R.id.rl_sex);
        // The row labelled 女 is tapped; the server later holds sex as 2.
        tap(ShadowDialog.getLatestDialog(), "女");
        assertEquals("女", text(profile, R.id.tv_sex));

        click(profile, R.id.rl_nick);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.widget_alert_input)).setText("新昵称");
        input.findViewById(R.id.widget_alert_positive).performClick();
        assertEquals("新昵称", text(profile, R.id.tv_nick));

        click(profile, R.id.rl_head);
        tap(ShadowDialog.getLatestDialog(), "从手机相册选取");
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery that gives no file path for the picture changes nothing; the next pick is from one that does.
        Robolectric.setupContentProvider(Gallery.NoPath.class, "nopath.test");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nopath.test/images/1")));
        click(profile, R.id.rl_head);
        tap(ShadowDialog.getLatestDialog(), "从手机相册选取");
        pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picked image is a real 640x480 JPEG in app storage, and Gallery.path is set to it
        // before that provider is registered.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Gallery.path = photo.getPath();
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // heading is private, so reflection opens it; the wait ends once it is non-null.
        Field heading = ModifyInfoActivity.class.getDeclaredField("heading");
        heading.setAccessible(true);
        waitUntil(() -> uploaded(heading, profile));

        profile.findViewById(R.id.iv_back).performClick();
        JsonObject saved = get("api/user/getInfo?userId=" + userId);
        // The save follows the back press, so the record is polled up to 200 times at 20 ms, about
        // four seconds, until the new name shows.
        for (int i = 0; i < 200 && !"新昵称".equals(saved.get("username").getAsString()); i++) {
            Thread.sleep(20);
            saved = get("api/user/getInfo?userId=" + userId);
        }
        assertEquals("新昵称", saved.get("username").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        String avatar = saved.get("headimg").getAsString();
        // The avatar URL must sit under the server's upload path and end in .jpg; the URL itself
        // is the failure message.
        assertTrue(avatar, avatar.startsWith(SERVER.baseUrl() + "/upload/") && avatar.endsWith(".jpg"));
        waitUntil(() -> "新昵称".equals(name.getText().toString()));
        assertTrue(profile.isFinishing());

        // Left while a new picture is still uploading, the profile is saved again once it is up.
        ModifyInfoActivity again = start(ModifyInfoActivity.class);
        waitUntil(() -> "新昵称".equals(text(again, R.id.tv_nick)));
        click(again, R.id.rl_head);
        tap(ShadowDialog.getLatestDialog(), "从手机相册选取");
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // Back is pressed straight after the result, with no wait on heading; the check passes
        // once headimg differs from the earlier URL.
        again.findViewById(R.id.iv_back).performClick();
        waitUntil(() -> !avatar.equals(get("api/user/getInfo?userId=" + userId).get("headimg").getAsString()));
    }

    /**
     * Polling check: true once the activity's heading field is non-null; an access failure becomes
     * an assertion error.
     */
    private static boolean uploaded(Field heading, ModifyInfoActivity profile) {
        try {
            return heading.get(profile) != null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of a sheet that shows the text. */
    private static void tap(Dialog dialog, String label) {
        View row = find(dialog.getWindow().getDecorView(), label);
        row.performClick();
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals label; returns null when no view
     * in the tree matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
