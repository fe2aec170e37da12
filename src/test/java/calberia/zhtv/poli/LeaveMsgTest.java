package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import calberia.zhtv.Gallery;
import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.fragment.LeaveMsgFragment;
import calberia.zhtv.ui.main.fragment.VideoFragment;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/**
 * Job 6: a message under a radio channel: a photo (cancelled, then sent), then a voice message recorded, played and
 * sent; then on a radio programme's own screen the permission request, a cancelled voice message, leaving it while
 * recording, and a photo whose slow answer comes after the screen is left. Drawn natively, as the README's start draws.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveMsgTest extends PoliScreenTest {

    @Test
    public void photoAndVoiceMessagesAreUploadedForTheProgramme() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        File photo = new File(app.getFilesDir(), "msg.png");
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = photo.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("poli.gallery");
        Robolectric.buildContentProvider(Gallery.NoPath.class).create("nopath.gallery");

        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("LOOK_LISTEN", 2).putExtra("LIVE_ID", "fm1");
        VideoPlayerActivity player = start(VideoPlayerActivity.class, intent);
        waitUntil(() -> channel(player) != null && channel(player).getView().findViewById(R.id.rb_comment) != null);
        VideoFragment fm1 = channel(player);
        fm1.getView().findViewById(R.id.rb_comment).performClick();
        idle();
        View root = messages(fm1.getChildFragmentManager()).getView();
        TextView hint = root.findViewById(R.id.tv_hint);
        assertEquals("点击上传图片", hint.getText().toString());

        // A photo: none from a gallery without file paths; picked, previewed and cancelled; picked again and sent (after the login it asks for).
        pickPhotoWithoutPath(player, root);
        pickPhoto(player, root);
        ImageView preview = root.findViewById(R.id.iv_photo);
        assertEquals(View.VISIBLE, preview.getVisibility());
        waitUntil(() -> preview.getDrawable() != null); // Glide decoded the local file
        assertEquals(View.GONE, root.findViewById(R.id.tab_rb).getVisibility());
        root.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.iv_photo).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tab_rb).getVisibility());
        pickPhoto(player, root);
        root.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        SPUtils.setSharedStringData(app, "USER_ID", "u2");
        SPUtils.setSharedBooleanData(app, "IS_LOGIN", true);
        root.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, root.findViewById(R.id.iv_photo).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tab_rb).getVisibility());

        // A voice message: recorded (the test writes what the recorder would), played back, paused and sent.
        ShadowToast.reset();
        root.findViewById(R.id.rb_voice).performClick();
        assertEquals("点击留言", hint.getText().toString());
        View record = root.findViewById(R.id.btn_record);
        record.performClick();
        idle();
        File audio = write(new File(Environment.getExternalStorageDirectory(), "audio.mp3"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        record.performClick(); // stop
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tab_btn).getVisibility());
        record.performClick(); // play back
        idle();
        assertEquals(R.drawable.audio_stop, record.getTag());
        record.performClick(); // pause
        idle();
        assertEquals(R.drawable.audio_play, record.getTag());
        root.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("点击留言", hint.getText().toString());
        assertEquals(R.drawable.audio_default, record.getTag());
        assertFalse(audio.exists());

        // The same tab on a radio programme's own screen, opened with neither permission: one request asks for both.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ActivityController<VideoActivity> first = programme();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(first.get()).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // A recording played back twice and cancelled: the playback stops and the mode tabs come back.
        LeaveMsgFragment voice = messages(first.get().getSupportFragmentManager());
        voice.getView().findViewById(R.id.rb_voice).performClick();
        View rec = voice.getView().findViewById(R.id.btn_record);
        click(rec);
        click(rec); // stop
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        click(rec); // play back
        click(rec); // pause
        click(rec); // play back again: the first player is let go
        ShadowMediaPlayer.setCreateListener(null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        click(voice.getView().findViewById(R.id.btn_cancel));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(1)).getState());
        assertEquals(View.VISIBLE, voice.getView().findViewById(R.id.tab_rb).getVisibility());
        assertEquals(View.GONE, voice.getView().findViewById(R.id.tab_btn).getVisibility());
        // Left while recording again: the recorder and the player are let go.
        click(rec);
        MediaRecorder recorder = (MediaRecorder) recorderField().get(voice);
        first.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

        // There a photo previewed and sent, the screen left before the slow answer: it still ends as sent.
        ActivityController<VideoActivity> second = programme();
        View form = messages(second.get().getSupportFragmentManager()).getView();
        pickPhotoWithoutPath(second.get(), form);
        pickPhoto(second.get(), form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_photo).getVisibility());
        ShadowToast.reset();
        SERVER.slow("leaveMsg/FileUpload", true);
        try {
            form.findViewById(R.id.btn_confirm).performClick();
            second.pause().stop().destroy();
            waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SERVER.slow("leaveMsg/FileUpload", false);
        }
    }

    /** A radio programme's own screen on its message tab; the test leaves it itself. */
    private static ActivityController<VideoActivity> programme() {
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoActivity.class).putExtra("LOOK_LISTEN", 2).putExtra("PROGRAM_ID", "p21")).setup();
        View tab = screen.get().findViewById(R.id.rb_comment);
        waitUntil(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        idle();
        return screen;
    }

    /** A tap, then what it posts (the buttons take the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static Field recorderField() throws NoSuchFieldException {
        Field f = LeaveMsgFragment.class.getDeclaredField("mRecorder");
        f.setAccessible(true);
        return f;
    }

    private static LeaveMsgFragment messages(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof LeaveMsgFragment) {
                return (LeaveMsgFragment) f;
            }
        }
        return null;
    }

    private static VideoFragment channel(VideoPlayerActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment && "fm1".equals(f.getArguments().getString("VIDEO_ID")) && f.getView() != null) {
                return (VideoFragment) f;
            }
        }
        return null;
    }

    /** The record button in photo mode, answered as the gallery would. */
    private static void pickPhoto(Activity player, View root) {
        root.findViewById(R.id.btn_record).performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://poli.gallery/images/1")));
        idle();
    }

    /** The same, answered by a gallery that gives no file path: the form stays as it was. */
    private static void pickPhotoWithoutPath(Activity screen, View form) {
        form.findViewById(R.id.btn_record).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nopath.gallery/images/1")));
        idle();
        assertEquals(View.GONE, form.findViewById(R.id.iv_photo).getVisibility());
    }

    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file;
    }
}
