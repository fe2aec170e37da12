/*
 * Opens the photo detail screen in three modes, chosen by the photo_type extra. Mode 2 is a set
 * fetched from the server by content id, mode 3 is a list of image URLs passed in, and mode 4 is
 * an H5 page's images passed as a deserialized detail object. The open helper starts the screen
 * and waits until the pager has an adapter and a page view, so every later check reads a populated
 * pager. The first test also follows the caption bar through page changes and taps, and it
 * collects a set whose comment count is hidden after a login written to shared preferences.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.model.NewsPhotoDetail;

/** Job 6: photo sets: a server set (type 2) with "n/N" and captions, the tap toggling the caption bar; big images (3); H5 images (4). */
public class PhotoDetailTest extends ScreenTest {

    /**
     * Blocks until the pager has an adapter and at least one page holding the photo view. Callers
     * can then read page counts and captions from the returned activity.
     */
    private PhotoDetailActivity open(Intent intent) {
        PhotoDetailActivity photos = start(PhotoDetailActivity.class, intent);
        ViewPager pager = photos.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null && pager.findViewById(R.id.iv_photo_detail) != null);
        return photos;
    }

    @Test
    public void photoSetCaptionsAndTapToggle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        intent.putExtra("photo_type", 2);
        intent.putExtra("contentId", "1003");
        PhotoDetailActivity photos = open(intent);
        ViewPager pager = photos.findViewById(R.id.viewpager);
        View caption = photos.findViewById(R.id.bottom_container);
        assertEquals(4, pager.getAdapter().getCount());
        // The caption begins with the 1-based page number over the adapter count, so index 0 of 4
        // pages reads 1/4.
        assertEquals("1/4 图集：冬日海滨风光\n清晨的海岸线\n", texts(caption));
        pager.setCurrentItem(1);
        idle();
        // Moving to index 1 changes both the counter, now 2/4, and the caption line for that
        // picture.
        assertEquals("2/4 图集：冬日海滨风光\n渔港归帆\n", texts(caption));

        // A tap on the picture hides the caption bar, the next one shows it again.
        View picture = pager.getChildAt(0).findViewById(R.id.iv_photo_detail);
        picture.performClick();
        // Advances the main looper's clock by 300 ms so that delayed work posted by the tap runs
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, caption.getVisibility());
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, caption.getVisibility());

        // A set whose comment count the server hides keeps it hidden through layout passes; a
        // user who logs in on the way collects it as that user.
        Intent hidden = new Intent(intent).putExtra("contentId", "2004");
        PhotoDetailActivity shielded = open(hidden);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, shielded.findViewById(R.id.detail_bottom_bar_comment).getVisibility());
        assertEquals(View.GONE, shielded.findViewById(R.id.detail_bottom_bar_num).getVisibility());
        SPUtils.setSharedStringData(shielded, "USER_ID", "u1");
        SPUtils.setSharedBooleanData(shielded, "IS_LOGIN", true);
        // The collect count is read before the click. The wait then looks for exactly one new call
        // with this user and content, whatever earlier steps sent.
        int collected = SERVER.calls("mcontent/doCollect", "userId=u1", "contentId=2004");
        shielded.findViewById(R.id.detail_bottom_bar_collection).performClick();
        waitUntil(() -> SERVER.calls("mcontent/doCollect", "userId=u1", "contentId=2004") == collected + 1);
    }

    @Test
    public void bigImagesAndPageImages() {
        Intent big = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        big.putExtra("PHOTO_BIG_LIST", new ArrayList<>(Arrays.asList(SERVER.baseUrl() + "/img/r3a.png", SERVER.baseUrl() + "/img/r3b.png")));
        big.putExtra("photo_type", 3);
        big.putExtra("contentId", "1009");
        ViewPager bigPager = open(big).findViewById(R.id.viewpager);
        // The page count must equal the two URLs passed in PHOTO_BIG_LIST.
        assertEquals(2, bigPager.getAdapter().getCount());

        // The H5 page's images (as JsObject opens them), starting at the tapped one.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        // Gson turns the JSON into a NewsPhotoDetail, which is put in the intent as Serializable.
        // Its index of 1 makes the second of the two images the start page.
        page.putExtra("photo_detail", (Serializable) new Gson().fromJson("{\"index\":1,\"imgList\":[{\"url\":\""
                + SERVER.baseUrl() + "/img/p1.png\",\"title\":\"海岸\"},{\"url\":\"" + SERVER.baseUrl() + "/img/p2.png\",\"title\":\"渔港\"}]}", NewsPhotoDetail.class));
        page.putExtra("photo_type", 4);
        PhotoDetailActivity photos = open(page);
        ViewPager pager = photos.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Starting at index 1 of 2 images, the counter reads 2/2.
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(photos.findViewById(R.id.tab_edit).getVisibility() == View.GONE);
    }
}
