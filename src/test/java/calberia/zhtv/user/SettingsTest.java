/*
 * Checks the settings screen in one pass. The push switch changes both the stored flag and the
 * push SDK state, the Wi-Fi switch stores its flag, the font-size screen stores its choice and
 * returns it, cache clearing deletes the seeded file, and About opens its screen. A 300 KB file
 * written to the cache dir before the screen starts gives the cache label a size, which must
 * change after clearing.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.AboutUsActivity;
import calberia.zhtv.ui.user.activity.SettingActivity;
import calberia.zhtv.ui.user.activity.WordSizeActivity;

/** Job 10: SettingActivity's push and Wi-Fi switches, font size (WordSizeActivity), cache and About. */
public class SettingsTest extends UserScreenTest {

    @Test
    public void keepsSwitchesFontSizeAndClearsCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = start(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_clean_cache);
        String before = cache.getText().toString();
        // The label starts at 中, the middle size.
        assertEquals("中", ((TextView) setting.findViewById(R.id.tv_word_size)).getText().toString());

        // Push starts on, so the first tap turns it off and the second turns it back on.
        click(setting, R.id.btn_push_switch);
        assertFalse(SPUtils.getSharedBooleanPushData(app, "PUSH_SWITCH"));
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
        click(setting, R.id.btn_push_switch);
        assertTrue(SPUtils.getSharedBooleanPushData(app, "PUSH_SWITCH"));
        assertTrue(PushManager.getInstance().isPushTurnedOn(app));
        click(setting, R.id.btn_wifi_switch);
        assertTrue(SPUtils.getSharedBooleanData(app, "WIFI_SWITCH"));

        click(setting, R.id.rl_word_size);
        Intent request = next(setting, WordSizeActivity.class);
        WordSizeActivity size = start(WordSizeActivity.class, request);
        click(size, R.id.rl_large);
        assertEquals(View.VISIBLE, size.findViewById(R.id.selected_large).getVisibility());
        assertEquals(View.GONE, size.findViewById(R.id.selected_middle).getVisibility());
        click(size, R.id.iv_back);
        // Choosing large stores 3 under WORD_SIZE; the 2 is only the default for an unset key.
        assertEquals(3, SPUtils.getSharedIntData(app, "WORD_SIZE", 2));
        assertEquals(Activity.RESULT_OK, shadowOf(size).getResultCode());
        // The activity result is handed back by hand so SettingActivity's result handling updates
        // the label.
        shadowOf(setting).receiveResult(request, Activity.RESULT_OK, shadowOf(size).getResultIntent());
        assertEquals("大", ((TextView) setting.findViewById(R.id.tv_word_size)).getText().toString());

        click(setting, R.id.rl_clean_cache);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // The earlier label text is the failure message; the label must differ from it after
        // clearing.
        assertFalse(before, before.equals(cache.getText().toString()));

        click(setting, R.id.rl_about_us);
        next(setting, AboutUsActivity.class);
    }
}
