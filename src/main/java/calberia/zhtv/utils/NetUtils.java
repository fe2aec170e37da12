/*
 * Supplies the common query parameters for the app's requests and renders video thumbnails.
 * getparams combines the fixed platform and site values with a seconds timestamp and a sign hashed
 * from that time and the key. createVideoThumbnail grabs one frame on a background thread and
 * shows it in an ImageView.
 */
package calberia.zhtv.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.security.Md5Security;

import java.util.HashMap;
import java.util.Map;

import calberia.zhtv.app.App;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class NetUtils {
    private static String key = "YOUR_SIGN_KEY";

    private static final String KEY_PLATFORM = "platform";

    public static String platform = "app";


    private static final String KEY_SITEID = "siteId";

    public static String siteId = "YOUR_SITE_ID";


    private static final String KEY_TIMES = "timestamp";

    private static final String KEY_SIGN = "sign";

    public static String currentTime() {
        LogUtils.loge("time=" + com.pdmi.common.commonutils.TimeUtil.convertToSecond(System.currentTimeMillis()));
        return com.pdmi.common.commonutils.TimeUtil.convertToSecond(System.currentTimeMillis()) + "";
    }

    /**
     * MD5 of the seconds value, a '$' and the key. For example, time 12345 hashes the text 12345$
     * followed by the key.
     */
    public static String getSign() {
        LogUtils.loge("sign=" + Md5Security.getMD5(currentTime() + '$' + key));

        return Md5Security.getMD5(currentTime() + '$' + key);

    }

    public static String getAppId() {
        // Android ID and hardware serial are joined into one string; if hashing throws, that raw
        // string is returned instead.
        String id = Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)+Build.SERIAL;
        try {
            return Md5Security.getMD5(id);
        } catch (Exception e) {
            e.printStackTrace();
            return id;
        }
    }

    /**
     * A new map is built on each call; currentTime is read once for the timestamp and once more
     * inside getSign.
     */
    public static Map<String, String> getparams() {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_PLATFORM, platform);
        map.put(KEY_SITEID, siteId);
        map.put(KEY_TIMES, currentTime());
        map.put(KEY_SIGN, getSign());
        return map;
    }


    public static void createVideoThumbnail(final String path, final ImageView imageView) {
        new AsyncTask<Void, Void, Bitmap>() {
            FFmpegMediaMetadataRetriever mm = null;
            Bitmap bitmap = null;

            @Override
            protected void onPreExecute() {
                mm = new FFmpegMediaMetadataRetriever();
            }

            protected Bitmap doInBackground(Void... params) {
                // Any failure while opening the source or reading the frame is swallowed, leaving
                // bitmap null, and that null is what reaches the ImageView.
                try {
                    mm.setDataSource(path);
                    bitmap = mm.getFrameAtTime();
                    mm.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    mm.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    mm.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                } catch (Exception e) {
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                // Released on the UI thread, only after the frame has been handed to the view.
                mm.release();
            }
        }.execute();
    }


}
