package com.callaren.sdk.handler;

/**
 * What the SDK keeps in memory while the game runs.
 */
public class DataCacheHandler {

    private static String userid;
    private static String appKey;

    public static String getUserid() {
        return userid;
    }

    public static void setUserid(String userid) {
        DataCacheHandler.userid = userid;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        DataCacheHandler.appKey = appKey;
    }
}
