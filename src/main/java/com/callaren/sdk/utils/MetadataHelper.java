package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the SDK's settings from the application's meta-data in the game's manifest.
 */
public class MetadataHelper {

    public static String getMrGameId(Context ctx) {
        return get(ctx, "com.callaren.sdk.gameid");
    }

    public static String getMrPlatform(Context ctx) {
        return get(ctx, "com.callaren.sdk.platform");
    }

    /** The key that the server signs its answers with. */
    public static String getMrAppKey(Context ctx) {
        return get(ctx, "com.callaren.sdk.appkey");
    }

    /** When set, as http://host:port, it takes the place of each request URL's scheme and host. */
    public static String getMrServer(Context ctx) {
        return get(ctx, "com.callaren.sdk.server");
    }

    private static String get(Context ctx, String name) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A number in the manifest is kept as one, so the value is not read with getString.
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
