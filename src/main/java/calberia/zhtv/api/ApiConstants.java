/*
 * Holds the numeric codes that distinguish content item kinds, and the string keys used to pass
 * values between screens and requests. The class has no state and no behaviour beyond the constant
 * getHost.
 */
package calberia.zhtv.api;

/**
 * Api 常量
 */
public class ApiConstants {

    /**
     * The item type codes run from 1 to 10 and then jump to 20 through 24 for the live and
     * playback kinds, so code that matches on them must use these exact values.
     */
    public static final int ITEM_TYPE_ARTICLE = 1;
    public static final int ITEM_TYPE_PHOTO = 2;
    public static final int ITEM_LIVE_PHOTO = 3;
    public static final int ITEM_TYPE_VIDEO = 4;
    public static final int ITEM_TYPE_AUDIO = 5;
    public static final int ITEM_TYPE_SPECIAL = 6;
    public static final int ITEM_TYPE_SCENE = 7;
    public static final int ITEM_TYPE_VOTE = 8;
    public static final int ITEM_TYPE_ENTER = 9;
    public static final int ITEM_TYPE_QUESTION = 10;
    public static final int ITEM_TYPE_RECOMMEND = 20;
    public static final int ITEM_TYPE_VIDEO_LIVE = 21;
    public static final int ITEM_TYPE_AUDIO_LIVE = 22;
    public static final int ITEM_TYPE_VIDEO_PLAY = 23;
    public static final int ITEM_TYPE_AUDIO_PLAY = 24;


    public static final int ITEM_WEB_PHOTO = 4;

    /**
     * Several keys are lowercase and others uppercase, so a value is only found again when the
     * reader uses the exact same literal as the writer.
     */
    public final static String WEB_URL = "web_url";
    public final static String PHOTO_DETAIL = "photo_detail";
    public final static String PHOTO_TYPE = "photo_type";
    public final static String PHOTO_TAB_CLICK = "PHOTO_TAB_CLICK";
    public final static String PHOTO_DETAIL_INDEX = "photo_detail_index";
    public final static String PHOTO_DETAIL_IMGSRC = "photo_detail_imgsrc";
    public final static String VIDEO_DETAIL = "VIDEO_DETAIL";
    public final static String PHOTO_BIG_LIST = "PHOTO_BIG_LIST";
    /**
     * This has the same spelling as the contentId query parameter used by many ApiService
     * requests.
     */
    public final static String CONTENT_ID = "contentId";

    // 所有索引都返回同一个接口地址
    public static String getHost(int idx){
        return Api.API_BASE_URL;
    }

}
