/*
 * Builds the server addresses from one host and lazily creates the shared Retrofit client for
 * ApiService. The host comes from the system property zhtv.api.host, read once when the class is
 * initialized. The base, socket, page and upload addresses are all derived from that host.
 */
package calberia.zhtv.api;

import com.pdmi.common.net.XApi;

public class Api {

    public final static String API_HOST = System.getProperty("zhtv.api.host", "http://media.example");

    public final static String API_BASE_URL = API_HOST + "/api/";

    public final static String WEBSOCKET_HOST = API_HOST.replaceFirst("^http", "ws") + "/ws/nettynet";

    public static final String PRIVACY_URL = API_HOST + "/html/privacy.html";

    public static final String COPYRIGHT_URL = API_HOST + "/html/copyright.html";


    /**
     * Holds the single proxy created by getApiService. It stays null until the first call.
     */
    private static ApiService apiService = null;

    /**
     * 上传单个文件
     */
    public static final String UPLOAD_SINGLE = API_BASE_URL + "user/uploadFile";

    /**
     * 上传多个文件
     */
    public static final String UPLOAD_MULT = API_BASE_URL + "user/uploadFileBatch";

    /**
     * The first call builds the proxy from the base address and caches it, and later calls return
     * the cached instance. The check repeats inside the lock so that a thread that waited for the
     * lock does not create a second proxy.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    apiService = XApi.getInstance().getRetrofit(API_BASE_URL, true).
                            create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
