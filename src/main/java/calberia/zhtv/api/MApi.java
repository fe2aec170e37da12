package calberia.zhtv.api;

/**
 * Entry of the models to the news server. Every host type has the same address
 * ({@link ApiConstants#getHost(int)}), so all share the one service that {@link Api} builds.
 */
public class MApi {

    public static ApiService getDefault(int hostType) {
        return Api.getApiService();
    }
}
