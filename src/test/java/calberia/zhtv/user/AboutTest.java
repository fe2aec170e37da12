/*
 * Opens AboutUsActivity and checks that its text holds the app name resource and the version
 * string. It then taps each page row and checks that the WebDetailActivity intent carries the
 * expected web_url. assertPage also fetches that URL with a plain OkHttp request, so the page must
 * be reachable and answer 200 with an h1 heading.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.user.activity.AboutUsActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 11: AboutUsActivity shows the app's name and version and opens the privacy and copyright pages. */
public class AboutTest extends UserScreenTest {

    @Test
    public void showsNameVersionAndPages() throws Exception {
        AboutUsActivity about = start(AboutUsActivity.class);
        String shown = texts(about);
        assertTrue(shown, shown.contains(about.getString(R.string.app_name)));
        assertTrue(shown, shown.contains("6.1.2"));

        click(about, R.id.rl_privacy);
        assertPage(next(about, WebDetailActivity.class), Api.PRIVACY_URL);
        click(about, R.id.rl_copyright);
        assertPage(next(about, WebDetailActivity.class), Api.COPYRIGHT_URL);
    }

    private static void assertPage(Intent intent, String url) throws Exception {
        assertEquals(url, intent.getStringExtra("web_url"));
        // try-with-resources closes the response and its body even when an assertion fails.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<h1>"));
        }
    }
}
